/*
 * Shows the result of a conversion or save for one file, whose path arrives in the converted_path
 * extra. onCreate inflates the layout, checks that each required view exists, builds the
 * CardRowBinding, and loads a banner through ScreenTracker. When a path is present, it fills in
 * the file name, a type icon, a title and the full path, logs an analytics event, and attaches two
 * FileActionListener instances for that file. The is_convert extra chooses between a conversion
 * title with the upper-case extension and a fixed saved-file title.
 */
package com.excel.spreadsheet.reader.activities.result;

import listeners.ClickAction;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.excel.spreadsheet.reader.MyApplication;

import java.io.File;
import java.util.Locale;

import app.binding.CardRowBinding;

import app.files.FileUtils;

import app.files.BaseActivity;

import app.ads.ScreenTracker;

import analytics.Analytics;

import kotlin.io.FilesKt;

import fileactions.FileActionListener;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResultActivity extends BaseActivity {
    public static final int STABILITY;
    public CardRowBinding binding;
    /**
     * Path of the result file, taken from the converted_path extra. It stays null when the extra
     * is absent, and then none of the file details are filled in.
     */
    public String convertedPath;

    static {
        STABILITY = 0;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns binding.
     */
    public final CardRowBinding getBinding() {
        CardRowBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492906, null, false);
        // i always holds the ID being looked up, so a failed lookup drops out of the nested checks
        // to the end of the method, where the exception names that view.
        int i = 2131296331;
        // This view, the Guideline and several others below only have to exist; they are not kept
        // in the binding.
        if ((LinearLayout) ViewFinder.find(2131296331, view) != null) {
            i = 2131296372;
            ImageView thumbnail = (ImageView) ViewFinder.find(2131296372, view);
            if (thumbnail != null) {
                i = 2131296376;
                FrameLayout frame = (FrameLayout) ViewFinder.find(2131296376, view);
                if (frame != null) {
                    i = 2131296438;
                    LinearLayout infoPanel = (LinearLayout) ViewFinder.find(2131296438, view);
                    if (infoPanel != null) {
                        i = 2131296449;
                        LinearLayout actionPanel = (LinearLayout) ViewFinder.find(2131296449, view);
                        if (actionPanel != null) {
                            i = 2131296549;
                            TextView primaryText = (TextView) ViewFinder.find(2131296549, view);
                            if (primaryText != null) {
                                i = 2131296640;
                                ImageView badgeImage = (ImageView) ViewFinder.find(2131296640, view);
                                if (badgeImage != null) {
                                    i = 2131296641;
                                    TextView secondaryText = (TextView) ViewFinder.find(2131296641, view);
                                    if (secondaryText != null) {
                                        i = 2131296675;
                                        if ((Guideline) ViewFinder.find(2131296675, view) != null) {
                                            i = 2131296785;
                                            if ((LinearLayout) ViewFinder.find(2131296785, view) != null) {
                                                i = 2131296835;
                                                if ((ImageView) ViewFinder.find(2131296835, view) != null) {
                                                    i = 2131296940;
                                                    TextView tertiaryText = (TextView) ViewFinder.find(2131296940, view);
                                                    if (tertiaryText != null) {
                                                        i = 2131296989;
                                                        if ((RelativeLayout) ViewFinder.find(2131296989, view) != null) {
                                                            i = 2131297181;
                                                            View optionView = ViewFinder.find(2131297181, view);
                                                            if (optionView != null) {
                                                                i = 2131297214;
                                                                if ((TextView) ViewFinder.find(2131297214, view) != null) {
                                                                    i = 2131297244;
                                                                    View bottomView = ViewFinder.find(2131297244, view);
                                                                    if (bottomView != null) {
                                                                        // Built only once every lookup above has succeeded;
                                                                        // the root must be a RelativeLayout for this cast to
                                                                        // hold.
                                                                        this.binding = new CardRowBinding((RelativeLayout) view, thumbnail,
                                                                                frame, infoPanel, actionPanel, primaryText, badgeImage,
                                                                                secondaryText, tertiaryText, optionView, bottomView);
                                                                        setContentView(getBinding().rootLayout);
                                                                        CardRowBinding clickBinding = getBinding();
                                                                        // ClickAction receives this activity and 11, which
                                                                        // selects its behavior; it is attached to the view
                                                                        // held as thumbnail.
                                                                        ClickAction clickAction = new ClickAction(this, 11);
                                                                        clickBinding.thumbnail.setOnClickListener(clickAction);
                                                                        // finish() does not stop this method. Execution
                                                                        // continues, the banner still loads, and
                                                                        // convertedPath stays null, so the file block below
                                                                        // is skipped.
                                                                        if (getIntent().hasExtra("converted_path")) {
                                                                            this.convertedPath = getIntent()
                                                                                    .getStringExtra("converted_path");
                                                                        } else {
                                                                            finish();
                                                                        }
                                                                        // A missing is_convert extra counts as true, so the
                                                                        // conversion title and event are the default.
                                                                        boolean booleanExtra = getIntent()
                                                                                .getBooleanExtra("is_convert", true);
                                                                        // The banner is requested whether or not a path was
                                                                        // supplied.
                                                                        ScreenTracker.loadBanner(this);
                                                                        String path = this.convertedPath;
                                                                        if (path != null) {
                                                                            File file = new File(path);
                                                                            // The shown name is only the last path segment; for
                                                                            // example, a path ending in /out.pdf shows out.pdf.
                                                                            getBinding().secondaryText.setText(file.getName());
                                                                            CardRowBinding iconBinding = getBinding();
                                                                            FileUtils instance = FileUtils.instance;
                                                                            // The badge icon is picked by FileUtils from the
                                                                            // file itself.
                                                                            int iconRes = FileUtils.getFileIconRes(file);
                                                                            iconBinding.badgeImage.setImageResource(iconRes);
                                                                            // When is_convert is false, the event is file_saved_
                                                                            // plus the extension (for example, file_saved_pdf)
                                                                            // and the title is a fixed string resource.
                                                                            if (!booleanExtra) {
                                                                                MyApplication application = MyApplication.instance;
                                                                                Analytics.logEvent("file_saved_".concat(FilesKt.getExtension(file)));
                                                                                getBinding().primaryText.setText(2131886645);
                                                                            } else {
                                                                                MyApplication application = MyApplication.instance;
                                                                                // The event name uses the extension exactly as it
                                                                                // appears in the file name; for example, out.xlsx
                                                                                // logs convert_to_xlsx.
                                                                                Analytics.logEvent("convert_to_".concat(FilesKt.getExtension(file)));
                                                                                CardRowBinding labelBinding = getBinding();
                                                                                String string = getString(2131886234);
                                                                                // Locale.ROOT keeps the upper-casing independent of
                                                                                // the device language; for out.xlsx the title
                                                                                // becomes the resource string, a space, and XLSX.
                                                                                String extension = FilesKt.getExtension(file)
                                                                                        .toUpperCase(Locale.ROOT);
                                                                                Intrinsics.checkNotNullExpressionValue(extension, "toUpperCase(...)");
                                                                                String label = string + " " + extension;
                                                                                labelBinding.primaryText.setText(label);
                                                                            }
                                                                            // The full path is shown exactly as it came in the
                                                                            // extra.
                                                                            getBinding().tertiaryText.setText(path);
                                                                            CardRowBinding infoBinding = getBinding();
                                                                            // Both panels act on the same File; the last
                                                                            // argument, 0 or 1, selects which action each
                                                                            // listener performs.
                                                                            FileActionListener infoListener = new FileActionListener(this, file, 0);
                                                                            infoBinding.infoPanel.setOnClickListener(infoListener);
                                                                            CardRowBinding actionBinding = getBinding();
                                                                            FileActionListener actionListener = new FileActionListener(this, file, 1);
                                                                            actionBinding.actionPanel.setOnClickListener(actionListener);
                                                                        }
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
        // Reached only when a lookup returned null; i still holds that view's ID, so the message
        // names the missing view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
