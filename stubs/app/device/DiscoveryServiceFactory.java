package app.device;

/**
 * Stand-in for the WhisperLink platform host (not served): the registrar client's factory type.
 */
public interface DiscoveryServiceFactory {
}
