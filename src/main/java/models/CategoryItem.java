/*
 * A category header row of the Fire TV apps grid, holding only its title.
 */
package models;

public final class CategoryItem extends ListItem {
    public String title;
}
