package app.download.core;

import android.content.Context;

import app.download.batch.DownloaderFactory;

import java.util.List;

/**
 * Obtain instances through the static factory rather than subclassing directly.
 */
public abstract class DownloadManager {
    /**
     * Shared factory; the marker constructor only delegates to the no-arg one.
     */
    public static final DownloadManagerFactory factory = new DownloadManagerFactory((kotlin.jvm.internal.DefaultConstructorMarker) null);
    /**
     * Создаёт батч загрузок для каждой из сущностей
     *
     * @param entities Сущности для загрузки
     * @return Источник информации о статусах загрузки списка сущностей
     */
    public abstract DownloadSource createSource(List<? extends DownloadEntity> entities);

    /**
     * Загружает файл конкретной сущности
     *
     * @param entity Сущность
     * @return Источник информации о статусе загрузки сущности
     */
    public abstract io.reactivex.rxjava3.core.Flowable<DownloadEvent> observeEntity(DownloadEntity entity);

    /**
     * Storage holding the downloaded files: lookup, free space and deletion per entity.
     */
    public abstract FileStore getStorage();

    public static final class DownloadManagerFactory {
        public final DownloadManager create(Context context, FetcherInterface xiFetcherInterface) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xiFetcherInterface, "xiFetcherInterface");
            // Each call builds a fresh DownloaderFactory and returns its newDownloadService()
            // result.
            return (new DownloaderFactory(context, xiFetcherInterface)).newDownloadService();
        }

        public DownloadManagerFactory() {
        }

        public DownloadManagerFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
