// Stand-in for Glide's package-private FrameWaiter under the obfuscated name SharedHelper
// implements (lib-only code).
package com.bumptech.glide.manager;

import android.app.Activity;

public interface f_2 {
    void a(Activity activity);
}
