// Stand-in for the office renderer com.wxiwei.office (not served; a renderer, not rebuilt).
package com.wxiwei.office.macro;

import android.view.MotionEvent;
import android.view.View;

public interface TouchEventListener {
    boolean onTouchEvent(View view, MotionEvent event);
}
