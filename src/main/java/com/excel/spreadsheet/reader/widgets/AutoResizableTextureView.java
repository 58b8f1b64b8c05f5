/*
 * TextureView that reports its measure-spec sizes, trimmed to an aspect ratio only when both ratio
 * fields are positive. The constructor sets both fields to -1.
 */
package com.excel.spreadsheet.reader.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import kotlin.jvm.internal.Intrinsics;

public final class AutoResizableTextureView extends TextureView {
    public final int ratioWidth;
    public final int ratioHeight;

    public AutoResizableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNull(context);
        this.ratioWidth = -1;
        this.ratioHeight = -1;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if ((ratioWidth > 0) && (ratioHeight > 0)) {
            // The longer side is cut down to fit the ratio, using integer division. For example,
            // with 16:9 and a 1080x1920 spec, 1080 < 3413, so height becomes 1080*9/16 = 607.
            if (width < height * ratioWidth / ratioHeight) {
                height = width * ratioHeight / ratioWidth;
            } else {
                width = height * ratioWidth / ratioHeight;
            }
        }
        // The computed sizes replace whatever super.onMeasure set.
        setMeasuredDimension(width, height);
    }
}
