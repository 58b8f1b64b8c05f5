// Stand-in for Firebase's direct executor (FirebaseExecutors.directExecutor(), obfuscated l4.i;
// firebase-config is not served): runs each task on the calling thread.
package l4;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
