package app.di;

import android.content.Context;

import java.util.Arrays;

import analytics.AppConfig;

import app.analytics.AnalyticsConfig;
import app.analytics.BillingManager;
import app.analytics.UserIdProvider;
import app.analytics.events.AnalyticsFacade;
import app.analytics.events.AnalyticsTracker;
import app.backend.api.ApiFactory;
import app.backend.api.SubscriptionApi;
import app.billing.BillingRepository;
import app.billing.PurchaseHandler;
import app.core2.PreloadingDataSourceImpl;
import app.download.batch.HttpFetcher;
import app.download.core.DownloadManager;
import app.download.core.FetcherInterface;
import app.locale.LocaleRepository;
import app.preferences.UserLocalRepository;
import app.preloading.model.PreloadingRepository;
import app.yoga.data.ProgramDao;
import app.yoga.data.YogaDataSource;
import app.yoga.model.SubscriptionPlan;
import app.yoga.model.YogaRepository;

import com.elrono.show.repository.events.MixPanelEventClient;

import okhttp3.OkHttpClient;

import yoga.db.YogaDatabaseHolder;

/**
 * The application-wide bindings of DaggerApplicationComponent. The component calls each method
 * through its AppModule_*Factory and keeps the scoped results itself.
 */
public final class AppModule {
    /** Where the subscription backend is reached (the app's own API, under the app domain). */
    public static final String BACKEND_URL = "https://api." + AppConfig.APP_DOMAIN + "/";

    /** The billing service's app identifier: a placeholder, the service is a stand-in here. */
    public static final String BILLING_IDENTIFIER = "YOUR_BILLING_API_KEY";

    public AnalyticsFacade provideAnalyticsFacade(Context context) {
        return new AnalyticsFacade(context, new MixPanelEventClient(AppConfig.MIXPANEL_IDENTIFIER, null));
    }

    public AnalyticsTracker provideAnalyticsTracker(AnalyticsFacade analyticsFacade) {
        return new AnalyticsTracker(analyticsFacade);
    }

    /** Billing over every subscription plan; confirmed purchases go to the given handler. */
    public BillingRepository provideBillingRepository(Context context, PurchaseHandler purchaseHandler) {
        return BillingRepository.factory.create(context, BILLING_IDENTIFIER, Arrays.asList(SubscriptionPlan.values()), purchaseHandler);
    }

    /** The one download manager: the files of exercises, videos and music, fetched and cached. */
    public DownloadManager provideDownloadFileRepository(Context context, FetcherInterface fetcher) {
        return DownloadManager.factory.create(context, fetcher);
    }

    /** Fetches the downloadable files from the file bucket over HTTP. */
    public FetcherInterface provideDownloadManager() {
        return new HttpFetcher(new OkHttpClient(), AppConfig.contentUrl());
    }

    /** The paywall billing of the later screens, with its own analytics and attribution clients. */
    public BillingManager provideBillingManager(Context context) {
        UserIdProvider userIdProvider = new UserIdProvider(context);
        return new BillingManager(new app.analytics.AnalyticsTracker(context, userIdProvider), new AnalyticsConfig(context),
                userIdProvider, context);
    }

    public LocaleRepository provideLocaleRepository(Context context) {
        return new LocaleRepository(context);
    }

    public PreloadingRepository providePreloadingRepository(YogaDataSource yogaDataSource, LocaleRepository localeRepository) {
        return new PreloadingDataSourceImpl(yogaDataSource, localeRepository);
    }

    public ProgramDao provideProgramDao(YogaDatabaseHolder databaseHolder) {
        return databaseHolder.programDataSource();
    }

    public SubscriptionApi provideSubscriptionApi() {
        return new ApiFactory(BACKEND_URL).createApi();
    }

    public UserLocalRepository provideUserLocalRepository(Context context, AnalyticsTracker analyticsTracker) {
        return new UserLocalRepository(context, analyticsTracker);
    }

    public YogaDataSource provideYogaDataSource(YogaDatabaseHolder databaseHolder) {
        return databaseHolder.yogaDataSource();
    }

    public YogaDatabaseHolder provideYogaDatabaseHolder(Context context) {
        return new YogaDatabaseHolder(context);
    }

    public YogaRepository provideYogaRepository(YogaDataSource yogaDataSource, LocaleRepository localeRepository) {
        return new YogaRepository(yogaDataSource, localeRepository);
    }
}
