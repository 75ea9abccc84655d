/*
 * Calls two remote methods through the zza proxy. zzc sends transaction 1 with only the interface
 * token and reads back a string. zze adds a value through zzc.zza, sends transaction 2 and decodes
 * the reply with zzc.zzb. Each method recycles the reply once it has read its result.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf {
    zzd(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String zzc() throws RemoteException {
        Parcel reply = f(1, e());
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final boolean zze(boolean flag) throws RemoteException {
        Parcel data = e();
        zzc.zza(data, true);
        Parcel reply = f(2, data);
        boolean result = zzc.zzb(reply);
        reply.recycle();
        return result;
    }
}
