package com.excel.spreadsheet.reader.activities;

import M6.w_2;

import O2.d0_2;

import S6.r_2;

import layouts.ActivityIntroBinding;

import X0.f_2;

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

import b4.d_2;

import billing.BillingConnectionListener;

import com.android.billingclient.api.Purchase;
import com.excel.spreadsheet.reader.MyApplication;
import com.google.android.gms.internal.play_billing.zzbe;

import ui.BillingListener;
import ui.ClickListener;
import ui.OptionAdapter;

import java.util.ArrayList;
import java.util.List;

import app.binding.FileListItemBinding;

import org.json.JSONObject;

import q1.a_2;
import q1.i;
import q1.j_2;

import analytics.Analytics;

import app.files2.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subscription screen: connects to Play Billing, shows two plans and starts the purchase flow for
 * the chosen one.
 */
public final class PurchaseActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public FileListItemBinding binding;
    /**
     * Stays unset if building the client fails in onCreate; later uses then throw inside their try
     * blocks, and the error is only printed.
     */
    public a_2 billingClient;
    public ActivityIntroBinding purchaseListener;
    public boolean fromMain;
    /**
     * Product details are collected in this list by code elsewhere; nothing in this class adds to
     * it.
     */
    public final ArrayList productList = new ArrayList<>();
    // 0 selects the first plan, 1 the second.
    public int selectedPlan = 1;

    /**
     * Starts the billing connection asynchronously; results arrive through the listener. Failures
     * are printed and not rethrown, so the screen stays usable.
     */
    public final void connectBilling() {
        try {
            a_2 billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            billingClient.f(new BillingConnectionListener(this, 27));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public final FileListItemBinding getBinding() {
        FileListItemBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Builds the purchase parameters for one product and starts the billing flow.
     */
    public final void launchPurchaseFlow(j_2 productDetails) {
        try {
            p1.c_2 productParamsBuilder = new p1.c_2(3, false);
            productParamsBuilder.b = productDetails;
            // First takes the token from productDetails.a() when it is present, but the first
            // offer token read below always replaces it.
            if (productDetails.a() != null) {
                productDetails.a().getClass();
                String offerToken = productDetails.a().a;
                if (offerToken != null) {
                    productParamsBuilder.c = offerToken;
                }
            }
            List offers = productDetails.h;
            // Fails on details with no offer list or an empty list (get(0)), and the catch only
            // prints it, so no purchase screen appears.
            Intrinsics.checkNotNull(offers);
            String firstOfferToken = ((i) offers.get(0)).a;
            if (TextUtils.isEmpty(firstOfferToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            productParamsBuilder.c = firstOfferToken;
            zzbe.zzc((j_2) productParamsBuilder.b, "ProductDetails is required for constructing ProductDetailsParams.");
            // The offer token is enforced only for subscriptions, which are the details that carry
            // an offer list.
            if (((j_2) productParamsBuilder.b).h != null) {
                zzbe.zzc((String) productParamsBuilder.c, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            Object[] productParams = {new q1.b_2(productParamsBuilder)};
            b4.b_2 emptyList = d_2.b;
            // Checks the one-element array for null entries before it is turned into an immutable
            // list.
            d0_2.a(1, productParams);
            b4.i productParamsList = d_2.e(1, productParams);
            Intrinsics.checkNotNullExpressionValue(productParamsList, "of(...)");
            p1.c_2 flowParamsBuilder = new p1.c_2(2, false);
            q1.c_2 updateParams = new q1.c_2();
            // The update parameters are marked with a=true before the flow parameters are built.
            updateParams.a = true;
            flowParamsBuilder.c = updateParams;
            flowParamsBuilder.b = new ArrayList<>(productParamsList);
            r_2 flowParams = flowParamsBuilder.e();
            a_2 billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // The result of launching is only checked for null; its response code is not
            // inspected.
            Intrinsics.checkNotNull(billingClient.c(this, flowParams));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Swaps the two check images and the button text to match selectedPlan; any value other than 0
     * is treated as the second plan.
     */
    public final void updatePlanSelection() {
        if (this.selectedPlan == 0) {
            getBinding().firstPlanCheck.setImageResource(2131165477);
            getBinding().secondPlanCheck.setImageResource(2131165478);
            FileListItemBinding binding = getBinding();
            String string = getString(2131886195);
            binding.continueText.setText(string);
            return;
        }
        getBinding().firstPlanCheck.setImageResource(2131165478);
        getBinding().secondPlanCheck.setImageResource(2131165477);
        FileListItemBinding binding = getBinding();
        String string = getString(2131886772);
        binding.continueText.setText(string);
    }

    /**
     * Acknowledges a purchase with its token; the result goes to BillingListener.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        try {
            JSONObject originalJson = purchase.c;
            // Reads "token" and falls back to "purchaseToken". optString returns "" instead of
            // null when both are absent, so the check below does not catch a missing token.
            String optString = originalJson.optString("token", originalJson.optString("purchaseToken"));
            if (optString == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            w_2 acknowledgeParams = new w_2();
            acknowledgeParams.b = optString;
            a_2 billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            billingClient.a(acknowledgeParams, new BillingListener(this));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MyApplication myApplication = MyApplication.instance;
        // Clearing "first_open" here is what lets the language screen show its back button from
        // now on.
        Analytics.getContext().getSharedPreferences("OPEN_APP", 0).edit().putBoolean("first_open", false).apply();
        Analytics.logEvent("screen_purchase");
        View viewInflate = getLayoutInflater().inflate(2131492905, null, false);
        // i tracks the ID being checked so the exception at the end names the first missing view.
        int i = 2131296382;
        if (((TextView) f_2.i(2131296382, viewInflate)) != null) {
            i = 2131296383;
            if (((TextView) f_2.i(2131296383, viewInflate)) != null) {
                i = 2131296420;
                LinearLayout continueButton = (LinearLayout) f_2.i(2131296420, viewInflate);
                if (continueButton != null) {
                    i = 2131296483;
                    TextView closeButton = (TextView) f_2.i(2131296483, viewInflate);
                    if (closeButton != null) {
                        i = 2131296496;
                        ImageView firstPlanCheck = (ImageView) f_2.i(2131296496, viewInflate);
                        if (firstPlanCheck != null) {
                            i = 2131296498;
                            ImageView secondPlanCheck = (ImageView) f_2.i(2131296498, viewInflate);
                            if (secondPlanCheck != null) {
                                i = 2131296753;
                                if (((LinearLayout) f_2.i(2131296753, viewInflate)) != null) {
                                    i = 2131296754;
                                    if (((LinearLayout) f_2.i(2131296754, viewInflate)) != null) {
                                        i = 2131296778;
                                        if (((LinearLayout) f_2.i(2131296778, viewInflate)) != null) {
                                            i = 2131296783;
                                            if (((LinearLayout) f_2.i(2131296783, viewInflate)) != null) {
                                                i = 2131296846;
                                                RelativeLayout firstPlanOption = (RelativeLayout) f_2.i(2131296846, viewInflate);
                                                if (firstPlanOption != null) {
                                                    i = 2131296847;
                                                    TextView firstPlanPrice = (TextView) f_2.i(2131296847, viewInflate);
                                                    if (firstPlanPrice != null) {
                                                        i = 2131296954;
                                                        TextView policyText = (TextView) f_2.i(2131296954, viewInflate);
                                                        if (policyText != null) {
                                                            i = 2131296970;
                                                            RecyclerView featureList = (RecyclerView) f_2.i(2131296970, viewInflate);
                                                            if (featureList != null) {
                                                                i = 2131296980;
                                                                if (((TextView) f_2.i(2131296980, viewInflate)) != null) {
                                                                    i = 2131297012;
                                                                    if (((TextView) f_2.i(2131297012, viewInflate)) != null) {
                                                                        i = 2131297015;
                                                                        if (((TextView) f_2.i(2131297015, viewInflate)) != null) {
                                                                            i = 2131297016;
                                                                            if (((TextView) f_2.i(2131297016, viewInflate)) != null) {
                                                                                i = 2131297028;
                                                                                if (((ScrollView) f_2.i(2131297028, viewInflate)) != null) {
                                                                                    i = 2131297139;
                                                                                    TextView termsText = (TextView) f_2.i(2131297139, viewInflate);
                                                                                    if (termsText != null) {
                                                                                        i = 2131297151;
                                                                                        TextView secondPlanPrice = (TextView) f_2.i(2131297151, viewInflate);
                                                                                        if (secondPlanPrice != null) {
                                                                                            i = 2131297196;
                                                                                            TextView continueText = (TextView) f_2.i(2131297196, viewInflate);
                                                                                            if (continueText != null) {
                                                                                                i = 2131297227;
                                                                                                if (((TextView) f_2.i(2131297227, viewInflate)) != null) {
                                                                                                    i = 2131297273;
                                                                                                    RelativeLayout secondPlanOption = (RelativeLayout) f_2.i(2131297273, viewInflate);
                                                                                                    if (secondPlanOption != null) {
                                                                                                        i = 2131297274;
                                                                                                        TextView subscriptionInfo = (TextView) f_2.i(2131297274, viewInflate);
                                                                                                        if (subscriptionInfo != null) {
                                                                                                            this.binding = new FileListItemBinding((RelativeLayout) viewInflate, continueButton, closeButton, firstPlanCheck, secondPlanCheck, firstPlanOption, firstPlanPrice, policyText, featureList, termsText, secondPlanPrice, continueText, secondPlanOption, subscriptionInfo);
                                                                                                            setContentView(getBinding().root);
                                                                                                            // Created here but not used again in this activity.
                                                                                                            this.purchaseListener = new ActivityIntroBinding(this, 22);
                                                                                                            try {
                                                                                                                androidx.emoji2.text.f_2 builder = new androidx.emoji2.text.f_2(this);
                                                                                                                builder.a = new I4.f_2(20);
                                                                                                                builder.b = new BillingListener(this);
                                                                                                                // The client is built with BillingListener receiving
                                                                                                                // purchase updates; building it and connecting share
                                                                                                                // one try, so a failure leaves billingClient unset.
                                                                                                                this.billingClient = builder.a();
                                                                                                                connectBilling();
                                                                                                            } catch (Exception e1) {
                                                                                                                e1.printStackTrace();
                                                                                                            }
                                                                                                            getBinding().closeButton.setOnClickListener(new ClickListener(this, 0));
                                                                                                            // Read after the close listener is attached, but
                                                                                                            // before any click can be handled.
                                                                                                            this.fromMain = getIntent().getBooleanExtra("from_main", false);
                                                                                                            getBinding().continueButton.setOnClickListener(new ClickListener(this, 1));
                                                                                                            getBinding().termsOfUse.setOnClickListener(new ClickListener(this, 2));
                                                                                                            getBinding().privacyPolicy.setOnClickListener(new ClickListener(this, 3));
                                                                                                            getBinding().firstPlanOption.setOnClickListener(new ClickListener(this, 4));
                                                                                                            getBinding().secondPlanOption.setOnClickListener(new ClickListener(this, 5));
                                                                                                            // 0 is the horizontal orientation.
                                                                                                            getBinding().featureList.setLayoutManager(new LinearLayoutManager(0));
                                                                                                            getBinding().featureList.setAdapter(new OptionAdapter(this));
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
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            a_2 billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // On every resume, purchases of the "subs" type are queried again, so purchases
            // completed while the app was away are still handed to BillingListener.
            G5.a_2 params = new G5.a_2();
            params.a = "subs";
            billingClient.e(new C0.a_2(params), new BillingListener(this));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
