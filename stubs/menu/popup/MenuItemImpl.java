// Stand-in for AppCompat's MenuItemImpl under the name the app's copies of AppCompat's menu
// classes use (only named as a parameter type).
package menu.popup;

public class MenuItemImpl {
}
