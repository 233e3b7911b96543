package app.remote;

public final class RemoteInitAction implements rg.a_2 {
    public final RemoteInitHost owner;

    public RemoteInitAction(RemoteInitHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object a() {
        this.owner.host.init();
        return null;
    }
}
