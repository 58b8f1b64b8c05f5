/*
 * Value holder for one encrypted topic: two byte arrays and a key identifier, compared and hashed
 * by array content rather than identity, so equal bytes held in different arrays match.
 */
package topics.api;

import java.util.Arrays;
import java.util.Objects;

import builders.BuilderStrings;
import strings.StringConcat;
import kotlin.text.Charsets;

public final class EncryptedTopicItem {
    public final byte[] encryptedTopic;
    public final String keyIdentifier;
    public final byte[] encapsulatedKey;

    /**
     * The parameter order is topic bytes, encapsulated key, then key identifier, which differs
     * from the field order; TopicsResponseMapper passes them in this order. The arrays are stored
     * as given.
     */
    public EncryptedTopicItem(byte[] encryptedTopic, byte[] encapsulatedKey, String keyIdentifier) {
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptedTopicItem)) {
            return false;
        }
        EncryptedTopicItem encryptedTopic = (EncryptedTopicItem) obj;
        byte[] ownTopic = this.encryptedTopic;
        byte[] otherTopic = encryptedTopic.encryptedTopic;
        // keyIdentifier must not be null on this side, since contentEquals is called on it.
        return Arrays.equals(ownTopic, otherTopic) && this.keyIdentifier.contentEquals(encryptedTopic.keyIdentifier) && Arrays.equals(this.encapsulatedKey, encryptedTopic.encapsulatedKey);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(Arrays.hashCode(this.encryptedTopic)), this.keyIdentifier, Integer.valueOf(Arrays.hashCode(this.encapsulatedKey)));
    }

    @Override
    public final String toString() {
        // Both byte arrays are decoded as UTF-8 text for display, so bytes that are not valid
        // UTF-8 show up as replacement characters.
        StringBuilder builder = new StringBuilder("EncryptedTopic=").append(new String(this.encryptedTopic, Charsets.UTF_8)).append(", KeyIdentifier=").append(this.keyIdentifier).append(", EncapsulatedKey=");
        return StringConcat.concat("EncryptedTopic { ", BuilderStrings.appendAll(builder, new String(this.encapsulatedKey, Charsets.UTF_8), " }"));
    }
}
