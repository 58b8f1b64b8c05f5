// Stand-in for FirebaseRemoteConfig.activate's continuation (firebase-config is not served): the
// fetched config, when there is one, becomes the activated config. Kind 2 is the only kind used.
package async;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import U4.ConfigManager;
import V4.ConfigSnapshot;

public final class ActivateContinuation implements Continuation {
    public final int kind;
    public final ConfigManager rc;
    public final Task fetched;
    public final Task activated;

    public ActivateContinuation(int kind, ConfigManager rc, Task fetched, Task activated) {
        this.kind = kind;
        this.rc = rc;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public Task then(Task unused) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) {
            return Tasks.forResult(false);
        }
        // Unlike Remote Config, skips checking that the fetched config is newer.
        rc.activatedCache.put((ConfigSnapshot) fetched.getResult());
        rc.fetchedCache.clear();
        return Tasks.forResult(true);
    }
}
