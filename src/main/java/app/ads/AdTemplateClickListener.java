/*
 * Routes any click on its view to the template's call-to-action view by calling callOnClick on it,
 * reusing that view's click behaviour.
 */
package app.ads;

import android.view.View;

import com.excel.spreadsheet.reader.ads.AdMobNativeTemplate;

public final class AdTemplateClickListener implements View.OnClickListener {

    public final AdMobNativeTemplate template;

    public AdTemplateClickListener(AdMobNativeTemplate template) {
        this.template = template;
    }

    @Override
    public void onClick(View view) {
        this.template.callToActionView.callOnClick();

    }
}
