/*
 * Message builder seeded with the default flags message; the no-argument constructor always
 * throws, so only the tag constructor produces one.
 */
package app.ads;

public final class FlagsHolder extends MessageBuilder implements MessageView{

    public FlagsHolder() {
        super(null);
        throw null;
    }

    public FlagsHolder(protos.FlagsBuilderTag tag) {
        super(FlagsMessage.getDefault());
    }
}
