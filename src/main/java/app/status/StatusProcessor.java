/*
 * Serves the player service's one callback over Thrift. process reads a message and answers an
 * unknown name with an exception reply. Otherwise it decodes the statusChanged arguments, hands
 * them to the handler, and writes an empty reply with the same sequence id. It returns true in
 * both cases.
 */
package app.status;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import app.player.StatusHandler;
import app.playerservice.PlayerStatus;

/**
 * Decodes the player service's status callback, statusChanged(1: string deviceId,
 * 2: PlayerStatus status, 3: i64 clock), and hands it to the handler's dispatchStatus. Any other
 * call name is answered with an unknown-method exception.
 */
public final class StatusProcessor implements TProcessor {
    public final Object handler;
    public final int kind;

    public StatusProcessor(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public boolean process(TProtocol in, TProtocol out) throws TException {
        TMessage message = in.readMessageBegin();
        if (!message.name.equals("statusChanged")) {
            // The unread arguments struct is skipped whole, so the input reaches the message end
            // before the reply is written.
            TProtocolUtil.skip(in, (byte) 12);
            in.readMessageEnd();
            // Message type 3 is a Thrift exception reply, and exception type 1 is UNKNOWN_METHOD.
            out.writeMessageBegin(new TMessage(message.name, (byte) 3, message.seqid));
            new TApplicationException(1, "Invalid method name: '" + message.name + "'").write(out);
            out.writeMessageEnd();
            out.getTransport().flush();
            return true;
        }
        // These defaults stand when a field is missing, so the handler may get a null id, a null
        // status or a clock of 0.
        String deviceId = null;
        PlayerStatus status = null;
        long clock = 0;
        in.readStructBegin();
        while (true) {
            TField field = in.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 11) {
                deviceId = in.readString();
            } else if (field.id == 2 && field.type == 12) {
                status = new PlayerStatus();
                status.read(in);
            } else if (field.id == 3 && field.type == 10) {
                clock = in.readI64();
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
        in.readMessageEnd();
        ((StatusHandler) handler).dispatchStatus(deviceId, status, clock);
        // Type 2 is a normal reply. Its result struct is empty because the call returns nothing,
        // and it is sent only after dispatchStatus has returned.
        out.writeMessageBegin(new TMessage(message.name, (byte) 2, message.seqid));
        out.writeStructBegin(new TStruct("statusChanged_result"));
        out.writeFieldStop();
        out.writeStructEnd();
        out.writeMessageEnd();
        out.getTransport().flush();
        return true;
    }
}
