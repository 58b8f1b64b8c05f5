// Stand-in for the office renderer com.wxiwei.office (not served; a renderer, not rebuilt): the
// view that shows a word-processing document, a plain text view of the current page (the
// Application sets its text, MainControl its light or dark colours).
package com.wxiwei.office.wp.control;

import android.content.Context;
import android.widget.TextView;

public class Word extends TextView {
    public Word(Context context) {
        super(context);
    }
}
