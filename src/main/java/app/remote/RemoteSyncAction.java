package app.remote;

public final class RemoteSyncAction implements rg.a_2 {
    public final RemoteSyncHost owner;

    public RemoteSyncAction(RemoteSyncHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object a() {
        this.owner.host.sync();
        return null;
    }
}
