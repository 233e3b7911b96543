package app.ads;

import java.util.Arrays;

/**
 * Stand-in for a piece of the media player that the Google Mobile Ads SDK bundles (not served): the ID3 frame steps: d removes unsynchronization, j checks that the frames fit, e reads one frame (null for padding, a frame past the end, or one the predicate declines).
 */
public final class z4_2 {
    // removeUnsynchronization: drops each 0x00 that follows 0xFF; returns the new length
    public static int d(bt1 data, int length) {
        byte[] bytes = data.a;
        int start = data.b;
        for (int i = start; i + 1 < start + length; i++) {
            if ((bytes[i] & 0xFF) == 0xFF && bytes[i + 1] == 0) {
                System.arraycopy(bytes, i + 2, bytes, i + 1, start + length - i - 2);
                length--;
            }
        }
        return length;
    }

    static int frameSize(bt1 data, int majorVersion, boolean unsignedSizes) {
        if (majorVersion == 4) {
            return unsignedSizes ? data.s() : data.w();
        }
        return majorVersion == 3 ? data.s() : data.z();
    }

    // validateFrames: true when every frame up to the end or the padding fits in the data
    public static boolean j(bt1 data, int majorVersion, int frameHeaderSize, boolean unsignedSizes) {
        int start = data.b;
        try {
            while (data.c_4 - data.b >= frameHeaderSize) {
                int id = majorVersion >= 3 ? data.s() : data.z();
                int size = frameSize(data, majorVersion, unsignedSizes);
                int flags = majorVersion >= 3 ? (data.x() << 8) | data.x() : 0;
                if (id == 0 && size == 0 && flags == 0) {
                    return true;
                }
                if (size < 0 || size > data.c_4 - data.b) {
                    return false;
                }
                data.k(size);
            }
            return true;
        } finally {
            data.j(start);
        }
    }

    // decodeFrame
    public static a5_2 e(int majorVersion, bt1 data, boolean unsignedSizes, int frameHeaderSize, ma.x4_2 predicate) {
        int id0 = data.x();
        int id1 = data.x();
        int id2 = data.x();
        int id3 = majorVersion >= 3 ? data.x() : 0;
        int size = frameSize(data, majorVersion, unsignedSizes);
        int flags = majorVersion >= 3 ? (data.x() << 8) | data.x() : 0;
        if (id0 == 0 && id1 == 0 && id2 == 0 && id3 == 0 && size == 0 && flags == 0) {
            data.j(data.c_4);
            return null;
        }
        int next = data.b + size;
        if (size < 0 || next > data.c_4) {
            in1.f("Id3Decoder", "Frame size exceeds remaining tag data");
            data.j(data.c_4);
            return null;
        }
        if (predicate != null && !predicate.a(majorVersion, id0, id1, id2, id3)) {
            data.j(next);
            return null;
        }
        String id = majorVersion == 2 ? "" + (char) id0 + (char) id1 + (char) id2
                : "" + (char) id0 + (char) id1 + (char) id2 + (char) id3;
        byte[] body = Arrays.copyOfRange(data.a, data.b, next);
        data.j(next);
        return new a5_2(id, body);
    }
}
