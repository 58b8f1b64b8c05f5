/*
 * Serves three different layouts from one class, told apart by layoutType: 0 for the camera
 * screen, 1 for the main screen with its navigation drawer, and 2 for an office bottom sheet. Each
 * constructor stores that layout's views in the same generic fields, whose types are wide enough
 * for all three, then copies them into typed fields named the way that screen's code expects.
 * Typed fields that belong to the other layouts stay null. inflate builds the main-screen variant,
 * including a RecyclerItemBinding for the drawer menu, and getRoot picks the root view by
 * layoutType.
 */
package app.binding;

import android.view.LayoutInflater;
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
import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.widgets.AutoResizableFrameLayout;
import com.excel.spreadsheet.reader.widgets.AutoResizableTextureView;
import com.excel.spreadsheet.reader.widgets.CropImageView;
import com.google.android.material.tabs.TabLayout;

/** Shared binding for three layouts; {@code layoutType} selects which one is held. */
public final class DrawerViewBinding implements ViewBinding {
  /**
   * Fixed by whichever constructor runs. getRoot switches on it, and callers should check it
   * before casting a generic field, because the same field holds different view classes in
   * different layouts.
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
   * Typed as Object because it holds a TextView in layout 2, the drawer menu's RecyclerItemBinding
   * in layout 1, and an ImageButton in layout 0.
   */
  public final Object payload;

  public final View buttonArea;

  public final View progressArea;

  public final View overlayArea;

  public final View panelArea;

  public final View bannerArea;

  public final View footerArea;

  public final View barArea;

  /** Layout type 0 (camera) views under the names the camera code uses. */
  public View tabs;
  /**
   * Like the other camera names here, assigned only in the layout-0 constructor and null when
   * layoutType is 1 or 2.
   */
  public View batchPreviewLayout;
  public ImageView batchThumbnail;
  public TextView batchCount;
  public View pbConvertImageLoading;
  public View cameraTakePhotoImageView;
  public View tvFrontPage;
  public View cropImageView;
  public View guideView;

  /** Layout type 1 (main screen) views under the names its listeners use; null for the others. */
  public DrawerLayout drawerLayout;
  public ViewPager viewPager;
  public TabLayout tabLayout;
  public EditText editText;
  public RelativeLayout layoutSearch;
  public RelativeLayout layoutToolbar;
  public LottieAnimationView lottieView;
  public View searchOverlay;
  public ImageView btnSort;
  public ImageView btnClearSearch;
  public ImageView btnCloseSearch;
  /**
   * Same object as payload in layout 1. It is built with RecyclerItemBinding's layout-1
   * constructor, so its own getRoot returns the drawer_menu RelativeLayout found under this
   * binding's root.
   */
  public RecyclerItemBinding drawer;

  /** Inflates the main screen layout (type 1) with its drawer menu. */
  public static DrawerViewBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the layout comes back detached for the
    // caller to place. The cast requires the layout's root element to be a DrawerLayout and throws
    // ClassCastException otherwise.
    DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.activity_main, null, false);
    // Built first because the main constructor takes it as an argument. Its views are found under
    // the same root, so it shares view objects with this binding. A view of another class makes
    // its explicit cast throw, and a missing ID gives null.
    RecyclerItemBinding menu = new RecyclerItemBinding(
        (RelativeLayout) root.findViewById(R.id.drawer_menu),
        (LinearLayout) root.findViewById(R.id.menu_language),
        (LinearLayout) root.findViewById(R.id.menu_header),
        (LinearLayout) root.findViewById(R.id.menu_rate),
        (LinearLayout) root.findViewById(R.id.menu_feedback),
        (ImageView) root.findViewById(R.id.menu_close),
        (TextView) root.findViewById(R.id.menu_premium),
        (LinearLayout) root.findViewById(R.id.menu_share));
    // root is passed twice, as centerView and as buttonArea, so getRoot, which returns centerView
    // for layout 1, and the drawerLayout field both give the inflated DrawerLayout. Arguments must
    // follow the layout-1 parameter order; neighbours of the same class would compile if swapped.
    return new DrawerViewBinding(root,
        (FrameLayout) root.findViewById(R.id.adContainer),
        (ImageView) root.findViewById(R.id.btn_clear_search),
        (ImageView) root.findViewById(R.id.btn_close_search),
        (LinearLayout) root.findViewById(R.id.btn_convert),
        (LottieAnimationView) root.findViewById(R.id.btn_camera),
        (LinearLayout) root.findViewById(R.id.btn_scan),
        (ImageView) root.findViewById(R.id.btn_menu),
        (LinearLayout) root.findViewById(R.id.btn_browser),
        (ImageView) root.findViewById(R.id.btn_search),
        (ImageView) root.findViewById(R.id.btn_sort),
        menu,
        root,
        (EditText) root.findViewById(R.id.edit_search),
        (LottieAnimationView) root.findViewById(R.id.btn_premium),
        (TextView) root.findViewById(R.id.btn_allow_access),
        (LinearLayout) root.findViewById(R.id.layout_permission),
        (RelativeLayout) root.findViewById(R.id.layout_search),
        (RelativeLayout) root.findViewById(R.id.layout_toolbar),
        (TabLayout) root.findViewById(R.id.tab_layout),
        (TextView) root.findViewById(R.id.text_title),
        root.findViewById(R.id.search_overlay),
        (ViewPager) root.findViewById(R.id.view_pager));
  }

  /** The names the office bottom sheet (layout type 2) uses for its rows, icons, labels and bars. */
  public LinearLayout shareButton, openWithButton, orientationButton, scrollModeButton, closeButton;
  /**
   * These typed names, like the LinearLayout ones above, are set only by the layout-2 constructor
   * and stay null in layouts 0 and 1.
   */
  public ImageView shareIcon, openWithIcon, orientationIcon, scrollModeIcon, detailsIcon;
  public TextView titleLabel, shareLabel, openWithLabel, dateLabel, nameLabel, sizeLabel, orientationLabel, scrollModeLabel;
  public View headerBackground, divider, footerBackground;

  /**
   * The only constructor that sets layoutType 2, for which getRoot returns leftPanel. Java picks
   * it over the other two by the classes of the arguments.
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
    // Each named field is the same object as the generic one it copies, for example shareButton is
    // rightPanel and scrollModeLabel is bannerArea, so a change under either name shows on the
    // same view.
    this.shareButton = rightPanel; this.openWithButton = holderView; this.orientationButton = extraView;
    this.scrollModeButton = flagView; this.closeButton = gapView;
    this.shareIcon = firstImage; this.openWithIcon = secondImage; this.orientationIcon = topView;
    this.scrollModeIcon = bottomView; this.detailsIcon = centerView;
    this.titleLabel = nameText; this.shareLabel = detailText; this.openWithLabel = payload; this.dateLabel = buttonArea;
    this.nameLabel = progressArea; this.sizeLabel = overlayArea; this.orientationLabel = panelArea; this.scrollModeLabel = bannerArea;
    this.headerBackground = sideView; this.divider = footerArea; this.footerBackground = barArea;
  }

  /**
   * Used by inflate. Parameter names match the generic fields they fill, so in this layout
   * bottomView receives a FrameLayout and progressArea an EditText.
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
    // The typed copies let listeners call DrawerLayout, ViewPager, TabLayout and EditText methods
    // directly instead of casting the View-typed generic fields.
    this.drawerLayout = buttonArea;
    this.viewPager = footerArea;
    this.tabLayout = barArea;
    this.editText = progressArea;
    this.layoutSearch = topView;
    this.layoutToolbar = bannerArea;
    this.lottieView = overlayArea;
    this.searchOverlay = sideView;
    this.btnSort = gapView;
    this.btnClearSearch = firstImage;
    this.btnCloseSearch = secondImage;
    this.drawer = payload;
  }

  /**
   * The only constructor that sets layoutType 0; topView here is the RelativeLayout that getRoot
   * casts back and returns.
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
    // Camera names map onto generic fields, for example batchCount is nameText and cropImageView
    // is bannerArea.
    this.tabs = barArea;
    this.batchPreviewLayout = overlayArea;
    this.batchThumbnail = firstImage;
    this.batchCount = nameText;
    this.pbConvertImageLoading = progressArea;
    this.cameraTakePhotoImageView = secondImage;
    this.tvFrontPage = detailText;
    this.cropImageView = bannerArea;
    this.guideView = sideView;
  }

  @Override
  public final View getRoot() {
    // Example: a binding made by inflate has layoutType 1, so this returns centerView, the
    // inflated DrawerLayout. The casts only narrow the static type. Layout 2 reaches the default
    // branch and returns leftPanel.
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
