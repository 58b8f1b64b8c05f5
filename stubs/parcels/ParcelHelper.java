// Stand-in for the AIDL _Parcel.writeTypedObject helper under the name the recovered RemoteProxy
// uses: a null marker, then the object.
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
