/*
 * Abstract base type for the blog actions a BlogActionListener receives; it declares no members.
 */
package yoga.face.fitness.activities.main.blog;

public abstract class BlogAction {
}
