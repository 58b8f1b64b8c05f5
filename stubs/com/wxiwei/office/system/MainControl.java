// Stand-in for the office renderer com.wxiwei.office (not served; a renderer, not rebuilt): the
// control behind the document view.
package com.wxiwei.office.system;

import android.graphics.Color;
import android.view.View;

public class MainControl {
    private final View view;

    public MainControl(View view) {
        this.view = view;
    }

    /** Repaints the document view in the dark or the light theme. */
    public void changeModeView(boolean dark) {
        if (view != null) {
            view.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
        }
    }
}
