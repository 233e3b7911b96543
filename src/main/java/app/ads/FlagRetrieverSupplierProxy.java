/*
 * Binder proxy bound to the flag-retriever supplier descriptor; it adds no calls beyond those of
 * BaseProxy.
 */
package app.ads;

import android.os.IBinder;

import internal.BaseProxy;

public final class FlagRetrieverSupplierProxy extends BaseProxy {
  public FlagRetrieverSupplierProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
  }
}
