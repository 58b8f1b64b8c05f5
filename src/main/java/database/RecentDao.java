package database;

/** View binding of the file browser screen (layout 0x7f0c0021, kind 6). */
public final class RecentDao {
    public final Object root;
    public final Object backButton;
    public final Object bannerContainer;
    public final Object fileBrowser;
    public final Object firstDivider;
    public final Object secondDivider;
    public final int kind;

    public RecentDao(Object root, Object backButton, Object bannerContainer, Object fileBrowser,
            Object firstDivider, Object secondDivider, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.bannerContainer = bannerContainer;
        this.fileBrowser = fileBrowser;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.kind = kind;
    }
}
