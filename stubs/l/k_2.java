// Stand-in for AppCompat's MenuBuilder under the name the recovered code uses (lib-only code).
package l;

public class k_2 {
    /** getRootMenu(). */
    public k_2 k() {
        return this;
    }

    /** close(allMenusAreClosing). */
    public void c(boolean allMenusAreClosing) {
    }
}
