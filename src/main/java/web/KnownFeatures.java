package web;

/**
 * The WebView features of the framework, with the API level that added each; loading this class
 * registers them in Feature.ALL.
 */
public final class KnownFeatures {
    public static final Feature.Variant INITIAL = new Feature.Variant("VISUAL_STATE_CALLBACK", 23);
    public static final Feature.Variant OFF_SCREEN_PRERASTER = new Feature.Variant("OFF_SCREEN_PRERASTER", 23);
    public static final Feature.Variant DISABLED_ACTION_MODE_MENU_ITEMS = new Feature.Variant("DISABLED_ACTION_MODE_MENU_ITEMS", 24);
    public static final Feature.Variant SAFE_BROWSING_ENABLE = new Feature.Variant("SAFE_BROWSING_ENABLE", 26);
    public static final Feature.Variant START_SAFE_BROWSING = new Feature.Variant("START_SAFE_BROWSING", 27);

    private KnownFeatures() {
    }
}
