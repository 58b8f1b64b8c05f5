/*
 * Tests the subscription screen and what a completed purchase changes. A BillingCallbacks is built
 * around the PurchaseActivity and its callbacks are called directly, because the billing client
 * here never connects. The test feeds it product details made from JSON and purchases in the form
 * Play reports them. The first test walks the plan rows, prices, Continue, the two links and
 * close. The second checks that only the acknowledgement response marks the user premium, restarts
 * at the splash screen and stops interstitials. It borrows AdsManagersTest's ReadyInterstitial and
 * resetAds to put the shared static ad state back.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.activities.PurchaseActivity;
import com.excel.spreadsheet.reader.activities.opening.SplashActivity;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.binding.FileListItemBinding;
import app.camera.BillingCallbacks;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AdsPurchaseTest {
    /**
     * Response code 0 is the billing library's OK code, used for both callback answers below.
     */
    static final BillingResult OK = BillingResult.newBuilder().setResponseCode(0).build();

    /** Product details as Play sends them (the library builds them from this JSON). */
    static ProductDetails plan(String id, String price) throws Exception {
        // One subscription with a single base plan whose one pricing phase carries the formatted
        // price the screen displays; the other fields fill out a complete record.
        String json = "{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"t\",\"name\":\"n\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"b\",\"offerIdToken\":\"tok\",\"pricingPhases\":"
                + "[{\"formattedPrice\":\"" + price + "\",\"priceAmountMicros\":1,\"priceCurrencyCode\":\"USD\","
                + "\"billingPeriod\":\"P1M\",\"recurrenceMode\":1}]}]}";
        // ProductDetails is built through its String constructor by reflection, since it is not
        // public; any change to that constructor breaks every test that calls plan.
        Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        return c.newInstance(json);
    }

    static SharedPreferences purchasePrefs() {
        Context c = RuntimeEnvironment.getApplication();
        // The premium flag lives in preferences named after the app_name string, not in pref_app.
        return c.getSharedPreferences(c.getString(R.string.app_name), 0);
    }

    @Test
    public void purchaseScreenPlansPricesContinueLinksAndClose() throws Exception {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        FileListItemBinding b = activity.getBinding();
        // Three plan rows are listed even before any product details arrive.
        assertEquals(3, b.itemList.getAdapter().getItemCount());
        // Billing is unavailable here: no product details came, so Continue starts nothing.
        b.listContainer.performClick();
        // productList stays empty, so no billing flow or other screen is started.
        assertTrue(activity.productList.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The header selects plan 0 with the continue label; the footer selects plan 1, which
        // switches the label to the free trial text.
        b.headerLayout.performClick();
        assertEquals(0, activity.selectedPlan);
        assertEquals(activity.getString(R.string.continue_purchase), b.summaryText.getText().toString());
        b.footerLayout.performClick();
        assertEquals(1, activity.selectedPlan);
        assertEquals(activity.getString(R.string.start_free_trial), b.summaryText.getText().toString());
        // Details are fed month first, then the yearly trial; the test expects the first price in
        // dateText and the second in authorText.
        new BillingCallbacks(activity).onProductDetailsResponse(OK, Arrays.asList(plan("sub_month", "$1.99"), plan("sub_year_trial", "$9.99")));
        ShadowLooper.idleMainLooper();
        assertEquals("$1.99", b.dateText.getText().toString());
        assertEquals("$9.99", b.authorText.getText().toString());
        // With details, Continue asks the (unconnected) client for the flow; the screen stays.
        b.listContainer.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        b.titleText.performClick();
        // titleText opens the privacy policy page as an ACTION_VIEW intent.
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://privacy-policy.example/home", terms.getDataString());
        b.timeText.performClick();
        // timeText also opens a page in a viewer; only its action is checked.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // Closing goes on to MainActivity and finishes the purchase screen.
        b.emptyText.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acknowledgedPurchaseSetsPremiumRestartsAndStopsAds() throws Exception {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        BillingCallbacks listener = new BillingCallbacks(activity);
        // externalAction is cleared first so the assertion below sees ads allowed for an unpaid
        // user.
        PermissionHelper.externalAction = false;
        assertTrue(PermissionHelper.isAdAllowed());
        // purchaseState 1 is the purchased state, and acknowledged false marks a purchase that
        // still needs acknowledging.
        listener.onPurchasesUpdated(OK, Collections.singletonList(
                new Purchase("{\"purchaseToken\":\"t\",\"purchaseState\":1,\"acknowledged\":false}", "")));
        ShadowLooper.idleMainLooper();
        // The unconnected client cannot acknowledge: the user stays unpaid.
        assertFalse(purchasePrefs().getBoolean("Premium", false));
        // Play's answer to the acknowledgement (this test's own call).
        listener.onAcknowledgePurchaseResponse(OK);
        // Only the acknowledgement answer sets Premium to true.
        assertTrue(purchasePrefs().getBoolean("Premium", false));
        // After the upgrade the app restarts at SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PermissionHelper.isAdAllowed());
        AdsManagersTest.ReadyInterstitial ad = new AdsManagersTest.ReadyInterstitial();
        InterstitialAdManager.loadedAd = ad;
        InterstitialAdManager.loadTime = System.currentTimeMillis();
        int[] runs = {0};
        // For a premium user the action runs at once and the loaded ad is never shown: runs goes
        // from 0 to 1 and shown stays 0.
        InterstitialAdManager.showInterstitial(activity, () -> runs[0]++);
        assertEquals(1, runs[0]);
        assertEquals(0, ad.shown);
        // The ad managers' static state would otherwise carry into other test classes, so the
        // other test's reset is reused.
        new AdsManagersTest().resetAds();
    }
}
