/*
 * Server-side binder base. The constructor registers this object as the local interface for the
 * given descriptor, and onTransact routes incoming calls. Codes up to 16777215 must carry the
 * matching interface token and then go to M0. Higher codes go first to Binder's own handling and
 * reach M0 only when that handling returns false.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    protected zab(String str) {
        attachInterface(this, str);
    }

    protected boolean M0(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code <= 16777215) {
            // enforceInterface throws if the caller's token does not match this binder's
            // descriptor, so M0 only sees requests that carry the expected interface.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return M0(code, data, reply, flags);
    }
}
