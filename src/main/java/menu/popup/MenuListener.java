package menu.popup;

/**
 * Single-method listener told which ExcelFileRegistry changed.
 */
public interface MenuListener {
    void onMenuChanged(ExcelFileRegistry excelFileRegistry);
}
