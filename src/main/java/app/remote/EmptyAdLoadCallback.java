package app.remote;

public final class EmptyAdLoadCallback extends q8.d_2 {

    @Override
    public final void b(q8.k loadAdError) {
    }
}
