/*
 * Collects into one object the views of a screen with eight tile containers, their icons and
 * cards, and a set of image buttons. bind looks up every child of an already inflated root by ID
 * and hands them to the constructor. The constructor stores them and points a few extra field
 * names at the same view objects, so other code can use its own names for them. PdfReaderBinding
 * uses bind to wrap its bottom bar, and deleteBar is looked up only by bind, after construction.
 */
package app.binding;

import android.view.View;
import com.excel.spreadsheet.reader.R;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Every field except deleteBar is final and is fixed when the constructor returns.
 */
public final class DashboardBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final ImageButton backButton;

    public final ImageButton shareButton;

    public final TextView titleText;

    public final RelativeLayout tileOne;

    public final RelativeLayout tileTwo;

    public final RelativeLayout tileThree;

    public final RelativeLayout tileFour;

    public final RelativeLayout tileFive;

    public final RelativeLayout tileSix;

    public final RelativeLayout tileSeven;

    public final RelativeLayout tileEight;

    public final ImageButton deleteButton;

    public final ImageButton editButton;

    public final ImageButton moreButton;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final ImageView iconFive;

    public final ImageView iconSix;

    public final ImageView iconSeven;

    public final ImageView iconEight;

    public final CardView cardOne;

    public final CardView cardTwo;

    public final CardView cardThree;

    public final CardView cardFour;

    public final CardView cardFive;

    public final CardView cardSix;

    public final CardView cardSeven;

    public final CardView cardEight;

    public final ImageButton favoriteButton;

    public final ImageView starIcon;

    public final LinearLayout footerLeft;

    public final LinearLayout footerRight;

    public final ImageButton refreshButton;

    public final ImageView logoImage;

    public final RelativeLayout overlayOne;

    public final RelativeLayout overlayTwo;

    public final ImageView badgeOne;

    public final ImageView badgeTwo;

    /** The names the PDF editor also uses: the tool bar, the selection bar, its hint and the whole bar. */
    public final RelativeLayout acceptBar, normalBar, selectBar, annotBar;
    /**
     * Same TextView as titleText, so text written through either name shows in the one view.
     */
    public final TextView hintText;

    /** The PDF editor's delete-annotation bar. */
    public View deleteBar;

    /**
     * Takes the views in the order bind passes them. Swapping two arguments of the same type, such
     * as two ImageButtons, compiles but binds the wrong views.
     */
    public DashboardBinding(
            RelativeLayout rootLayout,
            ImageButton backButton,
            ImageButton shareButton,
            TextView titleText,
            RelativeLayout tileOne,
            RelativeLayout tileTwo,
            RelativeLayout tileThree,
            RelativeLayout tileFour,
            RelativeLayout tileFive,
            RelativeLayout tileSix,
            RelativeLayout tileSeven,
            RelativeLayout tileEight,
            ImageButton deleteButton,
            ImageButton editButton,
            ImageButton moreButton,
            ImageView iconOne,
            ImageView iconTwo,
            ImageView iconThree,
            ImageView iconFour,
            ImageView iconFive,
            ImageView iconSix,
            ImageView iconSeven,
            ImageView iconEight,
            CardView cardOne,
            CardView cardTwo,
            CardView cardThree,
            CardView cardFour,
            CardView cardFive,
            CardView cardSix,
            CardView cardSeven,
            CardView cardEight,
            ImageButton favoriteButton,
            ImageView starIcon,
            LinearLayout footerLeft,
            LinearLayout footerRight,
            ImageButton refreshButton,
            ImageView logoImage,
            RelativeLayout overlayOne,
            RelativeLayout overlayTwo,
            ImageView badgeOne,
            ImageView badgeTwo) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.tileOne = tileOne;
        this.tileTwo = tileTwo;
        this.tileThree = tileThree;
        this.tileFour = tileFour;
        this.tileFive = tileFive;
        this.tileSix = tileSix;
        this.tileSeven = tileSeven;
        this.tileEight = tileEight;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.moreButton = moreButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.cardSeven = cardSeven;
        this.cardEight = cardEight;
        this.favoriteButton = favoriteButton;
        this.starIcon = starIcon;
        this.footerLeft = footerLeft;
        this.footerRight = footerRight;
        this.refreshButton = refreshButton;
        this.logoImage = logoImage;
        this.overlayOne = overlayOne;
        this.overlayTwo = overlayTwo;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        // acceptBar and normalBar both receive overlayOne, so a visibility change made through
        // either name also changes the other. selectBar is overlayTwo, and annotBar is the root
        // layout itself, so hiding annotBar hides the whole layout.
        this.acceptBar = this.normalBar = overlayOne;
        this.selectBar = overlayTwo;
        this.annotBar = rootLayout;
        this.hintText = titleText;
    }

    /**
     * Wraps a view that is already inflated; the cast requires that view to be a RelativeLayout
     * and throws ClassCastException otherwise. Each findViewById result is cast to the matching
     * parameter type, so a child of the wrong class also throws. An ID missing from the tree
     * leaves that field null without error.
     */
    public static DashboardBinding bind(View v) {
        DashboardBinding b = new DashboardBinding((RelativeLayout) v, v.findViewById(R.id.backButton), v.findViewById(R.id.shareButton),
                v.findViewById(R.id.titleText), v.findViewById(R.id.tileOne), v.findViewById(R.id.tileTwo), v.findViewById(R.id.tileThree),
                v.findViewById(R.id.tileFour), v.findViewById(R.id.tileFive), v.findViewById(R.id.tileSix), v.findViewById(R.id.tileSeven),
                v.findViewById(R.id.tileEight), v.findViewById(R.id.deleteButton), v.findViewById(R.id.editButton), v.findViewById(R.id.moreButton),
                v.findViewById(R.id.iconOne), v.findViewById(R.id.iconTwo), v.findViewById(R.id.iconThree), v.findViewById(R.id.iconFour),
                v.findViewById(R.id.iconFive), v.findViewById(R.id.iconSix), v.findViewById(R.id.iconSeven), v.findViewById(R.id.iconEight),
                v.findViewById(R.id.cardOne), v.findViewById(R.id.cardTwo), v.findViewById(R.id.cardThree), v.findViewById(R.id.cardFour),
                v.findViewById(R.id.cardFive), v.findViewById(R.id.cardSix), v.findViewById(R.id.cardSeven), v.findViewById(R.id.cardEight),
                v.findViewById(R.id.favoriteButton), v.findViewById(R.id.starIcon), v.findViewById(R.id.footerLeft), v.findViewById(R.id.footerRight),
                v.findViewById(R.id.refreshButton), v.findViewById(R.id.logoImage), v.findViewById(R.id.overlayOne), v.findViewById(R.id.overlayTwo),
                v.findViewById(R.id.badgeOne), v.findViewById(R.id.badgeTwo));
        // deleteBar is not a constructor parameter, so it is filled here once the object exists; a
        // binding made by calling the constructor directly keeps it null.
        b.deleteBar = v.findViewById(R.id.deleteBar);
        return b;
    }

    @Override
    public final View getRoot() {
        // For a binding made by bind, this is the same view that was passed in, so getRoot gives
        // back the caller's view.
        return rootLayout;
    }
}
