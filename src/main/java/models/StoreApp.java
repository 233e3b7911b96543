package models;

/**
 * A Roku channel installed on the TV, by its channel id.
 */
public final class StoreApp {
    public String id;
}
