/*
 * Function0 callback that runs its owner's host refresh() and returns null, because Function0
 * needs a value.
 */
package app.remote;

import kotlin.jvm.functions.Function0;

public final class RemoteRefreshAction implements Function0 {
    public final RemoteRefreshHost owner;

    public RemoteRefreshAction(RemoteRefreshHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.host.refresh();
        return null;
    }
}
