// Stand-in for Lottie's Content under the name the app's copies of Lottie's model classes use.
package content;

import java.util.List;

public interface ParsedValue {
    void onChanged(List contentsBefore, List contentsAfter);
}
