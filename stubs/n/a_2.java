// Stand-in for the direct executor (runs each command on the calling thread) under the name the
// recovered Crashlytics TaskRace uses.
package n;

import java.util.concurrent.Executor;

public class a_2 implements Executor {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
