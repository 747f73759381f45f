/*
 * Abstract builder of per-entity ProgressSource loaders that run on a given RxJava Scheduler. The
 * static factory wires a FetcherInterface and a FileCache into a CacheFetchFactory, which is the
 * only implementation its create method returns.
 */
package app.download.core;

import app.download.batch.CacheFetchFactory;
import app.download.cache.FileCache;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class FetchProvider {
    public static final FetchProviderFactory factory = new FetchProviderFactory((kotlin.jvm.internal.DefaultConstructorMarker) null);

    /**
     * Построить загрузчик сущности
     *
     * @param entity Загружаемая сущность
     * @param scheduler Планировщик загрузки
     * @return Экземпляр ProgressSource
     */
    public abstract ProgressSource createFetcher(DownloadEntity entity, Scheduler scheduler);

    public static final class FetchProviderFactory {
        /**
         * Both arguments are null-checked, and each call builds a new provider.
         */
        public final FetchProvider create(FetcherInterface xiFetcherInterface, FileCache cacheManager) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xiFetcherInterface, "xiFetcherInterface");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheManager, "cacheManager");
            return new CacheFetchFactory(xiFetcherInterface, cacheManager);
        }

        public FetchProviderFactory() {
        }

        /**
         * The marker is ignored; this only forwards, and it is the constructor the static factory
         * field uses.
         */
        public FetchProviderFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
