/*
 * Builds one view model, or one helper object, per call to get(), selected by the id fixed at
 * construction. Arguments come from two places. Application-level providers are read from
 * component. activityImpl supplies its own yogaRepositoryProvider and volumeControllerProvider,
 * the newMediaAdapter() and newMediaLoader() methods, and a singletonModule that exposes the
 * application module and the fetcher and locale providers. Each call creates new view models and
 * new inline repositories. Objects obtained through provider get() calls are shared only as far as
 * those providers share them. Every provider result is cast to its parameter type, and a provider
 * yielding another type throws ClassCastException.
 */
package app.base

import android.content.Context

import app.analytics.AnalyticsTracker
import app.analytics.BillingManager
import app.audio.VolumeMonitor
import app.blog.BlogRepository
import app.branch.BranchRepository
import app.content.ContentRepository
import app.exercises.ExercisesRepository
import app.execution.ContextHolder
import app.execution.ExerciseMediaProvider
import app.execution.LocalizedResources
import app.execution.MediaPrefetcher
import app.media2.VolumeController
import app.fetcher.MediaFetcher
import app.locale.LocaleRepository
import app.preloading.PreloadingRepository
import app.program.YogaProgramRepository
import app.repository.AudioController
import app.repository.PersonalRepository
import app.repository.YogaRepository
import app.source.RemoteSource
import app.task.TaskExecutionResources
import app.userprefs.UserLocalRepository

import com.bumptech.glide.d_2

import yoga.face.fitness.activities.blog.BlogActivityViewModel
import yoga.face.fitness.activities.exercisesset.YogaExercisesDetailsViewModel
import yoga.face.fitness.activities.exercisesset.YogaExercisesSetViewModel
import yoga.face.fitness.activities.language.LanguageViewModel
import yoga.face.fitness.activities.main.MainActivityViewModel
import yoga.face.fitness.activities.main.blog.BlogViewModel
import yoga.face.fitness.activities.main.exercises.YogaExercisesViewModel
import yoga.face.fitness.activities.main.premium.PremiumViewModel
import yoga.face.fitness.activities.main.program.MainProgramViewModel
import yoga.face.fitness.activities.onboarding.OnboardingViewModel
import yoga.face.fitness.activities.onboarding.facetype.OnboardingFaceTypeViewModel
import yoga.face.fitness.activities.onboarding.skin.OnboardingSkinViewModel
import yoga.face.fitness.activities.preloading.PreloadingBottomSheetViewModel
import yoga.face.fitness.activities.rating.AppRatingViewModel
import yoga.face.fitness.activities.research.ResearchRepository
import yoga.face.fitness.activities.research.ResearchViewModel
import yoga.face.fitness.activities.subscription.winter.SubscriptionViewModel
import yoga.face.fitness.activities.tips.TipsViewModel
import yoga.face.fitness.executing.TaskExecutionViewModel
import yoga.face.fitness.executing.details.ExecutingDetailsViewModel
import yoga.face.fitness.executing.done.DoneTaskViewModel
import yoga.face.fitness.executing.exercise.ExecuteViewModel
import yoga.face.fitness.executing.rest.RestExecutionViewModel
import yoga.face.fitness.executing.sharing.SharingFinishedViewModel
import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingViewModel

class ViewModelSwitchingProvider(
  val component: AppComponentImpl,
  val activityImpl: ViewModelFactoryImpl,
  val id: Int
) : r9.b {

  /**
   * Ids 0 through 25 are handled, and any other id throws AssertionError with that id. Branches
   * written with return leave get() directly, which gives the same result as yielding the when
   * value.
   */
  override fun get(): Any? {
    return when (id) {
      0 -> {
        val componentProvider = component
        // The locale provider is called twice here. The first call goes to the
        // PreloadingRepository, which also gets a new YogaDataSource from
        // component.yogaDataSource(). The second becomes the view model's own argument.
        AbstractPreloadingViewModel(
          componentProvider.contentRepositoryProvider.get() as ContentRepository,
          PreloadingRepository(componentProvider.yogaDataSource(),
            componentProvider.localeRepositoryProvider.get() as LocaleRepository),
          componentProvider.localeRepositoryProvider.get() as LocaleRepository)
      }

      1 -> {
        val componentProvider = component
        AppRatingViewModel(
          componentProvider.profileRepositoryProvider.get() as UserLocalRepository,
          componentProvider.analyticsProvider.get() as AnalyticsTracker)
      }

      2 -> {
        val componentProvider = component
        BlogActivityViewModel(
          componentProvider.blogSourceProvider.get() as BlogRepository,
          componentProvider.localeRepositoryProvider.get() as LocaleRepository)
      }

      3 -> {
        val componentProvider = component
        BlogViewModel(
          componentProvider.blogSourceProvider.get() as BlogRepository,
          componentProvider.localeRepositoryProvider.get() as LocaleRepository,
          componentProvider.subscriptionProvider.get() as BillingManager)
      }

      4 -> {
        val provider = activityImpl

        val componentProvider = provider.singletonModule

        // The Context is read through activityImpl.singletonModule, but the other arguments come from
        // component. Both refer to the application-level objects.
        val context = run {
          val context: Context = componentProvider.applicationModule.a
          d_2.k(context)
          context
        }
        // LocalizedResources pairs the singletonModule's Context with that module's locale
        // repository. The view model's separate locale repository comes from component.
        val result = LocalizedResources(context, componentProvider.localeRepositoryProvider.get() as LocaleRepository)
        DoneTaskViewModel(result, component.localeRepositoryProvider.get() as LocaleRepository, component.profileRepositoryProvider.get() as UserLocalRepository, component.analyticsProvider.get() as AnalyticsTracker)
      }

      5 -> {
        val applicationComponent = activityImpl
        // The media provider joins the singletonModule's fetcher with an adapter and a loader that
        // activityImpl creates on this call. Id 17 assembles the same three pieces for a different
        // view model.
        ExecuteViewModel(ExerciseMediaProvider(
          applicationComponent.singletonModule.xiFetcherProvider.get() as MediaFetcher,
          applicationComponent.newMediaAdapter(),
          applicationComponent.newMediaLoader()))
      }

      6 -> {
        val provider = activityImpl
        // The yoga repository comes from activityImpl, but the fetcher and the locale repository
        // come from component. Id 5, by contrast, reads the fetcher through singletonModule.
        ExecutingDetailsViewModel(
          provider.yogaRepositoryProvider.get() as YogaRepository,
          component.xiFetcherProvider.get() as MediaFetcher,
          provider.newMediaAdapter(),
          provider.newMediaLoader(),
          component.localeRepositoryProvider.get() as LocaleRepository)
      }

      7 -> {
        val componentProvider = component
        // Builds a YogaRepository the same way as SwitchingProvider id 17. Each call here returns
        // a new repository over a new YogaDataSource.
        YogaRepository(componentProvider.yogaDataSource(), componentProvider.localeRepositoryProvider.get() as LocaleRepository)
      }

      8 -> {
        return LanguageViewModel(component.localeRepositoryProvider.get() as LocaleRepository)
      }

      9 -> {
        val componentProvider = component
        // A new ResearchRepository is built from the singletonModule's Context for each view
        // model, so it is a different object from the one created for id 16.
        MainActivityViewModel(
          componentProvider.profileRepositoryProvider.get() as UserLocalRepository,
          componentProvider.localeRepositoryProvider.get() as LocaleRepository,
          componentProvider.subscriptionProvider.get() as BillingManager,
          componentProvider.analyticsProvider.get() as AnalyticsTracker,
          ResearchRepository(run {
            val context: Context = activityImpl.singletonModule.applicationModule.a
            d_2.k(context)
            context
          }))
      }

      10 -> {
        val componentProvider = component
        // Every argument comes from component except the yoga repository, which activityImpl
        // supplies.
        MainProgramViewModel(
          componentProvider.localeRepositoryProvider.get() as LocaleRepository,
          componentProvider.subscriptionProvider.get() as BillingManager,
          componentProvider.exercisesProvider.get() as ExercisesRepository,
          activityImpl.yogaRepositoryProvider.get() as YogaRepository,
          componentProvider.yogaProgramRepositoryProvider.get() as YogaProgramRepository,
          componentProvider.analyticsProvider.get() as AnalyticsTracker)
      }

      11 -> {
        // Ids 11 and 12 take no dependencies and build their view models with no arguments.
        return OnboardingFaceTypeViewModel()
      }

      12 -> {
        return OnboardingSkinViewModel()
      }

      13 -> {
        val componentProvider = component
        // Needs five application-level dependencies and nothing from activityImpl.
        OnboardingViewModel(
          componentProvider.localeRepositoryProvider.get() as LocaleRepository,
          componentProvider.analyticsProvider.get() as AnalyticsTracker,
          componentProvider.subscriptionProvider.get() as BillingManager,
          componentProvider.profileRepositoryProvider.get() as UserLocalRepository,
          componentProvider.networkClientProvider.get() as RemoteSource)
      }

      14 -> {
        val applicationComponent = activityImpl
        val componentProvider = component
        // Sources are mixed here. The yoga repository, adapter and loader come from activityImpl.
        // The content, branch, billing and locale objects come from component.
        PreloadingBottomSheetViewModel(
          applicationComponent.yogaRepositoryProvider.get() as YogaRepository,
          componentProvider.contentRepositoryProvider.get() as ContentRepository,
          applicationComponent.newMediaAdapter(),
          applicationComponent.newMediaLoader(),
          componentProvider.branchRepositoryProvider.get() as BranchRepository,
          componentProvider.subscriptionProvider.get() as BillingManager,
          componentProvider.localeRepositoryProvider.get() as LocaleRepository)
      }

      15 -> {
        val componentProvider = component
        PremiumViewModel(
          componentProvider.localeRepositoryProvider.get() as LocaleRepository,
          componentProvider.subscriptionProvider.get() as BillingManager,
          componentProvider.exercisesProvider.get() as ExercisesRepository,
          componentProvider.yogaProgramRepositoryProvider.get() as YogaProgramRepository,
          componentProvider.analyticsProvider.get() as AnalyticsTracker)
      }

      16 -> {
        return ResearchViewModel(
          component.analyticsProvider.get() as AnalyticsTracker,
          ResearchRepository(run {
            val context: Context = activityImpl.singletonModule.applicationModule.a
            d_2.k(context)
            context
          }))
      }

      17 -> {
        // Assembled exactly as in id 5: the singletonModule's fetcher plus a new adapter and
        // loader, here handed to RestExecutionViewModel.
        RestExecutionViewModel(ExerciseMediaProvider(
          activityImpl.singletonModule.xiFetcherProvider.get() as MediaFetcher,
          activityImpl.newMediaAdapter(),
          activityImpl.newMediaLoader()))
      }

      18 -> {
        return SharingFinishedViewModel(component.localeRepositoryProvider.get() as LocaleRepository, component.analyticsProvider.get() as AnalyticsTracker)
      }

      19 -> {
        val componentProvider = component
        SubscriptionViewModel(
          componentProvider.subscriptionProvider.get() as BillingManager,
          componentProvider.networkClientProvider.get() as RemoteSource,
          componentProvider.localeRepositoryProvider.get() as LocaleRepository)
      }

      20 -> {
        val provider = activityImpl
        // The widest graph in this file, with thirteen arguments. The yoga repository and
        // VolumeController come from activityImpl. The fetcher inside MediaPrefetcher, both
        // Contexts and the LocalizedResources locale repository come from singletonModule. All
        // other arguments come from component. TaskExecutionResources, LocalizedResources and
        // MediaPrefetcher are built new on every call.
        TaskExecutionViewModel(
          provider.yogaRepositoryProvider.get() as YogaRepository,
          component.personalRepositoryProvider.get() as PersonalRepository,
          component.branchRepositoryProvider.get() as BranchRepository,
          component.contextHolderProvider.get() as ContextHolder,
          MediaPrefetcher(
            provider.singletonModule.xiFetcherProvider.get() as MediaFetcher),
          component.analyticsProvider.get() as AnalyticsTracker,
          activityImpl.volumeControllerProvider.get() as VolumeController,
          component.volumeMonitorProvider.get() as VolumeMonitor,
          component.subscriptionProvider.get() as BillingManager,
          component.audioControllerProvider.get() as AudioController,
          component.localeRepositoryProvider.get() as LocaleRepository,
          TaskExecutionResources(run {
            val context: Context = provider.singletonModule.applicationModule.a
            d_2.k(context)
            context
          }),
          LocalizedResources(
            run {
              val context: Context = provider.singletonModule.applicationModule.a
              d_2.k(context)
              context
            },
            provider.singletonModule.localeRepositoryProvider.get() as LocaleRepository))
      }

      21 -> {
        val applicationComponent = activityImpl
        // The VolumeController is built from an adapter and a loader that activityImpl creates on
        // this call.
        VolumeController(applicationComponent.newMediaAdapter(), applicationComponent.newMediaLoader())
      }

      22 -> {
        return TipsViewModel(component.localeRepositoryProvider.get() as LocaleRepository)
      }

      23 -> {
        val provider = activityImpl
        // Unlike id 6, there is no yoga repository here, and the fetcher comes from component
        // rather than singletonModule.
        YogaExercisesDetailsViewModel(
          component.xiFetcherProvider.get() as MediaFetcher,
          provider.newMediaAdapter(),
          provider.newMediaLoader(),
          component.branchRepositoryProvider.get() as BranchRepository,
          component.subscriptionProvider.get() as BillingManager,
          component.localeRepositoryProvider.get() as LocaleRepository)
      }

      24 -> {
        val provider = activityImpl
        // Ids 24 and 25 both take the yoga repository from activityImpl and the billing manager
        // and locale repository from component.
        YogaExercisesSetViewModel(
          provider.yogaRepositoryProvider.get() as YogaRepository,
          component.subscriptionProvider.get() as BillingManager,
          component.localeRepositoryProvider.get() as LocaleRepository)
      }

      25 -> {
        val provider = activityImpl
        // Beyond what id 24 uses, this view model also needs the analytics tracker from component.
        YogaExercisesViewModel(
          provider.yogaRepositoryProvider.get() as YogaRepository,
          component.localeRepositoryProvider.get() as LocaleRepository,
          component.subscriptionProvider.get() as BillingManager,
          component.analyticsProvider.get() as AnalyticsTracker)
      }

      else -> throw AssertionError(id)
    }
  }
}
