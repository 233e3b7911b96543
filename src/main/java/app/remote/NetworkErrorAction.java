package app.remote;

public final class NetworkErrorAction implements rg.a_2 {
    public final NetworkErrorHost owner;

    public NetworkErrorAction(NetworkErrorHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object a() {
        this.owner.host.showNetworkError();
        return null;
    }
}
