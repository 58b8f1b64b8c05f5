/*
 * Turns the platform's topics response into a TopicsResult: plain topics become TopicItem values
 * and encrypted topics become EncryptedTopicItem values, in two separate lists. VersionedTopicsApi
 * calls it for some of its flavors.
 */
package topics.api;

import android.adservices.topics.EncryptedTopic;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies a platform GetTopicsResponse into this package's TopicItem and EncryptedTopicItem types,
 * keeping list order.
 */
public abstract class TopicsResponseMapper {
    public static TopicsResult toResponseModel(GetTopicsResponse getTopicsResponse) {
        // A null response throws at once, before any list is built.
        Intrinsics.checkNotNullParameter(getTopicsResponse, "response");
        ArrayList topics = new ArrayList();
        Iterator it = getTopicsResponse.getTopics().iterator();
        while (it.hasNext()) {
            Topic topic = (Topic) it.next();
            topics.add(new TopicItem(topic.getTaxonomyVersion(), topic.getModelVersion(), topic.getTopicId()));
        }
        ArrayList encryptedTopics = new ArrayList();
        Iterator it2 = getTopicsResponse.getEncryptedTopics().iterator();
        while (it2.hasNext()) {
            EncryptedTopic encryptedTopic = (EncryptedTopic) it2.next();
            // Each of the three encrypted fields is checked for null as it is read. A missing
            // field throws with the getter named in the message, and the whole mapping fails
            // rather than skipping that item.
            byte[] encryptedBytes = encryptedTopic.getEncryptedTopic();
            Intrinsics.checkNotNullExpressionValue(encryptedBytes, "encryptedTopic.encryptedTopic");
            String keyIdentifier = encryptedTopic.getKeyIdentifier();
            Intrinsics.checkNotNullExpressionValue(keyIdentifier, "encryptedTopic.keyIdentifier");
            byte[] encapsulatedKey = encryptedTopic.getEncapsulatedKey();
            Intrinsics.checkNotNullExpressionValue(encapsulatedKey, "encryptedTopic.encapsulatedKey");
            // Arguments go as bytes, key, identifier to match EncryptedTopicItem's constructor
            // order.
            encryptedTopics.add(new EncryptedTopicItem(encryptedBytes, encapsulatedKey, keyIdentifier));
        }
        return new TopicsResult(topics, encryptedTopics);
    }
}
