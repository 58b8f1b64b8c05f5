// Stand-in for androidx.core's ContextCompat.checkSelfPermission under the obfuscated name the
// permission screen uses.
package F;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class g_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
