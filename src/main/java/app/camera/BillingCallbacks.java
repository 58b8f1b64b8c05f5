/*
 * Receives the billing library's callbacks for the purchase screen and drives its subscription
 * flow. Product details are added to the activity's productList and handed to a UI-thread task.
 * Updated and queried purchases are sent back to the activity for acknowledgement when they are
 * neither pending nor already acknowledged. A successful acknowledgement logs the chosen plan,
 * stores the Premium flag and restarts from the splash screen. Response code 0 is the library's OK
 * code, and every handler either ignores or only logs any other code.
 */
package app.camera;

import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.activities.PurchaseActivity;
import com.excel.spreadsheet.reader.activities.opening.SplashActivity;
import binding.ActivityIntroBinding;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.PurchaseUpdateTask;
import analytics.Analytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingCallbacks implements AcknowledgePurchaseResponseListener, ProductDetailsResponseListener, PurchasesUpdatedListener, PurchasesResponseListener {
    public final PurchaseActivity activity;

    public BillingCallbacks(PurchaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Called after the activity requests an acknowledgement. selectedPlan 0, 1 and 2 log the
     * monthly, yearly and weekly events; any other value logs nothing but still grants premium
     * below.
     */
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int unused = PurchaseActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            PurchaseActivity purchaseActivity = this.activity;
            int i = purchaseActivity.selectedPlan;
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        MyApplication myApplication = MyApplication.instance;
                        Analytics.logEvent("sub_weekly_ok");
                    }
                } else {
                    MyApplication myApplication2 = MyApplication.instance;
                    Analytics.logEvent("sub_yearly_ok");
                }
            } else {
                MyApplication myApplication3 = MyApplication.instance;
                Analytics.logEvent("sub_monthly_ok");
            }
            // prefs.value holds a SharedPreferences editor, and apply writes asynchronously. The
            // splash screen is started before finishAffinity closes this activity and those
            // beneath it in the task.
            ActivityIntroBinding prefs = purchaseActivity.prefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.value;
                editor.putBoolean("Premium", true);
                editor.apply();
                purchaseActivity.startActivity(new Intent(purchaseActivity, SplashActivity.class));
                purchaseActivity.finishAffinity();
                return;
            }
            // Reached only when prefs was never assigned.
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Any non-zero response code ends here: the failure is logged and premium is not granted.
        MyApplication myApplication4 = MyApplication.instance;
        Analytics.logEvent("sub_failed");
    }

    public void onProductDetailsResponse(BillingResult billingResult, List arrayList) {
        PurchaseActivity purchaseActivity = this.activity;
        int unused = PurchaseActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            // If addAll throws, the exception is only printed and the UI task below still runs
            // with the same list.
            try {
                purchaseActivity.productList.addAll(arrayList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // PurchaseUpdateTask kind 4 receives the same list and is posted to the main thread.
            purchaseActivity.runOnUiThread(new PurchaseUpdateTask(4, arrayList, purchaseActivity));
        }
    }

    /**
     * Called after a purchase flow. A null list with an OK code is treated as nothing to do.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        int unused = PurchaseActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() != 0 || list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            // Pending purchases and already acknowledged purchases are both logged as sub_failed
            // and skipped. Only the remaining ones reach acknowledgePurchase, whose result comes
            // back through onAcknowledgePurchaseResponse.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING || purchase.isAcknowledged()) {
                MyApplication myApplication = MyApplication.instance;
                Analytics.logEvent("sub_failed");
            } else {
                this.activity.acknowledgePurchase(purchase);
            }
        }
    }

    /**
     * Applies the same per-purchase rule to purchases returned by a query. Unlike
     * onPurchasesUpdated, a null list here fails the not-null check instead of being skipped.
     */
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        int unused = PurchaseActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "list");
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        for (Object item : list) {
            Purchase purchase = (Purchase) item;
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING || purchase.isAcknowledged()) {
                MyApplication myApplication = MyApplication.instance;
                Analytics.logEvent("sub_failed");
            } else {
                this.activity.acknowledgePurchase(purchase);
            }
        }
    }
}
