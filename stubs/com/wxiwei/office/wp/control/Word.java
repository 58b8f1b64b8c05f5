// Stand-in for the office renderer com.wxiwei.office (not served; a renderer, not rebuilt): the
// view that shows a word-processing document.
package com.wxiwei.office.wp.control;

import android.content.Context;
import android.view.View;

public class Word extends View {
    public Word(Context context) {
        super(context);
    }
}
