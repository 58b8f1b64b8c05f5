/*
 * Immutable width and height pair with value equality, so two instances holding the same numbers
 * compare equal and hash alike.
 */
package app.files;

import app.text.StringFormatUtils;

public final class MinimumDimensions {
    public final int height;
    public final int width;

    public MinimumDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinimumDimensions)) {
            return false;
        }
        MinimumDimensions minimumDimensions = (MinimumDimensions) obj;
        if (this.width != minimumDimensions.width) {
            return false;
        }
        return this.height == minimumDimensions.height;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 * width + height, so a width of 2 and a height of 3 give 65.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MinimumDimensions(width=");
        sb.append(this.width);
        sb.append(", height=");
        // Height and the closing parenthesis are passed to StringFormatUtils.appendAndFinish to
        // finish the text begun above.
        return StringFormatUtils.appendAndFinish(this.height, ")", sb);
    }
}
