/*
 * Binder interface type that declares no methods of its own beyond IInterface.
 */
package app.ads;

import android.os.IInterface;

public interface IFlagService extends IInterface {
}
