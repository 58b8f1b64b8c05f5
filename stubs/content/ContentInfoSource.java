// Stand-in for androidx.core's ContentInfoCompat.Compat (internal) under the name the app's merged
// ComponentHolder uses; called members only.
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
