package clicks;

import android.view.View;
import android.widget.RelativeLayout;

import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;

/** Kind 2: a click on one of the PDF editor's eight tool tiles marks that tile and unmarks the rest. */
public final class TileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final RelativeLayout tile;

    public TileClickListener(int kind, Object owner, RelativeLayout tile) {
        this.kind = kind;
        this.owner = owner;
        this.tile = tile;
    }

    @Override
    public final void onClick(View view) {
        // owner is taken as a PDFViewEditorActivity whatever kind holds.
        PDFViewEditorActivity activity = (PDFViewEditorActivity) owner;
        // Row layouts and image views are paired by index, so both lists need the same length and
        // order. tile is matched by identity.
        for (int i = 0; i < activity.getRowLayouts().size(); i++) {
            activity.getImageViews().get(i).setVisibility(activity.getRowLayouts().get(i) == tile ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
