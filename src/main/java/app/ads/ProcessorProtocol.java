/*
 * Adapts a Thrift protocol to short method names for reading and writing one message. Thrift
 * expects reads in the order o, t, then f and g for each field, then u and p, and writes in the
 * order G, J, then w and x for each field, then y, K and H. o and f repack the message and field
 * headers into g_2 and c_2, and G turns g_2 back into a TMessage.
 */
package app.ads;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolDecorator;
import org.apache.thrift.protocol.TStruct;

import hi.c_2;
import hi.g_2;

/**
 * A Thrift protocol under the short call names that MessageDispatcher's processor uses; each call
 * goes to the wrapped protocol.
 */
public final class ProcessorProtocol extends TProtocolDecorator {
    public ProcessorProtocol(TProtocol protocol) {
        super(protocol);
    }

    public g_2 o() throws TException {
        TMessage message = readMessageBegin();
        return new g_2(message.name, message.type, message.seqid);
    }

    public void p() throws TException {
        readMessageEnd();
    }

    public void t() throws TException {
        readStructBegin();
    }

    public void u() throws TException {
        readStructEnd();
    }

    public c_2 f() throws TException {
        TField field = readFieldBegin();
        return new c_2(field.type, field.id);
    }

    public void g() throws TException {
        readFieldEnd();
    }

    public boolean c() throws TException {
        return readBool();
    }

    public String s() throws TException {
        return readString();
    }

    public void G(g_2 message) throws TException {
        // Fields a, b and c become the TMessage name, type and sequence id, the same order o fills
        // them in.
        writeMessageBegin(new TMessage(message.a, message.b, message.c));
    }

    public void H() throws TException {
        writeMessageEnd();
    }

    public void J() throws TException {
        writeStructBegin(new TStruct(""));
    }

    public void K() throws TException {
        writeStructEnd();
    }

    public void w(TField field) throws TException {
        writeFieldBegin(field);
    }

    public void x() throws TException {
        writeFieldEnd();
    }

    public void y() throws TException {
        // Written after the last field and before K, so a reader knows where the struct's fields
        // end.
        writeFieldStop();
    }
}
