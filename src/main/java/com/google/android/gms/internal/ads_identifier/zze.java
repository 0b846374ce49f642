/*
 * Binder interface declaring an id getter and two boolean calls, each able to throw
 * RemoteException.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {
	String getId() throws RemoteException;

	boolean D() throws RemoteException;

	boolean l(boolean isLimitAdTrackingEnabled) throws RemoteException;
}
