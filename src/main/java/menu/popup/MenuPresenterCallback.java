package menu.popup;

/**
 * MenuPopupHelper hands this to every popup it builds through setCallback.
 */
public interface MenuPresenterCallback {
    void onCloseMenu(ExcelFileRegistry excelFileRegistry, boolean closeAll);

    boolean onOpenSubMenu(ExcelFileRegistry excelFileRegistry);
}
