// Stand-in for Firebase Crashlytics internals (crashlytics is not served) that the app's merged
// MultiModeHandler names; called members only.
package report;

import java.nio.charset.Charset;

/** A crash report as Crashlytics encodes it. */
public abstract class CrashReportPayload {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
