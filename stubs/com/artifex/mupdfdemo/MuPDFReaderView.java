/*
 * Keeps at most one child, the current page view, rebuilt from the adapter on each page change,
 * links toggle or layout reset, whereas MuPDF's reader view also keeps the neighbouring pages laid
 * out.
 */
package com.artifex.mupdfdemo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Stand-in for MuPDF's MuPDFReaderView (not served). A plain stand-in, not a rebuild of the
 * renderer: it shows the displayed page's view from the adapter, turns the page on a long drag
 * (vertical, or horizontal with horizontal scrolling), passes drags to the page in Selecting and
 * Drawing mode and taps to the listener in Viewing mode. It does not zoom or pan: scale is 1 and
 * the offsets are 0.
 */
public class MuPDFReaderView extends FrameLayout {
    public enum Mode { Viewing, Selecting, Drawing }

    private Adapter adapter;
    private int current;
    private Mode mode = Mode.Viewing;
    private MuPDFReaderViewListener listener;
    private boolean horizontal;
    boolean linksEnabled;
    private float downX, downY;

    public MuPDFReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getAdapter() { return adapter; }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        resetupChildren();
    }

    public int getDisplayedViewIndex() { return current; }

    public void setDisplayedViewIndex(int i) {
        if (adapter == null || i < 0 || i >= adapter.getCount()) return;
        current = i;
        resetupChildren();
        if (listener != null) listener.onMoveToChild(i);
    }

    public View getDisplayedView() { return getChildCount() > 0 ? getChildAt(0) : null; }

    public View getCurrentChild() { return getDisplayedView(); }

    public void resetupChildren() {
        removeAllViews();
        if (adapter != null && current < adapter.getCount()) addView(adapter.getView(current, null, this));
    }

    public void resetLayout() { resetupChildren(); }

    public void setHorizontalScrolling(boolean horizontal) { this.horizontal = horizontal; }

    public void setPageByPage(boolean pageByPage) { }

    public void setListener(MuPDFReaderViewListener listener) { this.listener = listener; }

    public Mode getMode() { return mode; }

    public void setMode(Mode mode) { this.mode = mode; }

    public void setLinksEnabled(boolean enabled) {
        linksEnabled = enabled;
        resetupChildren();
    }

    public float getXPos() { return 0; }

    public float getYPos() { return 0; }

    public float getScale() { return 1; }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        PageView page = getDisplayedView() instanceof PageView ? (PageView) getDisplayedView() : null;
        if (page == null) return true;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        }
        if (mode == Mode.Selecting) {
            page.select(downX, downY, e.getX(), e.getY());
        } else if (mode == Mode.Drawing) {
            page.draw(e.getX(), e.getY(), action == MotionEvent.ACTION_DOWN);
        } else if (action == MotionEvent.ACTION_UP) {
            float d = horizontal ? downX - e.getX() : downY - e.getY();
            if (Math.abs(d) > (horizontal ? getWidth() : getHeight()) / 4f) {
                setDisplayedViewIndex(current + (d > 0 ? 1 : -1));
            } else if (listener != null) {
                Hit hit = page.passClickEvent(e.getX(), e.getY());
                listener.onHit(hit);
                if (hit == Hit.Nothing) listener.onTapMainDocArea();
            }
        } else if (action == MotionEvent.ACTION_MOVE && listener != null) {
            listener.onDocMotion();
        }
        return true;
    }
}
