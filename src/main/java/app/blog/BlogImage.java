/*
 * Fixes three blog entries in declaration order, so ordinal() gives 0, 1 and 2. Each pairs an
 * image path with string resources for its title, description and article text.
 */
package app.blog;

import androidx.annotation.StringRes;

import yoga.face.fitness.R;

public enum BlogImage {
    FIRST(
            "blog/blog_first.jpg",
            R.string.blog_first_title,
            R.string.blog_first_description,
            R.string.blog_first_article
    ),
    SECOND(
            "blog/blog_second.jpg",
            R.string.blog_second_title,
            R.string.blog_second_description,
            R.string.blog_second_article
    ),
    THIRD(
            "blog/blog_third.jpg",
            R.string.blog_third_title,
            R.string.blog_third_description,
            R.string.blog_third_article
    );

    public final int descriptionRes;
    public final int labelRes;
    public final int titleRes;
    public final String imageUrl;

    /**
     * The fourth argument is the article resource but is stored in labelRes, so getLabelRes
     * returns the article string.
     */
    BlogImage(String imageUrl, @StringRes int titleRes, @StringRes int descriptionRes, @StringRes int labelRes) {
        this.imageUrl = imageUrl;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.labelRes = labelRes;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getDescriptionRes() {
        return this.descriptionRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

}
