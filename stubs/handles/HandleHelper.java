// Stand-in for RxJava 2's DisposableHelper (renamed internal inlined into RecursiveFileObserver); called members only.
package handles;

import disposables.HandleContainer;
import disposables.TaskHandle;

public final class HandleHelper {
    /**
     * Always true here; RxJava returns false and disposes the new handle once the slot is
     * disposed.
     */
    public static boolean replace(HandleContainer container, TaskHandle handle) {
        container.handle = handle;
        return true;
    }
}
