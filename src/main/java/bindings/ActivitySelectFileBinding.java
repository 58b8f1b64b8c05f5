package bindings;

/**
 * View binding shared by layouts of seven views; kind 5 is the file row of FileListAdapter
 * (layout 0x7f0c0069), kind 3 the language screen (layout 0x7f0c0025: root, back button, ad
 * container, shimmer holder, confirm button, list, divider).
 */
public final class ActivitySelectFileBinding {
    public final Object itemLayout;
    public final Object toggleIcon;
    public final Object moreIcon;
    public final Object detailText;
    public final Object nameText;
    public final Object typeIcon;
    public final Object container;
    public final int kind;
    /** Kind 4, the file chooser (SelectFileActivity): root, back, select, empty, ad, list, banner. */
    public final Object selectButton, emptyLayout, bannerLayout;
    public final Object root;
    public final Object backButton;
    public final Object adContainer;
    public final Object shimmerHolder;
    public final Object confirmButton;
    public final Object recyclerView;

    /**
     * Slot order follows the file row (kind 5). Other kinds pass their views in these slots by
     * position, and the aliases below give them their own names.
     */
    public ActivitySelectFileBinding(Object itemLayout, Object toggleIcon, Object moreIcon, Object detailText,
            Object nameText, Object typeIcon, Object container, int kind) {
        this.itemLayout = itemLayout;
        this.toggleIcon = toggleIcon;
        this.moreIcon = moreIcon;
        this.detailText = detailText;
        this.nameText = nameText;
        this.typeIcon = typeIcon;
        this.container = container;
        this.kind = kind;
        // The aliases only reuse constructor slots, so each alias reads the same object as its
        // slot.
        this.selectButton = moreIcon;
        this.emptyLayout = detailText;
        this.bannerLayout = container;
        this.root = itemLayout;
        this.backButton = toggleIcon;
        // Only kind 4 passes the ad container in the nameText slot; kind 3 passes it in moreIcon.
        this.adContainer = kind == 4 ? nameText : moreIcon;
        this.shimmerHolder = detailText;
        this.confirmButton = nameText;
        this.recyclerView = typeIcon;
    }
}
