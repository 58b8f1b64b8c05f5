package app.tasks;

import app.files.RotatedBitmap;
import com.android.billingclient.api.ProductDetails;
import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.PurchaseActivity;

import java.util.List;
import app.files.ZoomImageView;

/**
 * Runnable chosen by kind (the merged task also named tasks.PurchaseUpdateTask); kind 13 replays a
 * ZoomImageView.displayBitmap that came before the view's first layout; kind 4 shows the plan
 * prices on the purchase screen.
 */
public final class PurchaseUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    /**
     * The meaning of target and value depends on the kind. For 13 they are the view and the
     * RotatedBitmap; for 4, the product list and the activity.
     */
    public PurchaseUpdateTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Every kind other than 4 is treated as 13, so target must then be a ZoomImageView.
        if (kind == 4) {
            showPrices((List) target, (PurchaseActivity) value);
            return;
        }
        ((ZoomImageView) target).displayBitmap((RotatedBitmap) value);
    }

    /** Kind 4: the recurring price of each plan's first offer goes next to that plan. */
    static void showPrices(List productDetailsList, PurchaseActivity activity) {
        // This sets view text, so it must run on the main thread.
        for (Object item : productDetailsList) {
            ProductDetails details = (ProductDetails) item;
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            if (offers == null || offers.isEmpty()) {
                continue;
            }
            // An empty phase list makes the lookup below throw IndexOutOfBoundsException.
            List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
            String price = phases.get(phases.size() - 1).getFormattedPrice();
            // Product ids other than these two are skipped.
            if ("sub_month".equals(details.getProductId())) {
                activity.getBinding().dateText.setText(price);
            } else if ("sub_year_trial".equals(details.getProductId())) {
                activity.getBinding().authorText.setText(price);
                activity.getBinding().footerText.setText(activity.getString(R.string.subscription_info, price));
            }
        }
    }
}
