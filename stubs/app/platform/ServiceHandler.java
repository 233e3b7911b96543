package app.platform;

/**
 * Stand-in for the WhisperLink platform host (not served): a service a client hands to the platform.
 */
public interface ServiceHandler {
}
