/*
 * Sends each click to one action chosen by the kind fixed at construction. It reads the activity's
 * adapter and binding fields directly, so both must already be set up before any button can be
 * pressed.
 */
package com.obrirel.thanhimagepicker.activities;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Image picker buttons by kind: 0 returns the selected uris in selection order, 1 goes back, 2
 * opens or closes the album list.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ImagePickerActivity activity;
    public final int kind;

    public ButtonClickListener(ImagePickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // -1 is Activity.RESULT_OK; the adapter's selected list is passed under the key
                // the caller reads.
                activity.setResult(-1, new Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", activity.mediaAdapter.selected));
                activity.finish();
                return;
            case 1:
                activity.onBackPressed();
                return;
            // Any kind other than 0 or 1 lands here, not only 2.
            default:
                RecyclerView albums = (RecyclerView) activity.binding.recyclerBottom;
                // Hiding goes through the activity's own method, while showing only sets the
                // visibility.
                if (albums.getVisibility() == View.VISIBLE) {
                    activity.hideAlbumList();
                } else {
                    albums.setVisibility(View.VISIBLE);
                }
        }
    }
}
