/*
 * Builds the rating dialog from a RatingDialogState, which must be set before the dialog is shown,
 * because onCreate reads its title, icon and button texts. The rating bar reports into the rating
 * field, which the submit listener then acts on.
 */
package app.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.excel.spreadsheet.reader.R;

/**
 * Star-rating dialog shown from MainActivity: the stars set rating, Submit goes through
 * RatingClickListener (feedback sheet or store), Later through DismissIfEnabledListener.
 */
public final class RatingDialog extends AppCompatDialog implements RatingBar.OnRatingBarChangeListener {
    public String tag;
    public int themeRes;
    public int windowFlags;
    public Activity host;
    public final Activity activity;
    public RatingDialogState state;
    public float scale;
    /** Ratings below this count as low; copied from the state. */
    public float alpha;
    public int columns;
    public boolean dimBackground;
    public int rating;
    public final String preferencesName = "RatingDialog";
    public SharedPreferences preferences;

    public RatingDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.dialog_rating);
        ((TextView) findViewById(R.id.rating_title)).setText(state.appName);
        ((ImageView) findViewById(R.id.rating_icon)).setImageResource(state.iconRes);
        ((RatingBar) findViewById(R.id.rating_bar)).setOnRatingBarChangeListener(this);
        // Both buttons take their text from the state, not from the layout.
        Button submit = findViewById(R.id.rating_submit);
        submit.setText(state.strSubmit);
        submit.setOnClickListener(new RatingClickListener(this));
        Button later = findViewById(R.id.rating_later);
        later.setText(state.strLater);
        later.setOnClickListener(new DismissIfEnabledListener(this));
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
        // The cast truncates the star value: 3.5 stars gives a rating of 3, and anything below one
        // star gives 0.
        rating = (int) value;
    }
}
