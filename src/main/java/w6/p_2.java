package w6;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Skips one value of the given Thrift type, under the processor's short call name.
 */
public final class p_2 {
    public static void b(TProtocol in, byte type) throws TException {
        TProtocolUtil.skip(in, type);
    }
}
