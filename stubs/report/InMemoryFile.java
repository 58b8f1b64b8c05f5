// Stand-in for Firebase Crashlytics internals (crashlytics is not served) that the app's merged
// MultiModeHandler names; called members only.
package report;

/** A file attached to a crash report. */
public final class InMemoryFile {
    public final String filename;
    public final byte[] contents;

    public InMemoryFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
