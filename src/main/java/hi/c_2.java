package hi;

/**
 * A Thrift field header as the processor reads it: type (0 ends the struct) and id.
 */
public final class c_2 {
    public final byte a;
    public final short b;

    public c_2(byte type, short id) {
        this.a = type;
        this.b = id;
    }
}
