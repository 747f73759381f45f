package app.blog.list;

import yoga.face.fitness.activities.main.blog.BlogFragment;

/**
 * Injector that Hilt_BlogFragment casts its fragment component to.
 */
public interface BlogFragmentBinder {
    void injectBlogFragment(BlogFragment blogFragment);
}
