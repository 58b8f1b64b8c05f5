/*
 * Looks up a page's views by id once, from the inflated view, so the fragment can reach them
 * through fields.
 */
package fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of one main-screen page (layout fragment_file_list). */
public final class FileListBinding {
    public final LinearLayout root;
    public final LinearLayout headerLayout;
    public final TextView countText;
    public final LinearLayout emptyLayout;
    public final LinearLayout infoLayout;
    public final RecyclerView recyclerView;

    public FileListBinding(View view) {
        // The inflated root must be a LinearLayout; any other type throws ClassCastException here.
        root = (LinearLayout) view;
        // findViewById returns null for an id missing from the layout, so such a gap surfaces
        // later as a NullPointerException, not here.
        headerLayout = view.findViewById(com.excel.spreadsheet.reader.R.id.page_header);
        countText = view.findViewById(com.excel.spreadsheet.reader.R.id.page_count);
        emptyLayout = view.findViewById(com.excel.spreadsheet.reader.R.id.page_empty);
        infoLayout = view.findViewById(com.excel.spreadsheet.reader.R.id.page_info);
        recyclerView = view.findViewById(com.excel.spreadsheet.reader.R.id.page_list);
    }
}
