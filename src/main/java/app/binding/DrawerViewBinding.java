package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.excel.spreadsheet.reader.widgets.AutoResizableFrameLayout;
import com.excel.spreadsheet.reader.widgets.AutoResizableTextureView;
import com.excel.spreadsheet.reader.widgets.CropImageView;
import com.google.android.material.tabs.TabLayout;

/** Shared binding for three layouts; {@code layoutType} selects which one is held. */
public final class DrawerViewBinding implements ViewBinding {
  /**
   * 2 for the first constructor, 1 for the second, 0 for the third. getRoot relies on it to pick
   * and cast the root view.
   */
  public final int layoutType;

  public final LinearLayout leftPanel;

  public final LinearLayout rowPanel;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final View topView;

  public final View bottomView;

  public final View centerView;

  public final View sideView;

  public final LinearLayout rightPanel;

  public final View holderView;

  public final View extraView;

  public final View flagView;

  public final View gapView;

  public final TextView nameText;

  public final TextView detailText;

  /**
   * Typed as Object because it holds a TextView, a RecyclerItemBinding or an ImageButton,
   * depending on the constructor.
   */
  public final Object payload;

  /**
   * These fields are declared as plain View because each layout puts a different widget type in
   * the same slot. Callers must cast according to layoutType.
   */
  public final View buttonArea;

  public final View progressArea;

  public final View overlayArea;

  public final View panelArea;

  public final View bannerArea;

  public final View footerArea;

  public final View barArea;

  /**
   * Layout type 2, whose root is leftPanel. The spareImage argument is not stored.
   */
  public DrawerViewBinding(
      LinearLayout leftPanel,
      LinearLayout rowPanel,
      ImageView firstImage,
      ImageView secondImage,
      ImageView topView,
      ImageView bottomView,
      ImageView spareImage,
      ImageView centerView,
      View sideView,
      LinearLayout rightPanel,
      LinearLayout holderView,
      LinearLayout extraView,
      LinearLayout flagView,
      LinearLayout gapView,
      TextView nameText,
      TextView detailText,
      TextView payload,
      TextView buttonArea,
      TextView progressArea,
      TextView overlayArea,
      TextView panelArea,
      TextView bannerArea,
      View footerArea,
      View barArea) {
    this.layoutType = 2;
    this.leftPanel = leftPanel;
    this.rowPanel = rowPanel;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.topView = topView;
    this.bottomView = bottomView;
    this.centerView = centerView;
    this.sideView = sideView;
    this.rightPanel = rightPanel;
    this.holderView = holderView;
    this.extraView = extraView;
    this.flagView = flagView;
    this.gapView = gapView;
    this.nameText = nameText;
    this.detailText = detailText;
    this.payload = payload;
    this.buttonArea = buttonArea;
    this.progressArea = progressArea;
    this.overlayArea = overlayArea;
    this.panelArea = panelArea;
    this.bannerArea = bannerArea;
    this.footerArea = footerArea;
    this.barArea = barArea;
  }

  /**
   * Layout type 1, whose root is centerView as a DrawerLayout. payload holds a nested
   * RecyclerItemBinding.
   */
  public DrawerViewBinding(
      DrawerLayout centerView,
      FrameLayout bottomView,
      ImageView firstImage,
      ImageView secondImage,
      LinearLayout leftPanel,
      LottieAnimationView holderView,
      LinearLayout rowPanel,
      ImageView extraView,
      LinearLayout rightPanel,
      ImageView flagView,
      ImageView gapView,
      RecyclerItemBinding payload,
      DrawerLayout buttonArea,
      EditText progressArea,
      LottieAnimationView overlayArea,
      TextView nameText,
      LinearLayout panelArea,
      RelativeLayout topView,
      RelativeLayout bannerArea,
      TabLayout barArea,
      TextView detailText,
      View sideView,
      ViewPager footerArea) {
    this.layoutType = 1;
    this.centerView = centerView;
    this.bottomView = bottomView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.leftPanel = leftPanel;
    this.holderView = holderView;
    this.rowPanel = rowPanel;
    this.extraView = extraView;
    this.rightPanel = rightPanel;
    this.flagView = flagView;
    this.gapView = gapView;
    this.payload = payload;
    this.buttonArea = buttonArea;
    this.progressArea = progressArea;
    this.overlayArea = overlayArea;
    this.nameText = nameText;
    this.panelArea = panelArea;
    this.topView = topView;
    this.bannerArea = bannerArea;
    this.barArea = barArea;
    this.detailText = detailText;
    this.sideView = sideView;
    this.footerArea = footerArea;
  }

  /**
   * Layout type 0, whose root is topView as a RelativeLayout.
   */
  public DrawerViewBinding(
      RelativeLayout topView,
      FrameLayout bottomView,
      ImageButton extraView,
      ImageButton flagView,
      ImageButton gapView,
      AutoResizableFrameLayout buttonArea,
      ProgressBar progressArea,
      ImageView firstImage,
      TextView nameText,
      CoordinatorLayout overlayArea,
      ImageButton payload,
      ImageView secondImage,
      AutoResizableTextureView panelArea,
      FrameLayout centerView,
      FrameLayout holderView,
      LinearLayout leftPanel,
      CropImageView bannerArea,
      LinearLayout rowPanel,
      LinearLayout rightPanel,
      TabLayout barArea,
      TextView detailText,
      View sideView,
      View footerArea) {
    this.layoutType = 0;
    this.topView = topView;
    this.bottomView = bottomView;
    this.extraView = extraView;
    this.flagView = flagView;
    this.gapView = gapView;
    this.buttonArea = buttonArea;
    this.progressArea = progressArea;
    this.firstImage = firstImage;
    this.nameText = nameText;
    this.overlayArea = overlayArea;
    this.payload = payload;
    this.secondImage = secondImage;
    this.panelArea = panelArea;
    this.centerView = centerView;
    this.holderView = holderView;
    this.leftPanel = leftPanel;
    this.bannerArea = bannerArea;
    this.rowPanel = rowPanel;
    this.rightPanel = rightPanel;
    this.barArea = barArea;
    this.detailText = detailText;
    this.sideView = sideView;
    this.footerArea = footerArea;
  }

  @Override
  public final View getRoot() {
    // Each cast matches the type the constructor for that layoutType stored in the field. Any
    // other value falls back to leftPanel.
    switch (layoutType) {
      case 0:
        return (RelativeLayout) topView;
      case 1:
        return (DrawerLayout) centerView;
      default:
        return leftPanel;
    }
  }
}
