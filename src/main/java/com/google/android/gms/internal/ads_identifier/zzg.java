/*
 * Wraps an IBinder for the interface named
 * com.google.android.gms.ads.identifier.internal.IAdvertisingIdService, passing both to zza. Each
 * method calls a with a fixed code (1 for getId, 2 for l, 6 for D), reads its answer from the
 * Parcel that a returns, then recycles that Parcel.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements zze {
    zzg(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean D() throws RemoteException {
        Parcel parcel = a(6, a());
        boolean result = zzc.a(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel parcel = a(1, a());
        String readString = parcel.readString();
        // The string is read before recycle, since a recycled Parcel goes back to the pool and
        // must not be read again.
        parcel.recycle();
        return readString;
    }

    @Override
    public final boolean l(boolean isLimitAdTrackingEnabled) throws RemoteException {
        Parcel parcel = a();
        zzc.a(parcel, isLimitAdTrackingEnabled);
        parcel = a(2, parcel);
        boolean result = zzc.a(parcel);
        parcel.recycle();
        return result;
    }
}
