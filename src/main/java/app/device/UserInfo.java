package app.device;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

/**
 * The current user of the device manager: userId (1) and userName (2), each present when
 * non-null. Written with b(out).
 */
public final class UserInfo {
    public static final TField USER_ID_FIELD = new TField("userId", (byte) 11, (short) 1);
    public static final TField USER_NAME_FIELD = new TField("userName", (byte) 11, (short) 2);

    public String userId;
    public String userName;

    public void b(TProtocol out) throws TException {
        out.writeStructBegin(new TStruct("UserInfo"));
        DeviceRoute.writeString(out, USER_ID_FIELD, this.userId);
        DeviceRoute.writeString(out, USER_NAME_FIELD, this.userName);
        out.writeFieldStop();
        out.writeStructEnd();
    }
}
