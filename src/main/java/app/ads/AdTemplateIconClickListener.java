/*
 * Makes clicks on the view it is set on, such as the template icon, behave like clicks on the
 * template's call-to-action view.
 */
package app.ads;

import android.view.View;

import com.excel.spreadsheet.reader.ads.AdMobNativeTemplate;

public final class AdTemplateIconClickListener implements View.OnClickListener {
    public final AdMobNativeTemplate template;

    public AdTemplateIconClickListener(AdMobNativeTemplate template) {
        this.template = template;
    }
    @Override
    public void onClick(View view) {
        this.template.callToActionView.callOnClick();
    }
}
