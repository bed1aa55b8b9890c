/*
 * Casts any object to NsdManager.ServiceInfoCallback, throwing ClassCastException for any other
 * type.
 */
package com.bralevio.printsupport.discovery.engines;

import android.net.nsd.NsdManager;

public abstract class ServiceCallbackCast {
  public static NsdManager.ServiceInfoCallback asServiceInfoCallback(Object observer) {
    return (NsdManager.ServiceInfoCallback) observer;
  }
}
