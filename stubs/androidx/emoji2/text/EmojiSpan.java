// Stand-in for emoji2's EmojiSpan (not served), the span SharedHelper's copy of emoji2's
// deleteSurroundingText looks for (lib-only code).
package androidx.emoji2.text;

import android.text.style.ReplacementSpan;

public abstract class EmojiSpan extends ReplacementSpan {
}
