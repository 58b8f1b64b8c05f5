/*
 * Dispatches taps on MainActivity's home screen controls through one View.OnClickListener whose
 * kind field picks the action in a switch. Most kinds log an Analytics event and start an
 * activity, dialog, popup or chooser. The search pair carries state: opening search hides the
 * toolbar, shows the search layout and wires the clear and close buttons with new instances of
 * this class, and closing hands the fade-out to DocumentScanCallback, which restores the toolbar
 * when the animation ends. The sort popup gives each option to SortModeClickListener, and the
 * saved SORT_MODE decides which checkmark it shows.
 */
package app.camera;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.CameraActivity;
import com.excel.spreadsheet.reader.activities.FileBrowserActivity;
import com.excel.spreadsheet.reader.activities.LanguageActivity;
import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.activities.PurchaseActivity;
import com.excel.spreadsheet.reader.activities.convert.ConvertToolActivity;

import analytics.Analytics;
import androidx.viewbinding.ViewBindings;

import bindings.DefaultAppBinding;
import dialogs.DialogActionClickListener;
import dialogs.DialogClickListener;
import fragments.FileListFragment;
import app.ads.InterstitialAdManager;
import app.ads.PermissionHelper;
import app.files.DialogDismissListener;
import app.files.FileUtils;
import app.dialog.MultiTextWatcher;

/* Click listeners for MainActivity. kind:
 * 0=storage permission request, 1=open drawer, 2=language, 3=rate us, 4=feedback,
 * 5=close drawer, 6=premium dialog, 7=purchase screen, 8=share,
 * 9=document scan through InterstitialAdManager, 10=convert tool, 11=clear search,
 * 12=close search, 13=camera (asks for storage permission first), 14=sort popup,
 * 15=open search, other=file browser. */
public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; values outside 0 to 15 fall to the default branch and open
     * FileBrowserActivity.
     */
    public final int kind;
    public final MainActivity activity;

    public MainMenuClickListener(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity activity = this.activity;
        switch (kind) {
            // prepareExternalAction runs before the storage request, as it does before the email
            // chooser in case 4.
            case 0:
                PermissionHelper.prepareExternalAction();
                FileUtils.requestStoragePermission(activity);
                return;
            case 1:
                Analytics.logEvent("action_menu");
                DrawerLayout drawerLayout4 = activity.getBinding().drawerLayout;
                // 8388611 is Gravity.START, so this looks for the drawer on the layout's leading
                // edge; it is left in RTL layouts and right in LTR layouts.
                // A missing start drawer is treated as a layout error and crashes the click
                // rather than being ignored.
                drawerLayout4.openDrawer(8388611);
                return;
            case 2:
                Analytics.logEvent("action_language");
                activity.startActivity(new Intent(activity, LanguageActivity.class));
                return;
            case 3:
                Analytics.logEvent("action_btn_rate_us");
                activity.showRatingDialog();
                return;
            case 4:
                Analytics.logEvent("action_feedback");
                // The SENDTO intent with a bare mailto URI serves only as the selector, which
                // narrows the chooser to email apps, while the SEND intent carries the recipient
                // and a subject built from the app name.
                Intent intent0 = new Intent("android.intent.action.SENDTO");
                intent0.setData(Uri.parse("mailto:"));
                Intent intent1 = new Intent("android.intent.action.SEND");
                intent1.putExtra("android.intent.extra.EMAIL",
                    new String[] {"feedback@mail.example"});
                intent1.putExtra("android.intent.extra.SUBJECT",
                    "Feedback for " + activity.getString(R.string.app_name));
                intent1.setSelector(intent0);
                PermissionHelper.prepareExternalAction();
                activity.startActivity(
                    Intent.createChooser(intent1, "Send email..."));
                return;
            // Closes every open drawer, whichever edge it sits on.
            case 5:
                activity.getBinding().drawerLayout.closeDrawers();
                return;
            case 6:
                Analytics.logEvent("action_get_premium_menu");
                // The drawer is closed first so the premium dialog does not open over it.
                activity.getBinding().drawerLayout.closeDrawers();
                Dialog dialog = new Dialog(activity);
                // A transparent background (color 0) with width -1 (MATCH_PARENT) and height -2
                // (WRAP_CONTENT) lets the inflated layout draw its own frame across the screen
                // width.
                Window window0 = dialog.getWindow();
                if (window0 != null) {
                    window0.setBackgroundDrawable(new ColorDrawable(0));
                }
                Window window1 = dialog.getWindow();
                if (window1 != null) {
                    window1.setLayout(-1, -2);
                }
                View relativeLayout0 =
                    LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_premium_purchase, null, false);
                // i always holds the ID being checked, so the exception below names the first
                // missing view; e.g. with btn_agree present but btn_close absent, i is btn_close
                // when the checks stop.
                int i = R.id.btn_agree;
                TextView textView0 = (TextView)
                    ViewBindings.findChildViewById(relativeLayout0, R.id.btn_agree);
                if (textView0 != null) {
                    i = R.id.btn_close;
                    ImageView imageView0 = (ImageView)
                        ViewBindings.findChildViewById(relativeLayout0, R.id.btn_close);
                    if (imageView0 != null) {
                        i = R.id.navigation_bar_view;
                        // navigation_bar_view is only checked for presence; no handler is set on
                        // it.
                        if (((ImageView)
                            ViewBindings.findChildViewById(relativeLayout0, R.id.navigation_bar_view)) != null) {
                            dialog.setContentView((RelativeLayout) relativeLayout0);
                            dialog.setOnDismissListener(new DialogDismissListener(null, 0));
                            // The close icon gets DialogClickListener with code 2 and the agree
                            // button DialogActionClickListener with code 7 and the activity; those
                            // classes decide what the codes do.
                            imageView0.setOnClickListener(new DialogClickListener(dialog, 2));
                            textView0.setOnClickListener(new DialogActionClickListener(7, dialog, activity));
                            // The dialog is built either way but shown only while the activity is
                            // neither finishing nor destroyed, since showing a dialog on such an
                            // activity can fail on its invalid window token.
                            if (!activity.isFinishing()) {
                                if (!activity.isDestroyed()) {
                                    dialog.show();
                                }
                            }
                            return;
                        }
                    }
                }
                // Reached only when a required view is missing from the inflated layout; the
                // message names it through getResourceName.
                throw new NullPointerException(
                    "Missing required view with ID: "
                        .concat(relativeLayout0.getResources().getResourceName(i)));
            case 7:
                Analytics.logEvent("action_get_premium_icon");
                // Unlike case 6, this goes straight to PurchaseActivity with no dialog, adding a
                // from_main extra of true.
                activity.startActivity(
                    new Intent(activity, PurchaseActivity.class).putExtra("from_main", true));
                return;
            case 8:
                Analytics.logEvent("action_share_menu");
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.SUBJECT", "");
                // The shared text ends with a store listing address built from this app's package
                // name, so it follows whatever package the app is installed under.
                intent2.putExtra("android.intent.extra.TEXT",
                    "Hope you like this app https://play.google.com/store/apps/details?id="
                        + activity.getPackageName());
                activity.startActivity(
                    Intent.createChooser(
                        intent2, activity.getResources().getString(R.string.app_name)));
                return;
            case 9:
                // The same DocumentScanCallback type serves here as the ad completion listener,
                // whose onStart opens the camera; the camera is not started directly.
                InterstitialAdManager.showInterstitial(
                    activity, new DocumentScanCallback(activity));
                return;
            case 10:
                activity.startActivity(new Intent(activity, ConvertToolActivity.class));
                return;
            case 11:
                // Clearing the Editable notifies the text watcher added in case 15, as any other
                // text change would.
                activity.getBinding().editText.getText().clear();
                return;
            case 12:
                // The search layout fades out over 400 ms and is only hidden by
                // DocumentScanCallback.call when the animation ends, while the lottie view becomes
                // visible right away.
                YoYo.with(Techniques.FadeOutUp).duration(400L)
                    .onEnd(new DocumentScanCallback(activity))
                    .playOn(activity.getBinding().layoutSearch);
                activity.getBinding().lottieView.setVisibility(0);
                return;
            case 13:
                // Without storage permission the camera is not opened on this tap; a
                // non-cancelable dialog appears instead, so only its positive or negative button
                // can close it.
                if (!FileUtils.hasStoragePermission(activity)) {
                    Dialog dialog1 = new Dialog(activity);
                    DefaultAppBinding binding5 =
                        DefaultAppBinding.inflate(activity.getLayoutInflater());
                    Window window2 = dialog1.getWindow();
                    if (window2 != null) {
                        window2.setLayout(-1, -2);
                    }
                    Window window3 = dialog1.getWindow();
                    if (window3 != null) {
                        // Gravity 17 is CENTER, so the dialog sits in the middle of the screen.
                        window3.setGravity(17);
                    }
                    dialog1.setCancelable(false);
                    Window window4 = dialog1.getWindow();
                    if (window4 != null) {
                        window4.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    dialog1.setContentView((RelativeLayout) binding5.root);
                    DialogActionClickListener actionListener = new DialogActionClickListener(1, dialog1, activity);
                    ((TextView) binding5.positiveButton).setOnClickListener(actionListener);
                    DialogClickListener cancelListener = new DialogClickListener(dialog1, 1);
                    ((TextView) binding5.negativeButton).setOnClickListener(cancelListener);
                    Analytics.logEvent("action_show_dialog_permission_main");
                    dialog1.show();
                    return;
                }
                activity.startActivity(new Intent(activity, CameraActivity.class));
                return;
            case 14:
                // The sort popup is built anew on each tap, and each required view is checked in
                // turn before any setup.
                PopupWindow popupWindow = new PopupWindow(activity);
                View popupView = activity.getLayoutInflater().inflate(2131493046, null, false);
                // viewId tracks the view being checked so the exception at the end names the first
                // missing one; for the check images it is set in the else branches, e.g. a missing
                // check0 leaves viewId at the ID looked up for check0.
                int viewId = 2131296414;
                View option3 = (RelativeLayout) ViewBindings.findChildViewById(popupView, 2131296414);
                if (option3 != null) {
                    viewId = 2131296424;
                    View option0 = (RelativeLayout) ViewBindings.findChildViewById(popupView, 2131296424);
                    if (option0 != null) {
                        viewId = 2131296452;
                        View option2 = (RelativeLayout) ViewBindings.findChildViewById(popupView, 2131296452);
                        if (option2 != null) {
                            viewId = 2131296456;
                            View option1 = (RelativeLayout) ViewBindings.findChildViewById(popupView, 2131296456);
                            if (option1 != null) {
                                viewId = 2131296494;
                                ImageView check3 = (ImageButton) ViewBindings.findChildViewById(popupView, 2131296494);
                                if (check3 != null) {
                                    ImageView check0 = (ImageButton) ViewBindings.findChildViewById(popupView, 2131296495);
                                    if (check0 != null) {
                                        ImageView check2 = (ImageButton) ViewBindings.findChildViewById(popupView, 2131296497);
                                        if (check2 != null) {
                                            ImageView check1 = (ImageButton) ViewBindings.findChildViewById(popupView, 2131296499);
                                            if (check1 != null) {
                                                viewId = 2131297203;
                                                if ((TextView) ViewBindings.findChildViewById(popupView, 2131297203) != null) {
                                                    viewId = 2131297208;
                                                    if ((TextView) ViewBindings.findChildViewById(popupView, 2131297208) != null) {
                                                        viewId = 2131297218;
                                                        if ((TextView) ViewBindings.findChildViewById(popupView, 2131297218) != null) {
                                                            viewId = 2131297220;
                                                            if ((TextView) ViewBindings.findChildViewById(popupView, 2131297220) != null) {
                                                                RelativeLayout popupLayout = (RelativeLayout) popupView;
                                                                // Not focusable, with outside touch enabled, so the
                                                                // popup takes no key input from the activity and a
                                                                // tap outside it dismisses it; the transparent
                                                                // background lets the layout's own drawing show.
                                                                popupWindow.setFocusable(false);
                                                                popupWindow.setOutsideTouchable(true);
                                                                popupWindow.setWidth(-2);
                                                                popupWindow.setHeight(-2);
                                                                // Input method mode 0 is
                                                                // INPUT_METHOD_FROM_FOCUSABLE, which ties keyboard
                                                                // interaction to the popup's focusability.
                                                                popupWindow.setInputMethodMode(0);
                                                                popupWindow.setContentView(popupLayout);
                                                                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                                                                // The listener codes are permuted so each option
                                                                // saves its own number: option3 gets code 0, which
                                                                // SortModeClickListener stores as 3, and option0
                                                                // gets code 3, stored as 0.
                                                                option3.setOnClickListener(
                                                                    new SortModeClickListener(activity, popupWindow, 0));
                                                                option1.setOnClickListener(
                                                                    new SortModeClickListener(activity, popupWindow, 1));
                                                                option2.setOnClickListener(
                                                                    new SortModeClickListener(activity, popupWindow, 2));
                                                                option0.setOnClickListener(
                                                                    new SortModeClickListener(activity, popupWindow, 3));
                                                                // The saved mode picks the checkmark with the same
                                                                // number, e.g. SORT_MODE 2 marks check2; a value
                                                                // outside 0 to 3 marks none, and a missing key reads
                                                                // as 0.
                                                                int savedSortMode = activity.getSharedPreferences("pref_app", 0)
                                                                    .getInt("SORT_MODE", 0);
                                                                if (savedSortMode != 0) {
                                                                    if (savedSortMode != 1) {
                                                                        if (savedSortMode != 2) {
                                                                            if (savedSortMode == 3) {
                                                                                check3.setImageResource(R.drawable.ic_check_black);
                                                                            }
                                                                        } else {
                                                                            check2.setImageResource(R.drawable.ic_check_black);
                                                                        }
                                                                    } else {
                                                                        check1.setImageResource(R.drawable.ic_check_black);
                                                                    }
                                                                } else {
                                                                    check0.setImageResource(R.drawable.ic_check_black);
                                                                }
                                                                popupWindow.showAsDropDown(activity.getBinding().btnSort);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                viewId = 2131296499;
                                            }
                                        } else {
                                            viewId = 2131296497;
                                        }
                                    } else {
                                        viewId = 2131296495;
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException(
                    "Missing required view with ID: "
                        .concat(popupView.getResources().getResourceName(viewId)));
            case 15:
                // Soft input mode 16 is SOFT_INPUT_ADJUST_RESIZE, so the window shrinks for the
                // keyboard instead of being covered by it.
                activity.getWindow().setSoftInputMode(16);
                // Search always switches the pager to page 2 first; the header hidden below
                // belongs to whatever getCurrentFragment returns after that switch.
                activity.getBinding().viewPager.setCurrentItem(2);
                activity.getBinding().layoutToolbar.setVisibility(8);
                activity.getBinding().lottieView.setVisibility(8);
                FileListFragment fragment = activity.getCurrentFragment();
                if (fragment != null) {
                    fragment.getBinding().headerLayout.setVisibility(8);
                }
                RelativeLayout relativeLayout5 =
                    activity.getBinding().layoutSearch;
                // DocumentScanCallback.call later sets the search layout and overlay back to GONE
                // and the toolbar to VISIBLE.
                relativeLayout5.setVisibility(0);
                activity.getBinding().searchOverlay.setVisibility(0);

                // The fade-in waits 300 ms and then runs 400 ms, matching the 400 ms fade-out used
                // when closing.
                YoYo.with(Techniques.FadeInDown)
                    .duration(400L)
                    .delay(300L)
                    .playOn(activity.getBinding().layoutSearch);

                EditText editText = activity.getBinding().editText;
                // The watcher is added on the first open only; the EditText's tag marks it, so
                // repeated opens do not stack watchers.
                if (editText.getTag() == null) {
                    editText.setTag(Boolean.TRUE);
                    editText.addTextChangedListener(
                        new MultiTextWatcher(activity, 1));
                }

                // The clear and close buttons get fresh listeners on every open;
                // setOnClickListener replaces the previous one, so unlike the watcher they need no
                // guard.
                activity.getBinding().btnClearSearch.setOnClickListener(
                    new MainMenuClickListener(activity, 11));

                activity.getBinding().btnCloseSearch.setOnClickListener(
                    new MainMenuClickListener(activity, 12));
                return;
            default:
                activity.startActivity(
                    new Intent(activity, FileBrowserActivity.class));
                return;
        }
    }
}
