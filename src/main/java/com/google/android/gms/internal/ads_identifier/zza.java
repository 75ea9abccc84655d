/*
 * Client-side binder proxy base. e() obtains a Parcel stamped with the interface descriptor held
 * in f, and f(int, Parcel) sends it through the IBinder with the given code. It then checks the
 * reply for a remote exception and returns that reply. The request parcel is recycled in every
 * case, while the returned reply belongs to the caller, who must recycle it.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    private final String f;
    private final IBinder e;

    protected final Parcel e() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.f);
        return parcelObtain;
    }

    protected final Parcel f(int i, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            // Flag 0 makes the call synchronous, so transact blocks until the remote side has
            // filled the reply parcel.
            this.e.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    protected zza(IBinder iBinder, String str) {
        this.e = iBinder;
        this.f = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.e;
    }
}
