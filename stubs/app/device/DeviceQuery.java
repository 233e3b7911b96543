package app.device;

/**
 * Stand-in for the WhisperLink platform host (not served): which devices a registrar query asks for: those offering the named service (all when null).
 */
public interface DeviceQuery {
    String getServiceName();
}
