// Stand-in for DataStore's file producer (library internal) that the app's merged ComponentHolder
// builds.
package storage;

import android.content.Context;

public class ContextTask {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
