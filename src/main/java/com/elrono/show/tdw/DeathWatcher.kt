/*
 * Uploads a user record (prefixed app ID, token, app version, Amplitude ID, uninstall token and a
 * failure flag) to a tracking endpoint, retrying up to three times. Each emission on a shared flow
 * starts an upload, handled by a collector launched in the constructor on a background scope, so
 * callers do not wait for the network. [initialize] must run before any upload; until then a token
 * is only held in memory and emissions are skipped. The failure flag, Amplitude ID and uninstall
 * token are kept in SharedPreferences so they survive restarts.
 */
package com.elrono.show.tdw

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.squareup.moshi.Moshi
import do_.c0_2
import do_.x
import do_.z
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import ro.a_2
import java.util.concurrent.TimeUnit
import util.Preference
import util.Requests
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DeathWatcher internal constructor(
  private val applicationToken: String,
  private val debug: Boolean,
  private val appPrefix: String,
  private val appsFlyerUID: String,
) {
  private var application: Application? = null

  private lateinit var prefs: SharedPreferences
  /**
   * Set only in [initialize]; reading them earlier throws, which is why the collector and
   * [updateUninstallToken] check [application] first.
   */
  private lateinit var lastAttemptFailed: Preference<Boolean>
  private lateinit var amplitudeId: Preference<String>
  private lateinit var uninstallToken: Preference<String>

  private var appVersion: String = ""
  private var appVersionCode: Int = 0

  private lateinit var okHttpClient: z

  /**
   * Holds a token given before [initialize]; only the last one is kept, and [initialize] copies it
   * into preferences.
   */
  private var pendingUninstallToken: String? = null

  private val moshi: Moshi = Moshi.Builder()
    .build()

  /**
   * SupervisorJob stops one failed child from cancelling the scope, and the handler swallows
   * uncaught exceptions.
   */
  private val scope: CoroutineScope =
    CoroutineScope(Dispatchers.Default + SilentExceptionHandler() + SupervisorJob())
  /**
   * With no replay and no buffer, emit suspends until the collector takes the value, so an
   * emission made during an upload waits for that upload to finish.
   */
  private val failureFlow = MutableSharedFlow<Boolean>()

  init {
    // Every emission triggers an upload of the user data; errors are ignored.
    scope.launch {
      try {
        failureFlow.collect { attemptFailed ->
          if (application != null) {
            try {
              sendUser(attemptFailed)
            } catch (e: Exception) {
            }
          }
        }
      } catch (e: Exception) {
      }
    }
  }

  fun initialize(app: Application, amplitudeId: String?) {
    // A second call is ignored, so the first application and Amplitude ID stay in effect.
    if (this.application != null) {
      return
    }
    prefs = app.getSharedPreferences("tdw_prefs", Context.MODE_PRIVATE)
    this.application = app
    lastAttemptFailed = Preference(prefs, "tdw_attempt_failed", false)
    uninstallToken = Preference(prefs, "tdw_uninstall", "")
    // Marking the last attempt as failed makes the check further down start an upload, so the
    // pending token is sent right away.
    if (pendingUninstallToken != null) {
      uninstallToken.set(pendingUninstallToken ?: "")
      lastAttemptFailed.set(true)
    }

    this.amplitudeId = Preference(prefs, "tdw_amplitude_id", "")
    this.amplitudeId.set(amplitudeId ?: "")

    val loggingInterceptor = a_2()
    loggingInterceptor.c(a_2.a_3.BODY)

    val okBuilder = z.a_2().O(75, TimeUnit.SECONDS)

    okHttpClient = (if (this.debug) okBuilder.a(loggingInterceptor) else okBuilder).c()

    val packageManager = app.packageManager
    val packageInfo = packageManager?.getPackageInfo(app.packageName, 0)
    this.appVersion = packageInfo?.versionName ?: "unknown"
    // longVersionCode exists from API 28; toInt keeps only the low 32 bits, so 0x1_0000_0005
    // becomes 5.
    this.appVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      (packageInfo?.longVersionCode ?: 0L).toInt()
    } else {
      packageInfo?.versionCode ?: 0
    }

    // A failure stored by an earlier run triggers one new upload at startup.
    if (lastAttemptFailed.get()) {
      scope.launch {
        failureFlow.emit(false)
      }
    }
    ProcessLifecycleOwner.init(app)
    ProcessLifecycleOwner.get().lifecycle.addObserver(TdwProcessLifecycleOwner())
  }

  private suspend fun sendUser(attemptFailed: Boolean) {
    // Tries run back to back with no delay; success clears the stored failure flag, and three
    // exceptions set it, so the next [initialize] tries again.
    val maxAttempts = 3
    var currentAttempt = 0

    while (currentAttempt < maxAttempts) {
      try {
        // Empty stored values are sent as null.
        val userDto = UserDto(
          appPrefix = "$appPrefix:$appsFlyerUID",
          uuid = applicationToken,
          version = appVersion,
          publicVersion = appVersionCode,
          production = true,
          amplitudeId = amplitudeId.get().ifEmpty { null },
          firebaseMessagingToken = uninstallToken.get().ifEmpty { null },
          attemptFailed = attemptFailed
        )

        val userJson = moshi.adapter(UserDto::class.java).toJson(userDto)

        val requestBody =
          c0_2.a.f(userJson, x.g.a("application/json"))

        Requests.post(
          okHttpClient,
          moshi,
          "https://tracking.example/users",
          debug,
          requestBody
        )
        lastAttemptFailed.set(false)
        return
      } catch (e: Exception) {
        currentAttempt++

        if (debug) {
          Log.e("DeathWatcher", "Error in retrofit", e)
        }
      }
    }
    lastAttemptFailed.set(true)
  }

  /**
   * Stores the token (or keeps it until [initialize] has run) and triggers a new upload.
   */
  fun updateUninstallToken(token: String) {
    if (application == null) {
      pendingUninstallToken = token
      return
    }
    uninstallToken.set(token)
    scope.launch {
      failureFlow.emit(false)
    }
  }

  /**
   * Registered on the process lifecycle in [initialize] but reacts to no event.
   */
  inner class TdwProcessLifecycleOwner : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }
  }

  private class SilentExceptionHandler() :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
  }

  companion object

}
