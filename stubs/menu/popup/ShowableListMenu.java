// Stand-in for AppCompat's ShowableListMenu under the name the app's copies of AppCompat's menu
// classes use; called members only.
package menu.popup;

public interface ShowableListMenu {
    void show();

    boolean isShowing();
}
