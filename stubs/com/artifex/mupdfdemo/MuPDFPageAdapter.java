/*
 * Unlike MuPDF's adapter, builds a new PageView on every call and ignores convertView.
 */
package com.artifex.mupdfdemo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** Stand-in for MuPDF's MuPDFPageAdapter (not served): one PageView per page of the core. */
public class MuPDFPageAdapter extends BaseAdapter {
    private final Context context;
    private final MuPDFCore core;

    public MuPDFPageAdapter(Context context, MuPDFCore core) {
        this.context = context;
        this.core = core;
    }

    @Override public int getCount() { return core.countPages(); }

    @Override public Object getItem(int position) { return null; }

    @Override public long getItemId(int position) { return 0; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return new PageView(context, core, position);
    }
}
