/*
 * Forwards a click on whatever view it is attached to into the native template's call-to-action
 * view, so that view's own click handling runs.
 */
package app.ads;

import android.view.View;

import com.excel.spreadsheet.reader.ads.AdMobNativeTemplate;

public final class AdTemplateButtonClickListener implements View.OnClickListener {

    public final AdMobNativeTemplate template;

    public AdTemplateButtonClickListener(AdMobNativeTemplate template) {
        this.template = template;
    }

    @Override
    public void onClick(View view) {
        this.template.callToActionView.callOnClick();
    }
}
