/*
 * Wires the app's object graph through getters. Application-wide objects are built on first use
 * and cached in fields, while nested classes serve services, preloading sessions, retained
 * activities, view models, activities and fragments. Cached bindings use either a per-field
 * sentinel lock or a plain null test; uncached ones return a new object on each call. Each level
 * has its own SwitchingProvider whose integer id selects a getter, so every id must match a switch
 * case at that level. Builder.build creates the root, the child builders come from
 * retainedComponentBuilder, serviceComponentBuilder and getNotificationHelper, and children call
 * the outer getters, so application-level objects are shared by everything below.
 */
package app.core;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvinex.service.FcmReceiverService;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Map;
import java.util.Set;

import pdf.scanner.reader.MoPubOfferActivity;
import pdf.scanner.reader.MoPubOfferViewModel;

import app.ads.core.AdvertisingRepository;
import app.ads.core.InterstitialAdController;
import app.ads.core.MoPubOfferInjector;
import app.ads.core.MoPubOfferViewModelKey;
import app.ads.install.OfferNotifier;
import app.core.activities.main.blog.BlogViewModelKey;
import app.core.exercisesset.ExercisesDetailsViewModelKey;
import app.core.exercisesset.ExercisesSetViewModelKey;
import app.core.interstitial.InterstitialViewModelKey;
import app.core.language.LanguageViewModelKey;
import app.core.main.MainActivityViewModelKey;
import app.core.activities.main.exercises.YogaExercisesViewModelKey;
import app.premium.PremiumViewModelProvider;
import app.program.ProgramViewModelProvider;
import app.onboarding.OnboardingViewModelKey;
import app.onboarding.selector.FaceTypeViewModelKey;
import app.onboarding.skin.OnboardingSkinViewModelProvider;
import app.preloading.PreloadingViewModelProvider;
import app.rating.AppRatingViewModelProvider;
import app.subscription.di.SubscriptionInjector;
import app.subscription.di.keys.SubscriptionViewModelKeyProvider;
import app.timing.di.keys.GiftViewModelKeyProvider;
import app.timing.di.keys.TimingSubscriptionViewModelKeyProvider;
import app.tips.di.TipsViewModelKeyProvider;
import app.image.glide.ThemedContextProvider;
import app.locale.LocaleRepository;
import app.player.ExoPlayerFactory;
import app.player.VideoSourceFactory;
import app.yoga.model.PersonalDataRepository;
import app.yoga.model.VolumeController;
import app.yoga.model.YogaRepository;
import app.preferences.UserLocalRepository;
import app.yoga.model.sharing.BranchLinkFactory;
import app.texts.TestingManager;
import app.database.PersonalStore;
import yoga.rx.base.PersonalRxSource;
import yoga.db.YogaDatabaseHolder;
import app.yoga.data.ProgramDao;
import app.yoga.data.YogaDataSource;
import app.core.di.ActivityModule;
import app.core.di.ActivityModule_ProvideVolumeControllerFactory;
import app.core.di.ActivityModule_ProvideVolumeMonitorFactory;
import app.di.AppModule;
import app.core.di.AppModule_ProvideAnalyticsFacadeFactory;
import app.core.di.AppModule_ProvideAnalyticsTrackerFactory;
import app.core.di.AppModule_ProvideBillingRepositoryFactory;
import app.core.di.AppModule_ProvideBillingManagerFactory;
import app.analytics.BillingManager;
import app.core.di.AppModule_ProvideDownloadFileRepositoryFactory;
import app.core.di.AppModule_ProvideDownloadManagerFactory;
import app.core.di.AppModule_ProvideLocaleRepositoryFactory;
import app.core.di.AppModule_ProvidePreloadingRepositoryFactory;
import app.core.di.AppModule_ProvideProgramDaoFactory;
import app.core.di.AppModule_ProvideSubscriptionApiFactory;
import app.core.di.AppModule_ProvideUserLocalRepositoryFactory;
import app.core.di.AppModule_ProvideYogaDataSourceFactory;
import app.core.di.AppModule_ProvideYogaDatabaseHolderFactory;
import app.core.di.AppModule_ProvideYogaRepositoryFactory;
import app.di.PersonalDatabaseModule;
import app.core.di.PersonalDatabaseModule_ProvidePersonalDataRepositoryFactory;
import app.core.di.PersonalDatabaseModule_ProvidePersonalRxSourceFactory;
import app.core.di.PersonalDatabaseModule_ProvidePersonalStoreFactory;
import app.core2.DeferredLinkTracker;
import app.core2.SubscriptionEventHandler;
import app.core2.SubscriptionRepository;
import app.backend.api.SubscriptionApi;
import app.blog.BlogRepository;
import app.exercises.ExercisesRepository;
import app.program.viewmodel.ProgramsViewModel;
import app.core.executing.TaskExecutionViewModel_AssistedFactory_Factory;
import app.core.executing.details.ExecutingDetailsViewModel_AssistedFactory_Factory;
import app.training.execution.done.DoneTaskViewModelKeyProvider;
import app.core.executing.exercise.ExecuteViewModel_AssistedFactory_Factory;
import app.download.core.FetcherInterface;
import app.download.file.ExecutionSoundPlayer;
import app.download.file.ExecutionVideoPlayer;
import app.download.file.SpeechHelper;
import app.download.file.VideoWidgetController;
import s.a.a.q.speech.power.HeadphonesRepository;
import s.a.a.q.speech.audio.VolumeMonitor;
import app.core.executing.rest.RestExecutionViewModel_AssistedFactory_Factory;
import app.core.executing.sharing.SharingFinishedViewModel_AssistedFactory_Factory;
import app.preloading.model.PreloadingRepository;
import app.preloading.model.PreloadingSession;
import app.preloading.model.SessionToken;
import app.preloading.component.SessionComponentBuilder;
import app.preloading.session.SessionManager;
import app.preloading.viewmodel.PreloadingViewModelNameProvider;
import app.messaging.fcm.FcmReceiverServiceInjector;
import app.billing.BillingRepository;
import app.analytics.events.AnalyticsFacade;
import app.analytics.events.AnalyticsTracker;
import app.download.file.DownloadFileRepository;
import app.download.core.DownloadManager;
import app.download.core.DownloadEntity;

import yoga.face.fitness.YogaApplication;
import yoga.face.fitness.activities.blog.BlogActivity;
import yoga.face.fitness.activities.blog.BlogActivityViewModel;
import yoga.face.fitness.activities.exercisesset.YogaExercisesDetailsViewModel;
import yoga.face.fitness.activities.exercisesset.YogaExercisesSetActivity;
import yoga.face.fitness.activities.exercisesset.YogaExercisesSetFragment;
import yoga.face.fitness.activities.exercisesset.YogaExercisesSetViewModel;
import yoga.face.fitness.activities.interstitial.InterstitialViewModel;
import yoga.face.fitness.activities.language.LanguageActivity;
import yoga.face.fitness.activities.language.LanguageViewModel;
import yoga.face.fitness.activities.main.MainActivity;
import yoga.face.fitness.activities.main.MainActivityViewModel;
import yoga.face.fitness.activities.main.blog.BlogFragment;
import yoga.face.fitness.activities.main.blog.BlogViewModel;
import yoga.face.fitness.activities.main.exercises.YogaExercisesFragment;
import yoga.face.fitness.activities.main.exercises.YogaExercisesViewModel;
import yoga.face.fitness.activities.main.premium.PremiumFragment;
import yoga.face.fitness.activities.main.premium.PremiumViewModel;
import yoga.face.fitness.activities.main.program.MainProgramFragment;
import yoga.face.fitness.activities.main.program.MainProgramViewModel;
import yoga.face.fitness.activities.onboarding.OnboardingActivity;
import yoga.face.fitness.activities.onboarding.OnboardingAgeFragment;
import yoga.face.fitness.activities.onboarding.OnboardingAwakeningFragment;
import yoga.face.fitness.activities.onboarding.OnboardingLiftingFragment;
import yoga.face.fitness.activities.onboarding.OnboardingToningFragment;
import yoga.face.fitness.activities.onboarding.OnboardingViewModel;
import yoga.face.fitness.activities.onboarding.OnboardingWelcomeFragment;
import yoga.face.fitness.activities.onboarding.confirm.OnboardingFaceConfirmationFragment;
import yoga.face.fitness.activities.onboarding.facetype.OnboardingFaceTypeFragment;
import yoga.face.fitness.activities.onboarding.facetype.OnboardingFaceTypeViewModel;
import yoga.face.fitness.activities.onboarding.highlight.OnboardingFaceHighlightFragment;
import yoga.face.fitness.activities.onboarding.loading.OnboardingLoadingFragment;
import yoga.face.fitness.activities.onboarding.recognition.OnboardingFaceRecognitionFragment;
import yoga.face.fitness.activities.onboarding.signin.OnboardingSignInFragment;
import yoga.face.fitness.activities.onboarding.skin.OnboardingSkinTypeFragment;
import yoga.face.fitness.activities.onboarding.skin.OnboardingSkinViewModel;
import yoga.face.fitness.activities.onboarding.subscription.OnboardingSubscriptionFragment;
import yoga.face.fitness.activities.preloading.PreloadingActivity;
import yoga.face.fitness.activities.preloading.PreloadingBottomSheetFragment;
import yoga.face.fitness.activities.preloading.PreloadingBottomSheetViewModel;
import yoga.face.fitness.activities.rating.AppRatingActivity;
import yoga.face.fitness.activities.rating.AppRatingViewModel;
import yoga.face.fitness.activities.research.ResearchFragment;
import yoga.face.fitness.activities.research.ResearchRepository;
import yoga.face.fitness.activities.research.ResearchViewModel;
import yoga.face.fitness.activities.subscription.winter.WinterSubscriptionActivity;
import yoga.face.fitness.activities.subscription.def.SubscriptionActivity;
import yoga.face.fitness.activities.subscription.def.SubscriptionFragment;
import yoga.face.fitness.activities.subscription.def.SubscriptionViewModel;
import yoga.face.fitness.activities.subscription.timingsubscription.GiftSuggestionFragment;
import yoga.face.fitness.activities.subscription.timingsubscription.GiftViewModel;
import yoga.face.fitness.activities.subscription.timingsubscription.TimingNewSubscriptionActivity;
import yoga.face.fitness.activities.subscription.timingsubscription.TimingSubscriptionViewModel;
import yoga.face.fitness.activities.tips.TipsActivity;
import yoga.face.fitness.activities.tips.TipsViewModel;
import yoga.face.fitness.executing.TaskExecutionViewModel_AssistedFactory;
import yoga.face.fitness.executing.TaskExecutorActivity;
import yoga.face.fitness.executing.details.ExecutingDetailsFragment;
import yoga.face.fitness.executing.details.ExecutingDetailsViewModel_AssistedFactory;
import yoga.face.fitness.executing.done.DoneTaskActivity;
import yoga.face.fitness.executing.done.DoneTaskViewModel;
import yoga.face.fitness.executing.exercise.ExecuteViewModel_AssistedFactory;
import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment;
import yoga.face.fitness.executing.rest.RestExecutionFragment;
import yoga.face.fitness.executing.rest.RestExecutionViewModel_AssistedFactory;
import yoga.face.fitness.executing.sharing.SharingFinishedFragment;
import yoga.face.fitness.executing.sharing.SharingFinishedViewModel_AssistedFactory;
import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingViewModel;

/**
 * The overrides serviceComponentBuilder, retainedComponentBuilder, inject and getPushHandler are
 * where the app enters this graph. The inner component classes call the public getters below
 * directly.
 */
public final class DaggerApplicationComponent extends ViewComponent implements entrypoint.PushComponent {

  /**
   * Here null means "not built yet", while the Object fields below start as an dagger.internal.MemoizedSentinel object
   * instead.
   */
  public volatile YogaRepository recommendationRepository;

  /**
   * These javax.inject.Provider fields cache SwitchingProvider objects, not values. Each get() calls the matching
   * getter, so whether it returns one shared instance or a new one depends only on that getter.
   */
  public volatile javax.inject.Provider<DownloadManager> programCacheProvider;

  /**
   * Application id 1: resolves to the LocaleRepository from getSessionStore.
   */
  public volatile javax.inject.Provider<LocaleRepository> userProvider;

  /**
   * Application id 2: resolves to the AnalyticsTracker from getWorkoutPlanner. It is handed to the
   * SharingFinished and TaskExecution factories.
   */
  public volatile javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Application id 3: resolves to the PersonalDataRepository from getAudioPlayer.
   */
  public volatile javax.inject.Provider<PersonalDataRepository> progressProvider;

  /**
   * Application id 4: resolves to the BranchLinkFactory from getExerciseLibrary.
   */
  public volatile javax.inject.Provider<BranchLinkFactory> exerciseFactoryProvider;

  /**
   * Application id 5: resolves to the ExecutionSoundPlayer from getPreferences.
   */
  public volatile javax.inject.Provider<ExecutionSoundPlayer> programProvider;

  /**
   * Application id 6: resolves to the BillingRepository from getDatabaseHelper.
   */
  public volatile javax.inject.Provider<BillingRepository> firebaseProvider;

  /**
   * These are typed Object so they can hold the initial dagger.internal.MemoizedSentinel object before the real instance. The
   * cast happens only in the getter, so read them only through their getters.
   */
  public volatile Object analyticsFacade = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getWorkoutPlanner; it holds the AnalyticsTracker once that is built.
   */
  public volatile Object analyticsTracker = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getAdvertisingRepository.
   */
  public volatile Object advertisingRepository = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getProgressRepository, which caches the SubscriptionApi here.
   */
  public volatile Object subscriptionApi = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getDatabaseHelper, which caches the BillingRepository here.
   */
  public volatile Object billingRepository = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getTipsLoader, which caches the TestingManager here.
   */
  public volatile Object testingManager = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getCalendarHelper, which caches a FetcherInterface here.
   */
  public volatile Object downloadManager = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getDownloadFileRepository, which caches a DownloadManager here.
   */
  public volatile Object downloadFileRepository = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getAdLoader, which caches the YogaDatabaseHolder here.
   */
  public volatile Object yogaDatabaseHolder = new dagger.internal.MemoizedSentinel();

  /**
   * Field names and cached types differ here, so go by the getter that reads each field.
   * userRepository caches the LocaleRepository, userLocalRepository the PersonalStore,
   * localRepository the UserLocalRepository, monitor the PersonalRxSource, personalStore the
   * PersonalDataRepository and viewModel the ProgramsViewModel.
   */
  public volatile Object userRepository = new dagger.internal.MemoizedSentinel();

  public volatile Object userLocalRepository = new dagger.internal.MemoizedSentinel();

  public volatile Object monitor = new dagger.internal.MemoizedSentinel();

  public volatile Object personalStore = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getExerciseLibrary.
   */
  public volatile Object branchLinkFactory = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getPreferences, which caches the ExecutionSoundPlayer here.
   */
  public volatile Object executionSoundPlayer = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getNotificationHelper, which caches the SessionManager here.
   */
  public volatile Object sessionManager = new dagger.internal.MemoizedSentinel();

  public volatile Object localRepository = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getAnalyticsLogger, which caches the BlogRepository here.
   */
  public volatile Object blogRepository = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getNetworkMonitor, which caches the ExercisesRepository here.
   */
  public volatile Object exercisesRepository = new dagger.internal.MemoizedSentinel();

  public volatile Object viewModel = new dagger.internal.MemoizedSentinel();

  /**
   * Read by getFcmRegistry, which caches the ThemedContextProvider here.
   */
  public volatile Object themedContextProvider = new dagger.internal.MemoizedSentinel();

  /**
   * The billing manager of the later paywall screens (winter), over RevenueCat offerings. One per
   * application, like the BillingRepository.
   */
  public volatile Object billingManager = new dagger.internal.MemoizedSentinel();

  /**
   * This field holds the module passed to Builder.applicationContextModule. The per-activity
   * ActivityModule lives in ActivityCImpl.perActivityModule, and every
   * dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule) call in this file reads from this application-wide module.
   */
  public final dagger.hilt.android.internal.modules.ApplicationContextModule activityModule;

  /**
   * Passed to every AppModule factory call in this file, including the per-activity
   * YogaRepository. Builder.build supplies a new AppModule when none was set.
   */
  public final AppModule appModule;

  /** Map keys of the view models of the later screens (see ViewModelCImpl.getLaterViewModelProviders). */
  public static final String WINTER_SUBSCRIPTION_VIEW_MODEL = "yoga.face.fitness.activities.subscription.winter.SubscriptionViewModel";

  /**
   * This key and WINTER_SUBSCRIPTION_VIEW_MODEL are used both as map keys in
   * getLaterViewModelProviders and as entries in getHiltViewModelKeys. That way one string decides
   * both whether the factory claims the class and which provider builds it.
   */
  public static final String RESEARCH_VIEW_MODEL = "yoga.face.fitness.activities.research.ResearchViewModel";

  /**
   * Holds the PersonalDatabaseModule. It is read only by getDownloadManager, getMediaCache and
   * getAudioPlayer, the chain that builds the PersonalStore, PersonalRxSource and
   * PersonalDataRepository.
   */
  public final PersonalDatabaseModule retainedModule;

  /**
   * The constructor only stores the three modules. Nothing is built until a getter is first
   * called.
   */
  public DaggerApplicationComponent(dagger.hilt.android.internal.modules.ApplicationContextModule activityModuleParam, AppModule appModuleParam,
      PersonalDatabaseModule retainedModuleParam) {
    this.activityModule = activityModuleParam;
    this.appModule = appModuleParam;
    this.retainedModule = retainedModuleParam;
  }

  /**
   * Each call returns a new Builder, so settings never carry over between components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every scoped getter in this file has the same shape. The volatile field starts as an dagger.internal.MemoizedSentinel
   * object. While the field still holds that object, the getter locks it, reads the field again,
   * builds the value only if the field is unchanged, and stores it, so later calls return without
   * locking. Each field has its own dagger.internal.MemoizedSentinel object, so the first build of one binding does not block
   * the others. Keep the second read inside the lock: without it, two threads that both saw the
   * dagger.internal.MemoizedSentinel object would each build an instance.
   */
  public final AdvertisingRepository getAdvertisingRepository() {
    Object localInstance = advertisingRepository;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = advertisingRepository;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          localInstance = new AdvertisingRepository(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
          // reentrantCheck re-reads the field. If building the value re-entered this getter and
          // already stored a different object, it throws IllegalStateException instead of
          // overwriting that object.
          dagger.internal.DoubleCheck.reentrantCheck(advertisingRepository, localInstance);
          advertisingRepository = localInstance;
        }
      }
    }
    // This is the only place the field is cast. By this point it holds the built
    // AdvertisingRepository, never the sentinel.
    return (AdvertisingRepository) localInstance;
  }

  /**
   * Many bindings depend on this facade, directly or through the tracker. It is built once from
   * the application module and context.
   */
  public final AnalyticsFacade getAnalyticsFacade() {
    Object localInstance = analyticsFacade;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = analyticsFacade;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // The facade is built from the application module and the context. Every
          // SubscriptionRepository, AnalyticsTracker and FcmReceiverService injection receives
          // this one object.
          localInstance = AppModule_ProvideAnalyticsFacadeFactory.provideAnalyticsFacade(appModule,
              dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
          dagger.internal.DoubleCheck.reentrantCheck(analyticsFacade, localInstance);
          analyticsFacade = localInstance;
        }
      }
    }
    return (AnalyticsFacade) localInstance;
  }

  /**
   * Returns the SubscriptionApi. It is built once from the application module alone and shared by
   * every SubscriptionRepository from getAppNavigator.
   */
  public final SubscriptionApi getProgressRepository() {
    Object localInstance = subscriptionApi;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = subscriptionApi;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          localInstance = AppModule_ProvideSubscriptionApiFactory.provideSubscriptionApi(appModule);
          dagger.internal.DoubleCheck.reentrantCheck(subscriptionApi, localInstance);
          subscriptionApi = localInstance;
        }
      }
    }
    return (SubscriptionApi) localInstance;
  }

  /**
   * A new SubscriptionRepository is built on each call. Only its SubscriptionApi and
   * AnalyticsFacade are shared.
   */
  public final SubscriptionRepository getAppNavigator() {
    // getProgressRepository runs before getAnalyticsFacade, so a first call takes and releases the
    // subscriptionApi lock before taking the analyticsFacade lock.
    return new SubscriptionRepository(getProgressRepository(), getAnalyticsFacade());
  }

  /**
   * One BlogRepository is shared by BlogViewModel and BlogActivityViewModel.
   */
  public final BlogRepository getAnalyticsLogger() {
    Object localInstance = blogRepository;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = blogRepository;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // getSessionStore runs while the blogRepository lock is held, so the first build takes
          // that lock and then the userRepository lock.
          localInstance = new BlogRepository(getSessionStore());
          dagger.internal.DoubleCheck.reentrantCheck(blogRepository, localInstance);
          blogRepository = localInstance;
        }
      }
    }
    return (BlogRepository) localInstance;
  }

  public final BranchLinkFactory getExerciseLibrary() {
    Object localInstance = branchLinkFactory;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = branchLinkFactory;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // Built from the application context and the shared LocaleRepository. It is reachable
          // both directly and through application id 4.
          localInstance = new BranchLinkFactory(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule), getSessionStore());
          dagger.internal.DoubleCheck.reentrantCheck(branchLinkFactory, localInstance);
          branchLinkFactory = localInstance;
        }
      }
    }
    return (BranchLinkFactory) localInstance;
  }

  /**
   * The provider field is filled with a plain null test. Concurrent first calls can create two
   * SwitchingProvider(4) objects, but both call the same scoped getter and return the single
   * BranchLinkFactory.
   */
  public final javax.inject.Provider<BranchLinkFactory> getExerciseFactoryProvider() {
    javax.inject.Provider localInstance = exerciseFactoryProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(4);
      this.exerciseFactoryProvider = (javax.inject.Provider) localInstance;
    }
    return (javax.inject.Provider) localInstance;
  }

  /**
   * A new EventTracker is built on each call. Building it also builds the AnalyticsTracker and,
   * through it, the AnalyticsFacade.
   */
  public final DeferredLinkTracker getAppEventSetup() {
    // Each call builds a new DeferredLinkTracker from the application context and the shared
    // AnalyticsTracker. Only the tracker, and through it the facade, is reused.
    return new DeferredLinkTracker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule), getWorkoutPlanner());
  }

  public final ExecutionSoundPlayer getPreferences() {
    Object localInstance = executionSoundPlayer;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = executionSoundPlayer;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // Needs only the application context. This one player reaches the TaskExecution factory
          // through application id 5.
          localInstance = new ExecutionSoundPlayer(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
          dagger.internal.DoubleCheck.reentrantCheck(executionSoundPlayer, localInstance);
          executionSoundPlayer = localInstance;
        }
      }
    }
    return (ExecutionSoundPlayer) localInstance;
  }

  public final javax.inject.Provider<ExecutionSoundPlayer> getProgramProvider() {
    javax.inject.Provider localInstance = programProvider;
    if (localInstance == null) {
      // Application id 5; the case for it calls getPreferences.
      localInstance = new SwitchingProvider<>(5);
      this.programProvider = (javax.inject.Provider) localInstance;
    }
    return (javax.inject.Provider) localInstance;
  }

  /**
   * Returns the AnalyticsTracker. While holding the analyticsTracker lock it calls
   * getAnalyticsFacade, which takes the facade's lock. Nested getters take locks in dependency
   * order, so a dependency cycle between scoped getters would break that ordering.
   */
  public final AnalyticsTracker getWorkoutPlanner() {
    Object localInstance = analyticsTracker;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = analyticsTracker;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          localInstance = AppModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(appModule,
              getAnalyticsFacade());
          dagger.internal.DoubleCheck.reentrantCheck(analyticsTracker, localInstance);
          analyticsTracker = localInstance;
        }
      }
    }
    return (AnalyticsTracker) localInstance;
  }

  public final javax.inject.Provider<AnalyticsTracker> getAnalyticsTrackerProvider() {
    javax.inject.Provider localInstance = analyticsTrackerProvider;
    if (localInstance == null) {
      // Application id 2; the case for it calls getWorkoutPlanner.
      localInstance = new SwitchingProvider<>(2);
      this.analyticsTrackerProvider = (javax.inject.Provider) localInstance;
    }
    return (javax.inject.Provider) localInstance;
  }

  /**
   * First use may build the PersonalStore, PersonalRxSource and PersonalDataRepository chain, plus
   * the application YogaRepository.
   */
  public final ExercisesRepository getNetworkMonitor() {
    Object localInstance = exercisesRepository;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = exercisesRepository;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // getExerciseRepository runs before getAudioPlayer. A first build here may therefore
          // create the database holder, a YogaDataSource, the LocaleRepository and then the whole
          // personal-data chain, all while the exercisesRepository lock is held.
          localInstance = new ExercisesRepository(getExerciseRepository(), getAudioPlayer());
          dagger.internal.DoubleCheck.reentrantCheck(exercisesRepository, localInstance);
          exercisesRepository = localInstance;
        }
      }
    }
    return (ExercisesRepository) localInstance;
  }

  /**
   * The event tracker is injected first. Building it also builds the AnalyticsTracker and
   * AnalyticsFacade, so the facade call that follows returns the cached instance. The billing call
   * builds the SubscriptionEventHandler, SubscriptionRepository and SubscriptionApi chain. Apart
   * from the EventTracker, every getter here is scoped, so reordering these calls changes only
   * which call pays for the first build, not which instances are injected.
   */
  public final YogaApplication injectApplication(YogaApplication instance) {
    ApplicationInjectors.injectDeferredLinkTracker(instance, getAppEventSetup());
    ApplicationInjectors.injectAdvertisingRepository(instance, getAdvertisingRepository());
    ApplicationInjectors.injectAnalyticsFacade(instance, getAnalyticsFacade());
    ApplicationInjectors.injectBillingRepository(instance, getDatabaseHelper());
    // TestingManager is built with no arguments, so this call never takes another binding's lock.
    ApplicationInjectors.injectTestingManager(instance, getTipsLoader());
    return instance;
  }

  /**
   * Returns the LocaleRepository, which nearly every view model and helper here takes.
   */
  public final LocaleRepository getSessionStore() {
    Object localInstance = userRepository;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = userRepository;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // The LocaleRepository needs only the module and the application context, so its build
          // never waits on another binding's lock.
          localInstance = AppModule_ProvideLocaleRepositoryFactory.provideLocaleRepository(appModule,
              dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
          dagger.internal.DoubleCheck.reentrantCheck(userRepository, localInstance);
          userRepository = localInstance;
        }
      }
    }
    return (LocaleRepository) localInstance;
  }

  public final javax.inject.Provider<LocaleRepository> getUserProvider() {
    javax.inject.Provider localInstance = userProvider;
    if (localInstance == null) {
      // Application id 1; the case for it calls getSessionStore.
      localInstance = new SwitchingProvider<>(1);
      this.userProvider = (javax.inject.Provider) localInstance;
    }
    return (javax.inject.Provider) localInstance;
  }

  /**
   * A new handler is built on each call. Its caller here, getDatabaseHelper, runs it once inside
   * its lock.
   */
  public final SubscriptionEventHandler getRemoteSettings() {
    // getAppNavigator runs first and builds a new SubscriptionRepository; getWorkoutPlanner then
    // returns the shared tracker.
    return new SubscriptionEventHandler(getAppNavigator(), getWorkoutPlanner());
  }

  /**
   * While holding the billingRepository lock, this builds the event handler. That chain takes the
   * subscriptionApi, analyticsFacade and analyticsTracker locks, in that order.
   */
  public final BillingRepository getDatabaseHelper() {
    Object localInstance = billingRepository;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = billingRepository;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // The handler passed in is used only while this BillingRepository is built; later calls
          // return the cached repository without building another handler.
          localInstance = AppModule_ProvideBillingRepositoryFactory.provideBillingRepository(appModule,
              dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule), getRemoteSettings());
          dagger.internal.DoubleCheck.reentrantCheck(billingRepository, localInstance);
          billingRepository = localInstance;
        }
      }
    }
    return (BillingRepository) localInstance;
  }

  public final javax.inject.Provider<BillingRepository> getFirebaseProvider() {
    javax.inject.Provider localInstance = firebaseProvider;
    if (localInstance == null) {
      // Application id 6; the case for it calls getDatabaseHelper.
      localInstance = new SwitchingProvider<>(6);
      this.firebaseProvider = (javax.inject.Provider) localInstance;
    }
    return (javax.inject.Provider) localInstance;
  }

  public final PersonalRxSource getMediaCache() {
    Object localInstance = monitor;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = monitor;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // The PersonalStore comes from getDownloadManager, so a first build takes the monitor
          // lock and then the userLocalRepository lock.
          localInstance = PersonalDatabaseModule_ProvidePersonalRxSourceFactory.providePersonalRxSource(
              retainedModule, getDownloadManager());
          dagger.internal.DoubleCheck.reentrantCheck(monitor, localInstance);
          monitor = localInstance;
        }
      }
    }
    return (PersonalRxSource) localInstance;
  }

  /**
   * A new builder is returned on each call, so each ServiceCImpl it builds gets its own
   * OfferNotifier.
   */
  @Override
  public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
    return new ViewCBuilderImpl();
  }

  public final PersonalStore getDownloadManager() {
    Object localInstance = userLocalRepository;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = userLocalRepository;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // Built from the PersonalDatabaseModule and the application context. It is the root of
          // the personal-data chain.
          localInstance = PersonalDatabaseModule_ProvidePersonalStoreFactory.providePersonalStore(
              retainedModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
          dagger.internal.DoubleCheck.reentrantCheck(userLocalRepository, localInstance);
          userLocalRepository = localInstance;
        }
      }
    }
    return (PersonalStore) localInstance;
  }

  @Override
  public void inject(YogaApplication application) {
    // The returned instance is dropped; the injection itself is the effect.
    injectApplication(application);
  }

  /**
   * Entry point of the push services (PushComponent). A new handler is built on each call, over
   * the application context.
   */
  @Override
  public push.PushHandler getPushHandler() {
    return new push.PushHandler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
  }

  /**
   * Built from the PersonalRxSource, which is built from the PersonalStore.
   */
  public final PersonalDataRepository getAudioPlayer() {
    Object localInstance = personalStore;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = personalStore;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          localInstance = PersonalDatabaseModule_ProvidePersonalDataRepositoryFactory
              .providePersonalDataRepository(retainedModule, getMediaCache());
          dagger.internal.DoubleCheck.reentrantCheck(personalStore, localInstance);
          personalStore = localInstance;
        }
      }
    }
    return (PersonalDataRepository) localInstance;
  }

  /**
   * Each call starts a new retained component, with its own lifecycle object and its own view
   * model and activity children.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  public final javax.inject.Provider<PersonalDataRepository> getProgressProvider() {
    javax.inject.Provider localInstance = progressProvider;
    if (localInstance == null) {
      // Application id 3; the case for it calls getAudioPlayer.
      localInstance = new SwitchingProvider<>(3);
      this.progressProvider = (javax.inject.Provider) localInstance;
    }
    return (javax.inject.Provider) localInstance;
  }

  /**
   * A new PreloadingRepository is built on each call, each over a fresh YogaDataSource. Only the
   * LocaleRepository and the database holder are shared.
   */
  public final PreloadingRepository getReminderScheduler() {
    return AppModule_ProvidePreloadingRepositoryFactory.providePreloadingRepository(appModule,
        getRatingHelper(), getSessionStore());
  }

  /**
   * Built once per application with a single ServiceCBuilderImpl, so every session it creates goes
   * through that one mutable builder.
   */
  public final SessionManager getNotificationHelper() {
    Object localInstance = sessionManager;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = sessionManager;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // The ServiceCBuilderImpl is created inside this lock and only once, because this getter
          // caches the SessionManager.
          localInstance = new SessionManager(new ServiceCBuilderImpl());
          dagger.internal.DoubleCheck.reentrantCheck(sessionManager, localInstance);
          sessionManager = localInstance;
        }
      }
    }
    return (SessionManager) localInstance;
  }

  /**
   * Building the UserLocalRepository also builds the AnalyticsTracker.
   */
  public final UserLocalRepository getTimerService() {
    Object localInstance = localRepository;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = localRepository;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // The tracker comes from getWorkoutPlanner while the localRepository lock is held, so
          // the first build also takes the tracker and facade locks.
          localInstance = AppModule_ProvideUserLocalRepositoryFactory.provideUserLocalRepository(appModule,
              dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule), getWorkoutPlanner());
          dagger.internal.DoubleCheck.reentrantCheck(localRepository, localInstance);
          localRepository = localInstance;
        }
      }
    }
    return (UserLocalRepository) localInstance;
  }

  /**
   * A new ProgramDao is built on each call. Its only caller here runs it once, inside
   * getVideoPlayer's lock.
   */
  public final ProgramDao getTimingProvider() {
    return AppModule_ProvideProgramDaoFactory.provideProgramDao(appModule, getAdLoader());
  }

  /**
   * ProgramsViewModel is cached at application level, so MainProgramViewModel and PremiumViewModel
   * in every activity share one instance.
   */
  public final ProgramsViewModel getVideoPlayer() {
    Object localInstance = viewModel;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = viewModel;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // getTimingProvider runs inside this lock and makes the ProgramDao over the shared
          // database holder; getSessionStore then supplies the LocaleRepository.
          localInstance = new ProgramsViewModel(getTimingProvider(), getSessionStore());
          dagger.internal.DoubleCheck.reentrantCheck(viewModel, localInstance);
          viewModel = localInstance;
        }
      }
    }
    return (ProgramsViewModel) localInstance;
  }

  public final TestingManager getTipsLoader() {
    Object localInstance = testingManager;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = testingManager;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // TestingManager has no dependencies. The same instance reaches the application and
          // every view model that takes it.
          localInstance = new TestingManager();
          dagger.internal.DoubleCheck.reentrantCheck(testingManager, localInstance);
          testingManager = localInstance;
        }
      }
    }
    return (TestingManager) localInstance;
  }

  public final BillingManager getBillingManager() {
    Object localInstance = billingManager;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = billingManager;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // Built from the module and the application context. Only the winter
          // SubscriptionViewModel receives it, through getLaterViewModelProviders.
          localInstance = AppModule_ProvideBillingManagerFactory.provideBillingManager(appModule,
              dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
          dagger.internal.DoubleCheck.reentrantCheck(billingManager, localInstance);
          billingManager = localInstance;
        }
      }
    }
    return (BillingManager) localInstance;
  }

  public final ThemedContextProvider getFcmRegistry() {
    Object localInstance = themedContextProvider;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = themedContextProvider;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // Built from the application context; MainProgramViewModel receives it.
          localInstance = new ThemedContextProvider(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
          dagger.internal.DoubleCheck.reentrantCheck(themedContextProvider, localInstance);
          themedContextProvider = localInstance;
        }
      }
    }
    return (ThemedContextProvider) localInstance;
  }

  /**
   * Holds the downloadFileRepository lock while getCalendarHelper takes the downloadManager lock.
   * This one instance is shared by preloading sessions, execution players, the
   * ExecutionFileProvider and the details view model.
   */
  public final DownloadManager getDownloadFileRepository() {
    Object localInstance = downloadFileRepository;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = downloadFileRepository;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // The DownloadManager is built over the FetcherInterface from getCalendarHelper.
          // Application id 0 and every PreloadingSession reach this same instance.
          localInstance = AppModule_ProvideDownloadFileRepositoryFactory.provideDownloadFileRepository(
              appModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule), getCalendarHelper());
          dagger.internal.DoubleCheck.reentrantCheck(downloadFileRepository, localInstance);
          downloadFileRepository = localInstance;
        }
      }
    }
    return (DownloadManager) localInstance;
  }

  public final FetcherInterface getCalendarHelper() {
    Object localInstance = downloadManager;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = downloadManager;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // Built from the module alone, so it never waits on another binding's lock.
          localInstance = AppModule_ProvideDownloadManagerFactory.provideDownloadManager(appModule);
          dagger.internal.DoubleCheck.reentrantCheck(downloadManager, localInstance);
          downloadManager = localInstance;
        }
      }
    }
    return (FetcherInterface) localInstance;
  }

  /**
   * This is id 0 of the application SwitchingProvider. It resolves to the application
   * DownloadFileRepository even when called from ActivityCImpl.
   */
  public final javax.inject.Provider<DownloadManager> getConfigLoader() {
    javax.inject.Provider localInstance = programCacheProvider;
    if (localInstance == null) {
      // Application id 0; the case for it calls getDownloadFileRepository.
      localInstance = new SwitchingProvider<>(0);
      this.programCacheProvider = (javax.inject.Provider) localInstance;
    }
    return (javax.inject.Provider) localInstance;
  }

  /**
   * A fresh YogaDataSource on each call, always over the one holder from getAdLoader.
   */
  public final YogaDataSource getRatingHelper() {
    return AppModule_ProvideYogaDataSourceFactory.provideYogaDataSource(appModule, getAdLoader());
  }

  /**
   * One database holder per application component. Every YogaDataSource and ProgramDao here is
   * built over it.
   */
  public final YogaDatabaseHolder getAdLoader() {
    Object localInstance = yogaDatabaseHolder;
    if (localInstance instanceof dagger.internal.MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = yogaDatabaseHolder;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          // Built from the module and the application context. The first call of getRatingHelper
          // or getTimingProvider triggers this build.
          localInstance = AppModule_ProvideYogaDatabaseHolderFactory.provideYogaDatabaseHolder(appModule,
              dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
          dagger.internal.DoubleCheck.reentrantCheck(yogaDatabaseHolder, localInstance);
          yogaDatabaseHolder = localInstance;
        }
      }
    }
    return (YogaDatabaseHolder) localInstance;
  }

  /**
   * The result is cached in recommendationRepository with a plain null test and no lock, unlike
   * the Object-typed fields below. Each call to getRatingHelper builds a fresh YogaDataSource, but
   * all of them use the single database holder from getAdLoader.
   */
  public final YogaRepository getExerciseRepository() {
    Object localInstance = recommendationRepository;
    if (localInstance == null) {
      recommendationRepository = (YogaRepository) (localInstance =
          AppModule_ProvideYogaRepositoryFactory.provideYogaRepository(appModule, getRatingHelper(),
              getSessionStore()));
    }
    return (YogaRepository) localInstance;
  }

  // Resolves the application-level bindings by their provider id.
  public final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    /**
     * Chosen at construction and never changed. get() reads it on every call, so a single provider
     * always resolves the same binding.
     */
    public final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }

    @Override
    public T get() {
      // Ids 0 to 6 must match the numbers passed by the application getXxxProvider methods.
      // ViewModelCImpl and ActivityCImpl each declare their own SwitchingProvider, and inside them
      // the unqualified name refers to the inner class, so the same number means a different
      // binding there. An id with no case throws an AssertionError carrying that id, so every new
      // provider getter needs a case here.
      switch (id) {
        case 0:
        // The result's static type is DownloadManager, which matches the Provider<DownloadManager>
        // that getConfigLoader returns.
        return (T) getDownloadFileRepository();

        case 1:
        return (T) getSessionStore();

        case 2:
        return (T) getWorkoutPlanner();

        case 3:
        return (T) getAudioPlayer();

        case 4:
        return (T) getExerciseLibrary();

        case 5:
        return (T) getPreferences();

        case 6:
        return (T) getDatabaseHelper();

        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * A new holder is made on each build() and keeps the token and entity list it was given. Its
   * PreloadingSession is built once per holder.
   */
  public final class ServiceCHolderImpl extends ServiceComponent {
    /**
     * Each holder has its own sentinel, so building one session never blocks another holder.
     */
    public volatile Object preloadingSession = new dagger.internal.MemoizedSentinel();

    /**
     * Copied from the builder's field at build() time, so a later setToken on the shared builder
     * does not change it.
     */
    public final SessionToken token;

    /**
     * Copied from the builder at build() time. The list object itself is shared with the caller,
     * not copied.
     */
    public final List<? extends DownloadEntity> entities;

    public ServiceCHolderImpl(SessionToken tokenParam, List<? extends DownloadEntity> entitiesParam) {
      this.token = tokenParam;
      this.entities = entitiesParam;
    }

    @Override
    public PreloadingSession getSession() {
      Object localInstance = preloadingSession;
      if (localInstance instanceof dagger.internal.MemoizedSentinel) {
        synchronized (localInstance) {
          localInstance = preloadingSession;
          if (localInstance instanceof dagger.internal.MemoizedSentinel) {
            // The session combines this holder's token and entities with the application-wide
            // DownloadFileRepository, so every session shares one repository.
            localInstance = new PreloadingSession(token, getDownloadFileRepository(), entities);
            dagger.internal.DoubleCheck.reentrantCheck(preloadingSession, localInstance);
            preloadingSession = localInstance;
          }
        }
      }
      return (PreloadingSession) localInstance;
    }
  }

  /**
   * One instance of this builder is held by the single SessionManager and reused for every
   * session. Its fields keep the last token and entity list set, so a build() without fresh setter
   * calls reuses the previous values. build() passes both fields to dagger.internal.Preconditions.checkBuilderRequirement with their classes
   * before creating the holder.
   */
  public final class ServiceCBuilderImpl implements SessionComponentBuilder {
    public SessionToken token;

    public List<? extends DownloadEntity> entities;

    public ServiceCBuilderImpl() {}

    @Override
    public ServiceCBuilderImpl setToken(SessionToken token) {
      // checkNotNull throws NullPointerException on null, so once set, token cannot go back to
      // null.
      this.token = dagger.internal.Preconditions.checkNotNull(token);
      return this;
    }

    @Override
    public ServiceCBuilderImpl setEntities(List entities) {
      // Accepts a raw List and stores it unchecked into the List<? extends DownloadEntity> field.
      this.entities = dagger.internal.Preconditions.checkNotNull(entities);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the field is
      // still null. That happens only if the setter was never called on this shared builder.
      dagger.internal.Preconditions.checkBuilderRequirement(token, SessionToken.class);
      dagger.internal.Preconditions.checkBuilderRequirement(entities, List.class);
      return new ServiceCHolderImpl(token, entities);
    }
  }

  /**
   * One ServiceCImpl is built per ViewCBuilderImpl.build(), and the Service argument is not kept.
   * Its OfferNotifier is separate from the one in each ViewModelCImpl.
   */
  public final class ServiceCImpl extends ReceiverComponent {
    /**
     * Filled by getOfferNotifier the first time it is called.
     */
    public volatile OfferNotifier offerNotifier;

    public ServiceCImpl(Service service) {}

    @Override
    public void injectFcmReceiverService(FcmReceiverService service) {
      // Delegates to injectService and drops the returned instance.
      injectService(service);
    }

    /**
     * Sets the OfferNotifier first, then the application-wide AnalyticsFacade.
     */
    public final FcmReceiverService injectService(FcmReceiverService instance) {
      // Both injector calls run on every injection. The notifier is this ServiceCImpl's own, while
      // the facade is the application-wide one.
      FcmReceiverServiceInjector.injectOfferNotifier(instance, getOfferNotifier());
      FcmReceiverServiceInjector.injectAnalyticsFacade(instance, getAnalyticsFacade());
      return instance;
    }

    public final OfferNotifier getOfferNotifier() {
      OfferNotifier localInstance = offerNotifier;
      if (localInstance == null) {
        // Built over the application context, not over the Service passed to the constructor.
        localInstance = new OfferNotifier(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
        offerNotifier = localInstance;
      }
      return localInstance;
    }
  }

  /**
   * Builds the FCM service component. serviceComponentBuilder returns a new one on each call.
   */
  public final class ViewCBuilderImpl implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public Service service;

    public ViewCBuilderImpl() {}

    @Override
    public ViewCBuilderImpl service(Service service) {
      // checkNotNull rejects null, so build() fails only when service() was never called.
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ReceiverComponent build() {
      // The service is checked here but not kept by ServiceCImpl.
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * One per retained activity scope. It hands out activity builders and owns the retained
   * lifecycle object.
   */
  public final class ActivityRetainedCImpl extends ActivityComponent {
    public volatile Object lifecycle = new dagger.internal.MemoizedSentinel();

    public ActivityRetainedCImpl() {}

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new ActivityCBuilder, so each activity gets its own ActivityCImpl.
      return new ActivityCBuilder();
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The field is typed Object, so the cast to ActivityRetainedLifecycle happens here on every
      // call.
      return (dagger.hilt.android.ActivityRetainedLifecycle) getLifecycle();
    }

    /**
     * Built once per retained component and returned, cast to ActivityRetainedLifecycle, from
     * getActivityRetainedLifecycle().
     */
    public final Object getLifecycle() {
      Object localInstance = lifecycle;
      if (localInstance instanceof dagger.internal.MemoizedSentinel) {
        synchronized (localInstance) {
          localInstance = lifecycle;
          if (localInstance instanceof dagger.internal.MemoizedSentinel) {
            // newInstance takes no arguments, so the lifecycle depends on nothing else in the
            // graph.
            localInstance = dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            dagger.internal.DoubleCheck.reentrantCheck(lifecycle, localInstance);
            lifecycle = localInstance;
          }
        }
      }
      return localInstance;
    }

    /**
     * Nothing is cached here except the SwitchingProvider objects. Every get() builds a new view
     * model, and only the application-level dependencies it receives are shared. The
     * SavedStateHandle passed in is kept only for the assisted view models of the activity whose
     * factories built this component.
     */
    public final class ViewModelCImpl extends ViewModelFactoryComponent {
      /**
       * Each provider field below is filled on the first call of its getter and keeps that
       * SwitchingProvider for the life of this component. The ids belong to this class's own
       * SwitchingProvider.
       */
      public volatile javax.inject.Provider<AbstractPreloadingViewModel> abstractPreloadingViewModelProvider;

      public volatile javax.inject.Provider<AppRatingViewModel> appRatingViewModelProvider;

      public volatile javax.inject.Provider<BlogActivityViewModel> blogActivityViewModelProvider;

      public volatile javax.inject.Provider<BlogViewModel> blogViewModelProvider;

      public volatile javax.inject.Provider<DoneTaskViewModel> doneTaskViewModelProvider;

      public volatile javax.inject.Provider<GiftViewModel> giftViewModelProvider;

      public volatile javax.inject.Provider<InterstitialViewModel> interstitialViewModelProvider;

      public volatile javax.inject.Provider<LanguageViewModel> languageViewModelProvider;

      public volatile javax.inject.Provider<MainActivityViewModel> mainActivityViewModelProvider;

      public volatile javax.inject.Provider<MainProgramViewModel> mainProgramViewModelProvider;

      /**
       * Filled by getOfferNotifier. Every MoPubOfferViewModel built by this ViewModelCImpl
       * receives this notifier.
       */
      public volatile OfferNotifier offerNotifier;

      public volatile javax.inject.Provider<MoPubOfferViewModel> moPubOfferViewModelProvider;

      public volatile javax.inject.Provider<OnboardingFaceTypeViewModel> onboardingFaceTypeViewModelProvider;

      public volatile javax.inject.Provider<OnboardingSkinViewModel> onboardingSkinViewModelProvider;

      public volatile javax.inject.Provider<OnboardingViewModel> onboardingViewModelProvider;

      public volatile javax.inject.Provider<PreloadingBottomSheetViewModel> preloadingBottomSheetViewModelProvider;

      public volatile javax.inject.Provider<PremiumViewModel> premiumViewModelProvider;

      public volatile javax.inject.Provider<SubscriptionViewModel> subscriptionViewModelProvider;

      public volatile javax.inject.Provider<TimingSubscriptionViewModel> timingSubscriptionViewModelProvider;

      public volatile javax.inject.Provider<TipsViewModel> tipsViewModelProvider;

      public volatile javax.inject.Provider<YogaExercisesDetailsViewModel> yogaExercisesDetailsViewModelProvider;

      public volatile javax.inject.Provider<YogaExercisesSetViewModel> yogaExercisesSetViewModelProvider;

      public volatile javax.inject.Provider<YogaExercisesViewModel> yogaExercisesViewModelProvider;

      /**
       * Given by ViewModelCBuilder. It is passed to every assisted factory's create call.
       */
      public final SavedStateHandle handle;

      /**
       * The activity's map from getAssistedFactoryMap, passed through ViewModelCBuilder. It is
       * read only by getAssistedViewModelProviders.
       */
      public final Map<String, javax.inject.Provider<ViewModelAssistedFactory<? extends ViewModel>>> assistedFactories;

      public ViewModelCImpl(SavedStateHandle handle, Map<String, javax.inject.Provider<ViewModelAssistedFactory<? extends ViewModel>>> assistedFactories) {
        this.handle = handle;
        this.assistedFactories = assistedFactories;
      }

      /**
       * The view models of the later screens that are built too (the winter paywall and the
       * research survey), by class name; a new one on each get().
       */
      public final Map<String, javax.inject.Provider<ViewModel>> getLaterViewModelProviders() {
        // ImmutableMap.of throws IllegalArgumentException if the two keys are equal. The lambdas
        // capture this component, so getBillingManager, getSessionStore and getWorkoutPlanner
        // resolve to the application-level objects.
        return ImmutableMap.<String, javax.inject.Provider<ViewModel>>of(
            WINTER_SUBSCRIPTION_VIEW_MODEL, () -> new yoga.face.fitness.activities.subscription.winter.SubscriptionViewModel(getBillingManager(), getSessionStore()),
            RESEARCH_VIEW_MODEL, () -> new ResearchViewModel(getWorkoutPlanner(),
                new ResearchRepository(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule))));
      }

      /**
       * The assisted view models (ExecuteViewModel, TaskExecutionViewModel, ...) by class name. Each
       * get() asks the activity's assisted factory for a new view model with this component's
       * SavedStateHandle.
       */
      public final Map<String, javax.inject.Provider<ViewModel>> getAssistedViewModelProviders() {
        ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> providers = ImmutableMap.builder();
        // The loop walks all five assisted entries on each call and creates nothing yet; each
        // lambda resolves its factory only when get() is called.
        for (Map.Entry<String, javax.inject.Provider<ViewModelAssistedFactory<? extends ViewModel>>> entry : assistedFactories.entrySet()) {
          javax.inject.Provider<ViewModelAssistedFactory<? extends ViewModel>> factory = entry.getValue();
          // factory is a fresh local on each pass, so each lambda keeps its own entry's factory
          // provider rather than the last one in the loop.
          providers.put(entry.getKey(), () -> factory.get().create(handle));
        }
        // build() throws IllegalArgumentException if two entries share a key.
        return providers.build();
      }

      public final javax.inject.Provider<BlogActivityViewModel> getBlogActivityViewModelProvider() {
        javax.inject.Provider localInstance = blogActivityViewModelProvider;
        if (localInstance == null) {
          // View model id 2, the third key in getHiltViewModelMap.
          localInstance = new SwitchingProvider<>(2);
          this.blogActivityViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final BlogViewModel getBlogViewModel() {
        // A new view model on each call. The BlogRepository, LocaleRepository and
        // BillingRepository it gets are application-wide.
        return new BlogViewModel(getAnalyticsLogger(), getSessionStore(), getDatabaseHelper());
      }

      public final javax.inject.Provider<BlogViewModel> getBlogViewModelProvider() {
        javax.inject.Provider localInstance = blogViewModelProvider;
        if (localInstance == null) {
          // View model id 3.
          localInstance = new SwitchingProvider<>(3);
          this.blogViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final DoneTaskViewModel getDoneTaskViewModel() {
        // Uses this class's getSpeechHelper, so each DoneTaskViewModel gets a new SpeechHelper.
        // The other three arguments are application-wide.
        return new DoneTaskViewModel(getSpeechHelper(), getSessionStore(), getTimerService(), getWorkoutPlanner());
      }

      public final javax.inject.Provider<DoneTaskViewModel> getDoneTaskViewModelProvider() {
        javax.inject.Provider localInstance = doneTaskViewModelProvider;
        if (localInstance == null) {
          // View model id 4.
          localInstance = new SwitchingProvider<>(4);
          this.doneTaskViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final GiftViewModel getGiftViewModel() {
        // Both arguments are application-wide, so GiftViewModels differ only in their own state.
        return new GiftViewModel(getWorkoutPlanner(), getSessionStore());
      }

      public final javax.inject.Provider<GiftViewModel> getGiftViewModelProvider() {
        javax.inject.Provider localInstance = giftViewModelProvider;
        if (localInstance == null) {
          // View model id 5.
          localInstance = new SwitchingProvider<>(5);
          this.giftViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final InterstitialViewModel getInterstitialViewModel() {
        // Both the AdvertisingRepository and the BillingRepository are application-wide.
        return new InterstitialViewModel(getAdvertisingRepository(), getDatabaseHelper());
      }

      public final javax.inject.Provider<InterstitialViewModel> getInterstitialViewModelProvider() {
        javax.inject.Provider localInstance = interstitialViewModelProvider;
        if (localInstance == null) {
          // View model id 6.
          localInstance = new SwitchingProvider<>(6);
          this.interstitialViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final LanguageViewModel getLanguageViewModel() {
        // Its only dependency is the LocaleRepository.
        return new LanguageViewModel(getSessionStore());
      }

      public final javax.inject.Provider<LanguageViewModel> getLanguageViewModelProvider() {
        javax.inject.Provider localInstance = languageViewModelProvider;
        if (localInstance == null) {
          // View model id 7.
          localInstance = new SwitchingProvider<>(7);
          this.languageViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final MainActivityViewModel getMainActivityViewModel() {
        // The first call may build the UserLocalRepository, which in turn builds the tracker and
        // the facade.
        return new MainActivityViewModel(getTimerService(), getSessionStore(), getDatabaseHelper(),
            getWorkoutPlanner(), getAdvertisingRepository());
      }

      public final javax.inject.Provider<MainActivityViewModel> getMainActivityViewModelProvider() {
        javax.inject.Provider localInstance = mainActivityViewModelProvider;
        if (localInstance == null) {
          // View model id 8.
          localInstance = new SwitchingProvider<>(8);
          this.mainActivityViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final MainProgramViewModel getMainProgramViewModel() {
        // Every one of the nine arguments is cached at application level. This includes the
        // ProgramsViewModel from getVideoPlayer, which every MainProgramViewModel therefore
        // shares.
        return new MainProgramViewModel(getSessionStore(), getDatabaseHelper(), getNetworkMonitor(),
            getExerciseRepository(), getVideoPlayer(), getWorkoutPlanner(), getAdvertisingRepository(),
            getTipsLoader(), getFcmRegistry());
      }

      public final javax.inject.Provider<MainProgramViewModel> getMainProgramViewModelProvider() {
        javax.inject.Provider localInstance = mainProgramViewModelProvider;
        if (localInstance == null) {
          // View model id 9.
          localInstance = new SwitchingProvider<>(9);
          this.mainProgramViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final MoPubOfferViewModel getMoPubOfferViewModel() {
        // The notifier comes from this component's own getOfferNotifier, so two
        // MoPubOfferViewModels from one ViewModelCImpl share it.
        return new MoPubOfferViewModel(getAdvertisingRepository(), getOfferNotifier());
      }

      public final javax.inject.Provider<MoPubOfferViewModel> getMoPubOfferViewModelProvider() {
        javax.inject.Provider localInstance = moPubOfferViewModelProvider;
        if (localInstance == null) {
          // View model id 10.
          localInstance = new SwitchingProvider<>(10);
          this.moPubOfferViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      /**
       * Filled with a plain null test. Each ViewModelCImpl keeps its own notifier.
       */
      public final OfferNotifier getOfferNotifier() {
        OfferNotifier localInstance = offerNotifier;
        if (localInstance == null) {
          // Built over the application context.
          localInstance = new OfferNotifier(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
          offerNotifier = localInstance;
        }
        return localInstance;
      }

      public final javax.inject.Provider<OnboardingFaceTypeViewModel> getOnboardingFaceTypeViewModelProvider() {
        javax.inject.Provider localInstance = onboardingFaceTypeViewModelProvider;
        if (localInstance == null) {
          // View model id 11; its case constructs the view model directly.
          localInstance = new SwitchingProvider<>(11);
          this.onboardingFaceTypeViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final javax.inject.Provider<OnboardingSkinViewModel> getOnboardingSkinViewModelProvider() {
        javax.inject.Provider localInstance = onboardingSkinViewModelProvider;
        if (localInstance == null) {
          // View model id 12; its case constructs the view model directly.
          localInstance = new SwitchingProvider<>(12);
          this.onboardingSkinViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final OnboardingViewModel getOnboardingViewModel() {
        // Five application-wide arguments, among them the UserLocalRepository and the
        // TestingManager.
        return new OnboardingViewModel(getSessionStore(), getWorkoutPlanner(), getDatabaseHelper(),
            getTimerService(), getTipsLoader());
      }

      public final javax.inject.Provider<OnboardingViewModel> getOnboardingViewModelProvider() {
        javax.inject.Provider localInstance = onboardingViewModelProvider;
        if (localInstance == null) {
          // View model id 13.
          localInstance = new SwitchingProvider<>(13);
          this.onboardingViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final ExoPlayerFactory getMediaPlayerFactory() {
        // A new factory on each call, over the application context.
        return new ExoPlayerFactory(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
      }

      public final PreloadingBottomSheetViewModel getPreloadingBottomSheetViewModel() {
        // The player and source factories are new for each view model. The SessionManager,
        // BranchLinkFactory, BillingRepository and repositories are application-wide.
        return new PreloadingBottomSheetViewModel(getExerciseRepository(), getNotificationHelper(),
            getMediaPlayerFactory(), getMediaSourceFactory(), getExerciseLibrary(), getDatabaseHelper(),
            getSessionStore());
      }

      public final javax.inject.Provider<PreloadingBottomSheetViewModel> getPreloadingBottomSheetViewModelProvider() {
        javax.inject.Provider localInstance = preloadingBottomSheetViewModelProvider;
        if (localInstance == null) {
          // View model id 14.
          localInstance = new SwitchingProvider<>(14);
          this.preloadingBottomSheetViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final PremiumViewModel getPremiumViewModel() {
        // Like MainProgramViewModel, it shares the application's ProgramsViewModel through
        // getVideoPlayer.
        return new PremiumViewModel(getSessionStore(), getDatabaseHelper(), getNetworkMonitor(), getVideoPlayer(),
            getWorkoutPlanner());
      }

      /**
       * Keys are fully qualified view model class names: 22 keyed entries, matching
       * builderWithExpectedSize(22), then the assisted and later ones.
       * The same 22 view models must appear in ActivityCImpl.getViewModelKeys. Entries follow the
       * alphabetical order of the simple class names, the same order as switch ids 0 to 21. A new
       * view model needs a key here, a key in getViewModelKeys, a provider getter and a switch
       * case.
       */
      @Override
      public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // builderWithExpectedSize only sizes the builder; the two putAll calls add seven more
        // entries. build() throws IllegalArgumentException if an assisted or later key repeats a
        // keyed one.
        return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(22)
            .put("yoga.face.fitness.feature.preloading.ui.AbstractPreloadingViewModel",
                (javax.inject.Provider) getAbstractPreloadingViewModelProvider())
            .put("yoga.face.fitness.activities.rating.AppRatingViewModel", (javax.inject.Provider) getAppRatingViewModelProvider())
            .put("yoga.face.fitness.activities.blog.BlogActivityViewModel",
                (javax.inject.Provider) getBlogActivityViewModelProvider())
            .put("yoga.face.fitness.activities.main.blog.BlogViewModel", (javax.inject.Provider) getBlogViewModelProvider())
            .put("yoga.face.fitness.executing.done.DoneTaskViewModel", (javax.inject.Provider) getDoneTaskViewModelProvider())
            .put("yoga.face.fitness.activities.subscription.timingsubscription.GiftViewModel",
                (javax.inject.Provider) getGiftViewModelProvider())
            .put("yoga.face.fitness.activities.interstitial.InterstitialViewModel",
                (javax.inject.Provider) getInterstitialViewModelProvider())
            .put("yoga.face.fitness.activities.language.LanguageViewModel", (javax.inject.Provider) getLanguageViewModelProvider())
            .put("yoga.face.fitness.activities.main.MainActivityViewModel",
                (javax.inject.Provider) getMainActivityViewModelProvider())
            .put("yoga.face.fitness.activities.main.program.MainProgramViewModel",
                (javax.inject.Provider) getMainProgramViewModelProvider())
            .put("pdf.scanner.reader.MoPubOfferViewModel", (javax.inject.Provider) getMoPubOfferViewModelProvider())
            .put("yoga.face.fitness.activities.onboarding.facetype.OnboardingFaceTypeViewModel",
                (javax.inject.Provider) getOnboardingFaceTypeViewModelProvider())
            .put("yoga.face.fitness.activities.onboarding.skin.OnboardingSkinViewModel",
                (javax.inject.Provider) getOnboardingSkinViewModelProvider())
            .put("yoga.face.fitness.activities.onboarding.OnboardingViewModel",
                (javax.inject.Provider) getOnboardingViewModelProvider())
            .put("yoga.face.fitness.activities.preloading.PreloadingBottomSheetViewModel",
                (javax.inject.Provider) getPreloadingBottomSheetViewModelProvider())
            .put("yoga.face.fitness.activities.main.premium.PremiumViewModel", (javax.inject.Provider) getPremiumViewModelProvider())
            .put("yoga.face.fitness.activities.subscription.def.SubscriptionViewModel",
                (javax.inject.Provider) getSubscriptionViewModelProvider())
            .put("yoga.face.fitness.activities.subscription.timingsubscription.TimingSubscriptionViewModel",
                (javax.inject.Provider) getTimingSubscriptionViewModelProvider())
            .put("yoga.face.fitness.activities.tips.TipsViewModel", (javax.inject.Provider) getTipsViewModelProvider())
            .put("yoga.face.fitness.activities.exercisesset.YogaExercisesDetailsViewModel",
                (javax.inject.Provider) getYogaExercisesDetailsViewModelProvider())
            .put("yoga.face.fitness.activities.exercisesset.YogaExercisesSetViewModel",
                (javax.inject.Provider) getYogaExercisesSetViewModelProvider())
            .put("yoga.face.fitness.activities.main.exercises.YogaExercisesViewModel",
                (javax.inject.Provider) getYogaExercisesViewModelProvider())
            .putAll(getAssistedViewModelProviders())
            .putAll(getLaterViewModelProviders())
            .build();
      }

      public final javax.inject.Provider<PremiumViewModel> getPremiumViewModelProvider() {
        javax.inject.Provider localInstance = premiumViewModelProvider;
        if (localInstance == null) {
          // View model id 15.
          localInstance = new SwitchingProvider<>(15);
          this.premiumViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final AbstractPreloadingViewModel getAbstractPreloadingViewModel() {
        // getReminderScheduler builds a new PreloadingRepository over a fresh YogaDataSource for
        // each view model; the SessionManager is shared.
        return new AbstractPreloadingViewModel(getNotificationHelper(), getReminderScheduler(), getSessionStore());
      }

      public final VideoSourceFactory getMediaSourceFactory() {
        // A new factory on each call, over the application context.
        return new VideoSourceFactory(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
      }

      public final javax.inject.Provider<AbstractPreloadingViewModel> getAbstractPreloadingViewModelProvider() {
        javax.inject.Provider localInstance = abstractPreloadingViewModelProvider;
        if (localInstance == null) {
          // View model id 0, which is not the same as application id 0.
          localInstance = new SwitchingProvider<>(0);
          this.abstractPreloadingViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final SpeechHelper getSpeechHelper() {
        // A new helper on each call, over the application context and the shared LocaleRepository.
        return new SpeechHelper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule), getSessionStore());
      }

      public final SubscriptionViewModel getSubscriptionViewModel() {
        // BillingRepository, TestingManager and LocaleRepository, all application-wide.
        return new SubscriptionViewModel(getDatabaseHelper(), getTipsLoader(), getSessionStore());
      }

      public final javax.inject.Provider<SubscriptionViewModel> getSubscriptionViewModelProvider() {
        javax.inject.Provider localInstance = subscriptionViewModelProvider;
        if (localInstance == null) {
          // View model id 16.
          localInstance = new SwitchingProvider<>(16);
          this.subscriptionViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final TimingSubscriptionViewModel getTimingSubscriptionViewModel() {
        // The UserLocalRepository, BillingRepository and LocaleRepository are all
        // application-wide.
        return new TimingSubscriptionViewModel(getTimerService(), getDatabaseHelper(), getSessionStore());
      }

      public final javax.inject.Provider<TimingSubscriptionViewModel> getTimingSubscriptionViewModelProvider() {
        javax.inject.Provider localInstance = timingSubscriptionViewModelProvider;
        if (localInstance == null) {
          // View model id 17.
          localInstance = new SwitchingProvider<>(17);
          this.timingSubscriptionViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final TipsViewModel getTipsViewModel() {
        // Its only dependency is the LocaleRepository.
        return new TipsViewModel(getSessionStore());
      }

      public final javax.inject.Provider<TipsViewModel> getTipsViewModelProvider() {
        javax.inject.Provider localInstance = tipsViewModelProvider;
        if (localInstance == null) {
          // View model id 18.
          localInstance = new SwitchingProvider<>(18);
          this.tipsViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final YogaExercisesDetailsViewModel getYogaExercisesDetailsViewModel() {
        // The DownloadManager is the application-wide one from getDownloadFileRepository; both
        // media factories are new for each view model.
        return new YogaExercisesDetailsViewModel(getDownloadFileRepository(), getMediaPlayerFactory(),
            getMediaSourceFactory(), getExerciseLibrary(), getDatabaseHelper(), getSessionStore());
      }

      public final javax.inject.Provider<YogaExercisesDetailsViewModel> getYogaExercisesDetailsViewModelProvider() {
        javax.inject.Provider localInstance = yogaExercisesDetailsViewModelProvider;
        if (localInstance == null) {
          // View model id 19.
          localInstance = new SwitchingProvider<>(19);
          this.yogaExercisesDetailsViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final YogaExercisesSetViewModel getYogaExercisesSetViewModel() {
        // Receives the application-level YogaRepository from getExerciseRepository, not the
        // per-activity one.
        return new YogaExercisesSetViewModel(getExerciseRepository(), getDatabaseHelper(), getSessionStore());
      }

      public final javax.inject.Provider<YogaExercisesSetViewModel> getYogaExercisesSetViewModelProvider() {
        javax.inject.Provider localInstance = yogaExercisesSetViewModelProvider;
        if (localInstance == null) {
          // View model id 20.
          localInstance = new SwitchingProvider<>(20);
          this.yogaExercisesSetViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final YogaExercisesViewModel getYogaExercisesViewModel() {
        // Receives the application-level YogaRepository, the LocaleRepository, the
        // BillingRepository and the tracker.
        return new YogaExercisesViewModel(getExerciseRepository(), getSessionStore(), getDatabaseHelper(),
            getWorkoutPlanner());
      }

      public final javax.inject.Provider<YogaExercisesViewModel> getYogaExercisesViewModelProvider() {
        javax.inject.Provider localInstance = yogaExercisesViewModelProvider;
        if (localInstance == null) {
          // View model id 21, the last of the 22 keyed view models.
          localInstance = new SwitchingProvider<>(21);
          this.yogaExercisesViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final AppRatingViewModel getAppRatingViewModel() {
        // The first call may build the UserLocalRepository together with the tracker chain.
        return new AppRatingViewModel(getTimerService(), getWorkoutPlanner());
      }

      public final javax.inject.Provider<AppRatingViewModel> getAppRatingViewModelProvider() {
        javax.inject.Provider localInstance = appRatingViewModelProvider;
        if (localInstance == null) {
          // View model id 1.
          localInstance = new SwitchingProvider<>(1);
          this.appRatingViewModelProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final BlogActivityViewModel getBlogActivityViewModel() {
        // Shares the application's BlogRepository with BlogViewModel.
        return new BlogActivityViewModel(getAnalyticsLogger(), getSessionStore());
      }

      // Resolves the view model bindings by their provider id.
      public final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        public T get() {
          // Ids 0 to 21 follow the key order of getHiltViewModelMap above. Id 0 here is
          // AbstractPreloadingViewModel, not the application binding with the same number.
          switch (id) {
            case 0:
            return (T) getAbstractPreloadingViewModel();

            case 1:
            return (T) getAppRatingViewModel();

            case 2:
            return (T) getBlogActivityViewModel();

            case 3:
            return (T) getBlogViewModel();

            case 4:
            return (T) getDoneTaskViewModel();

            case 5:
            return (T) getGiftViewModel();

            case 6:
            return (T) getInterstitialViewModel();

            case 7:
            return (T) getLanguageViewModel();

            case 8:
            return (T) getMainActivityViewModel();

            case 9:
            return (T) getMainProgramViewModel();

            case 10:
            return (T) getMoPubOfferViewModel();

            case 11:
            // Cases 11 and 12 construct their view models with no dependencies and have no builder
            // method.
            return (T) new OnboardingFaceTypeViewModel();

            case 12:
            return (T) new OnboardingSkinViewModel();

            case 13:
            return (T) getOnboardingViewModel();

            case 14:
            return (T) getPreloadingBottomSheetViewModel();

            case 15:
            return (T) getPremiumViewModel();

            case 16:
            return (T) getSubscriptionViewModel();

            case 17:
            return (T) getTimingSubscriptionViewModel();

            case 18:
            return (T) getTipsViewModel();

            case 19:
            return (T) getYogaExercisesDetailsViewModel();

            case 20:
            return (T) getYogaExercisesSetViewModel();

            case 21:
            return (T) getYogaExercisesViewModel();

            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Each build() makes a new ViewModelCImpl, so the providers cached inside it last only as long
     * as that component.
     */
    public final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
      /**
       * Stays null until savedStateHandle is called; build() needs it.
       */
      public SavedStateHandle handle;

      public final Map<String, javax.inject.Provider<ViewModelAssistedFactory<? extends ViewModel>>> assistedFactories;

      public ViewModelCBuilder(Map<String, javax.inject.Provider<ViewModelAssistedFactory<? extends ViewModel>>> assistedFactories) {
        // Taken from the ActivityCImpl that created this builder and passed unchanged to every
        // ViewModelCImpl it builds.
        this.assistedFactories = assistedFactories;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // checkNotNull rejects a null handle here, so build() fails only when this method was
        // never called.
        this.handle = dagger.internal.Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelFactoryComponent build() {
        // Throws IllegalStateException when no handle was set. Each build() then makes a separate
        // ViewModelCImpl with new provider caches.
        dagger.internal.Preconditions.checkBuilderRequirement(handle, SavedStateHandle.class);
        return new ViewModelCImpl(handle, assistedFactories);
      }
    }

    /**
     * One instance per activity. The scoped objects here (video widget controller, volume
     * controller, volume monitor and interstitial ad controller) are shared only within this
     * activity.
     */
    public final class ActivityCImpl extends AppComponent {
      /**
       * Holds activity id 1, which resolves to getExecutionVideoPlayer and returns a new
       * VideoWidgetController on each get().
       */
      public volatile javax.inject.Provider<VideoWidgetController> executionVideoPlayerProvider;

      public volatile javax.inject.Provider<ExecuteViewModel_AssistedFactory> executeViewModelAssistedFactoryProvider;

      /**
       * This activity's own YogaRepository, filled by getYogaRepository.
       */
      public volatile YogaRepository yogaRepository;

      public volatile javax.inject.Provider<YogaRepository> yogaRepositoryProvider;

      public volatile javax.inject.Provider<ExoPlayerFactory> mediaPlayerFactoryProvider;

      public volatile javax.inject.Provider<VideoSourceFactory> mediaSourceFactoryProvider;

      public volatile javax.inject.Provider<ExecutingDetailsViewModel_AssistedFactory> executingDetailsViewModelAssistedFactoryProvider;

      public volatile javax.inject.Provider<RestExecutionViewModel_AssistedFactory> restExecutionViewModelAssistedFactoryProvider;

      public volatile javax.inject.Provider<SharingFinishedViewModel_AssistedFactory> sharingFinishedViewModelAssistedFactoryProvider;

      /**
       * Holds activity id 9, which builds a new DownloadFileRepository on each get().
       */
      public volatile javax.inject.Provider<DownloadFileRepository> executionFileProviderProvider;

      /**
       * Holds activity id 10, which resolves to getVideoWidgetController and returns this
       * activity's single ExecutionVideoPlayer.
       */
      public volatile javax.inject.Provider<ExecutionVideoPlayer> videoWidgetControllerProvider;

      public volatile javax.inject.Provider<VolumeMonitor> volumeMonitorProvider;

      public volatile javax.inject.Provider<VolumeController> volumeControllerProvider;

      public volatile javax.inject.Provider<HeadphonesRepository> headphonesRepositoryProvider;

      public volatile javax.inject.Provider<SpeechHelper> speechHelperProvider;

      public volatile javax.inject.Provider<TaskExecutionViewModel_AssistedFactory> taskExecutionViewModelAssistedFactoryProvider;

      /**
       * Read by getVideoWidgetController, which caches an ExecutionVideoPlayer here.
       */
      public volatile Object videoWidgetController = new dagger.internal.MemoizedSentinel();

      /**
       * Read by getVolumeController.
       */
      public volatile Object volumeController = new dagger.internal.MemoizedSentinel();

      /**
       * Read by getVolumeMonitor.
       */
      public volatile Object volumeMonitor = new dagger.internal.MemoizedSentinel();

      /**
       * Read by getInterstitialAdController.
       */
      public volatile Object interstitialAdController = new dagger.internal.MemoizedSentinel();

      /**
       * The activity passed to ActivityCBuilder. It is used for the volume bindings, the
       * interstitial controller and the activity view model factory.
       */
      public final Activity activity;

      /**
       * A new ActivityModule per ActivityCImpl, created by ActivityCBuilder.build.
       */
      public final ActivityModule perActivityModule;

      public ActivityCImpl(ActivityModule perActivityModuleParam, Activity activityParam) {
        this.activity = activityParam;
        // Only the activity and module are stored here; every binding is built later, on first
        // request.
        this.perActivityModule = perActivityModuleParam;
      }

      public final VolumeController getVolumeController() {
        Object localInstance = volumeController;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          synchronized (localInstance) {
            localInstance = volumeController;
            if (localInstance instanceof dagger.internal.MemoizedSentinel) {
              // Built from this activity's module and activity, so each activity has its own
              // controller.
              localInstance = ActivityModule_ProvideVolumeControllerFactory.provideVolumeController(
                  perActivityModule, activity);
              dagger.internal.DoubleCheck.reentrantCheck(volumeController, localInstance);
              volumeController = localInstance;
            }
          }
        }
        return (VolumeController) localInstance;
      }

      public final javax.inject.Provider<VolumeController> getVolumeControllerProvider() {
        javax.inject.Provider localInstance = volumeControllerProvider;
        if (localInstance == null) {
          // Activity id 12; the case for it calls getVolumeController.
          localInstance = new SwitchingProvider<>(12);
          this.volumeControllerProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      /**
       * Each call builds a new factory and a new set. getAssistedFactoryMap also builds a new map
       * each time, though the providers inside it are cached.
       */
      public final Set<ViewModelProvider.Factory> getActivityFactorySet() {
        return ImmutableSet.of(getActivityViewModelFactory());
      }

      /**
       * The Execute and RestExecution factories both receive activity provider id 1, so every
       * get() they make builds a new ExecutionVideoPlayer.
       */
      public final ExecuteViewModel_AssistedFactory getExecuteViewModelAssistedFactory() {
        // Activity id 1 resolves to getExecutionVideoPlayer, whose return type is
        // VideoWidgetController. Each get() constructs one over the shared DownloadManager and two
        // new media factories.
        return ExecuteViewModel_AssistedFactory_Factory.newInstance(getExecutionVideoPlayerProvider());
      }

      public final javax.inject.Provider<ExecuteViewModel_AssistedFactory> getExecuteViewModelAssistedFactoryProvider() {
        javax.inject.Provider localInstance = executeViewModelAssistedFactoryProvider;
        if (localInstance == null) {
          // Activity id 0; the case for it calls getExecuteViewModelAssistedFactory.
          localInstance = new SwitchingProvider<>(0);
          this.executeViewModelAssistedFactoryProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      /**
       * This mixes activity providers (YogaRepository id 3, media factories ids 4 and 5) with
       * application providers. getConfigLoader resolves to the application DownloadFileRepository
       * and getUserProvider to the application LocaleRepository.
       */
      public final ExecutingDetailsViewModel_AssistedFactory getExecutingDetailsViewModelAssistedFactory() {
        return ExecutingDetailsViewModel_AssistedFactory_Factory.newInstance(getYogaRepositoryProvider(),
            getConfigLoader(), getMediaPlayerFactoryProvider(), getMediaSourceFactoryProvider(), getUserProvider());
      }

      public final javax.inject.Provider<ExecutingDetailsViewModel_AssistedFactory> getExecutingDetailsViewModelAssistedFactoryProvider() {
        javax.inject.Provider localInstance = executingDetailsViewModelAssistedFactoryProvider;
        if (localInstance == null) {
          // Activity id 2; the case for it calls getExecutingDetailsViewModelAssistedFactory.
          localInstance = new SwitchingProvider<>(2);
          this.executingDetailsViewModelAssistedFactoryProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      /**
       * One per activity, built with fresh media factories on the first call.
       */
      public final ExecutionVideoPlayer getVideoWidgetController() {
        Object localInstance = videoWidgetController;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          synchronized (localInstance) {
            localInstance = videoWidgetController;
            if (localInstance instanceof dagger.internal.MemoizedSentinel) {
              // Uses this class's getMediaPlayerFactory and getMediaSourceFactory, so the player
              // gets its own new factories once per activity.
              localInstance = new ExecutionVideoPlayer(getMediaPlayerFactory(), getMediaSourceFactory());
              dagger.internal.DoubleCheck.reentrantCheck(videoWidgetController, localInstance);
              videoWidgetController = localInstance;
            }
          }
        }
        return (ExecutionVideoPlayer) localInstance;
      }

      public final javax.inject.Provider<ExecutionVideoPlayer> getVideoWidgetControllerProvider() {
        javax.inject.Provider localInstance = videoWidgetControllerProvider;
        if (localInstance == null) {
          // Activity id 10; the case for it calls getVideoWidgetController.
          localInstance = new SwitchingProvider<>(10);
          this.videoWidgetControllerProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final VideoWidgetController getExecutionVideoPlayer() {
        // Not cached: each call combines the application DownloadManager with new media factories.
        return new VideoWidgetController(getDownloadFileRepository(), getMediaPlayerFactory(), getMediaSourceFactory());
      }

      public final javax.inject.Provider<VideoWidgetController> getExecutionVideoPlayerProvider() {
        javax.inject.Provider localInstance = executionVideoPlayerProvider;
        if (localInstance == null) {
          // Activity id 1; the case for it calls getExecutionVideoPlayer.
          localInstance = new SwitchingProvider<>(1);
          this.executionVideoPlayerProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      /**
       * A new object is built on each call, using the application-wide module, not the activity.
       */
      public final HeadphonesRepository getHeadphonesRepository() {
        return new HeadphonesRepository(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
      }

      public final javax.inject.Provider<HeadphonesRepository> getHeadphonesRepositoryProvider() {
        javax.inject.Provider localInstance = headphonesRepositoryProvider;
        if (localInstance == null) {
          // Activity id 13; the case for it calls getHeadphonesRepository.
          localInstance = new SwitchingProvider<>(13);
          this.headphonesRepositoryProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final MoPubOfferActivity injectMembers(MoPubOfferActivity instance) {
        // The controller was built with this ActivityCImpl's activity field, which is the activity
        // given to ActivityCBuilder.
        MoPubOfferInjector.injectInterstitialAdController(instance, getInterstitialAdController());
        return instance;
      }

      /**
       * Both members come from application scope. TimingNewSubscriptionActivity receives the same
       * pair.
       */
      public final SubscriptionActivity injectMembers(SubscriptionActivity instance) {
        SubscriptionInjector.injectAnalyticsTracker(instance, getWorkoutPlanner());
        SubscriptionInjector.injectBillingRepository(instance, getDatabaseHelper());
        return instance;
      }

      /**
       * The winter SubscriptionActivity, a different class with the same simple name, gets the
       * same tracker and BillingRepository.
       */
      public final yoga.face.fitness.activities.subscription.winter.SubscriptionActivity injectMembers(
          yoga.face.fitness.activities.subscription.winter.SubscriptionActivity instance) {
        SubscriptionInjector.injectAnalyticsTracker(instance, getWorkoutPlanner());
        SubscriptionInjector.injectBillingRepository(instance, getDatabaseHelper());
        return instance;
      }

      @Override
      public void injectSubscriptionActivity(yoga.face.fitness.activities.subscription.winter.SubscriptionActivity activity) {
        // Chooses the winter overload of injectMembers by the argument's static type.
        injectMembers(activity);
      }

      /**
       * Nothing is injected into the winter paywall; its view models come from the factory.
       */
      @Override
      public void injectWinterSubscriptionActivity(WinterSubscriptionActivity activity) {}

      public final TimingNewSubscriptionActivity injectMembers(TimingNewSubscriptionActivity instance) {
        // Same application-wide tracker and BillingRepository as both SubscriptionActivity
        // classes.
        SubscriptionInjector.injectAnalyticsTracker(instance, getWorkoutPlanner());
        SubscriptionInjector.injectBillingRepository(instance, getDatabaseHelper());
        return instance;
      }

      /**
       * There are 22 keys: the first six are passed one by one and the other sixteen in the array
       * (6 + 16 = 22). They must name the same view models as ViewModelCImpl.getHiltViewModelMap().
       */
      public final Set<String> getViewModelKeys() {
        // ImmutableSet.of quietly drops repeated elements, so two key providers returning the same
        // string would leave fewer than 22 keys without any error.
        return ImmutableSet.of(PreloadingViewModelNameProvider.provideClassName(), AppRatingViewModelProvider.getClassName(),
            app.core.blog.BlogViewModelKey.getKey(), BlogViewModelKey.provide(), DoneTaskViewModelKeyProvider.getViewModelClassName(),
            GiftViewModelKeyProvider.viewModelClassName(),
            new String[]{InterstitialViewModelKey.getKey(), LanguageViewModelKey.getKey(),
            MainActivityViewModelKey.getKey(), ProgramViewModelProvider.provide(), MoPubOfferViewModelKey.provide(),
            FaceTypeViewModelKey.getKey(), OnboardingSkinViewModelProvider.getClassName(),
            OnboardingViewModelKey.getKey(), PreloadingViewModelProvider.getClassName(),
            PremiumViewModelProvider.provide(), SubscriptionViewModelKeyProvider.viewModelClassName(),
            TimingSubscriptionViewModelKeyProvider.viewModelClassName(), TipsViewModelKeyProvider.viewModelClassName(),
            ExercisesDetailsViewModelKey.getKey(), ExercisesSetViewModelKey.getKey(),
            YogaExercisesViewModelKey.provide()});
      }

      /**
       * These five view models are keyed by class name and are built through assisted factories.
       * None of them appears in the 22-key set from getViewModelKeys.
       */
      public final Map<String, javax.inject.Provider<ViewModelAssistedFactory<? extends ViewModel>>> getAssistedFactoryMap() {
        // ImmutableMap.of throws IllegalArgumentException on a repeated key. Each call builds a
        // new map, but the five providers inside it are the cached fields.
        return ImmutableMap.<String, javax.inject.Provider<ViewModelAssistedFactory<? extends ViewModel>>>of(
            "yoga.face.fitness.executing.exercise.ExecuteViewModel",
            (javax.inject.Provider) getExecuteViewModelAssistedFactoryProvider(),
            "yoga.face.fitness.executing.details.ExecutingDetailsViewModel",
            (javax.inject.Provider) getExecutingDetailsViewModelAssistedFactoryProvider(),
            "yoga.face.fitness.executing.rest.RestExecutionViewModel",
            (javax.inject.Provider) getRestExecutionViewModelAssistedFactoryProvider(),
            "yoga.face.fitness.executing.sharing.SharingFinishedViewModel",
            (javax.inject.Provider) getSharingFinishedViewModelAssistedFactoryProvider(),
            "yoga.face.fitness.executing.TaskExecutionViewModel",
            (javax.inject.Provider) getTaskExecutionViewModelAssistedFactoryProvider());
      }

      public final DownloadFileRepository getExecutionFileProvider() {
        // A new wrapper on each call, always over the application-wide DownloadManager.
        return new DownloadFileRepository(getDownloadFileRepository());
      }

      /**
       * FragmentCImpl returns this one too. A new ViewModelCBuilder, over this activity's assisted
       * factories, is created on each call.
       */
      @Override
      public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityModule),
            getHiltViewModelKeys(), new ViewModelCBuilder(getAssistedFactoryMap()));
      }

      /**
       * The class names that HiltViewModelFactory builds through a new ViewModelCImpl: the 22 keyed
       * view models, the five assisted ones and the two of the later screens. Any other class goes
       * to the owner's default factory.
       */
      public final Set<String> getHiltViewModelKeys() {
        // The builder drops duplicates, so a string that appears in two of the three sources is
        // counted once.
        return ImmutableSet.<String>builder().addAll(getViewModelKeys()).addAll(getAssistedFactoryMap().keySet())
            .add(WINTER_SUBSCRIPTION_VIEW_MODEL, RESEARCH_VIEW_MODEL).build();
      }

      public final javax.inject.Provider<DownloadFileRepository> getExecutionFileProviderProvider() {
        javax.inject.Provider localInstance = executionFileProviderProvider;
        if (localInstance == null) {
          // Activity id 9; the case for it calls getExecutionFileProvider.
          localInstance = new SwitchingProvider<>(9);
          this.executionFileProviderProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      @Override
      public void injectSubscriptionActivity(SubscriptionActivity activity) {
        // Chooses the default SubscriptionActivity overload of injectMembers.
        injectMembers(activity);
      }

      /**
       * Built with this activity instance. One exists per ActivityCImpl.
       */
      public final InterstitialAdController getInterstitialAdController() {
        Object localInstance = interstitialAdController;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          synchronized (localInstance) {
            localInstance = interstitialAdController;
            if (localInstance instanceof dagger.internal.MemoizedSentinel) {
              // Takes the Activity itself, so the controller lives only as long as this
              // ActivityCImpl.
              localInstance = new InterstitialAdController(activity);
              dagger.internal.DoubleCheck.reentrantCheck(interstitialAdController, localInstance);
              interstitialAdController = localInstance;
            }
          }
        }
        return (InterstitialAdController) localInstance;
      }

      /**
       * A new factory is built on each call, separate from the ones built in ViewModelCImpl.
       */
      public final ExoPlayerFactory getMediaPlayerFactory() {
        return new ExoPlayerFactory(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
      }

      public final javax.inject.Provider<ExoPlayerFactory> getMediaPlayerFactoryProvider() {
        javax.inject.Provider localInstance = mediaPlayerFactoryProvider;
        if (localInstance == null) {
          // Activity id 4; the case for it calls getMediaPlayerFactory.
          localInstance = new SwitchingProvider<>(4);
          this.mediaPlayerFactoryProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final VideoSourceFactory getMediaSourceFactory() {
        // A new factory on each call, over the application context.
        return new VideoSourceFactory(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule));
      }

      public final javax.inject.Provider<VideoSourceFactory> getMediaSourceFactoryProvider() {
        javax.inject.Provider localInstance = mediaSourceFactoryProvider;
        if (localInstance == null) {
          // Activity id 5; the case for it calls getMediaSourceFactory.
          localInstance = new SwitchingProvider<>(5);
          this.mediaSourceFactoryProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final ViewModelProvider.Factory getActivityViewModelFactory() {
        // A new factory on each call, built from the activity, the application and a freshly built
        // assisted factory map.
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity,
            dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityModule), getAssistedFactoryMap());
      }

      @Override
      public void injectMoPubOfferActivity(MoPubOfferActivity activity) {
        // Sets the activity's interstitial controller through MoPubOfferInjector.
        injectMembers(activity);
      }

      public final RestExecutionViewModel_AssistedFactory getRestExecutionViewModelAssistedFactory() {
        // Like the Execute factory, it gets activity id 1, so it also gets a new
        // VideoWidgetController on each get().
        return RestExecutionViewModel_AssistedFactory_Factory.newInstance(getExecutionVideoPlayerProvider());
      }

      public final javax.inject.Provider<RestExecutionViewModel_AssistedFactory> getRestExecutionViewModelAssistedFactoryProvider() {
        javax.inject.Provider localInstance = restExecutionViewModelAssistedFactoryProvider;
        if (localInstance == null) {
          localInstance = new SwitchingProvider<>(6);
          this.restExecutionViewModelAssistedFactoryProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final SharingFinishedViewModel_AssistedFactory getSharingFinishedViewModelAssistedFactory() {
        // Both providers are application ones: id 1 for the LocaleRepository and id 2 for the
        // tracker.
        return SharingFinishedViewModel_AssistedFactory_Factory.newInstance(getUserProvider(),
            getAnalyticsTrackerProvider());
      }

      @Override
      public void injectTimingSubscription(TimingNewSubscriptionActivity activity) {
        // Routes to the TimingNewSubscriptionActivity overload.
        injectMembers(activity);
      }

      public final javax.inject.Provider<SharingFinishedViewModel_AssistedFactory> getSharingFinishedViewModelAssistedFactoryProvider() {
        javax.inject.Provider localInstance = sharingFinishedViewModelAssistedFactoryProvider;
        if (localInstance == null) {
          // Activity id 7; the case for it calls getSharingFinishedViewModelAssistedFactory.
          localInstance = new SwitchingProvider<>(7);
          this.sharingFinishedViewModelAssistedFactoryProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      public final SpeechHelper getSpeechHelper() {
        // A new helper on each call, over the application context and the shared LocaleRepository.
        return new SpeechHelper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityModule), getSessionStore());
      }

      public final javax.inject.Provider<SpeechHelper> getSpeechHelperProvider() {
        javax.inject.Provider localInstance = speechHelperProvider;
        if (localInstance == null) {
          // Activity id 14; the case for it calls getSpeechHelper.
          localInstance = new SwitchingProvider<>(14);
          this.speechHelperProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      /**
       * Thirteen providers are passed, not instances, so each dependency is resolved when the
       * factory calls get(). Application providers: progress (id 3), exercise factory (4), program
       * (5), analytics tracker (2), firebase (6) and user (1). Activity providers: YogaRepository
       * (3), ExecutionFileProvider (9), VideoWidgetController (10), VolumeMonitor (11),
       * VolumeController (12), HeadphonesRepository (13) and SpeechHelper (14). Ids 9, 13 and 14
       * build a new object on each get(). The rest return one instance per application or per
       * activity.
       */
      public final TaskExecutionViewModel_AssistedFactory getTaskExecutionViewModelAssistedFactory() {
        return TaskExecutionViewModel_AssistedFactory_Factory.newInstance(getYogaRepositoryProvider(),
            getProgressProvider(), getExerciseFactoryProvider(), getProgramProvider(),
            getExecutionFileProviderProvider(), getAnalyticsTrackerProvider(), getVideoWidgetControllerProvider(),
            getVolumeMonitorProvider(), getFirebaseProvider(), getVolumeControllerProvider(), getUserProvider(),
            getHeadphonesRepositoryProvider(), getSpeechHelperProvider());
      }

      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new FragmentCBuilder, so each fragment gets its own FragmentCImpl.
        return new FragmentCBuilder();
      }

      public final javax.inject.Provider<TaskExecutionViewModel_AssistedFactory> getTaskExecutionViewModelAssistedFactoryProvider() {
        javax.inject.Provider localInstance = taskExecutionViewModelAssistedFactoryProvider;
        if (localInstance == null) {
          // Activity id 8; the case for it calls getTaskExecutionViewModelAssistedFactory.
          localInstance = new SwitchingProvider<>(8);
          this.taskExecutionViewModelAssistedFactoryProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      /**
       * Built with this activity's VolumeController, taking the volumeMonitor lock and then the
       * volumeController lock. One monitor exists per ActivityCImpl.
       */
      public final VolumeMonitor getVolumeMonitor() {
        Object localInstance = volumeMonitor;
        if (localInstance instanceof dagger.internal.MemoizedSentinel) {
          synchronized (localInstance) {
            localInstance = volumeMonitor;
            if (localInstance instanceof dagger.internal.MemoizedSentinel) {
              localInstance = ActivityModule_ProvideVolumeMonitorFactory.provideVolumeMonitor(perActivityModule,
                  activity, getVolumeController());
              dagger.internal.DoubleCheck.reentrantCheck(volumeMonitor, localInstance);
              volumeMonitor = localInstance;
            }
          }
        }
        return (VolumeMonitor) localInstance;
      }

      public final javax.inject.Provider<VolumeMonitor> getVolumeMonitorProvider() {
        javax.inject.Provider localInstance = volumeMonitorProvider;
        if (localInstance == null) {
          // Activity id 11; the case for it calls getVolumeMonitor.
          localInstance = new SwitchingProvider<>(11);
          this.volumeMonitorProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      /**
       * This per-activity YogaRepository is separate from the application-level one in
       * getExerciseRepository. Both come from the same AppModule factory with the same inputs, but
       * each ActivityCImpl builds and keeps its own. The TaskExecution and ExecutingDetails
       * factories reach this instance through id 3, while view models built in ViewModelCImpl get
       * the application-level one. The null test runs without a lock.
       */
      public final YogaRepository getYogaRepository() {
        YogaRepository localInstance = yogaRepository;
        if (localInstance == null) {
          localInstance = AppModule_ProvideYogaRepositoryFactory.provideYogaRepository(appModule,
              getRatingHelper(), getSessionStore());
          yogaRepository = localInstance;
        }
        return localInstance;
      }

      public final javax.inject.Provider<YogaRepository> getYogaRepositoryProvider() {
        javax.inject.Provider localInstance = yogaRepositoryProvider;
        if (localInstance == null) {
          // Activity id 3; inside this class it resolves to the per-activity getYogaRepository.
          localInstance = new SwitchingProvider<>(3);
          this.yogaRepositoryProvider = (javax.inject.Provider) localInstance;
        }
        return (javax.inject.Provider) localInstance;
      }

      /**
       * Nothing is injected into these activities here.
       */
      @Override
      public void injectMainActivity(MainActivity activity) {}

      @Override
      public void injectLanguageActivity(LanguageActivity activity) {}

      @Override
      public void injectExercisesSetActivity(YogaExercisesSetActivity activity) {}

      @Override
      public void injectBlogActivity(BlogActivity activity) {}

      @Override
      public void injectTipsActivity(TipsActivity activity) {}

      @Override
      public void visit(OnboardingActivity activity) {}

      @Override
      public void inject(DoneTaskActivity activity) {}

      @Override
      public void inject(AppRatingActivity activity) {}

      @Override
      public void inject(PreloadingActivity activity) {}

      @Override
      public void inject(TaskExecutorActivity activity) {}

      // Resolves the activity-level bindings by their provider id.
      public final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        public T get() {
          // Ids 0 to 14 belong to this class only. They match the numbers in this activity's
          // provider getters, not the application or view model ids.
          switch (id) {
            case 0:
            return (T) getExecuteViewModelAssistedFactory();

            case 1:
            return (T) getExecutionVideoPlayer();

            case 2:
            return (T) getExecutingDetailsViewModelAssistedFactory();

            case 3:
            return (T) getYogaRepository();

            case 4:
            return (T) getMediaPlayerFactory();

            case 5:
            return (T) getMediaSourceFactory();

            case 6:
            return (T) getRestExecutionViewModelAssistedFactory();

            case 7:
            return (T) getSharingFinishedViewModelAssistedFactory();

            case 8:
            return (T) getTaskExecutionViewModelAssistedFactory();

            case 9:
            return (T) getExecutionFileProvider();

            case 10:
            return (T) getVideoWidgetController();

            case 11:
            return (T) getVolumeMonitor();

            case 12:
            return (T) getVolumeController();

            case 13:
            return (T) getHeadphonesRepository();

            case 14:
            return (T) getSpeechHelper();

            // Any id without a case throws AssertionError carrying the id, so each new activity
            // provider getter needs a case here.
            default: throw new AssertionError(id);
          }
        }
      }

      /**
       * One per fragment. The fragment is kept to build its view model factory.
       */
      public final class FragmentCImpl extends FragmentComponent {
        /**
         * Kept so getFragmentViewModelFactory can build a factory for this fragment.
         */
        public final Fragment fragment;

        public FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        public final Set<ViewModelProvider.Factory> getFragmentFactorySet() {
          // A one-element set, with a new factory built on each call.
          return ImmutableSet.of(getFragmentViewModelFactory());
        }

        public final ViewModelProvider.Factory getFragmentViewModelFactory() {
          // Uses the enclosing activity's assisted factory map, so fragment and activity factories
          // resolve the same five assisted view models.
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment,
              dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityModule), getAssistedFactoryMap());
        }

        /**
         * The same key set and builder as the activity's.
         */
        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return ActivityCImpl.this.getHiltInternalFactoryFactory();
        }

        /**
         * Nothing is injected into these fragments here.
         */
        @Override
        public void visit(OnboardingFaceConfirmationFragment fragment) {}

        @Override
        public void injectSubscriptionFragment(SubscriptionFragment fragment) {}

        @Override
        public void inject(OnboardingFaceRecognitionFragment fragment) {}

        @Override
        public void inject(OnboardingSignInFragment fragment) {}

        @Override
        public void inject(SharingFinishedFragment fragment) {}

        @Override
        public void visit(OnboardingAgeFragment fragment) {}

        @Override
        public void inject(OnboardingFaceHighlightFragment fragment) {}

        @Override
        public void injectGiftSuggestion(GiftSuggestionFragment fragment) {}

        @Override
        public void visit(OnboardingFaceTypeFragment fragment) {}

        @Override
        public void inject(OnboardingLoadingFragment fragment) {}

        @Override
        public void visit(OnboardingAwakeningFragment fragment) {}

        @Override
        public void injectExecuteWorkout(ExecuteWorkoutFragment fragment) {}

        @Override
        public void injectPremiumFragment(PremiumFragment fragment) {}

        @Override
        public void onFragmentReady(MainProgramFragment fragment) {}

        @Override
        public void injectExercisesSetFragment(YogaExercisesSetFragment fragment) {}

        @Override
        public void visit(OnboardingToningFragment fragment) {}

        @Override
        public void inject(OnboardingSubscriptionFragment fragment) {}

        @Override
        public void inject(ExecutingDetailsFragment fragment) {}

        @Override
        public void inject(OnboardingSkinTypeFragment fragment) {}

        @Override
        public void injectRestExecution(RestExecutionFragment fragment) {}

        @Override
        public void visit(OnboardingWelcomeFragment fragment) {}

        @Override
        public void injectBlogFragment(BlogFragment fragment) {}

        @Override
        public void injectYogaExercisesFragment(YogaExercisesFragment fragment) {}

        @Override
        public void inject(PreloadingBottomSheetFragment fragment) {}

        @Override
        public void visit(OnboardingLiftingFragment fragment) {}

        @Override
        public void injectResearchFragment(ResearchFragment fragment) {}
      }

      public final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentCBuilder() {}

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          // checkNotNull rejects null, so build() fails only when fragment() was never called.
          this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          // Throws IllegalStateException when no fragment was set.
          dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }
    }

    /**
     * Each build() creates a new ActivityModule, so per-activity module bindings never cross
     * activities.
     */
    public final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      public Activity activity;

      public ActivityCBuilder() {}

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // checkNotNull rejects a null activity.
        this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public AppComponent build() {
        // Throws IllegalStateException naming Activity when activity() was never called.
        dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(new ActivityModule(), activity);
      }
    }
  }

  /**
   * Takes no inputs. Each build() returns a new retained component.
   */
  public final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public ActivityRetainedCBuilder() {}

    @Override
    public ActivityComponent build() {
      // Each call builds a new retained component with its own lifecycle sentinel.
      return new ActivityRetainedCImpl();
    }
  }

  public static final class Builder {
    /**
     * Required; build() throws if it is still null.
     */
    public dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    /**
     * A public field. When it is null at build(), a new AppModule is used.
     */
    public AppModule appModule;

    /**
     * A public field. When it is null at build(), a new PersonalDatabaseModule is used.
     */
    public PersonalDatabaseModule personalDatabaseModule;

    public Builder() {}

    public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule module) {
      // checkNotNull throws NullPointerException for a null module, so the only way build() fails
      // is if this was never called.
      this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * applicationContextModule must be set and is checked with dagger.internal.Preconditions.checkBuilderRequirement. appModule and
     * personalDatabaseModule fall back to new default instances when left null.
     */
    public ViewComponent build() {
      // Throws IllegalStateException naming ApplicationContextModule when no module was set.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      if (appModule == null) {
        appModule = new AppModule();
      }
      if (personalDatabaseModule == null) {
        personalDatabaseModule = new PersonalDatabaseModule();
      }
      // Every binding in the new component, and in all its children, reads these three modules.
      return new DaggerApplicationComponent(applicationContextModule, appModule, personalDatabaseModule);
    }
  }
}
