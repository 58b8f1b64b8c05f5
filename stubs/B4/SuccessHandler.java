// Stand-in for the Firebase Remote Config lambdas the app inlines (firebase-config is not served):
// kinds 15 and 16 turn a finished step into an empty result (setDefaultsAsync, fetch), kind 27
// logs a failed fetch.
package B4;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SuccessHandler implements SuccessContinuation, OnFailureListener {
    public final int kind;

    public SuccessHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("FirebaseRemoteConfig", "Fetch failed", e);
    }
}
