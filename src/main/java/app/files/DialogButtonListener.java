/*
 * Click handler that switches which section of the file details sheet is visible; the mode passed
 * at construction chooses the switch.
 */
package app.files;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final FileDetailsFragment dialog;

    public DialogButtonListener(FileDetailsFragment fileDetailsFragment, int mode) {
        this.mode = mode;
        this.dialog = fileDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        FileDetailsFragment dialog = this.dialog;
        switch (this.mode) {
            case 0:
                // Mode 0 hides sectionThree (8 is View.GONE) and shows sectionOne (0 is
                // View.VISIBLE).
                dialog.getBinding().sectionThree.setVisibility(8);
                dialog.getBinding().sectionOne.setVisibility(0);
                return;

            case 1:
                dialog.getBinding().sectionThree.setVisibility(0);
                dialog.getBinding().sectionOne.setVisibility(8);
                return;

            // Any mode other than 0 or 1 reveals sectionTwo rather than sectionOne, and
            // sectionOne's visibility is left as it was.
            default:
                dialog.getBinding().sectionThree.setVisibility(8);
                dialog.getBinding().sectionTwo.setVisibility(0);
                return;
        }
    }
}
