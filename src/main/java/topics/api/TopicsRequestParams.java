/*
 * Request options for a topics fetch: a fixed ads SDK name and whether the call should record an
 * observation, compared on both.
 */
package topics.api;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequestParams {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public TopicsRequestParams(boolean shouldRecordObservation) {
        // adsSdkName is always this constant, since the constructor takes no name, so two
        // instances differ only in shouldRecordObservation.
        this.adsSdkName = "com.google.android.gms.ads";
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsRequestParams)) {
            return false;
        }
        TopicsRequestParams topicsRequestParams = (TopicsRequestParams) obj;
        return Intrinsics.areEqual(this.adsSdkName, topicsRequestParams.adsSdkName) && this.shouldRecordObservation == topicsRequestParams.shouldRecordObservation;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, added to 31 times the name's
        // hash, so the two flag values always hash differently.
        return Boolean.hashCode(this.shouldRecordObservation) + (this.adsSdkName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
