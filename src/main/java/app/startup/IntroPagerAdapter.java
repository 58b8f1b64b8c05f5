package app.startup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.excel.spreadsheet.reader.activities.opening.IntroActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the four intro pages. The three id arrays are indexed in parallel by page position and
 * must stay the same length as the count returned by getCount().
 */
public final class IntroPagerAdapter extends FragmentPagerAdapter {
    public final IntroActivity activity;
    public final Integer[] backgroundIds = {2131165407, 2131165408, 2131165409, 2131165410};
    public final Integer[] titleIds = {2131886753, 2131886754, 2131886755, 2131886756};
    public final Integer[] contentIds = {2131886224, 2131886225, 2131886226, 2131886227};

    public IntroPagerAdapter(IntroActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // Must equal the array lengths above; a larger count makes getItem() throw
        // ArrayIndexOutOfBoundsException.
        return 4;
    }

    @Override
    public final Fragment getItem(int position) {
        int bg = backgroundIds[position];
        int title = titleIds[position];
        int content = contentIds[position];
        IntroActivity activity = this.activity;
        // The activity becomes the page's host and receives its next-button clicks, so it must not
        // be null.
        Intrinsics.checkNotNullParameter(activity, "onClickListener");

        IntroPageFragment fragment = new IntroPageFragment();
        Bundle args = new Bundle();
        args.putInt("intro_background", bg);
        args.putInt("intro_title", title);
        args.putInt("intro_content", content);
        fragment.setArguments(args);
        // host is set on the instance rather than in the arguments; a fragment rebuilt by the
        // system from its Bundle takes its activity as host in onCreate.
        fragment.host = activity;

        return fragment;
    }
}
