package app.download.core;

public interface DownloadEntity {

    String getId();

    String getName();

    String getDirectory();

    boolean matches(DownloadEntity downloadEntity);

    final class EntityUtils {
        public static String getPath(DownloadEntity entity) {
            // Joins directory and name with "/"; a directory ending in "/" yields a double slash,
            // and a null part prints as "null".
            return entity.getDirectory() + "/" + entity.getName();
        }

        public static boolean hasSameId(DownloadEntity entity, DownloadEntity to) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(to, "to");
            // Compares ids only, ignoring name and directory; matches() is left to
            // implementations.
            return kotlin.jvm.internal.Intrinsics.areEqual(to.getId(), entity.getId());
        }
    }

    /**
     * The interface's default bodies: the id is the entity's path, and entities match when their
     * ids are equal.
     */
    final class DefaultImpls {
        public static String getId(DownloadEntity entity) {
            return EntityUtils.getPath(entity);
        }

        public static boolean matches(DownloadEntity entity, DownloadEntity to) {
            return EntityUtils.hasSameId(entity, to);
        }
    }

    // Loads EntityInstance when the interface is initialized; always true.
    boolean companionLoaded = EntityInstance.INSTANCE != null;

    final class EntityInstance {
        public static final EntityInstance INSTANCE = new EntityInstance();
    }
}
