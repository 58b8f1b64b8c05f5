/*
 * Immutable value holding a review card's title, text and author, with equality, hashing and a
 * string form that cover all three fields.
 */
package app.camera;

import helpers.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import strings.StringFormatUtils;

public final class Review {
    public final String title;
    public final String review;
    public final String author;

    public Review(String title, String review, String author) {
        this.title = title;
        this.review = review;
        this.author = author;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Review)) {
            return false;
        }
        Review review = (Review) obj;
        return Intrinsics.areEqual(this.title, review.title) && Intrinsics.areEqual(this.review, review.review) && Intrinsics.areEqual(this.author, review.author);
    }

    @Override
    public final int hashCode() {
        // Combines the title hash times 31, the review and the author hash through hashStep, so
        // equal reviews yield equal hashes. title and author must be non-null, because their
        // hashCode is called directly.
        return this.author.hashCode() + StringFormatter.hashStep(this.title.hashCode() * 31, 31, this.review);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Review(title=");
        sb.append(this.title);
        sb.append(", review=");
        sb.append(this.review);
        sb.append(", author=");
        return StringFormatUtils.appendAndClose(sb, this.author, ")");
    }
}
