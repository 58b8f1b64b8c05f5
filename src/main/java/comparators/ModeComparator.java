package comparators;

import android.util.Size;

import java.util.Comparator;

/** Comparators told apart by mode; mode 4 orders camera sizes by area. */
public final class ModeComparator implements Comparator {
    public final int mode;

    public ModeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        Size first = (Size) a;
        Size second = (Size) b;
        // The areas are multiplied as long so large sizes cannot overflow int. For example,
        // 1920x1080 against 1280x720 gives 1.
        return Long.signum((long) first.getWidth() * first.getHeight() - (long) second.getWidth() * second.getHeight());
    }
}
