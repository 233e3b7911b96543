package app.remote;

import rg.a_2;

public final class StoreAppsCallback implements a_2 {
    public final ReloadAppsClickListener owner;

    public StoreAppsCallback(ReloadAppsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final Object a() {
        // Given to showAd by ReloadAppsClickListener; running it calls the host's openSearch.
        owner.host.openSearch();
        return null;
    }
}
