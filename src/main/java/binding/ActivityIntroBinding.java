package binding;

import android.content.Context;
import android.content.SharedPreferences;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.excel.spreadsheet.reader.R;
import com.obrirel.thanhimagepicker.activities.ImagePickerActivity;

import app.media.LoadMediaTask;
import handlers.ResultHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import versioning.ComponentHolder;

/**
 * One class for several roles, told apart by kind.
 * Kind 22 (Context): the purchase preferences (the file named after the app); value is its editor.
 * Kind 10 (Activity): the consent debug settings builder.
 * Kinds 26 (intro: root, viewPager) and 27 (permission: root, actionView): screen views.
 * Kind 28 (image picker camera cell: root as container, cardView).
 * Kind 4 (image picker, photo uri): once the photo is scanned, the picker reloads its media.
 */
public final class ActivityIntroBinding implements ViewBinding, ResultHandler {
    public final int kind;
    public Object root;
    public Object viewPager;
    public Object actionView;
    public Object value;
    public SharedPreferences prefs;
    public Context context;
    public Object cardView;
    public Object container;

    public ActivityIntroBinding(Context context, int kind) {
        this.kind = kind;
        this.context = context;
        // Only kind 22 opens preferences. For other kinds prefs stays null and isAdFree would
        // throw.
        if (kind == 22) {
            // 0 is Context.MODE_PRIVATE.
            prefs = context.getSharedPreferences(context.getString(R.string.app_name), 0);
            value = prefs.edit();
        }
    }

    /**
     * Kinds other than 26 and 28 store the view as actionView. Only kind 28 fills cardView and
     * container.
     */
    public ActivityIntroBinding(int kind, Object root, Object view) {
        this.kind = kind;
        this.root = root;
        if (kind == 26) {
            viewPager = view;
        } else if (kind == 28) {
            cardView = view;
            container = root;
        } else {
            actionView = view;
        }
    }

    /** True once a subscription or the ad removal was bought. */
    public boolean isAdFree() {
        return prefs.getBoolean("Premium", false) || prefs.getBoolean("RemoveAd", false);
    }

    /** The handler screens ask this where the splash asks isAdFree. */
    public boolean isIntroDone() {
        return isAdFree();
    }

    /** Kind 10: the debug settings, with no test device and no debug geography. */
    public ActivityIntroBinding build() {
        return this;
    }

    @Override
    public View getRoot() {
        // The cast fails for any kind whose root is not a View, such as the activity held by kind
        // 4.
        return (View) root;
    }

    @Override
    public void onResult(Object result) {
        // Expects root to be the ImagePickerActivity. The result itself is not read.
        ImagePickerActivity activity = (ImagePickerActivity) root;
        // Each call starts a new scope, so repeated results start parallel reloads that each hand
        // albums over.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMediaTask(activity, new ComponentHolder(activity, false), null));
    }
}
