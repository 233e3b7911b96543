package app.remote;

public final class RemoteRefreshAction implements rg.a_2 {
    public final RemoteRefreshHost owner;

    public RemoteRefreshAction(RemoteRefreshHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object a() {
        this.owner.host.refresh();
        return null;
    }
}
