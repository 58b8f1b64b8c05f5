// Stand-in for the activate step of FirebaseRemoteConfig.fetchAndActivate (firebase-config is not served).
package U4;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import async.ActivateContinuation;

public final class ActivateAfterFetch implements SuccessContinuation {
    public final ConfigManager rc;

    public ActivateAfterFetch(ConfigManager rc) {
        this.rc = rc;
    }

    @Override
    public Task then(Object unused) {
        Task fetched = rc.fetchedCache.get();
        Task activated = rc.activatedCache.get();
        return Tasks.whenAllComplete(fetched, activated).continueWithTask(rc.executor, new ActivateContinuation(2, rc, fetched, activated));
    }
}
