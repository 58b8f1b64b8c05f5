/*
 * Shows one intro page from three resource ids in its arguments and passes Next taps on to its
 * host activity. onCreate reads the ids and the host, onCreateView inflates one of two layouts
 * depending on the background id and keeps a binding, and onViewCreated fills that binding and
 * attaches an IntroNextClickListener. Both view methods test the same background id, so they must
 * stay in step for the binding cast to hold. advance() either moves the activity's pager forward
 * or, from the last page, starts the main screen.
 */
package app.startup;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.activities.opening.IntroActivity;

import app.binding.IntroBinding;
import app.binding.SimpleTextBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class IntroPageFragment extends Fragment {

    /**
     * Each id stays -1 when the fragment has no arguments.
     */
    public int backgroundRes = -1;
    public int titleRes = -1;
    public int contentRes = -1;
    /**
     * Holds a SimpleTextBinding or an IntroBinding, depending on which layout onCreateView
     * inflated.
     */
    public ViewBinding binding;

    /**
     * Used by advance(); while it is null, a Next tap does nothing.
     */
    public IntroListener host;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces any host set from outside, so a fragment rebuilt from its Bundle still gets its
        // activity. An activity that does not implement IntroListener fails here with
        // ClassCastException.
        host = (IntroListener) requireActivity();
        Bundle bundle = getArguments();
        // Keys must match the ones IntroPagerAdapter writes; a key that is absent reads back as 0.
        if (bundle != null) {
            backgroundRes = bundle.getInt("intro_background");
            titleRes = bundle.getInt("intro_title");
            contentRes = bundle.getInt("intro_content");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Resources res;
        // The adapter lists this id third in its background array, so only that page gets the
        // simpler layout, which has no button.
        if (this.backgroundRes == 2131165409) {
            // Passing false uses the container only for layout params and leaves attaching to the
            // fragment manager.
            View v = getLayoutInflater().inflate(2131492959, container, false);
            // Each nested check needs one child to exist, and a missing one throws
            // NullPointerException naming its resource. Only the text view is kept; the other five
            // ids are checked for presence and then dropped.
            if ((ImageView) ViewBindings.findChildViewById(v, 2131296385) != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(v, 2131296436);
                if (textView != null) {
                    if ((TextView) ViewBindings.findChildViewById(v, 2131296542) != null) {
                        if ((Guideline) ViewBindings.findChildViewById(v, 2131296675) != null) {
                            if ((Guideline) ViewBindings.findChildViewById(v, 2131296676) != null) {
                                if ((TextView) ViewBindings.findChildViewById(v, 2131297166) != null) {
                                    // The inflated root is cast to ConstraintLayout, so a layout
                                    // with another root type throws ClassCastException here.
                                    this.binding = new SimpleTextBinding((ConstraintLayout) v, textView);
                                    View view = this.binding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                                    return view;
                                }
                                res = v.getResources();
                                throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(2131297166)));
                            }
                            res = v.getResources();
                            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(2131296676)));
                        }
                        res = v.getResources();
                        throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(2131296675)));
                    }
                    res = v.getResources();
                    throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(2131296542)));
                }
                res = v.getResources();
                throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(2131296436)));
            }
            res = v.getResources();
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(2131296385)));
        }
        // The standard page layout is used for every other background id, including -1 from
        // missing arguments.
        View v = getLayoutInflater().inflate(2131492958, container, false);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, 2131296385);
        if (imageView != null) {
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(v, 2131296436);
            if (button != null) {
                TextView contentText = (TextView) ViewBindings.findChildViewById(v, 2131296542);
                if (contentText != null) {
                    // The guideline only has to be present; unlike the other four views, the
                    // binding does not keep it.
                    if ((Guideline) ViewBindings.findChildViewById(v, 2131296675) != null) {
                        TextView titleText = (TextView) ViewBindings.findChildViewById(v, 2131297166);
                        if (titleText != null) {
                            // Keeps the image, the button and the two text views that
                            // onViewCreated fills in.
                            this.binding = new IntroBinding((ConstraintLayout) v, imageView, button, contentText, titleText);
                            View view = this.binding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                            return view;
                        }
                        res = v.getResources();
                        throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(2131297166)));
                    }
                    res = v.getResources();
                    throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(2131296675)));
                }
                res = v.getResources();
                throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(2131296542)));
            }
            res = v.getResources();
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(2131296436)));
        }
        res = v.getResources();
        throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(2131296385)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewBinding binding;

        // This repeats the id test from onCreateView, so the cast below matches the binding built
        // there; if the two tests disagreed, the cast would throw ClassCastException.
        if (this.backgroundRes == 2131165409) {
            binding = this.binding;
            if (binding != null) {
                SimpleTextBinding textBinding = (SimpleTextBinding) binding;
                // Here the tap target is the message text itself, since this layout was bound
                // without a button; the page's ids from the arguments are not applied.
                IntroNextClickListener listener = new IntroNextClickListener(this, 1);
                textBinding.messageText.setOnClickListener(listener);
                return;
            }
            // Reached only when onCreateView never assigned the binding; the helper throws, and
            // the following throw only ends the path for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding = this.binding;
        if (binding != null) {
            IntroBinding introBinding = (IntroBinding) binding;
            // These are the ids read in onCreate; with no arguments they are all -1.
            introBinding.backgroundImage.setImageResource(backgroundRes);
            introBinding.titleText.setText(titleRes);
            introBinding.contentText.setText(contentRes);
            IntroNextClickListener listener = new IntroNextClickListener(this, 0);
            introBinding.nextButton.setOnClickListener(listener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Pages 0, 1 and 2 move one step forward, so from page 1 the pager goes to page 2. On page 3,
     * the last of the adapter's four, the intro ends instead. The limit 3 must track the adapter's
     * page count.
     */
    public final void advance() {
        IntroListener introListener = this.host;
        if (introListener != null) {
            // A host that is some other IntroListener type throws ClassCastException here.
            IntroActivity activity = (IntroActivity) introListener;
            if (((ViewPager) activity.getBinding().viewPager).getCurrentItem() < 3) {
                ViewPager vp = (ViewPager) activity.getBinding().viewPager;
                vp.setCurrentItem(vp.getCurrentItem() + 1);
            } else {
                Intent nextIntent = new Intent(activity, MainActivity.class);
                activity.startActivity(nextIntent);
                // Finishing after the start takes the intro off the back stack, so Back from the
                // main screen does not return to it.
                activity.finish();
            }
        }
    }
}
