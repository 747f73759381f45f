/*
 * Immutable blog action that carries one blog id. Equality and hashing depend only on that id, so
 * two events built with the same id compare equal.
 */
package yoga.face.fitness.activities.main.blog;

import app.util.AppUtils;

public final class BlogClickEvent extends BlogAction {
    public final int blogId;

    public BlogClickEvent(int blogId) {
        this.blogId = blogId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BlogClickEvent)) {
            return false;
        }
        // Any two BlogClickEvent instances with the same id match, e.g. two events with id 5.
        return this.blogId == ((BlogClickEvent) object).blogId;
    }

    @Override
    public final int hashCode() {
        // Using the id itself as the hash keeps it consistent with equals.
        return this.blogId;
    }

    @Override
    public final String toString() {
        return AppUtils.appendIntAndString(
            new StringBuilder("Open(id="), this.blogId, ")"
        );
    }
}
