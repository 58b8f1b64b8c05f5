// Stand-in for the listener call of Firebase Remote Config's ConfigGetParameterHandler
// (firebase-config is not served): hands the activated config to a personalization listener.
package callbacks;

import com.google.android.gms.common.util.BiConsumer;

import V4.ConfigSnapshot;

public final class ConfigNotifier implements Runnable {
    public final BiConsumer listener;
    public final ConfigSnapshot snapshot;

    public ConfigNotifier(BiConsumer listener, ConfigSnapshot snapshot) {
        this.listener = listener;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        // Null key; Remote Config passes the parameter's key.
        listener.accept(null, snapshot);
    }
}
