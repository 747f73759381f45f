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

    // Loads EntityInstance when the interface is initialized; always true.
    boolean companionLoaded = EntityInstance.INSTANCE != null;

    final class EntityInstance {
        public static final EntityInstance INSTANCE = new EntityInstance();
    }
}
