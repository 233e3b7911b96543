/*
 * Function0 callback that runs its owner's host sync() and returns null, because Function0 needs a
 * value.
 */
package app.remote;

import kotlin.jvm.functions.Function0;

public final class RemoteSyncAction implements Function0 {
    public final RemoteSyncHost owner;

    public RemoteSyncAction(RemoteSyncHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.host.sync();
        return null;
    }
}
