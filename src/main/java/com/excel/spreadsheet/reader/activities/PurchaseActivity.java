/*
 * Presents a two-plan subscription paywall and drives Google Play Billing. onCreate marks
 * "first_open" as false and binds the layout. It then builds a BillingClient whose purchase
 * updates go to BillingCallbacks, starts its connection and attaches PurchaseClickListeners to six
 * views. onResume queries "subs" purchases again, again with BillingCallbacks as the receiver.
 * selectedPlan decides what updatePlanSelection shows, while launchPurchaseFlow and
 * acknowledgePurchase build the billing requests for a given product or purchase. Every billing
 * call sits in a try/catch that only prints the stack trace, so a failure leaves the screen as it
 * is.
 */
package com.excel.spreadsheet.reader.activities;

import binding.ActivityIntroBinding;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import versioning.ComponentHolder;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.excel.spreadsheet.reader.MyApplication;
import com.google.android.gms.internal.play_billing.zzbe;

import app.camera.BillingCallbacks;
import app.camera.OptionsAdapter;
import app.camera.PurchaseClickListener;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import app.binding.FileListItemBinding;

import analytics.Analytics;

import app.files.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public FileListItemBinding binding;
    /**
     * Set in onCreate. Each use goes through a null check that throws
     * UninitializedPropertyAccessException, and the surrounding catch then prints it.
     */
    public BillingClient billingClient;
    public ActivityIntroBinding prefs;
    /**
     * Copied from the "from_main" intent extra in onCreate; it is false when the extra is absent.
     */
    public boolean fromMain;
    public final ArrayList productList = new ArrayList<>();
    // 0 selects the first plan, 1 the second.
    public int selectedPlan = 1;

    /**
     * Starts an asynchronous connection, and the ComponentHolder passed to startConnection
     * receives the connection callbacks. Any exception, including one for a client that was never
     * built, is printed and swallowed, so a failed start gives no signal to the screen.
     */
    public final void connectBilling() {
        try {
            BillingClient billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            billingClient.startConnection(new ComponentHolder(this, 27));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns the binding set in onCreate, or throws UninitializedPropertyAccessException naming
     * "binding" if it is still unset.
     */
    public final FileListItemBinding getBinding() {
        FileListItemBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Builds billing parameters for a single product and opens the Play purchase sheet. Any
     * exception along the way is caught at the end, so the sheet simply does not appear.
     */
    public final void launchPurchaseFlow(ProductDetails productDetails) {
        try {
            BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            productParamsBuilder.setProductDetails(productDetails);
            // First takes the one-time offer's token when it is present, but the first
            // offer token read below always replaces it.
            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                productDetails.getOneTimePurchaseOfferDetails().getClass();
                String offerToken = productDetails.getOneTimePurchaseOfferDetails().zzb();
                if (offerToken != null) {
                    productParamsBuilder.setOfferToken(offerToken);
                }
            }
            // Only the first subscription offer is used. A null offer list fails checkNotNull and
            // an empty list fails get(0); both exceptions are caught below, so no flow starts for
            // such a product.
            List offers = productDetails.getSubscriptionOfferDetails();
            Intrinsics.checkNotNull(offers);
            String firstOfferToken = ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getOfferToken();
            // An empty or null token throws here and is caught below, before any flow is launched.
            if (TextUtils.isEmpty(firstOfferToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            productParamsBuilder.setOfferToken(firstOfferToken);
            zzbe.zzc(productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
            if (productDetails.getSubscriptionOfferDetails() != null) {
                zzbe.zzc(firstOfferToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            // The params go into a one-element array and then into a list, because the flow takes
            // a list of product params.
            Object[] productParams = {productParamsBuilder.build()};
            // Checks the one-element array for null entries before it is turned into a list.
            zzbe.zzc(productParams[0], "at index 0");
            List productParamsList = Arrays.asList(productParams);
            Intrinsics.checkNotNullExpressionValue(productParamsList, "of(...)");
            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
            // The fixed-size list from Arrays.asList is copied into a new ArrayList before it is
            // passed to the builder.
            flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productParamsList));
            BillingFlowParams flowParams = flowParamsBuilder.build();
            BillingClient billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // Only the returned result is checked for null. The purchase outcome arrives later
            // through the BillingCallbacks listener set on the client in onCreate.
            Intrinsics.checkNotNull(billingClient.launchBillingFlow(this, flowParams));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Plan 0 gets one arrangement of the two drawables and one summary string. Any other value
     * swaps the same two drawables between iconImage and avatarImage and shows a different string,
     * so the two plans always look opposite.
     */
    public final void updatePlanSelection() {
        if (this.selectedPlan == 0) {
            getBinding().iconImage.setImageResource(2131165477);
            getBinding().avatarImage.setImageResource(2131165478);
            FileListItemBinding binding = getBinding();
            String string = getString(2131886195);
            binding.summaryText.setText(string);
            return;
        }
        getBinding().iconImage.setImageResource(2131165478);
        getBinding().avatarImage.setImageResource(2131165477);
        FileListItemBinding binding = getBinding();
        String string = getString(2131886772);
        binding.summaryText.setText(string);
    }

    /**
     * Acknowledges a purchase with its token; the result goes to BillingCallbacks.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        try {
            // A missing token throws and is caught below, so nothing is sent to Play.
            String optString = purchase.getPurchaseToken();
            if (optString == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(optString).build();
            BillingClient billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // BillingCallbacks receives the acknowledge result asynchronously; this method returns
            // before Play answers.
            billingClient.acknowledgePurchase(acknowledgeParams, new BillingCallbacks(this));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MyApplication myApplication = MyApplication.instance;
        // The flag is cleared before the layout is inflated, so even a failed inflate counts. From
        // the next visit on, LanguageActivity shows its back button.
        Analytics.getContext().getSharedPreferences("OPEN_APP", 0).edit().putBoolean("first_open", false).apply();
        Analytics.logEvent("screen_purchase");
        // Required views are looked up in sequence with i tracking the current id, so the
        // exception at the end names the first one missing.
        View viewInflate = getLayoutInflater().inflate(2131492905, null, false);
        int i = 2131296382;
        if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131296382)) != null) {
            i = 2131296383;
            if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131296383)) != null) {
                i = 2131296420;
                LinearLayout continueButton = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131296420);
                if (continueButton != null) {
                    i = 2131296483;
                    TextView closeButton = (TextView) ViewBindings.findChildViewById(viewInflate, 2131296483);
                    if (closeButton != null) {
                        i = 2131296496;
                        ImageView firstPlanCheck = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131296496);
                        if (firstPlanCheck != null) {
                            i = 2131296498;
                            ImageView secondPlanCheck = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131296498);
                            if (secondPlanCheck != null) {
                                i = 2131296753;
                                if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131296753)) != null) {
                                    i = 2131296754;
                                    if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131296754)) != null) {
                                        i = 2131296778;
                                        if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131296778)) != null) {
                                            i = 2131296783;
                                            if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131296783)) != null) {
                                                i = 2131296846;
                                                RelativeLayout firstPlanOption = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131296846);
                                                if (firstPlanOption != null) {
                                                    i = 2131296847;
                                                    TextView firstPlanPrice = (TextView) ViewBindings.findChildViewById(viewInflate, 2131296847);
                                                    if (firstPlanPrice != null) {
                                                        i = 2131296954;
                                                        TextView policyText = (TextView) ViewBindings.findChildViewById(viewInflate, 2131296954);
                                                        if (policyText != null) {
                                                            i = 2131296970;
                                                            RecyclerView featureList = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131296970);
                                                            if (featureList != null) {
                                                                i = 2131296980;
                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131296980)) != null) {
                                                                    i = 2131297012;
                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131297012)) != null) {
                                                                        i = 2131297015;
                                                                        if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131297015)) != null) {
                                                                            i = 2131297016;
                                                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131297016)) != null) {
                                                                                i = 2131297028;
                                                                                if (((ScrollView) ViewBindings.findChildViewById(viewInflate, 2131297028)) != null) {
                                                                                    i = 2131297139;
                                                                                    TextView termsText = (TextView) ViewBindings.findChildViewById(viewInflate, 2131297139);
                                                                                    if (termsText != null) {
                                                                                        i = 2131297151;
                                                                                        TextView secondPlanPrice = (TextView) ViewBindings.findChildViewById(viewInflate, 2131297151);
                                                                                        if (secondPlanPrice != null) {
                                                                                            i = 2131297196;
                                                                                            TextView continueText = (TextView) ViewBindings.findChildViewById(viewInflate, 2131297196);
                                                                                            if (continueText != null) {
                                                                                                i = 2131297227;
                                                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131297227)) != null) {
                                                                                                    i = 2131297273;
                                                                                                    RelativeLayout secondPlanOption = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131297273);
                                                                                                    if (secondPlanOption != null) {
                                                                                                        i = 2131297274;
                                                                                                        TextView subscriptionInfo = (TextView) ViewBindings.findChildViewById(viewInflate, 2131297274);
                                                                                                        if (subscriptionInfo != null) {
                                                                                                            // The binding keeps the fourteen views used later,
                                                                                                            // while the views checked only for presence are
                                                                                                            // dropped.
                                                                                                            this.binding = new FileListItemBinding((RelativeLayout) viewInflate, continueButton, closeButton, firstPlanCheck, secondPlanCheck, firstPlanOption, firstPlanPrice, policyText, featureList, termsText, secondPlanPrice, continueText, secondPlanOption, subscriptionInfo);
                                                                                                            setContentView(getBinding().rootLayout);
                                                                                                            // The only writer of Premium (BillingCallbacks).
                                                                                                            this.prefs = new ActivityIntroBinding(this, 22);
                                                                                                            try {
                                                                                                                BillingClient.Builder builder = BillingClient.newBuilder(this);
                                                                                                                // Pending purchases are enabled for one-time
                                                                                                                // products when the client is built.
                                                                                                                builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
                                                                                                                builder.setListener(new BillingCallbacks(this));
                                                                                                                // The client is built with BillingCallbacks receiving
                                                                                                                // purchase updates; building it and connecting share
                                                                                                                // one try, so a failure leaves billingClient unset.
                                                                                                                this.billingClient = builder.build();
                                                                                                                // connectBilling has its own try/catch, so a
                                                                                                                // connection error does not reach the catch below;
                                                                                                                // that catch only sees failures from building the
                                                                                                                // client.
                                                                                                                connectBilling();
                                                                                                            } catch (Exception e1) {
                                                                                                                e1.printStackTrace();
                                                                                                            }
                                                                                                            // Each listener gets this activity and a distinct
                                                                                                            // index from 0 to 5, one for each view it is
                                                                                                            // attached to.
                                                                                                            getBinding().emptyText.setOnClickListener(new PurchaseClickListener(this, 0));
                                                                                                            // Read after the billing setup. Listeners only run
                                                                                                            // after onCreate returns, so the value is set by the
                                                                                                            // time any click arrives.
                                                                                                            this.fromMain = getIntent().getBooleanExtra("from_main", false);
                                                                                                            getBinding().listContainer.setOnClickListener(new PurchaseClickListener(this, 1));
                                                                                                            getBinding().titleText.setOnClickListener(new PurchaseClickListener(this, 2));
                                                                                                            getBinding().timeText.setOnClickListener(new PurchaseClickListener(this, 3));
                                                                                                            getBinding().headerLayout.setOnClickListener(new PurchaseClickListener(this, 4));
                                                                                                            getBinding().footerLayout.setOnClickListener(new PurchaseClickListener(this, 5));
                                                                                                            // Orientation 0 makes the feature list scroll
                                                                                                            // horizontally, without reversal.
                                                                                                            getBinding().itemList.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                                                                            // Here OptionsAdapter gets only the activity, unlike
                                                                                                            // the two-argument form used in LanguageActivity.
                                                                                                            getBinding().itemList.setAdapter(new OptionsAdapter(this));
                                                                                                            return;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName gives the name of the id
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // If the billing setup in onCreate failed, this check throws, the catch prints the
            // error, and resume continues without a query.
            BillingClient billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // On every resume, purchases of the "subs" type are queried again, so purchases
            // completed while the app was away are still handed to BillingCallbacks.
            QueryPurchasesParams.Builder params = QueryPurchasesParams.newBuilder();
            params.setProductType("subs");
            billingClient.queryPurchasesAsync(params.build(), new BillingCallbacks(this));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
