/*
 * Keeps direct references to the views of a layout with a title, five row containers, three
 * section containers, label and value text views and three icons. The constructor stores each
 * argument as given, and getRoot returns the outer RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final, so the set of views is fixed once the constructor returns.
 */
public final class SummaryBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final TextView titleText;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final LinearLayout thirdRow;

    public final LinearLayout fourthRow;

    public final LinearLayout fifthRow;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final ImageView iconOne;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final TextView valueFive;

    public final TextView valueSix;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    public final LinearLayout sectionThree;

    /**
     * Performs no lookup: the caller finds the 21 views and passes them in the declared order.
     * Neighbouring parameters often share a class, such as the six value TextViews, so swapping
     * two compiles but shows text in the wrong place.
     */
    public SummaryBinding(
            RelativeLayout rootLayout,
            TextView titleText,
            LinearLayout firstRow,
            LinearLayout secondRow,
            LinearLayout thirdRow,
            LinearLayout fourthRow,
            LinearLayout fifthRow,
            TextView labelOne,
            TextView labelTwo,
            ImageView iconOne,
            TextView valueOne,
            TextView valueTwo,
            TextView valueThree,
            TextView valueFour,
            TextView valueFive,
            TextView valueSix,
            ImageView iconTwo,
            ImageView iconThree,
            LinearLayout sectionOne,
            LinearLayout sectionTwo,
            LinearLayout sectionThree) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.iconOne = iconOne;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
    }

    @Override
    public final View getRoot() {
        // Returns the object passed as rootLayout, the view the ViewBinding contract treats as the
        // layout's root.
        return rootLayout;
    }
}
