/*
 * Dialog fragment that shows the details of one file and offers actions on it. onCreate reads the
 * file path and a list position from the arguments, onCreateView inflates the layout and verifies
 * that twenty-five children exist before storing twenty of them plus the root in a binding, and
 * onViewCreated fills that binding with the file's name, date, size, path and icons and attaches
 * click listeners. Every later access goes through getBinding, so the view must be created before
 * onViewCreated runs.
 */
package app.files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.SummaryBinding;
import dialogs.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import views.ViewFinder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class FileDetailsFragment extends BaseDialogFragment {
    /**
     * Set only in onCreateView once every required child is found; read through getBinding.
     */
    public SummaryBinding binding;
    /**
     * Recomputed for the current file each time the view is created and used to choose the
     * drawable for iconOne.
     */
    public boolean isDefault;
    /**
     * Stays empty when the fragment has no arguments bundle or the params_file key is absent.
     */
    public String filePath = "";
    /**
     * Remains -1 when no params_position argument was supplied.
     */
    public int position = -1;

    /**
     * Returns the binding, or, before onCreateView has stored it, throws
     * UninitializedPropertyAccessException through the Kotlin helper; the trailing throw null only
     * satisfies the compiler.
     */
    public final SummaryBinding getBinding() {
        SummaryBinding summaryBinding = this.binding;
        if (summaryBinding != null) {
            return summaryBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments are read here, before the view exists, so onViewCreated can use filePath; a
        // fragment created without arguments keeps the field defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The default is returned both for a missing key and for a key mapped to null, so
            // filePath is never null.
            this.filePath = arguments.getString("params_file", "");
            this.position = arguments.getInt("params_position", -1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and the root is returned directly instead of being attached to
        // a container.
        View view = getLayoutInflater().inflate(2131492960, null, false);
        // Each required child is looked up in turn; the first missing one is reported below.
        int missingId = 2131296341;
        TextView firstText = (TextView) ViewFinder.findChildView(2131296341, view);
        if (firstText != null) {
            missingId = 2131296423;
            LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildView(2131296423, view);
            if (firstLayout != null) {
                missingId = 2131296425;
                LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildView(2131296425, view);
                if (secondLayout != null) {
                    missingId = 2131296428;
                    LinearLayout thirdLayout = (LinearLayout) ViewFinder.findChildView(2131296428, view);
                    if (thirdLayout != null) {
                        missingId = 2131296433;
                        LinearLayout fourthLayout = (LinearLayout) ViewFinder.findChildView(2131296433, view);
                        if (fourthLayout != null) {
                            missingId = 2131296451;
                            LinearLayout fifthLayout = (LinearLayout) ViewFinder.findChildView(2131296451, view);
                            if (fifthLayout != null) {
                                missingId = 2131296483;
                                TextView secondText = (TextView) ViewFinder.findChildView(2131296483, view);
                                if (secondText != null) {
                                    missingId = 2131296561;
                                    // Checked for presence only; this child is not handed to the
                                    // binding.
                                    if (ViewFinder.findChildView(2131296561, view) != null) {
                                        missingId = 2131296562;
                                        TextView thirdText = (TextView) ViewFinder.findChildView(2131296562, view);
                                        if (thirdText != null) {
                                            missingId = 2131296637;
                                            ImageView firstImage = (ImageView) ViewFinder.findChildView(2131296637, view);
                                            if (firstImage != null) {
                                                missingId = 2131296639;
                                                TextView fourthText = (TextView) ViewFinder.findChildView(2131296639, view);
                                                if (fourthText != null) {
                                                    missingId = 2131296641;
                                                    TextView fifthText = (TextView) ViewFinder.findChildView(2131296641, view);
                                                    if (fifthText != null) {
                                                        missingId = 2131296642;
                                                        TextView sixthText = (TextView) ViewFinder.findChildView(2131296642, view);
                                                        if (sixthText != null) {
                                                            missingId = 2131296643;
                                                            TextView seventhText = (TextView) ViewFinder.findChildView(2131296643, view);
                                                            if (seventhText != null) {
                                                                missingId = 2131296644;
                                                                TextView eighthText = (TextView) ViewFinder.findChildView(2131296644, view);
                                                                if (eighthText != null) {
                                                                    missingId = 2131296645;
                                                                    TextView ninthText = (TextView) ViewFinder.findChildView(2131296645, view);
                                                                    if (ninthText != null) {
                                                                        missingId = 2131296699;
                                                                        ImageView secondImage = (ImageView) ViewFinder.findChildView(2131296699, view);
                                                                        if (secondImage != null) {
                                                                            missingId = 2131296700;
                                                                            ImageView thirdImage = (ImageView) ViewFinder.findChildView(2131296700, view);
                                                                            if (thirdImage != null) {
                                                                                missingId = 2131296777;
                                                                                LinearLayout sixthLayout = (LinearLayout) ViewFinder.findChildView(2131296777, view);
                                                                                if (sixthLayout != null) {
                                                                                    missingId = 2131296780;
                                                                                    LinearLayout seventhLayout = (LinearLayout) ViewFinder.findChildView(2131296780, view);
                                                                                    if (seventhLayout != null) {
                                                                                        missingId = 2131296781;
                                                                                        LinearLayout eighthLayout = (LinearLayout) ViewFinder.findChildView(2131296781, view);
                                                                                        if (eighthLayout != null) {
                                                                                            missingId = 2131296875;
                                                                                            // These last four lookups also only verify presence,
                                                                                            // so the binding receives twenty children plus the
                                                                                            // root out of the twenty-five checked.
                                                                                            if (ViewFinder.findChildView(2131296875, view) != null) {
                                                                                                missingId = 2131296940;
                                                                                                if (ViewFinder.findChildView(2131296940, view) != null) {
                                                                                                    missingId = 2131296993;
                                                                                                    if (ViewFinder.findChildView(2131296993, view) != null) {
                                                                                                        missingId = 2131297063;
                                                                                                        if (ViewFinder.findChildView(2131297063, view) != null) {
                                                                                                            // The cast assumes the layout's top element is a
                                                                                                            // RelativeLayout; any other type throws
                                                                                                            // ClassCastException here.
                                                                                                            this.binding = new SummaryBinding((RelativeLayout) view, firstText,
                                                                                                                    firstLayout, secondLayout, thirdLayout, fourthLayout,
                                                                                                                    fifthLayout, secondText, thirdText, firstImage, fourthText,
                                                                                                                    fifthText, sixthText, seventhText, eighthText, ninthText,
                                                                                                                    secondImage, thirdImage, sixthLayout, seventhLayout,
                                                                                                                    eighthLayout);
                                                                                                            // The binding was assigned on the line above, so the
                                                                                                            // getBinding guard cannot throw at this point.
                                                                                                            RelativeLayout root = getBinding().rootLayout;
                                                                                                            return root;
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
        // Reached when any lookup returns null; missingId then holds that child's ID, so the
        // message names the first missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The path from onCreate is wrapped without an existence check; for a missing file,
        // lastModified and length both return 0.
        final File file = new File(this.filePath);
        getBinding().valueTwo.setText(file.getName());
        // Fixed English day/month/year pattern. Format.format accepts the Long as epoch
        // milliseconds, so a timestamp of 0 prints 01/01/1970 in time zones at or east of UTC and
        // 31/12/1969 west of it.
        String format = new SimpleDateFormat("dd/MM/yyyy", new Locale("en")).format(Long.valueOf(file.lastModified()));
        // Computed once and reused for the summary line and for valueSix.
        final String sizeText = FileSizeFormatter.format(file.length());
        // The summary line is a string resource, then ": ", the date, " ∙ " and the size, giving
        // the shape "label: dd/MM/yyyy ∙ size".
        getBinding().valueOne.setText(requireActivity().getString(2131886289) + ": " + format + " ∙ " + sizeText);
        // The same FileUtils.getFileIconRes call also sets iconThree below, so both icons match
        // for a given file.
        getBinding().iconTwo.setImageResource(FileUtils.getFileIconRes(file));
        FragmentActivity activity = requireActivity();
        // FileUtils.isRecent decides isDefault, which picks one of two drawables for iconOne on
        // the next line.
        this.isDefault = FileUtils.isRecent(activity, file);
        getBinding().iconOne.setImageResource(this.isDefault ? 2131165622 : 2131165621);
        // Each FileActionListener gets the fragment, the file and a code from 0 to 3; each
        // DialogButtonListener gets only the fragment and a code from 0 to 2. Every code is used
        // once in this method.
        getBinding().thirdRow.setOnClickListener(new FileActionListener(this, file, 0));
        getBinding().firstRow.setOnClickListener(new DialogButtonListener(this, 0));
        getBinding().labelOne.setOnClickListener(new DialogButtonListener(this, 1));
        getBinding().titleText.setOnClickListener(new FileActionListener(this, file, 1));
        // The file name is repeated in valueThree and valueFour, and the full path goes to
        // valueFive.
        getBinding().valueThree.setText(file.getName());
        getBinding().iconThree.setImageResource(FileUtils.getFileIconRes(file));
        getBinding().fourthRow.setOnClickListener(new DialogButtonListener(this, 2));
        getBinding().valueFour.setText(file.getName());
        getBinding().valueSix.setText(sizeText);
        // labelTwo shows the formatted date alone, without the size.
        getBinding().labelTwo.setText(format);
        getBinding().valueFive.setText(file.getPath());
        getBinding().fifthRow.setOnClickListener(new FileActionListener(this, file, 2));
        getBinding().secondRow.setOnClickListener(new FileActionListener(this, file, 3));
    }
}
