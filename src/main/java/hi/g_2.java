package hi;

/**
 * A Thrift message header as the processor reads it: name, type (1 call, 2 reply, 3 exception)
 * and sequence id.
 */
public final class g_2 {
    public final String a;
    public final byte b;
    public final int c;

    public g_2(String name, byte type, int seqId) {
        this.a = name;
        this.b = type;
        this.c = seqId;
    }
}
