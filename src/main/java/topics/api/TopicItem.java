/*
 * Immutable value for one plain topic: taxonomy version, model version and topic ID, equal only
 * when all three match.
 */
package topics.api;

import builders.BuilderStrings;
import strings.StringConcat;

public final class TopicItem {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicId;

    public TopicItem(long taxonomyVersion, long modelVersion, int topicId) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicId = topicId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicItem)) {
            return false;
        }
        TopicItem topicItem = (TopicItem) obj;
        return this.taxonomyVersion == topicItem.taxonomyVersion && this.modelVersion == topicItem.modelVersion && this.topicId == topicItem.topicId;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields as a 31-based hash. For example, taxonomyVersion 1,
        // modelVersion 2 and topicId 3 give (1*31 + 2)*31 + 3 = 1026.
        return Integer.hashCode(this.topicId) + ((Long.hashCode(this.modelVersion) + (Long.hashCode(this.taxonomyVersion) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TaxonomyVersion=");
        sb.append(this.taxonomyVersion);
        sb.append(", ModelVersion=");
        sb.append(this.modelVersion);
        sb.append(", TopicCode=");
        // topicId is printed under the label TopicCode.
        return StringConcat.concat("Topic { ", BuilderStrings.appendInt(this.topicId, " }", sb));
    }
}
