/*
 * List item type with one shared instance, HEADER, created when the class loads.
 */
package yoga.face.fitness.activities.main.blog;

public final class HeaderListItem extends BlogListItem {
    public static final HeaderListItem HEADER;

    static {
        HEADER = new HeaderListItem();
    }
}
