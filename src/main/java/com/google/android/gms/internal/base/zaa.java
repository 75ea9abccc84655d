/*
 * Binder proxy base with two send paths. f(int, Parcel) makes a blocking transaction with the
 * given code and checks the reply for a remote exception. i sends transaction code 1 as a one-way
 * call with no reply parcel. e() builds each request parcel with the interface descriptor stored
 * in f, so subclasses call e() before adding arguments and then pass the parcel to f or i.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
    private final String f;
    private final IBinder e;

    protected final Parcel e() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.f);
        return parcelObtain;
    }

    protected final void f(int i, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.e.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
        } finally {
            parcel.recycle();
            parcelObtain.recycle();
        }
    }

    protected final void i(int i, Parcel parcel) {
        try {
            try {
                // Flag 1 marks the call as one-way, so transact returns without waiting and no
                // reply parcel is passed.
                this.e.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            // rethrow$ throws the caught Throwable unchanged, which lets a RemoteException escape
            // i even though i declares no checked exceptions.
            throw rethrow$(throwable);
        }
    }

    protected zaa(IBinder iBinder, String str) {
        this.e = iBinder;
        this.f = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.e;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
