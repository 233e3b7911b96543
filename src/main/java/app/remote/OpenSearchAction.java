/*
 * Callback that ReloadAppsClickListener passes to AdManager.showAd; when invoked, it opens the
 * settings fragment's search and returns null.
 */
package app.remote;

import kotlin.jvm.functions.Function0;

public final class OpenSearchAction implements Function0<Object> {
    public final ReloadAppsClickListener owner;

    public OpenSearchAction(ReloadAppsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        owner.host.openSearch();
        return null;
    }
}
