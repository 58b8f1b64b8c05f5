// Stand-in for Firebase Crashlytics internals (crashlytics is not served) that the app's merged
// MultiModeHandler names; called members only.
package sender;

import transform.ValueTransformer;

/** Holds the transform that turns a crash report into the bytes that are sent. */
public final class ProtoEncoderHolder {
    public static ValueTransformer transform;
}
