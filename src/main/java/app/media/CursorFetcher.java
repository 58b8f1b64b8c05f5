/*
 * Zero-argument function. Mode 0 advances a Cursor and returns it while rows remain, and returns
 * null to end a generated sequence. Any other mode sets a BooleanRef flag to true.
 */
package app.media;

import android.database.Cursor;

import com.excel.spreadsheet.reader.activities.office.AppActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class CursorFetcher implements Function0 {
    public final Object $iterator;
    public final int mode;

    public CursorFetcher(Object obj, int i) {
        this.mode = i;
        this.$iterator = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Object obj = this.$iterator;
        switch (i) {
            case 0:
                Cursor cursor = (Cursor) obj;
                if (cursor.moveToNext()) {
                    // The same Cursor object comes back each time, so each row must be read before
                    // the next call moves the cursor.
                    return cursor;
                }
                return null;
            default:
                BooleanRef it = (BooleanRef) obj;
                int i2 = AppActivity.DEFAULT_VALUE;
                it.element = true;
                return Unit.INSTANCE;
        }
    }
}
