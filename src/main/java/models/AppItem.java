package models;

/**
 * A Fire TV app of the bundled catalogues: its store id (ASIN) and package.
 */
public final class AppItem extends ListItem {
    public String asin;
    public String packageName;
}
