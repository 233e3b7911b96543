package app.ads;

/**
 * The state of one ad request, named by its token.
 */
public final class RequestState {
    public final String token;

    public RequestState(String token) {
        this.token = token;
    }
}
