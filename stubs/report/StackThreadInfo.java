// Stand-in for Firebase Crashlytics internals (crashlytics is not served) that the app's merged
// MultiModeHandler names; called members only.
package report;

import java.util.List;

/** One thread of a crash with its frames. */
public final class StackThreadInfo {
    public final String name;
    public final int importance;
    public final List frames;

    public StackThreadInfo(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
