/*
 * Immutable holder that groups the transport, session and metadata parts of a response.
 */
package app.ads;

public final class ResponseBundle {
    public final ResponseTransport transport;
    public final ResponseMetadata metadata;
    public final ResponseSession session;

    /**
     * Arguments arrive as transport, session, metadata, which is not the field declaration order.
     * The parameter names image and frame map to transport and session.
     */
    public ResponseBundle(ResponseTransport image, ResponseSession frame, ResponseMetadata metadata) {
        this.transport = image;
        this.session = frame;
        this.metadata = metadata;
    }
}
