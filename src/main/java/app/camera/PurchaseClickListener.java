/*
 * Click handler for the purchase screen, with kind picking the action. 0 leaves the screen, 1
 * starts buying the selected plan, 2 and 3 open the privacy policy page, 4 selects plan 0 and any
 * other kind selects plan 1. It reads and writes selectedPlan, productList and fromMain on the
 * held activity, so the selection made by kinds 4 and 5 decides which product kind 1 buys.
 */
package app.camera;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.activities.PurchaseActivity;
import kotlin.jvm.internal.Intrinsics;
import analytics.Analytics;

import java.util.Iterator;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int kind;
    public final PurchaseActivity activity;

    public PurchaseClickListener(PurchaseActivity purchaseActivity, int i) {
        this.kind = i;
        this.activity = purchaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object next;
        int i = this.kind;
        PurchaseActivity purchaseActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PurchaseActivity.DEFAULT_INT;
                MyApplication myApplication = MyApplication.instance;
                Analytics.logEvent("action_later_purchase");
                // When not opened from the main screen, MainActivity is started before this screen
                // finishes; otherwise it just finishes.
                if (!purchaseActivity.fromMain) {
                    purchaseActivity.startActivity(new Intent(purchaseActivity, MainActivity.class));
                }
                purchaseActivity.finish();
                return;
            case 1:
                int i3 = PurchaseActivity.DEFAULT_INT;
                MyApplication myApplication2 = MyApplication.instance;
                Analytics.logEvent("action_continue_purchase");
                try {
                    // Looks through productList for the selected plan's product id: plan 0 maps to
                    // sub_month, and every other value maps to sub_year_trial. Until product
                    // details have been added by the billing callback, there is no match and the
                    // loop returns without doing anything.
                    Iterator it = purchaseActivity.productList.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    do {
                        if (it.hasNext()) {
                            next = it.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        } else {
                            return;
                        }
                    } while (!Intrinsics.areEqual(((ProductDetails) next).getProductId(), purchaseActivity.selectedPlan == 0 ? "sub_month" : "sub_year_trial"));
                    // Only the first product with a matching id is launched.
                    purchaseActivity.launchPurchaseFlow((ProductDetails) next);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                int i4 = PurchaseActivity.DEFAULT_INT;
                MyApplication myApplication3 = MyApplication.instance;
                Analytics.logEvent("click_privacy");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://privacy-policy.example/home"));
                purchaseActivity.startActivity(intent);
                return;
            case 3:
                int i5 = PurchaseActivity.DEFAULT_INT;
                MyApplication myApplication4 = MyApplication.instance;
                Analytics.logEvent("click_privacy");
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://privacy-policy.example/home"));
                purchaseActivity.startActivity(intent2);
                return;
            case 4:
                // After selectedPlan changes, updatePlanSelection is called so the activity
                // reflects the new plan.
                purchaseActivity.selectedPlan = 0;
                purchaseActivity.updatePlanSelection();
                return;
            default:
                purchaseActivity.selectedPlan = 1;
                purchaseActivity.updatePlanSelection();
                return;
        }
    }
}
