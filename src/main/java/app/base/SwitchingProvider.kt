/*
 * Builds one dependency of AppComponentImpl per call to get(), choosing what to build by the
 * integer id fixed at construction. Each branch reads what it needs from the component's provider
 * fields at call time and casts each result to the expected type. Those fields must therefore
 * already be set and must yield those types. The Context is read from
 * component.applicationModule.a and passed through d_2.k before use. Nothing is kept here between
 * calls: every get() runs its branch again and returns a new object.
 */
package app.base

import ac.x_2
import analytics.AppConfig
import analytics.TrackingRegistry
import android.content.Context
import app.analytics.AnalyticsConfig
import app.analytics.AnalyticsTracker
import app.analytics.BillingManager
import app.analytics.UserIdProvider
import app.audio.VolumeMonitor
import app.blog.BlogRepository
import app.branch.BranchRepository
import app.cache.JournalFileCache
import app.cache2.CacheDataFetcher
import app.cache2.CacheFetcherPool
import app.cache2.OkHttpFetcher
import app.cache2.StorageSpaceChecker
import app.content.ContentRepository
import app.data.AppDatabase
import app.database.DatabaseHolder
import app.exercises.ExercisesRepository
import app.execution.ContextHolder
import app.fetcher.XiFetcherInterface
import app.locale.LocaleRepository
import app.personal.PersonalDataSource
import app.personaldb.PersonalDatabaseController
import app.personalization.PersonalizationManager
import app.program.YogaProgramRepository
import app.remote.RemoteStorageClient
import app.remote.RemoteTopicRepository
import app.remote.RemoteTopicSource
import app.repository.AudioController
import app.repository.PersonalRepository
import app.repository.YogaRepository
import app.source.RemoteSource
import app.topic.StorageClient
import app.topic.TopicRepository
import app.topic.TopicSource
import app.userprefs.UserLocalRepository
import app.yoga.ProgramsSource
import com.bumptech.glide.d_2
import com.facebook.internal.p0_2
import journal.JournalPool

class SwitchingProvider(
  val component: AppComponentImpl,
  val id: Int
) : r9.b {

  /**
   * Ids 0 through 25 are handled; any other id throws AssertionError carrying that id.
   */
  override fun get(): Any? {
    return when (id) {
      // Building the billing manager calls get() on three other providers: analytics, preferences
      // and app settings.
      0 -> BillingManager(
        component.analyticsProvider.get() as AnalyticsTracker,
        component.preferencesProvider.get() as AnalyticsConfig,
        component.appSettingsProvider.get() as UserIdProvider,
        run {
          val context: Context = component.applicationModule.a
          d_2.k(context)
          context
        }
      )

      1 -> AnalyticsTracker(
        run {
          val context: Context = component.applicationModule.a
          d_2.k(context)
          context
        },
        component.appSettingsProvider.get() as UserIdProvider)

      2 -> UserIdProvider(run {
        val context: Context = component.applicationModule.a
        d_2.k(context)
        context
      })

      3 -> AnalyticsConfig(run {
        val context: Context = component.applicationModule.a
        d_2.k(context)
        context
      })

      4 -> {
        val topicRepository = component.topicRepositoryProvider.get() as TopicRepository
        val topicSource = component.topicSourceProvider.get() as TopicSource

        RemoteSource(topicRepository, topicSource)
      }

      5 -> {
        val context = run {
          val context: Context = component.applicationModule.a
          d_2.k(context)
          context
        }
        // Ids 5, 6 and 7 share one test. When p0_2.N(context) is true they build remote
        // implementations; when it is false they return the DEFAULT object of the interface type.
        val topicRepository: TopicRepository = if (p0_2.N(context)) {
          RemoteTopicRepository()
        } else {
          TopicRepository.DEFAULT
        }
        // Unlike the other branches, this one also passes its result, not only the context,
        // through d_2.k before returning it.
        d_2.k(topicRepository)
        topicRepository
      }

      6 -> {
        val context = run {
          val context: Context = component.applicationModule.a
          d_2.k(context)
          context
        }
        if (p0_2.N(context)) {
          RemoteTopicSource(context)
        } else {
          TopicSource.DEFAULT
        }
      }

      7 -> {
        val context = run {
          val context: Context = component.applicationModule.a
          d_2.k(context)
          context
        }
        if (p0_2.N(context)) {
          RemoteStorageClient(context)
        } else {
          StorageClient.DEFAULT
        }
      }

      8 -> {
        val context = run {
          val context: Context = component.applicationModule.a
          d_2.k(context)
          context
        }
        PersonalizationManager(
          context,
          component.analyticsProvider.get() as AnalyticsTracker,
          component.profileRepositoryProvider.get() as UserLocalRepository
        )
      }

      9 -> UserLocalRepository(run {
        val context: Context = component.applicationModule.a
        d_2.k(context)
        context
      })

      10 -> {
        // AppDatabase is given the whole component instead of a Context, and a new one is made on
        // every call.
        val database = AppDatabase(component)
        ContentRepository(database)
      }

      11 -> {
        val context: Context = component.applicationModule.a
        d_2.k(context)
        DatabaseHolder(context)
      }

      12 -> {
        val context: Context = component.applicationModule.a
        d_2.k(context)
        LocaleRepository(context)
      }

      13 -> {
        val localeRepository = component.localeRepositoryProvider.get() as LocaleRepository
        BlogRepository(localeRepository)
      }

      14 -> {
        val context = run {
          val context: Context = component.applicationModule.a
          d_2.k(context)
          context
        }
        // The fetcher pool and the space checker share one JournalFileCache, so both work on the
        // same cache. A second get() builds a separate journal pool and cache.
        val fetcherInterface = component.s3InterfaceProvider.get() as XiFetcherInterface
        val journalPool = JournalPool(context)
        val cache = JournalFileCache(context, journalPool)
        val fetcherPool = CacheFetcherPool(fetcherInterface, cache)
        val spaceChecker = StorageSpaceChecker(cache)

        CacheDataFetcher(context, spaceChecker, fetcherPool)
      }

      15 -> {
        // TrackingRegistry is built from the bucket URL constant. Its client and prefixUrl are
        // cast to x_2 and String, and a mismatch throws ClassCastException before OkHttpFetcher is
        // created.
        val url = AppConfig.S3_BUCKET_URL
        val tracking = TrackingRegistry(url)
        val okHttpClient = tracking.client as x_2
        val prefixUrl = tracking.prefixUrl as String

        OkHttpFetcher(okHttpClient, prefixUrl)
      }

      // Combines the yoga repository, which init wraps around SwitchingProvider id 17, with the
      // personal repository.
      16 -> ExercisesRepository(
        component.yogaRepositoryProvider.get() as YogaRepository,
        component.personalRepositoryProvider.get() as PersonalRepository)

      17 -> {
        // This branch calls the component method instead of a provider, so each call here also
        // creates a new YogaDataSource.
        val yogaDataSource = component.yogaDataSource()
        val localeRepository = component.localeRepositoryProvider.get() as LocaleRepository
        YogaRepository(yogaDataSource, localeRepository)
      }

      18 -> {
        // Personal data is layered: a repository over a data source over the DAO of a
        // PersonalDatabaseController, each step obtained through a component provider.
        val personalDataSource = component.personalDataSourceProvider.get() as PersonalDataSource
        PersonalRepository(personalDataSource)
      }

      19 -> {
        val controller = component.personalDbControllerProvider.get() as PersonalDatabaseController
        val personalDao = controller.database.`getPersonalDao$personaldb_release`()
        PersonalDataSource(personalDao)
      }

      20 -> {
        val context: Context = component.applicationModule.a
        d_2.k(context)
        PersonalDatabaseController(context)
      }

      21 -> {
        // Reads the same DatabaseHolder type that yogaDataSource() uses, but takes the program DAO
        // instead of the yoga DAO.
        val gateway = component.yogaDbGatewayProvider.get() as DatabaseHolder
        val programDao = gateway.database.`getYogaProgramDao$yogadb_release`()
        YogaProgramRepository(
          ProgramsSource(programDao),
          component.localeRepositoryProvider.get() as LocaleRepository)
      }

      22 -> {
        val context: Context = component.applicationModule.a
        d_2.k(context)
        BranchRepository(context, component.localeRepositoryProvider.get() as LocaleRepository)
      }

      23 -> {
        val context: Context = component.applicationModule.a
        d_2.k(context)
        ContextHolder(context)
      }

      24 -> {
        // Asking for the monitor also runs get() on audioControllerProvider, because VolumeMonitor
        // needs an AudioController.
        VolumeMonitor(
          run {
            val context: Context = component.applicationModule.a
            d_2.k(context)
            context
          },
          component.audioControllerProvider.get() as AudioController)
      }

      25 -> {
        val context: Context = component.applicationModule.a
        d_2.k(context)
        AudioController(context)
      }

      else -> throw AssertionError(id)
    }
  }
}
