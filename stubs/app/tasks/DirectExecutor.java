// Stand-in for the direct executor (runs each command on the calling thread) that
// the recovered Crashlytics TaskRace uses.
package app.tasks;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
