// Stand-in for the R8-merged Parcelable creator the recovered ExtendableSavedState names; kind 6
// builds an ExtendableSavedState.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import savedstate.ExtendableSavedState;

public class CreatorFactory implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new ExtendableSavedState(in, loader);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel in) {
        return new ExtendableSavedState(in, null);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}
