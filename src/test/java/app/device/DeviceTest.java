/*
 * Tests the Thrift Device model. A DeviceCallback holding a full device is written with
 * TBinaryProtocol into an in-memory buffer and read back, and its equality, hash code and nested
 * fields must survive the trip. The other tests show that extProtocolVersion counts only once its
 * set-flag is raised, and that the copy constructor gives the copy its own route objects.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class DeviceTest {
    /**
     * Builds a device with a name, uuid, device type, model, one extra-info entry and a single
     * "inet" route on port 4070, so that nested structs, maps and set-flags all take part in the
     * checks.
     */
    static Device tv() {
        Device device = new Device();
        device.friendlyName = "Living room";
        device.uuid = "tv-1";
        device.setDeviceType(4);
        device.exInfo = new DeviceExInfo();
        device.exInfo.model = "Stick";
        device.exInfo.extraInfo = new ExtraInfo();
        device.exInfo.extraInfo.entries = new HashMap<>();
        device.exInfo.extraInfo.entries.put("dev.amazon.device.type", "A1");
        DeviceRoute route = new DeviceRoute();
        route.ipv4 = "127.0.0.1";
        route.setUnsecurePort(4070);
        device.putRoute("inet", route);
        return device;
    }

    /**
     * The write and the read share one TMemoryBuffer, so the read picks up the bytes just written.
     * The 256 is only an initial capacity, and the buffer grows as needed.
     */
    static DeviceCallback readBack(DeviceCallback callback) throws TException {
        TMemoryBuffer buffer = new TMemoryBuffer(256);
        callback.write(new TBinaryProtocol(buffer));
        DeviceCallback read = new DeviceCallback();
        read.read(new TBinaryProtocol(buffer));
        return read;
    }

    @Test
    public void callbackWithDeviceSurvivesTheWire() throws TException {
        DeviceCallback callback = new DeviceCallback();
        callback.device = tv();
        callback.device.setExtProtocolVersion(2);
        callback.callbackService = new CallbackService();
        callback.callbackService.name = "StatusHandler";
        callback.commChannelId = "inet";

        DeviceCallback read = readBack(callback);

        assertEquals(callback, read);
        assertEquals(callback.hashCode(), read.hashCode());
        assertEquals(4070, read.device.routes.get("inet").unsecurePort);
        assertEquals("A1", read.device.exInfo.extraInfo.entries.get("dev.amazon.device.type"));
        assertEquals(2, read.device.extProtocolVersion);
    }

    @Test
    public void extProtocolVersionCountsOnlyWhenSet() throws TException {
        Device plain = tv();
        // A direct assignment leaves the set-flag down, unlike setExtProtocolVersion. The value is
        // therefore not written and reads back as 0, yet the devices still compare equal.
        plain.extProtocolVersion = 7;
        DeviceCallback callback = new DeviceCallback();
        callback.device = plain;

        Device read = readBack(callback).device;

        assertEquals(0, read.extProtocolVersion);
        assertEquals(plain, read);
        Device flagged = tv();
        flagged.setExtProtocolVersion(7);
        // The same value set through the setter raises the flag, which makes the two devices
        // unequal.
        assertNotEquals(plain, flagged);
    }

    @Test
    public void copyOwnsItsRoutes() {
        Device original = tv();
        Device copy = new Device(original);

        assertEquals(original, copy);
        // The copy holds its own route object, so changing its secure port leaves the original
        // untouched and the two devices stop comparing equal.
        assertNotSame(original.routes.get("inet"), copy.routes.get("inet"));
        copy.routes.get("inet").setSecurePort(443);
        assertFalse(original.equals(copy));
        assertEquals(1, copy.routeCount());
        // A fresh device with no routes counts zero routes.
        assertTrue(new Device().routeCount() == 0);
    }
}
