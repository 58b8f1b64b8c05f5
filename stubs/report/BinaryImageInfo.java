// Stand-in for Firebase Crashlytics internals (crashlytics is not served) that the app's merged
// MultiModeHandler names; called members only.
package report;

/** A binary image loaded in a crashed process. */
public final class BinaryImageInfo {
    public final String name;
    public final String uuid;
    public final long baseAddress;
    public final long size;

    public BinaryImageInfo(String name, String uuid, long baseAddress, long size) {
        this.name = name;
        this.uuid = uuid;
        this.baseAddress = baseAddress;
        this.size = size;
    }
}
