package web;

/**
 * A WebView feature under its name, and whether this device supports it.
 */
public interface FeatureInfo {

    String getName();

    boolean isSupported();
}
