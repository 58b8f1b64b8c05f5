/*
 * Pairs a list of plain topics with a list of encrypted topics, and treats two results as equal
 * when they hold the same elements, ignoring order.
 */
package topics.api;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TopicsResult {
    public final List topics;
    public final List encryptedTopics;

    public TopicsResult(List topics) {
        // The single-list form fills encryptedTopics with Kotlin's empty list; only topics is
        // null-checked by the two-argument form.
        this(topics, EmptyList.INSTANCE);
    }

    public TopicsResult(List topics, List encryptedTopics) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        this.topics = topics;
        this.encryptedTopics = encryptedTopics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsResult)) {
            return false;
        }
        TopicsResult topicsResult = (TopicsResult) obj;
        // Sizes are compared first and then the elements as sets, so order is ignored and
        // duplicates count only through the size: [a, a, b] equals [a, b, b].
        return this.topics.size() == topicsResult.topics.size() && this.encryptedTopics.size() == topicsResult.encryptedTopics.size() && new HashSet(this.topics).equals(new HashSet(topicsResult.topics)) && new HashSet(this.encryptedTopics).equals(new HashSet(topicsResult.encryptedTopics));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new HashSet(this.topics), new HashSet(this.encryptedTopics));
    }

    @Override
    public final String toString() {
        return "GetTopicsResponse: Topics=" + this.topics + ", EncryptedTopics=" + this.encryptedTopics;
    }
}
