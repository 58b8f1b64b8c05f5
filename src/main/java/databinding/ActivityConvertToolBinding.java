package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;


/**
 * View binding of the convert-tools screen (activity_convert_tool), filled by hand in
 * ConvertToolActivity.onCreate.
 */
public final class ActivityConvertToolBinding {
    /**
     * All fields stay null until ConvertToolActivity.onCreate assigns them.
     */
    public RelativeLayout root;
    public ImageView imageBack;
    public LinearLayout optionWord;
    public LinearLayout optionExcel;
    public LinearLayout optionPdf;
    public LinearLayout optionImage;
    public LinearLayout optionPpt;
    public LinearLayout optionCsv;
    public FrameLayout contentFrame;
    /** The native-ad placeholder card (kind 7). */
    public ActivityFileBrowserBinding recentCard;
}
