/*
 * When run, it opens the SettingsFragment terms dialog for the owning RemoteAdClickAction's host,
 * then returns null because Function0 must return a value.
 */
package app.remote;

import kotlin.jvm.functions.Function0;

// Callback passed to AdManager.showAd from RemoteAdClickAction
public final class ShowTermsAction implements Function0<Object> {
    public final RemoteAdClickAction owner;

    public ShowTermsAction(RemoteAdClickAction owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        SettingsFragment.showTermsDialog(this.owner.host);
        return null;
    }
}
