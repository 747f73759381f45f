package app.base

import analytics.ByteCodec
import app.database.DatabaseHolder
import app.di.ProgramTypeMapper
import app.remote.RemoteComponent
import app.yoga.YogaDataSource
import com.google.android.gms.internal.icing.k_2

/**
 * The root component. It holds the modules and one provider field per SwitchingProvider id, and
 * the field names say which binding each id serves.
 */
class AppComponentImpl(
  applicationModule: k_2,
  storeModule: ByteCodec,
  dbModule: ProgramTypeMapper
) : m9.a_2, dagger.hilt.android.internal.managers.d_2, dagger.hilt.internal.GeneratedComponent, ApplicationComponent, RemoteComponent {

  val self: AppComponentImpl

  val applicationModule: k_2

  val storeModule: ByteCodec

  val dbModule: ProgramTypeMapper

  var appSettingsProvider: javax.inject.Provider

  var analyticsProvider: javax.inject.Provider

  var preferencesProvider: javax.inject.Provider

  var subscriptionProvider: javax.inject.Provider

  var topicRepositoryProvider: javax.inject.Provider

  var topicSourceProvider: javax.inject.Provider

  var networkClientProvider: javax.inject.Provider

  var storageClientProvider: javax.inject.Provider

  var profileRepositoryProvider: javax.inject.Provider

  var personalizationProvider: javax.inject.Provider

  var contentRepositoryProvider: javax.inject.Provider

  var yogaDbGatewayProvider: javax.inject.Provider

  var localeRepositoryProvider: javax.inject.Provider

  var blogSourceProvider: javax.inject.Provider

  var s3InterfaceProvider: javax.inject.Provider

  var xiFetcherProvider: javax.inject.Provider

  var yogaRepositoryProvider: javax.inject.Provider

  var personalDbControllerProvider: javax.inject.Provider

  var personalDataSourceProvider: javax.inject.Provider

  var personalRepositoryProvider: javax.inject.Provider

  var exercisesProvider: javax.inject.Provider

  var yogaProgramRepositoryProvider: javax.inject.Provider

  var branchRepositoryProvider: javax.inject.Provider

  var contextHolderProvider: javax.inject.Provider

  var audioControllerProvider: javax.inject.Provider

  var volumeMonitorProvider: javax.inject.Provider

  init {
    // self is assigned first, before any provider is created with this.
    this.self = this
    this.applicationModule = applicationModule
    this.storeModule = storeModule
    this.dbModule = dbModule
    // Providers are created in dependency order: appSettings (2) comes before analytics (1), and
    // analytics comes before subscription (0), which needs both. A new field must be assigned
    // before any id whose branch reads it can be called.
    appSettingsProvider = n0.d_2.n(this, 2)
    analyticsProvider = n0.d_2.n(this, 1)
    preferencesProvider = n0.d_2.n(this, 3)
    subscriptionProvider = n0.d_2.n(this, 0)
    topicRepositoryProvider = n0.d_2.n(this, 5)
    topicSourceProvider = n0.d_2.n(this, 6)
    networkClientProvider = n0.d_2.n(this, 4)
    storageClientProvider = n0.d_2.n(this, 7)
    profileRepositoryProvider = n0.d_2.n(this, 9)
    personalizationProvider = n0.d_2.n(this, 8)
    contentRepositoryProvider = n0.d_2.n(this, 10)
    yogaDbGatewayProvider = n0.d_2.n(this, 11)
    localeRepositoryProvider = n0.d_2.n(this, 12)
    blogSourceProvider = n0.d_2.n(this, 13)
    s3InterfaceProvider = n0.d_2.n(this, 15)
    xiFetcherProvider = n0.d_2.n(this, 14)
    // This id is built directly instead of through n0.d_2.n. The check below adds the r9.c_2
    // wrapper only when the provider is not already r9.c_2 or dagger.internal.DoubleCheck, which avoids wrapping twice.
    val yogaRepository: javax.inject.Provider = SwitchingProvider(
      this,
      17)
    // Wrap in a caching provider unless the provider already is one
    yogaRepositoryProvider = if (yogaRepository !is r9.c_2 && yogaRepository !is dagger.internal.DoubleCheck) {
      r9.c_2(yogaRepository)
    } else {
      yogaRepository
    }
    personalDbControllerProvider = n0.d_2.n(this, 20)
    personalDataSourceProvider = n0.d_2.n(this, 19)
    personalRepositoryProvider = n0.d_2.n(this, 18)
    exercisesProvider = n0.d_2.n(this, 16)
    yogaProgramRepositoryProvider = n0.d_2.n(this, 21)
    branchRepositoryProvider = n0.d_2.n(this, 22)
    contextHolderProvider = n0.d_2.n(this, 23)
    audioControllerProvider = n0.d_2.n(this, 25)
    volumeMonitorProvider = n0.d_2.n(this, 24)
  }


  /**
   * A new YogaDataSource is built on every call, over the DAO of the shared DatabaseHolder from
   * yogaDbGatewayProvider.
   */
  fun yogaDataSource(): YogaDataSource {
    val gateway = yogaDbGatewayProvider.get() as DatabaseHolder
    return YogaDataSource(gateway.database.`getYogaDao$yogadb_release`())
  }

}
