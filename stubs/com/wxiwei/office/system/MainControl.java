// Stand-in for the office renderer com.wxiwei.office (not served; a renderer, not rebuilt): the
// control behind the document view.
package com.wxiwei.office.system;

import android.graphics.Color;
import android.widget.TextView;

public class MainControl {
    private final TextView view;

    public MainControl(TextView view) {
        this.view = view;
    }

    /** Repaints the document view in the dark or the light theme. */
    public void changeModeView(boolean dark) {
        if (view != null) {
            view.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
            view.setTextColor(dark ? Color.WHITE : Color.BLACK);
        }
    }
}
