/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package yoga.face.fitness.activities.main.blog;

public interface BlogCallbacks {
}
