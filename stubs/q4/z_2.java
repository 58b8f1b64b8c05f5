// Stand-in for the Crashlytics worker's task continuation under the name the recovered code uses
// (not served): runs the step once the previous task is done.
package q4;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class z_2 implements Continuation {
    final Runnable step;
    final int kind;

    public z_2(Runnable step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        step.run();
        return Tasks.forResult(null);
    }
}
