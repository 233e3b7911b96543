package app.remote;

// Callback passed to AdManager.showAd from RemoteAdClickAction
public final class ShowRemoteAction implements rg.a_2 {
    public final RemoteAdClickAction owner;

    public ShowRemoteAction(RemoteAdClickAction owner) {
        this.owner = owner;
    }

    @Override
    public final Object a() {
        SettingsFragment.showTermsDialog(this.owner.host);
        return null;
    }
}
