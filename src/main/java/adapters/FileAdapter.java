/*
 * Lists files in a RecyclerView and keeps one tapped row highlighted. Each bind fills a row's
 * icon, name and size and wires the click that moves the selection. Callers fill or replace the
 * public files list and then call refresh, which clears the selection and redraws every row.
 */
package adapters;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.excel.spreadsheet.reader.R;

import java.io.File;
import java.util.ArrayList;

import app.files.FileUtils;

/**
 * The file chooser's list: one row per file (icon, name, size). Tapping a row selects it
 * (selectedPosition, -1 = none) and highlights it.
 */
public final class FileAdapter extends RecyclerView.Adapter<FileAdapter.Row> {
    public Context context;
    public ArrayList<File> files = new ArrayList<>();
    /**
     * An adapter position into files, valid only for the list contents at the time of the tap.
     */
    public int selectedPosition = -1;

    public static final class Row extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView detail;

        Row(View view) {
            super(view);
            this.icon = view.findViewById(R.id.select_file_icon);
            this.name = view.findViewById(R.id.select_file_name);
            this.detail = view.findViewById(R.id.select_file_detail);
        }
    }

    /** The list was rebuilt: the old selection no longer names a file. */
    public final void refresh() {
        // Clearing before notifying keeps the rebound rows from showing the old highlight.
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        File file = this.files.get(position);
        row.icon.setImageResource(FileUtils.getFileIconRes(file));
        row.name.setText(file.getName());
        row.detail.setText(Formatter.formatShortFileSize(row.itemView.getContext(), file.length()));
        // Light blue for the selected row, fully transparent otherwise; every bind sets one of the
        // two, so a recycled view never keeps a stale highlight.
        row.itemView.setBackgroundColor(position == this.selectedPosition ? 0xFFBBDEFB : 0x00000000);
        row.itemView.setOnClickListener(v -> {
            int previous = this.selectedPosition;
            // The position is read at tap time rather than captured at bind time, because the
            // holder may have been rebound or moved since.
            this.selectedPosition = row.getBindingAdapterPosition();
            // Both rows rebind: the old one loses its highlight and the new one gains it. For
            // example, tapping row 3 while row 1 is selected redraws rows 1 and 3.
            notifyItemChanged(previous);
            notifyItemChanged(this.selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }
}
