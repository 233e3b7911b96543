package app.remote;

// No-op callback for the form shown by ConsentFormClick
public final class NoOpFormListener implements vc.b_2.a_2 {
    public static final NoOpFormListener INSTANCE = new NoOpFormListener();

    @Override
    public final void a() {
    }
}
