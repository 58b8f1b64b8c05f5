/*
 * Saves a view's parent state plus a map from string ids to Bundles through a Parcel.
 * writeToParcel writes the parent state, then the entry count, then an id array and a Bundle array
 * in map order. The Parcel constructor reads these back in the same order and pairs ids with
 * Bundles by index, so the two methods must keep their steps in step.
 */
package savedstate;

import creators.CreatorFactory;

import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

/**
 * An {@link AbsSavedState} that also stores a map of named {@link Bundle} states.
 */
public final class ExtendableSavedState extends AbsSavedState {

    /**
     * Maps each string id to its Bundle, filled by callers or by the Parcel constructor.
     */
    public final SimpleArrayMap states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new SimpleArrayMap();
    }

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count is read first because both arrays are allocated at this size before being
        // filled from the Parcel.
        int size = source.readInt();
        String[] ids = new String[size];
        source.readStringArray(ids);
        Bundle[] states = new Bundle[size];
        source.readTypedArray(states, Bundle.CREATOR);
        this.states = new SimpleArrayMap(size);
        // Pairs by index: ids[i] goes with states[i], as written by writeToParcel.
        for (int i = 0; i < size; i++) {
            this.states.put(ids[i], states[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        int size = this.states.size();
        dest.writeInt(size);
        String[] ids = new String[size];
        Bundle[] states = new Bundle[size];
        // Keys and values are copied at the same index so each id stays paired with its Bundle for
        // the reader.
        for (int j = 0; j < size; j++) {
            ids[j] = (String) this.states.keyAt(j);
            states[j] = (Bundle) this.states.valueAt(j);
        }
        dest.writeStringArray(ids);
        dest.writeTypedArray(states, 0);
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states + "}";
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new CreatorFactory(6);
}
