// Stand-in for the office renderer com.wxiwei.office (not served; a renderer, not rebuilt): Constant.
package com.wxiwei.office;

public final class Constant {
    /** Whether the document view is drawn in the dark theme. */
    public static boolean isDarkTheme;
}
