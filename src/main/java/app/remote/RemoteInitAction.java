/*
 * Function0 callback that runs its owner's host init() and returns null, because Function0 needs a
 * value.
 */
package app.remote;

import kotlin.jvm.functions.Function0;

public final class RemoteInitAction implements Function0 {
    public final RemoteInitHost owner;

    public RemoteInitAction(RemoteInitHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.host.init();
        return null;
    }
}
