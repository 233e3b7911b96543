package plist;

import com.dd.plist.BinaryPropertyListParser;
import com.dd.plist.NSArray;
import com.dd.plist.NSData;
import com.dd.plist.NSDate;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;
import com.dd.plist.NSString;
import com.dd.plist.UID;

import java.io.UnsupportedEncodingException;

/**
 * State of reading one binary property list: its bytes, version, object reference size and
 * offset table. Each object starts with a marker byte, its type in the high nibble and its size
 * or kind in the low one.
 */
public final class BinaryPlistParser {
    public byte[] bytes;
    public int majorVersion;
    public int minorVersion;
    public int objectRefSize;
    public int[] offsetTable;

    public static byte[] copyOfRange(byte[] source, int from, int to) {
        return BinaryPropertyListParser.copyOfRange(source, from, to);
    }

    public static long parseUnsignedInt(byte[] source, int from, int to) {
        return BinaryPropertyListParser.parseUnsignedInt(source, from, to);
    }

    /**
     * Reads the object with the given index in the offset table; null, fill and unknown simple
     * markers give null.
     */
    public NSObject parseObject(int index) throws PlistFormatException, UnsupportedEncodingException {
        int offset = offsetTable[index];
        int type = (bytes[offset] & 0xF0) >> 4;
        int info = bytes[offset] & 0x0F;
        switch (type) {
            case 0x0:
                return info == 0x8 ? new NSNumber(false) : info == 0x9 ? new NSNumber(true) : null;
            case 0x1:
                return new NSNumber(bytes, offset + 1, offset + 1 + (1 << info), NSNumber.INTEGER);
            case 0x2:
                return new NSNumber(bytes, offset + 1, offset + 1 + (1 << info), NSNumber.REAL);
            case 0x3:
                return new NSDate(bytes, offset + 1, offset + 9);
            case 0x8:
                return new UID(String.valueOf(index), copyOfRange(bytes, offset + 1, offset + 2 + info));
            default:
                break;
        }
        int[] lengthAndStart = readLengthAndStart(info, offset);
        int length = lengthAndStart[0];
        int start = offset + lengthAndStart[1];
        switch (type) {
            case 0x4:
                return new NSData(copyOfRange(bytes, start, start + length));
            case 0x5:
                return new NSString(bytes, start, start + length, "ASCII");
            case 0x6:
                return new NSString(bytes, start, start + 2 * length, "UTF-16BE");
            case 0xA:
                NSArray array = new NSArray(length);
                for (int i = 0; i < length; i++) {
                    array.setValue(i, parseObject(readRef(start, i)));
                }
                return array;
            case 0xD:
                NSDictionary dict = new NSDictionary();
                for (int i = 0; i < length; i++) {
                    dict.put(parseObject(readRef(start, i)).toString(), parseObject(readRef(start, length + i)));
                }
                return dict;
            default:
                throw new PlistFormatException("The binary property list contains an object of unknown type " + type);
        }
    }

    /**
     * A low nibble of 0xF means the length follows as an integer object.
     */
    private int[] readLengthAndStart(int info, int offset) {
        if (info != 0x0F) {
            return new int[]{info, 1};
        }
        int size = 1 << (bytes[offset + 1] & 0x0F);
        return new int[]{(int) parseUnsignedInt(bytes, offset + 2, offset + 2 + size), 2 + size};
    }

    private int readRef(int start, int i) {
        return (int) parseUnsignedInt(bytes, start + i * objectRefSize, start + (i + 1) * objectRefSize);
    }
}
