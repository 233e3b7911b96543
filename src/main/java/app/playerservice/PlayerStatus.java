/*
 * Serialises a player's status to and from Thrift. write sends state and mode as i32 ordinals and
 * the flags as a bool list. read rebuilds the enums by indexing values(), so both ends must keep
 * the same constant order, because only the ordinal travels.
 */
package app.playerservice;

import java.util.Arrays;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * A player's status on the wire: state (1) and mode (2) by ordinal, and flags (3, [0] loop,
 * [1] shuffle).
 */
public final class PlayerStatus {
    public static final TField STATE_FIELD = new TField("state", (byte) 8, (short) 1);
    public static final TField MODE_FIELD = new TField("mode", (byte) 8, (short) 2);
    public static final TField FLAGS_FIELD = new TField("flags", (byte) 15, (short) 3);

    public PlayerState state;
    public PlayerMode mode;
    public boolean[] flags;

    public PlayerStatus() {
    }

    public PlayerStatus(PlayerState state, PlayerMode mode, boolean[] flags) {
        this.state = state;
        this.mode = mode;
        this.flags = flags;
    }

    /**
     * Each null field is left out. An empty flags array is still written, as a list of size 0.
     */
    public void write(TProtocol out) throws TException {
        out.writeStructBegin(new TStruct("PlayerStatus"));
        if (state != null) {
            out.writeFieldBegin(STATE_FIELD);
            out.writeI32(state.ordinal());
            out.writeFieldEnd();
        }
        if (mode != null) {
            out.writeFieldBegin(MODE_FIELD);
            out.writeI32(mode.ordinal());
            out.writeFieldEnd();
        }
        if (flags != null) {
            out.writeFieldBegin(FLAGS_FIELD);
            // Element type 2 is Thrift bool. The list holds as many entries as the array, with no
            // fixed length.
            out.writeListBegin(new TList((byte) 2, flags.length));
            for (boolean flag : flags) {
                out.writeBool(flag);
            }
            out.writeListEnd();
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    /**
     * Reads until the stop field and skips any field whose id and type don't both match. Fields
     * not sent keep their current values, so on a fresh instance they stay null.
     */
    public void read(TProtocol in) throws TException {
        in.readStructBegin();
        while (true) {
            TField field = in.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 8) {
                // For example, ordinal 2 gives PLAYING here and VIDEO for mode.
                state = PlayerState.values()[in.readI32()];
            } else if (field.id == 2 && field.type == 8) {
                mode = PlayerMode.values()[in.readI32()];
            } else if (field.id == 3 && field.type == 15) {
                TList list = in.readListBegin();
                // The array takes the header's size, so it matches what the writer sent.
                flags = new boolean[list.size];
                for (int i = 0; i < list.size; i++) {
                    flags[i] = in.readBool();
                }
                in.readListEnd();
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    @Override
    public String toString() {
        return "PlayerStatus(state:" + state + ", mode:" + mode + ", flags:" + Arrays.toString(flags) + ")";
    }
}
