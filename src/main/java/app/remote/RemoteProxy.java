/*
 * Client-side Binder proxy that sends calls to a remote service through the IBinder held in
 * remote. Each method writes the interface descriptor token and its arguments into a request
 * Parcel and runs a blocking transact with its own transaction code. It then rethrows any
 * exception the service wrote into the reply and reads an int result.
 */
package app.remote;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteInterface {
    /**
     * Must be set before any call. asBinder returns it unchanged, and every method dereferences
     * it.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final boolean newSession(ICustomTabsCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteInterface.DESCRIPTOR);
            data.writeStrongInterface(callback);
            // Flags of 0 make the call synchronous, so the caller waits for the reply.
            this.remote.transact(3, data, reply, 0);
            // readException must come before readInt, because the reply carries its exception
            // header ahead of the result.
            reply.readException();
            int result = reply.readInt();
            // Any nonzero int reads as true.
            return result != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final int postMessage(ICustomTabsCallback callback, String message, Bundle options) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteInterface.DESCRIPTOR);
            data.writeStrongInterface(callback);
            // Arguments are written in the order the receiving side reads them, so changing the
            // order here breaks the call.
            data.writeString(message);
            parcels.ParcelHelper.writeTyped(data, options);
            this.remote.transact(8, data, reply, 0);
            reply.readException();
            int result = reply.readInt();
            // The int is returned unchanged rather than turned into a boolean.
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean requestPostMessageChannel(ICustomTabsCallback callback, Uri uri) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteInterface.DESCRIPTOR);
            data.writeStrongInterface(callback);
            parcels.ParcelHelper.writeTyped(data, uri);
            this.remote.transact(7, data, reply, 0);
            reply.readException();
            int result = reply.readInt();
            return result != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean requestPostMessageChannelWithExtras(ICustomTabsCallback callback, Uri uri, Bundle options) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteInterface.DESCRIPTOR);
            data.writeStrongInterface(callback);
            parcels.ParcelHelper.writeTyped(data, uri);
            parcels.ParcelHelper.writeTyped(data, options);
            this.remote.transact(11, data, reply, 0);
            reply.readException();
            int result = reply.readInt();
            return result != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean warmup() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteInterface.DESCRIPTOR);
            // Writes a zero long as the only argument after the token.
            data.writeLong(0L);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            int result = reply.readInt();
            return result != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
