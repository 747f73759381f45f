/*
 * Holds the application-level object graph: three module objects given to the constructor, plus
 * one r9.b field per dependency, each assigned once in init. Every field except
 * yogaRepositoryProvider comes from n0.d_2.n with this component and an integer.
 * yogaRepositoryProvider is a SwitchingProvider with id 17. SwitchingProvider and
 * ViewModelSwitchingProvider read these fields back whenever their get() runs, so a field must be
 * assigned before any get() that reads it is called.
 */
package app.base

import analytics.ByteCodec
import app.database.DatabaseHolder
import app.di.ProgramTypeMapper
import app.remote.RemoteComponent
import app.yoga.YogaDataSource
import com.google.android.gms.internal.icing.k_2

class AppComponentImpl(
  applicationModule: k_2,
  storeModule: ByteCodec,
  dbModule: ProgramTypeMapper
) : m9.a_2, dagger.hilt.android.internal.managers.d_2, q9.a_2, ApplicationComponent, RemoteComponent {

  val self: AppComponentImpl

  val applicationModule: k_2

  val storeModule: ByteCodec

  val dbModule: ProgramTypeMapper

  var appSettingsProvider: r9.b

  var analyticsProvider: r9.b

  var preferencesProvider: r9.b

  var subscriptionProvider: r9.b

  var topicRepositoryProvider: r9.b

  var topicSourceProvider: r9.b

  var networkClientProvider: r9.b

  var storageClientProvider: r9.b

  var profileRepositoryProvider: r9.b

  var personalizationProvider: r9.b

  var contentRepositoryProvider: r9.b

  /**
   * yogaDataSource() and SwitchingProvider id 21 both cast this provider's value to
   * DatabaseHolder.
   */
  var yogaDbGatewayProvider: r9.b

  var localeRepositoryProvider: r9.b

  var blogSourceProvider: r9.b

  var s3InterfaceProvider: r9.b

  var xiFetcherProvider: r9.b

  var yogaRepositoryProvider: r9.b

  var personalDbControllerProvider: r9.b

  var personalDataSourceProvider: r9.b

  var personalRepositoryProvider: r9.b

  var exercisesProvider: r9.b

  var yogaProgramRepositoryProvider: r9.b

  var branchRepositoryProvider: r9.b

  var contextHolderProvider: r9.b

  var audioControllerProvider: r9.b

  var volumeMonitorProvider: r9.b

  init {
    this.self = this
    this.applicationModule = applicationModule
    this.storeModule = storeModule
    this.dbModule = dbModule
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
    // With id 17, SwitchingProvider builds a YogaRepository from yogaDataSource() and the locale
    // repository.
    val yogaRepository: r9.b = SwitchingProvider(
      this,
      17)
    // Wrap in a caching provider unless the provider already is one
    yogaRepositoryProvider = if (yogaRepository !is r9.c_2 && yogaRepository !is r9.a_2) {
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
   * Builds a new YogaDataSource on each call by handing the yoga DAO of the DatabaseHolder to the
   * constructor. The cast throws ClassCastException if yogaDbGatewayProvider yields another type.
   * SwitchingProvider id 17 and ViewModelSwitchingProvider ids 0 and 7 call this.
   */
  fun yogaDataSource(): YogaDataSource {
    val gateway = yogaDbGatewayProvider.get() as DatabaseHolder
    return YogaDataSource(gateway.database.`getYogaDao$yogadb_release`())
  }

}
