/*
 * Kotlin Function1 callbacks, one instance per kind, that react to a new value by setting
 * needsReload on the activity's pendingFiles fragments and, in most kinds, asking the current
 * fragment to reload at once. As a Function1, an instance fits FunctionObserverWrapper, which
 * turns it into a LiveData observer. Every path returns Unit.INSTANCE, and exceptions thrown
 * inside the try blocks are printed rather than rethrown.
 */
package app.camera;

import android.util.Log;

import com.excel.spreadsheet.reader.activities.MainActivity;

import fragments.FileListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Observer callbacks for MainActivity that mark its fragments for reload. kind:
 * 0=boolean flag, others=integer status where -1 skips; 2 marks only the third fragment. */
public final class FileLoadObserver implements Function1 {
    /**
     * Picks the branch in invoke; the incoming value must match it, a Boolean for kind 0 and an
     * Integer or null for the rest, since each branch casts it directly.
     */
    public final int kind;
    public final MainActivity activity;

    public FileLoadObserver(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit0 = Unit.INSTANCE;
        final MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                Boolean flag0 = (Boolean) value;
                boolean a = flag0.booleanValue();
                // False changes nothing; true flags every pending fragment, while only the current
                // one is reloaded right away.
                if (a) {
                    for (FileListFragment file : activity.pendingFiles) {
                        file.needsReload = true;
                    }
                    // An empty list skips the reload, and this is the only kind that logs when
                    // there is no current fragment.
                    if (!activity.pendingFiles.isEmpty()) {
                        try {
                            FileListFragment currentFragment = activity.getCurrentFragment();
                            if (currentFragment != null) {
                                currentFragment.reload(null);
                            } else {
                                Log.e("DebugLoadFile", "fragment NULL in observer");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return unit0;
            case 1: {
                Integer status = (Integer) value;
                // Only -1 is skipped; null and any other number, e.g. 0 or 5, go on to marking and
                // reloading.
                if (status != null && status.intValue() == -1) {
                    return unit0;
                }
                for (FileListFragment file : activity.pendingFiles) {
                    file.needsReload = true;
                }
                if (!activity.pendingFiles.isEmpty()) {
                    try {
                        FileListFragment currentFragment = activity.getCurrentFragment();
                        if (currentFragment != null) {
                            currentFragment.reload(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return unit0;
            }
            case 2: {
                Integer status = (Integer) value;
                // Index 2 is the third pending fragment; with fewer than three entries get throws
                // IndexOutOfBoundsException, which the catch prints, so nothing is marked and no
                // reload is asked for.
                if (status == null || status.intValue() != -1) {
                    try {
                        ((FileListFragment)
                            activity.pendingFiles.get(2)).needsReload = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return unit0;
            }
            default: {
                Integer status = (Integer) value;
                if (status != null && status.intValue() == -1) {
                    return unit0;
                }
                for (FileListFragment file : activity.pendingFiles) {
                    file.needsReload = true;
                }
                // Unlike kind 1, the reload is tried even when pendingFiles is empty.
                try {
                    FileListFragment currentFragment = activity.getCurrentFragment();
                    if (currentFragment != null) {
                        currentFragment.reload(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit0;
            }
        }
    }
}
