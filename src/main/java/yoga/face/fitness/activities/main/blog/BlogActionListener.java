/*
 * Callback interface whose one method takes any BlogAction subtype, such as BlogClickEvent.
 */
package yoga.face.fitness.activities.main.blog;

public interface BlogActionListener {
    void didReceive(BlogAction blogAction);
}
