/*
 * Contract for injecting dependencies into a given BlogActivity instance.
 */
package app.core.blog;

import yoga.face.fitness.activities.blog.BlogActivity;

public interface BlogActivityInjector {
    void injectBlogActivity(BlogActivity blogActivity);
}
