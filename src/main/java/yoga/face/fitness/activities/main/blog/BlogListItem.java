/*
 * Abstract base type for blog list entries; declares no members.
 */
package yoga.face.fitness.activities.main.blog;

public abstract class BlogListItem {
}
