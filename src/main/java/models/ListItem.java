package models;

/**
 * A row of the Fire TV apps grid: a category header or an app.
 */
public abstract class ListItem {
}
