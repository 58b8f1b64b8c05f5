/*
 * RecyclerView adapter for two lists, fixed at construction by kind. Kind 0, built from the
 * purchase activity, shows three localized review cards. Kind 1, built from any context, shows the
 * shared language list with the current choice highlighted. getItemCount, onBindViewHolder and
 * onCreateViewHolder each switch on kind, so the holder type created always matches the type cast
 * when binding. The selected language lives in the static currentLanguage, and each language row's
 * click listener receives this adapter and that row's item.
 */
package app.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import browser.OptionViewHolder;
import kotlin.collections.CollectionsKt;
import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.PurchaseActivity;
import config.AppConfig;
import common.LanguageItem;
import common.LanguageList;
import kotlin.jvm.internal.Intrinsics;
import itemviews.ItemOptionBinding;
import listeners.ItemClickListener;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.viewbinding.ViewBindings;
import workers.ViewHelper;

import java.util.ArrayList;

public final class OptionsAdapter extends Adapter<ViewHolder> {
    /**
     * Static, so every instance and the click handler share one value. Rows compare against it
     * only while binding, so a change shows only after those rows are rebound.
     */
    public static String currentLanguage = "en";
    /**
     * 0 for the review list, 1 for the language list.
     */
    public final int kind;
    public final Context context;
    /**
     * For kind 1 this is the same list object as LanguageList.languages, not a copy.
     */
    public final ArrayList items;

    /**
     * Language-list constructor; the context is used later for inflating rows.
     */
    public OptionsAdapter(Context context, AppConfig appConfig) {
        super();
        this.kind = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = LanguageList.languages;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                ArrayList arrayList = LanguageList.languages;
                // items refers to this same list for kind 1, so the count always agrees with the
                // indexes used in binding.
                return LanguageList.languages.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0:
                ReviewViewHolder reviewViewHolder = (ReviewViewHolder) viewHolder;
                Object item = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                Review review = (Review) item;
                ViewHelper viewHelper = reviewViewHolder.binding;
                ((TextView) viewHelper.title).setText(review.title);
                ((TextView) viewHelper.review).setText(review.review);
                ((TextView) viewHelper.author).setText(review.author);
                return;
            default:
                OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
                Object entry = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
                LanguageItem languageItem = (LanguageItem) entry;
                // The background and the radio state both come from comparing the row code with
                // currentLanguage. For example, with "en" only the row whose code is "en" gets
                // bg_item_selected and a checked radio.
                String str = currentLanguage;
                boolean selected = Intrinsics.areEqual(languageItem.code, str);
                ItemOptionBinding itemOptionBinding = optionViewHolder.binding;
                if (!selected) {
                    itemOptionBinding.container.setBackgroundResource(R.drawable.bg_item);
                } else {
                    itemOptionBinding.container.setBackgroundResource(R.drawable.bg_item_selected);
                }
                itemOptionBinding.radio.setChecked(Intrinsics.areEqual(languageItem.code, currentLanguage));
                itemOptionBinding.label.setText(languageItem.name);
                // ItemClickListener kind 6 receives this adapter and the row's item. A new
                // listener is set on every bind, so a recycled row never keeps the previous item.
                optionViewHolder.itemView.setOnClickListener(new ItemClickListener(6, this, languageItem));
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // context is cast to PurchaseActivity to use its layout inflater; only the review
                // constructor stores that type.
                View inflate = ((PurchaseActivity) this.context).getLayoutInflater().inflate(R.layout.item_review, viewGroup, false);
                // i2 tracks the id being looked up, so the exception below names the first
                // required child that is missing.
                int i2 = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                if (textView != null) {
                    i2 = R.id.review;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.review);
                    if (textView2 != null) {
                        i2 = R.id.star;
                        // The star image must exist but is not kept in the binding.
                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.star)) != null) {
                            i2 = R.id.author;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.author);
                            if (textView3 != null) {
                                return new ReviewViewHolder(new ViewHelper(10, (RelativeLayout) inflate, textView, textView2, textView3));
                            }
                        }
                    }
                }
                // Fails here with the missing child's resource name, instead of failing later on a
                // null view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_option, viewGroup, false);
                // Same pattern for item_option: label, container and radio must all exist, and i3
                // records which lookup failed.
                int i3 = R.id.label;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.label);
                if (textView4 != null) {
                    i3 = R.id.container;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate2, R.id.container);
                    if (relativeLayout != null) {
                        i3 = R.id.radio;
                        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate2, R.id.radio);
                        if (appCompatRadioButton != null) {
                            return new OptionViewHolder(new ItemOptionBinding((RelativeLayout) inflate2, textView4, relativeLayout, appCompatRadioButton));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
        }
    }

    /**
     * Review-list constructor that builds three Review items from string pairs with fixed author
     * names, in display order.
     */
    public OptionsAdapter(PurchaseActivity purchaseActivity) {
        super();
        this.kind = 0;
        this.context = purchaseActivity;
        Review[] reviewArr = new Review[3];
        String string = purchaseActivity.getString(R.string.enjoyed_using_the_sheet);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = purchaseActivity.getString(R.string.enjoyed_using_the_sheet_desc);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        reviewArr[0] = new Review(string, string2, "Alex");
        String string3 = purchaseActivity.getString(R.string.think_this_app_is);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = purchaseActivity.getString(R.string.think_this_app_is_desc);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        reviewArr[1] = new Review(string3, string4, "Morgan");
        String string5 = purchaseActivity.getString(R.string.great_opening_experience);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        String string6 = purchaseActivity.getString(R.string.great_opening_experience_desc);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        reviewArr[2] = new Review(string5, string6, "Jamie");
        // arrayListOf places the three reviews in a new mutable ArrayList held by this adapter.
        this.items = CollectionsKt.arrayListOf(reviewArr);
    }
}
