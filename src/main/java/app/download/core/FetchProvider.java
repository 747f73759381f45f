package app.download.core;

import app.download.batch.CacheFetchFactory;
import app.download.cache.FileCache;

import j.b.a.b.p_2;

/**
 * Builds one ProgressSource per entity on the given scheduler; the factory supplies a
 * CacheFetchFactory.
 */
public abstract class FetchProvider {
    public static final FetchProviderFactory factory = new FetchProviderFactory((l.z.d.g_2) null);

    /**
     * Построить загрузчик сущности
     *
     * @param entity Загружаемая сущность
     * @param scheduler Планировщик загрузки
     * @return Экземпляр ProgressSource
     */
    public abstract ProgressSource createFetcher(DownloadEntity entity, p_2 scheduler);

    public static final class FetchProviderFactory {
        public final FetchProvider create(FetcherInterface xiFetcherInterface, FileCache cacheManager) {
            l.z.d.l_2.f(xiFetcherInterface, "xiFetcherInterface");
            l.z.d.l_2.f(cacheManager, "cacheManager");
            // Every call returns a new CacheFetchFactory bound to this fetcher and cache.
            return new CacheFetchFactory(xiFetcherInterface, cacheManager);
        }

        public FetchProviderFactory() {
        }

        public FetchProviderFactory(l.z.d.g_2 marker) {
            this();
        }
    }
}
