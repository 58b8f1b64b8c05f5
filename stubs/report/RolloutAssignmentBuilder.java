// Stand-in for Firebase Crashlytics internals (crashlytics is not served) that the app's merged
// MultiModeHandler names; called members only.
package report;

/** Builds a rollout assignment; build() returns the builder once every field is set. */
public final class RolloutAssignmentBuilder {
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public byte setFlags;
    public RolloutVariant rolloutVariant;

    public RolloutAssignmentBuilder build() {
        if (setFlags == 1 && parameterKey != null && parameterValue != null && rolloutVariant != null) {
            return this;
        }
        throw new IllegalStateException("Missing required properties");
    }
}
