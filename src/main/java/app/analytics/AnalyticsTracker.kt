/*
 * Sends app analytics to Mixpanel, Firebase Analytics and Flurry. initialize() reads the user id
 * from the provider, creates the Mixpanel and Firebase instances, starts Flurry and hands the id
 * to every SDK and to UserIdReporter. trackEvent sends one event to each SDK, and trackPeople
 * pushes user properties to Mixpanel and Firebase. Until initialize() runs, the two lateinit SDK
 * fields are unset, so Mixpanel and Firebase calls are skipped.
 */
package app.analytics

import android.content.Context
import android.os.Bundle

import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI

import java.util.Locale

import org.json.JSONObject

import analytics.AppConfig
import app.tracking.UserIdReporter
import app.yoga.model.analytics.AnalyticsEvent
import app.analytics.events.PrototypeSource as PeoplePrototype

class AnalyticsTracker(
  private val context: Context,
  private val userService: UserIdProvider
) {
  private lateinit var mixPanel: MixpanelAPI
  private lateinit var firebaseAnalytics: FirebaseAnalytics

   /**
    * Returns the Mixpanel instance only after initialize() has assigned it, and null before that
    * instead of throwing.
    */
   val mixpanelApi: MixpanelAPI? get() = if (::mixPanel.isInitialized) mixPanel else null

  fun trackEvent(event: AnalyticsEvent) {
      run {
          if (::mixPanel.isInitialized) {
              val prototype = event.toPrototype()
              mixPanel.track(
                  prototype.eventName,
                  JSONObject(prototype.properties)
              )
          }

          if (::firebaseAnalytics.isInitialized) {
              val prototype = event.toPrototype()
              // Firebase event names are normalized: "Sign Up: Started" lowercases to "sign up:
              // started", then colons and spaces become underscores, giving "sign_up__started",
              // and the doubled underscore collapses to "sign_up_started".
              firebaseAnalytics.logEvent(
                  prototype.eventName
                      .lowercase(Locale.getDefault())
                      .replace(":", "_")
                      .replace(" ", "_")
                      .replace("__", "_"),
                  Bundle()
                      .apply {
                          prototype.properties.forEach {
                              putString(
                                  it.key,
                                  it.value
                              )
                          }
                      }
              )
          }
      }

      // Flurry logging sits outside the initialization checks, so it runs on every call.
      val prototype = event.toPrototype()
      FlurryAgent.logEvent(prototype.eventName, prototype.properties)
  }

  fun trackPeople(prototypeInterface: PeoplePrototype) {
      run {
          if (::mixPanel.isInitialized) {
              // The same properties become Mixpanel super properties, which are attached to later
              // events, and are also set on the user's people profile.
              val jObjectProps = JSONObject(prototypeInterface.toProperties())
              mixPanel.registerSuperProperties(jObjectProps)
              mixPanel.people.set(jObjectProps)
          }

          if (::firebaseAnalytics.isInitialized) {
              val properties = prototypeInterface.toProperties()
              // Firebase gets each value as a string through toString().
              if (properties.isNotEmpty()) properties
                  .forEach { firebaseAnalytics.setUserProperty(it.key, it.value.toString()) }
          }
      }

  }

  fun initialize() {
    val id = userService.getUserId()
    firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    with(context.applicationContext) {
        mixPanel = MixpanelAPI.getInstance(this, AppConfig.MIXPANEL_IDENTIFIER)

    }

    // The profile's email and name fields are cleared, and loginProvider is written only if it has
    // no value yet.
    mixPanel.identify(id)
    mixPanel.people.unset("\$email")
    mixPanel.people.setOnce("loginProvider", "not set")
    mixPanel.people.unset("\$name")
    mixPanel.identify(id)
    firebaseAnalytics.setUserId(id)

      FlurryAgent.Builder()
          .withCaptureUncaughtExceptions(true)
          .withIncludeBackgroundSessionsInMetrics(true)
          .withListener { }
          .withDataSaleOptOut(false)
          .withLogEnabled(true)
          .withLogLevel(6)
          .build(context.applicationContext, AppConfig.FLURRY_IDENTIFIER)

      FlurryAgent.setUserId(id)

      UserIdReporter.getInstance().setUserId(id)
  }

}
