/*
 * Zero-argument callback that asks its owner's host to show the network error, returning null
 * because Function0 must return a value.
 */
package app.remote;

import kotlin.jvm.functions.Function0;

public final class NetworkErrorAction implements Function0 {
    public final NetworkErrorHost owner;

    public NetworkErrorAction(NetworkErrorHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.host.showNetworkError();
        return null;
    }
}
