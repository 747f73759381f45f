/*
 * Application startup that sets up the app's services in a fixed order inside onCreate. It sets
 * BaseContext, may force Crashlytics data collection on, and starts a deferred app-link fetch on
 * the SDK executor. It then initializes MMKV, analytics and RevenueCat, migrates old
 * SharedPreferences into MMKV once, and registers push and debug listeners. The lateinit service
 * fields must be set before onCreate reads them, or access throws
 * UninitializedPropertyAccessException.
 */
package yoga.face.fitness

import android.content.SharedPreferences
import android.os.Handler
import analytics.AppConfig
import app.analytics.AnalyticsTracker
import app.analytics.AttributionTransform
import app.analytics.BillingManager
import app.applink.AppLinkConfig
import app.applink.AppLinkFetcher
import app.base.YogaBaseApplication
import app.callback.JsonResultCallback
import app.core.BaseContext
import app.debug.DebugListener
import app.dispatch.CompletionHandler
import app.flow.SampledFlow
import app.repository.AppContextWrapper
import app.sdk.AppSettings
import app.storage.PreferenceStore
import app.testing.NetworkClient
import app.topic.StorageClient
import com.bumptech.glide.d_2
import com.bumptech.glide.f
import com.facebook.internal.p0_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import seldetix.ErrorConsumer

class YogaApplication : YogaBaseApplication() {

	lateinit var deferredAppLinkRepository: AppContextWrapper

	lateinit var purchaseService: BillingManager

	lateinit var analyticsService: AnalyticsTracker

	lateinit var testingManager: NetworkClient

	lateinit var pushKit: StorageClient

	override fun onCreate() {
		super.onCreate()

		BaseContext.context = this
		Handler(mainLooper)
		BaseContext.context = this
		if (p0_2.N(this)) {
			g7.h_2.f(this)
			val sessionTaskHelper = d_2.A().sessionTaskHelper

			// Turn on Crashlytics data collection
			val enabled = java.lang.Boolean.valueOf(true)
			val collector = sessionTaskHelper.dataCollector
			synchronized(collector) {
				// enabled is non-null here, so the override flag is cleared, collection becomes
				// true and true is persisted under the preference key.
				if (enabled != null) {
					collector.collectionOverridden = false
				}
				collector.dataCollectionEnabled = if (enabled != null) {
					enabled
				} else {
					val firebaseApp = collector.firebaseApp
					firebaseApp.a()
					collector.readEnabled(firebaseApp.a)
				}
				val prefsEditor = collector.prefs.edit()
				if (enabled != null) {
					prefsEditor.putBoolean(
						"firebase_crashlytics_collection_enabled",
						enabled
					)
				} else {
					prefsEditor.remove("firebase_crashlytics_collection_enabled")
				}
				prefsEditor.apply()
				// Under the collector's lock, the init task is completed once while collection is
				// enabled. If collection is later off after completion, a fresh uncompleted task
				// replaces it, so new listeners wait again.
				synchronized<Unit>(collector.lock) {
					if (collector.isDataCollectionEnabled()
					) {
						if (!collector.initTaskCompleted) {
							collector.initTask.trySetResult(null)
							collector.initTaskCompleted = true
						}
					} else if (collector.initTaskCompleted) {
						collector.initTask = TaskCompletionSource()
						collector.initTaskCompleted = false
					}
				}
			}
		}

		// Fetch deferred app link data on the SDK executor
		val repository = deferredAppLinkRepository
		val completionHandler = CompletionHandler(12)
		AppLinkConfig.timeout
		val linkContext = repository.context
		val applicationId = AppSettings.getApplicationId()
		val appContext = linkContext.applicationContext
		// The fetch runs off the calling thread on the SDK executor and is given the completion
		// handler for its result.
		AppSettings.getExecutor().execute(
			AppLinkFetcher(appContext, applicationId, completionHandler)
		)
		// MMKV requires initialize before any instance is used, so this precedes every
		// PreferenceStore.mmkv read below.
		MMKV.initialize(this)

		analyticsService.initialize()

		// Seeds premium state from the cached flag, false when absent, so it has a value before
		// the asynchronous login below finishes.
		purchaseService.premiumState.value =
			PreferenceStore.mmkv.getBoolean("has_active_premium_v1", false)

		Purchases.configure(
			PurchasesConfiguration.Builder(
				purchaseService.context,
				"goog_REVENUECAT_API_KEY"
			).build()
		)

		// logIn runs in the service's coroutine scope, so onCreate does not wait for it.
		purchaseService.scope.launch {
			purchaseService.logIn(null)
		}

		p0_2.T(
			p0_2.W(
				SampledFlow(purchaseService.attribution.state, 8),
				AttributionTransform(null)
			),
			purchaseService.scope
		)

// 🔥 MIGRATION: OLD SHAREDPREFERENCES → MMKV (ONLY ONCE)

		val mmkv = PreferenceStore.mmkv

		val isImported = mmkv.getBoolean("imported_old", false)

		// The flag is written before the old file is cleared, so the import runs at most once
		// after it succeeds.
		if (!isImported) {

			val oldPrefs: SharedPreferences =
				getSharedPreferences("TABLE", MODE_PRIVATE)

// 🔥 Import all old data
			mmkv.importFromSharedPreferences(oldPrefs)

			mmkv.putBoolean("imported_old", true)

			// Clearing TABLE keeps the old values from surviving beside the MMKV copies.
			oldPrefs.edit().clear().apply()
		}

		JsonResultCallback.initialize(this)

		pushKit.subscribeTo(AppConfig.ADVERTISING_TOPIC)

		f.b = ErrorConsumer.NO_OP

		testingManager.addTopicListener(DebugListener())
	}

	/**
	 * Only forwards to the superclass.
	 */
	override fun onTerminate() {
		super.onTerminate()
	}

}
