/*
 * Routes clicks on the office document viewer to one of fifteen numbered actions, or to a
 * dark/light theme toggle for any other id, with the action chosen by the id passed at
 * construction, so each control gets its own instance. Every action works on the owning
 * AppActivity: its view binding, its document Application, and flags it keeps across clicks. The
 * isLoaded flag is flipped by both the view-mode action (0) and the text-mode action (6), and
 * isToolbarVisible is shared by back (10) and rotate (13), so the order of those clicks decides
 * what the next one does.
 */
package app.office.actions;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.office.AppActivity;
import com.excel.spreadsheet.reader.apis.OpenAIServer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.wxiwei.office.Constant;
import com.wxiwei.office.macro.Application;
import com.wxiwei.office.wp.control.Word;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import analytics.Analytics;
import app.media.CursorFetcher;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.binding.DrawerViewBinding;
import app.binding.ToolbarScreenBinding;
import app.files.ProgressDialog2;
import app.files.FileUtils;
import listeners.ClickAction;
import sheets.SheetDialog;
import views.ViewFinder;

/**
 * Click handler for the office viewer screen; actionId selects which toolbar or menu action runs.
 */
public final class OfficeActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 14 map to specific actions, and any other value,
     * negative ones included, runs the theme toggle in the default branch.
     */
    public final int actionId;
    /**
     * Screen whose bindings, document Application and state flags every action reads and changes;
     * the listener itself keeps no state beyond these two fields.
     */
    public final AppActivity activity;

    /**
     * Stores both arguments unchanged and checks neither, so an unknown id only shows up on click,
     * as a theme toggle.
     */
    public OfficeActionListener(AppActivity activity, int id) {
        this.actionId = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppActivity activity = this.activity;
        // No case falls through to the next one, so each click runs exactly one action; the
        // clicked view is never read, so the result depends only on actionId and the activity's
        // current state.
        switch (this.actionId) {
            case 0: {
                ToolbarScreenBinding binding = activity.getBinding();
                Application application = activity.application;
                // Refreshes the leading icon with a document thumbnail before the toggle, so the
                // icon is updated on both branches; 3000 is passed to getDocThumbnail unchanged.
                Bitmap thumb = application.getDocThumbnail(3000);
                binding.leadingIcon.setImageBitmap(thumb);
                // When isLoaded is false this branch switches view and page mode to 1, sets the
                // flag and zooms against the left panel's width; the next click switches both
                // modes back to 4 and clears it. Because action 6 flips the same flag, the two
                // actions share one state rather than each tracking its own.
                if (!activity.isLoaded) {
                    Application application1 = activity.application;
                    application1.switchViewMode(1);
                    Application application2 = activity.application;
                    application2.setPageMode(1);
                    activity.isLoaded = true;
                    Application application3 = activity.application;
                    // The panel width is read at click time, so a panel that has not been laid out
                    // yet passes 0 to setZoom.
                    application3.setZoom(20000, activity.getBinding().panelLeft.getWidth(), 0);
                    return;
                }
                Application application4 = activity.application;
                application4.switchViewMode(4);
                Application application5 = activity.application;
                application5.setPageMode(4);
                activity.isLoaded = false;
                return;
            }
            // Steps the document search to the next match; actions 11 and 12 call the same two
            // search methods with the ids swapped.
            case 1: {
                Application application6 = activity.application;
                application6.findForward();
                return;
            }
            // Steps the document search to the previous match.
            case 2: {
                Application application7 = activity.application;
                application7.findBackward();
                return;
            }
            // Opens the search row: 8 (View.GONE) hides the right panel and 0 (View.VISIBLE) shows
            // the bottom row.
            case 3: {
                Analytics.logEvent("search_office");
                activity.getBinding().panelRight.setVisibility(8);
                activity.getBinding().bottomRow.setVisibility(0);
                // WindowInsetsRunnable mode 1 is posted to the note input with a 200 ms delay, so
                // it runs on the UI thread after the visibility changes above have been queued.
                activity.getBinding().noteInput.postDelayed(new WindowInsetsRunnable(activity, 1), 200L);
                return;
            }
            // Two-step close: with text in the note input, a click only clears the text and hides
            // the overlay; with an empty field it also restores the right panel, hides the bottom
            // row and hides the keyboard. For example, after typing "sum", the first tap clears
            // the query and the second closes the search row.
            case 4: {
                if (activity.getBinding().noteInput.getText().toString().length() == 0) {
                    activity.getBinding().panelRight.setVisibility(0);
                    activity.getBinding().bottomRow.setVisibility(8);
                    KeyboardHelper.hide(activity);
                }
                // Runs on both paths, so the field and the overlay are reset even when the search
                // row stays open.
                activity.getBinding().noteInput.setText("");
                activity.getBinding().overlayLayout.setVisibility(8);
                return;
            }
            // Closes the search row at once; unlike action 4 it leaves any typed text in the note
            // input.
            case 5: {
                activity.getBinding().panelRight.setVisibility(0);
                activity.getBinding().bottomRow.setVisibility(8);
                KeyboardHelper.hide(activity);
                return;
            }
            case 6: {
                Analytics.logEvent("text_mode_office");
                // The stored theme is read before the branch because entering text mode overwrites
                // Constant.isDarkTheme with false, and leaving it needs the saved preference to
                // restore the rendering.
                boolean z = activity.getSharedPreferences("pref_app", 0).getBoolean("doctheme_pref", false);
                // Entering text mode sets view mode 1, zooms to 25000 across the left panel's
                // width, forces light rendering, then sets page mode 1, and swaps the status text
                // and info icon to reflect the new mode.
                if (!activity.isLoaded) {
                    Application application1 = activity.application;
                    application1.switchViewMode(1);
                    activity.isLoaded = true;
                    Application application2 = activity.application;
                    application2.setZoom(25000, activity.getBinding().panelLeft.getWidth(), 0);
                    activity.getBinding().statusText.setText(activity.getResources().getString(2131886560));
                    activity.getBinding().infoIcon.setImageResource(2131165795);
                    Constant.isDarkTheme = false;
                    Application application3 = activity.application;
                    application3.getMainControl().changeModeView(Constant.isDarkTheme);
                    Application application4 = activity.application;
                    application4.setPageMode(1);
                } else {
                    activity.getBinding().infoIcon.setImageResource(2131165889);
                    Application application5 = activity.application;
                    application5.switchViewMode(4);
                    activity.isLoaded = false;
                    activity.getBinding().statusText.setText(activity.getResources().getString(2131886747));
                    Constant.isDarkTheme = z;
                    Application application6 = activity.application;
                    application6.getMainControl().changeModeView(Constant.isDarkTheme);
                    Application application7 = activity.application;
                    application7.setPageMode(4);
                }
                // The icon tint follows the saved preference, not the rendering just applied, so
                // in text mode with the dark preference the icon gets the #E4F0F9 tint even though
                // the document renders light.
                if (z) {
                    ImageView imageView = activity.getBinding().infoIcon;
                    ColorStateList valueOf = ColorStateList.valueOf(Color.parseColor("#E4F0F9"));
                    imageView.setImageTintList(valueOf);
                    return;
                }
                ImageView imageView = activity.getBinding().infoIcon;
                ColorStateList valueOf2 = ColorStateList.valueOf(Color.parseColor("#3c6883"));
                imageView.setImageTintList(valueOf2);
                return;
            }
            // Sends the current file to OpenAIServer.submitFile2Text while a progress dialog is
            // up; the dialog is shown before its close button and dismiss callback are wired and
            // before the request starts.
            case 7: {
                File file = new File(activity.filePath);
                Analytics.logEvent("btn_convert_file_to_pdf_click");
                ProgressDialog2 progressDialog = new ProgressDialog2(activity);
                progressDialog.show();
                // One BooleanRef instance goes both to the dialog's dismiss callback (through
                // CursorFetcher) and to the server response listener, so both see the same flag,
                // which starts false.
                BooleanRef result = new BooleanRef();
                ((TextView) progressDialog.findViewById(R.id.close)).setOnClickListener(new ClickAction(progressDialog, 9));
                progressDialog.dismissCallback = new CursorFetcher(result, 1);
                // The response listener is given the activity and the dialog itself, so handling
                // the reply does not go through this listener.
                OpenAIServer.INSTANCE.submitFile2Text(activity, file, new ServerResponseListener(result, activity, progressDialog));
                return;
            }
            // Delegates to the activity's go-to-page dialog, passing the activity as its own
            // argument.
            case 8: {
                Analytics.logEvent("goto_page_office");
                activity.showGoToPageDialog(activity);
                return;
            }
            // Builds the file details menu as a bottom sheet; nothing is shown and no error is
            // raised when filePath is empty or does not name a regular file, such as a directory
            // or a missing path.
            case 9: {
                Analytics.logEvent("menu_office");
                if (activity.filePath.length() == 0) {
                    return;
                }
                File file2 = new File(activity.filePath);
                if (!file2.isFile()) {
                    return;
                }
                // Inflated with a null parent and attachToRoot false, so the root stays detached
                // until setContentView hands it to the sheet dialog; the layout's root must be a
                // LinearLayout or the cast fails.
                View root = activity.getLayoutInflater().inflate(2131493044, null, false);
                LinearLayout rootLayout = (LinearLayout) root;
                int missingId;
                // Bind the menu views; the first required view that is missing is reported below.
                bind:
                {
                    // missingId is set before each lookup, so after a break it holds exactly the
                    // id of the view that was absent; new lookups must follow the same pattern or
                    // the error will name the wrong view.
                    missingId = 2131296717;
                    ImageView firstIcon = (ImageView) ViewFinder.findChildView(2131296717, root);
                    if (firstIcon == null) {
                        break bind;
                    }
                    missingId = 2131296718;
                    ImageView secondIcon = (ImageView) ViewFinder.findChildView(2131296718, root);
                    if (secondIcon == null) {
                        break bind;
                    }
                    missingId = 2131296721;
                    ImageView thirdIcon = (ImageView) ViewFinder.findChildView(2131296721, root);
                    if (thirdIcon == null) {
                        break bind;
                    }
                    missingId = 2131296724;
                    ImageView fourthIcon = (ImageView) ViewFinder.findChildView(2131296724, root);
                    if (fourthIcon == null) {
                        break bind;
                    }
                    missingId = 2131296725;
                    ImageView fileIcon = (ImageView) ViewFinder.findChildView(2131296725, root);
                    if (fileIcon == null) {
                        break bind;
                    }
                    missingId = 2131296727;
                    ImageView lastIcon = (ImageView) ViewFinder.findChildView(2131296727, root);
                    if (lastIcon == null) {
                        break bind;
                    }
                    missingId = 2131296768;
                    View headerView = ViewFinder.findChildView(2131296768, root);
                    if (headerView == null) {
                        break bind;
                    }
                    missingId = 2131296786;
                    LinearLayout firstRow = (LinearLayout) ViewFinder.findChildView(2131296786, root);
                    if (firstRow == null) {
                        break bind;
                    }
                    missingId = 2131296787;
                    LinearLayout secondRow = (LinearLayout) ViewFinder.findChildView(2131296787, root);
                    if (secondRow == null) {
                        break bind;
                    }
                    missingId = 2131296789;
                    LinearLayout thirdRow = (LinearLayout) ViewFinder.findChildView(2131296789, root);
                    if (thirdRow == null) {
                        break bind;
                    }
                    missingId = 2131296790;
                    LinearLayout fourthRow = (LinearLayout) ViewFinder.findChildView(2131296790, root);
                    if (fourthRow == null) {
                        break bind;
                    }
                    missingId = 2131296795;
                    LinearLayout fifthRow = (LinearLayout) ViewFinder.findChildView(2131296795, root);
                    if (fifthRow == null) {
                        break bind;
                    }
                    missingId = 2131296999;
                    // This layout is only checked for presence; it is not passed to the binding.
                    if ((RelativeLayout) ViewFinder.findChildView(2131296999, root) == null) {
                        break bind;
                    }
                    missingId = 2131297150;
                    TextView titleText = (TextView) ViewFinder.findChildView(2131297150, root);
                    if (titleText == null) {
                        break bind;
                    }
                    missingId = 2131297204;
                    TextView firstLabel = (TextView) ViewFinder.findChildView(2131297204, root);
                    if (firstLabel == null) {
                        break bind;
                    }
                    missingId = 2131297205;
                    TextView secondLabel = (TextView) ViewFinder.findChildView(2131297205, root);
                    if (secondLabel == null) {
                        break bind;
                    }
                    missingId = 2131297208;
                    TextView dateText = (TextView) ViewFinder.findChildView(2131297208, root);
                    if (dateText == null) {
                        break bind;
                    }
                    missingId = 2131297209;
                    TextView fileNameText = (TextView) ViewFinder.findChildView(2131297209, root);
                    if (fileNameText == null) {
                        break bind;
                    }
                    missingId = 2131297210;
                    TextView fileSizeText = (TextView) ViewFinder.findChildView(2131297210, root);
                    if (fileSizeText == null) {
                        break bind;
                    }
                    missingId = 2131297212;
                    TextView orientationText = (TextView) ViewFinder.findChildView(2131297212, root);
                    if (orientationText == null) {
                        break bind;
                    }
                    missingId = 2131297216;
                    TextView scrollModeText = (TextView) ViewFinder.findChildView(2131297216, root);
                    if (scrollModeText == null) {
                        break bind;
                    }
                    missingId = 2131297242;
                    View firstSeparator = ViewFinder.findChildView(2131297242, root);
                    if (firstSeparator == null) {
                        break bind;
                    }
                    missingId = 2131297243;
                    View secondSeparator = ViewFinder.findChildView(2131297243, root);
                    if (secondSeparator == null) {
                        break bind;
                    }
                    // rootLayout fills both the root slot and the first layout slot; the argument
                    // order must match the DrawerViewBinding constructor, because most
                    // neighbouring slots share a type and a swap would still compile.
                    DrawerViewBinding binding = new DrawerViewBinding(rootLayout, rootLayout, firstIcon,
                            secondIcon, thirdIcon, fourthIcon, fileIcon, lastIcon, headerView, firstRow,
                            secondRow, thirdRow, fourthRow, fifthRow, titleText, firstLabel, secondLabel,
                            dateText, fileNameText, fileSizeText, orientationText, scrollModeText,
                            firstSeparator, secondSeparator);
                    SheetDialog sheetDialog = new SheetDialog(activity, 0);
                    // The edge-to-edge flag comes from a theme attribute and is false when the
                    // theme does not define it.
                    sheetDialog.edgeToEdgeEnabled = sheetDialog.getContext().getTheme()
                            .obtainStyledAttributes(new int[]{2130903471}).getBoolean(0, false);
                    sheetDialog.setContentView(rootLayout);
                    Window window = sheetDialog.getWindow();
                    // The bottom sheet container gets color 0, which is transparent, so only the
                    // inflated layout's own backgrounds show.
                    View findViewById = window.findViewById(R.id.design_bottom_sheet);
                    findViewById.setBackgroundColor(0);
                    FrameLayout frameLayout = (FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet);
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully
                    // instead of at its peek height.
                    BottomSheetBehavior.from(frameLayout).setState(3);
                    // Both values come from the private "pref_app" file and default to 0; below, 0
                    // picks the first label and any other stored value picks the second.
                    int orientation = activity.getSharedPreferences("pref_app", 0).getInt("orientation", 0);
                    int scrollMode = activity.getSharedPreferences("pref_app", 0).getInt("scroll_mode", 0);

                    if (orientation == 0) {
                        orientationText.setText(activity.getString(2131886798));
                    } else {
                        orientationText.setText(activity.getResources().getString(2131886376));
                    }

                    if (scrollMode == 0) {
                        scrollModeText.setText(activity.getResources().getString(2131886657));
                    } else {
                        scrollModeText.setText(activity.getResources().getString(2131886559));
                    }
                    // The icon resource is chosen by FileUtils from the file itself.
                    fileIcon.setImageResource(FileUtils.INSTANCE.getFileIconRes(file2));
                    Date lastModified2 = new Date(file2.lastModified());
                    // The date is the label, a space, then day, short month name and four-digit
                    // year in the device locale; a file whose time cannot be read reports 0, the
                    // epoch.
                    dateText.setText(activity.getString(2131886396) + " " + new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(lastModified2));
                    fileNameText.setText(file2.getName());
                    String[] strArr2 = {"bytes", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB"};

                    // Worked example: 1,572,864 bytes becomes 1536 after one division and 1.5
                    // after two, printed "1.50 MB"; 1023 bytes stays "1023.00 bytes", and an empty
                    // file prints "0.00 bytes".
                    double actualSize = file2.length();
                    int i = 0;

                    // "0.00" always prints two decimals, rounded with DecimalFormat's default
                    // HALF_EVEN mode.
                    NumberFormat df = new DecimalFormat("0.00");
                    // Scale the byte count down until it is below 1024 of the current unit.
                    while (i < 9 && !(actualSize < 1024)) {
                        i++;
                        actualSize /= 1024;
                    }
                    fileSizeText.setText(df.format(actualSize) + " " + strArr2[i]);
                    // The share and open-with rows use OfficeMenuClickListener modes 0 and 1
                    // (convert to PDF, go to page); the orientation row uses ViewModeClickListener
                    // mode 1 and the scroll-mode row mode 0, with the binding so the labels can be
                    // updated.
                    LinearLayout shareButton = (LinearLayout) binding.shareButton;
                    shareButton.setOnClickListener(new OfficeMenuClickListener(sheetDialog, activity, 0));
                    String shareString = activity.getResources().getString(2131886304);
                    TextView shareLabel = (TextView) binding.shareLabel;
                    shareLabel.setText(shareString);
                    // The close row dismisses through ClickAction mode 10, which is given the
                    // sheet dialog.
                    binding.closeButton.setOnClickListener(new ClickAction(sheetDialog, 10));
                    LinearLayout openWithButton = (LinearLayout) binding.openWithButton;
                    openWithButton.setOnClickListener(new OfficeMenuClickListener(sheetDialog, activity, 1));
                    LinearLayout modeButton = (LinearLayout) binding.orientationButton;
                    modeButton.setOnClickListener(new ViewModeClickListener(sheetDialog, activity, binding, 1));
                    modeButton = (LinearLayout) binding.scrollModeButton;
                    modeButton.setOnClickListener(new ViewModeClickListener(sheetDialog, activity, binding, 0));
                    // Light-theme defaults are a grey icon tint, black text and a light grey
                    // header and footer; the dark branch replaces all three, and the divider
                    // drawable differs per theme.
                    int iconColor = Color.parseColor("#9798A1");
                    ColorStateList valueOf = ColorStateList.valueOf(iconColor);
                    int fileType = Color.parseColor("#000000");
                    int mainColor = Color.parseColor("#F3F5F9");
                    View divider = binding.divider;
                    boolean isNightMode = activity.getSharedPreferences("pref_app", 0).getBoolean("doctheme_pref", false);
                    // The sheet follows the saved preference, not Constant.isDarkTheme, so in text
                    // mode with the dark preference the sheet is dark while the document renders
                    // light.
                    if (isNightMode) {
                        divider.setBackgroundResource(2131165446);
                        ColorStateList valueOf4 = ColorStateList.valueOf(Color.parseColor("#E4F0F9"));
                        valueOf = valueOf4;
                        fileType = Color.parseColor("#E4F0F9");
                        mainColor = Color.parseColor("#FF181E25");
                    } else {
                        divider.setBackgroundResource(2131165429);
                    }
                    // One tint and one text color are applied to the listed icons and labels so
                    // they match the header and footer chosen above.
                    binding.shareIcon.setImageTintList(valueOf);
                    binding.openWithIcon.setImageTintList(valueOf);
                    ((ImageView) binding.orientationIcon).setImageTintList(valueOf);
                    ((ImageView) binding.scrollModeIcon).setImageTintList(valueOf);
                    ((ImageView) binding.detailsIcon).setImageTintList(valueOf);
                    ((TextView) binding.dateLabel).setTextColor(fileType);
                    ((TextView) binding.nameLabel).setTextColor(fileType);
                    ((TextView) binding.orientationLabel).setTextColor(fileType);
                    binding.openWithLabel.setTextColor(fileType);
                    shareLabel.setTextColor(fileType);
                    ((TextView) binding.titleLabel).setTextColor(fileType);
                    binding.scrollModeLabel.setTextColor(fileType);
                    ((TextView) binding.sizeLabel).setTextColor(fileType);
                    binding.headerBackground.setBackgroundColor(mainColor);
                    binding.footerBackground.setBackgroundColor(mainColor);
                    // Shown only after every text, listener and color above is set, so the sheet
                    // does not appear partly styled.
                    sheetDialog.show();
                    return;
                }
                // Reached only by a break out of the bind block; the resource name of the missing
                // id goes into a NullPointerException that propagates out of onClick.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 10: {
                // isToolbarVisible doubles as the orientation flag: false means the screen is
                // locked to landscape by case 13, so back first restores orientation (-1 is
                // unspecified) instead of leaving the screen. Otherwise it is the screen's own back
                // (interstitial, then main screen or finish); the dispatcher would skip it.
                if (!activity.isToolbarVisible) {
                    activity.setRequestedOrientation(-1);
                    activity.isToolbarVisible = true;
                } else {
                    activity.onBackPressed();
                }
                return;
            }
            // Same search step as action 2, the previous match.
            case 11: {
                Application application8 = activity.application;
                application8.findBackward();
                return;
            }
            // Same search step as action 1, the next match.
            case 12: {
                Application application9 = activity.application;
                application9.findForward();
                return;
            }
            // Toggles between landscape (0) and unspecified orientation (-1), recording landscape
            // as isToolbarVisible false; a Word view is re-zoomed to 21000 in landscape and to
            // 10000 when restored, and other views keep their zoom.
            case 13: {
                Analytics.logEvent("rotate_office");
                if (!activity.isToolbarVisible) {
                    activity.setRequestedOrientation(-1);
                    activity.isToolbarVisible = true;
                    try {
                        Application application11 = activity.application;
                        if (application11.getView() != null) {
                            Application application12 = activity.application;
                            if (application12.getView() instanceof Word) {
                                Application application13 = activity.application;
                                application13.setZoom(10000, activity.getBinding().panelLeft.getWidth(), 0);
                                return;
                            }
                        }
                        return;
                    } catch (Exception e2) {
                        // Exceptions in the restore branch are rethrown wrapped in
                        // RuntimeException, while the landscape branch below only prints them.
                        throw new RuntimeException(e2);
                    }
                }
                activity.setRequestedOrientation(0);
                activity.isToolbarVisible = false;
                try {
                    Application application14 = activity.application;
                    if (application14.getView() != null) {
                        Application application15 = activity.application;
                        if (application15.getView() instanceof Word) {
                            Application application16 = activity.application;
                            application16.setZoom(21000, activity.getBinding().panelLeft.getWidth(), 0);
                            return;
                        }
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            }
            // Shares the document through the system chooser only when fileUri is set; a null uri
            // makes the click do nothing.
            case 14: {
                Analytics.logEvent("share_office");
                if (activity.fileUri != null) {
                    try {
                        Intent intent = new Intent();
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which grants the receiving app
                        // read access to the uri; the octet-stream type lets share targets that
                        // accept arbitrary binary data receive it.
                        intent.addFlags(1);
                        intent.setAction("android.intent.action.SEND");
                        intent.setType("application/octet-stream");
                        intent.putExtra("android.intent.extra.STREAM", activity.fileUri);
                        activity.startActivity(Intent.createChooser(intent, "Share Document"));
                        return;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return;
                    }
                }
                return;
            }
            default: {
                // Flips the saved theme and applies it: apply() writes asynchronously, applyTheme
                // restyles the screen, and Constant.isDarkTheme with changeModeView re-renders the
                // document. The preference is read fresh on each click, so repeated clicks
                // alternate dark, light, dark.
                if (!activity.getSharedPreferences("pref_app", 0).getBoolean("doctheme_pref", false)) {
                    activity.getSharedPreferences("pref_app", 0).edit().putBoolean("doctheme_pref", true).apply();
                    activity.applyTheme(true);
                    Analytics.logEvent("darkMode");
                    Constant.isDarkTheme = true;
                    Application application10 = activity.application;
                    application10.getMainControl().changeModeView(Constant.isDarkTheme);
                    return;
                }
                // The light path mirrors the dark one step for step; keeping both in the same
                // order keeps the preference, the screen and the renderer in agreement.
                activity.getSharedPreferences("pref_app", 0).edit().putBoolean("doctheme_pref", false).apply();
                activity.applyTheme(false);
                Analytics.logEvent("lightMode");
                Constant.isDarkTheme = false;
                Application application17 = activity.application;
                application17.getMainControl().changeModeView(Constant.isDarkTheme);
                return;
            }
        }
    }
}
