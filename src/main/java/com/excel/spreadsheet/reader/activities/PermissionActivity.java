/*
 * Asks for storage access and moves on to MainActivity once it is granted. onCreate binds the
 * layout and attaches a ClickAction to the allow button. Results come back along two paths.
 * onActivityResult handles request code 122 and rechecks access through
 * FileUtils.hasStoragePermission; onRequestPermissionsResult handles request code 221 and checks
 * the read and write storage permissions. Each path logs a granted or denied event, and on success
 * it starts MainActivity and finishes this screen.
 */
package com.excel.spreadsheet.reader.activities;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import binding.ActivityIntroBinding;


import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.excel.spreadsheet.reader.MyApplication;

import analytics.Analytics;

import app.files.FileUtils;

import app.files.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import listeners.ClickAction;

public final class PermissionActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public ActivityIntroBinding binding;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code falls through with no action.
        if (requestCode == 122) {
            FileUtils fileUtils = FileUtils.instance;
            // Access is checked again directly; resultCode is not consulted, so only the actual
            // permission state decides the outcome.
            if (FileUtils.hasStoragePermission(this)) {
                MyApplication myApplication = MyApplication.instance;
                Analytics.logEvent("permission_over_11_granted");
                startActivity(new Intent(this, MainActivity.class));
                // Finishing here removes this screen, so pressing back in MainActivity does not
                // return to it.
                finish();
                return;
            }
            MyApplication myApplication = MyApplication.instance;
            // On denial only the event is logged and the activity stays open, so the allow button
            // can be pressed again.
            Analytics.logEvent("permission_over_11_denied");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View viewInflate = getLayoutInflater().inflate(2131492904, null, false);
        // The required views are checked one by one, and i names the first missing one in the
        // exception at the end.
        int i = 2131296420;
        TextView allowButton = (TextView) ViewBindings.findChildViewById(viewInflate, 2131296420);
        if (allowButton != null) {
            i = 2131296728;
            if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131296728)) != null) {
                RelativeLayout relativeLayout = (RelativeLayout) viewInflate;
                i = 2131296949;
                if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131296949)) != null) {
                    i = 2131297228;
                    if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131297228)) != null) {
                        // Only the root and the allow button are kept in the binding; the other
                        // views are checked for presence only.
                        this.binding = new ActivityIntroBinding(27, relativeLayout, allowButton);
                        setContentView(relativeLayout);
                        ActivityIntroBinding activityBinding = this.binding;
                        if (activityBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) activityBinding.actionView).setOnClickListener(new ClickAction(this, 7));
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 221) {
            // grantResults is not read. Both permissions are queried directly and each must equal
            // 0 (PERMISSION_GRANTED); if either is missing, the request counts as denied.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                MyApplication myApplication = MyApplication.instance;
                Analytics.logEvent("permission_under_11_granted");
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return;
            }
            MyApplication myApplication = MyApplication.instance;
            Analytics.logEvent("permission_under_11_denied");
        }
    }
}
