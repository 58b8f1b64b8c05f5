/*
 * Acts as the view holder for two layouts and as a plain record of strings, a list and an
 * ItemInfo. layoutType is set by whichever constructor runs. The view constructors copy their
 * arguments into Object-typed generic fields and into View-typed names that the screens use. The
 * record constructor fills only the generic fields, and getRoot casts the field holding the root
 * back to its layout class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/** Shared holder for two layouts and one data record; {@code layoutType} selects which one is held. */
public final class RecyclerItemBinding implements ViewBinding {
  /**
   * 1, 0 or 2 depending on the constructor. getRoot reads it, and callers must check it before
   * casting the Object fields.
   */
  public final int layoutType;

  public final Object item;

  public final Object imageView;

  public final Object name;

  public final Object containerView;

  public final Object itemDescription;

  public final Object secondList;

  public final Object extraItem;

  public final Object view;

  /** Layout type 1 (main screen drawer menu) views under the names MainActivity uses. */
  public View recyclerTop;
  public View extraView;
  public View thirdPanel;
  public View firstView;
  public View dataItems;
  public View labelView;
  public View recyclerBottom;
  public View iconView;

  public RecyclerItemBinding(
      RelativeLayout containerView,
      LinearLayout item,
      LinearLayout extraItem,
      LinearLayout itemDescription,
      LinearLayout secondList,
      ImageView imageView,
      TextView name,
      LinearLayout view) {
    // For the drawer-menu layout. iconView is the one View name this constructor leaves null.
    this.layoutType = 1;
    this.containerView = containerView;
    this.item = item;
    this.extraItem = extraItem;
    this.itemDescription = itemDescription;
    this.secondList = secondList;
    this.imageView = imageView;
    this.name = name;
    this.view = view;
    this.recyclerTop = item;
    this.extraView = extraItem;
    this.thirdPanel = itemDescription;
    this.firstView = secondList;
    this.dataItems = imageView;
    this.labelView = name;
    this.recyclerBottom = view;
  }

  public RecyclerItemBinding(
      LinearLayout item,
      ImageView imageView,
      TextView name,
      ImageView containerView,
      RecyclerView itemDescription,
      RecyclerView secondList,
      LinearLayout extraItem,
      View view) {
    // For the image-picker layout, whose item LinearLayout is the root getRoot returns; extraView
    // stays null here.
    this.layoutType = 0;
    this.item = item;
    this.imageView = imageView;
    this.name = name;
    this.containerView = containerView;
    this.itemDescription = itemDescription;
    this.secondList = secondList;
    this.extraItem = extraItem;
    this.view = view;
    // Layout type 0 (image picker) views under the names ImagePickerActivity uses.
    this.dataItems = imageView;
    this.labelView = name;
    this.iconView = containerView;
    this.recyclerBottom = itemDescription;
    this.recyclerTop = secondList;
    this.thirdPanel = extraItem;
  }

  /**
   * Record constructor: the fields hold strings, an ArrayList and an ItemInfo rather than views,
   * and no View name is set.
   */
  public RecyclerItemBinding(
      String item,
      String extraItem,
      ArrayList imageView,
      String containerView,
      String name,
      String itemDescription,
      String secondList,
      app.data.ItemInfo view) {
    this.layoutType = 2;
    this.item = item;
    this.extraItem = extraItem;
    this.imageView = imageView;
    this.containerView = containerView;
    this.name = name;
    this.itemDescription = itemDescription;
    this.secondList = secondList;
    this.view = view;
  }

  @Override
  public View getRoot() {
    // Layout 0 returns item. Any other value casts containerView, which is the RelativeLayout in
    // layout 1 but a String in layout 2, where the cast throws ClassCastException.
    switch (layoutType) {
      case 0:
        return (LinearLayout) item;
      default:
        return (RelativeLayout) containerView;
    }
  }
}
