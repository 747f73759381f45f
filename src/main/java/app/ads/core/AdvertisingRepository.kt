/*
 * Starts the MoPub SDK and exposes its completion as a deferred that other ad code suspends on
 * before making requests. initializeSdk stores an install time if none is set, then builds a
 * configuration with logging off and one mediated adapter entry backed by an empty map. When the
 * SDK's listener fires, it completes initSignal. showConsentIfNecessary may be called before or
 * after initializeSdk, because its coroutine waits on that signal before touching the consent
 * manager.
 */
package app.ads.core

import android.content.Context
import app.ads.install.InstallTimeStore
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.logging.MoPubLog
import com.mopub.common.privacy.ConsentDialogListener
import com.mopub.mobileads.FacebookAdapterConfiguration
import com.mopub.mobileads.MoPubErrorCode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.HashMap

class AdvertisingRepository(val context: Context) {
    /**
     * Completed only from the SDK initialization listener. Awaiters without a timeout keep waiting
     * until initialization finishes.
     */
    val initSignal = CompletableDeferred<Unit>()

    fun initializeSdk() {
        // Only a stored value of 0L is overwritten, so once a nonzero time is saved, later calls
        // keep it unchanged.
        if (InstallTimeStore.getInstallTime(context) == 0L) {
            InstallTimeStore.setInstallTime(context, Calendar.getInstance().timeInMillis)
        }
        val mediatedNetworks = HashMap<String, String>()
        val sdkConfiguration = SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID")
            .withLogLevel(MoPubLog.LogLevel.NONE)
            .withMediatedNetworkConfiguration(
                FacebookAdapterConfiguration::class.java.name,
                mediatedNetworks
            )
            .build()
        MoPub.initializeSdk(
            context,
            sdkConfiguration,
            object : SdkInitializationListener {
                override fun onInitializationFinished() {
                    initSignal.complete(Unit)
                }
            })
    }

    fun showConsentIfNecessary() {
        // GlobalScope ties this coroutine to no lifecycle, so it outlives the caller until the
        // signal completes or the coroutine is cancelled.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                initSignal.await()
            } catch (e: Exception) {
                return@launch
            }
            try {
                if (!isActive) {
                    return@launch
                }
                val personalInfoManager = MoPub.getPersonalInformationManager()
                // The dialog is loaded only when a manager exists and reports that consent is
                // needed. Showing waits for the loaded callback plus a second readiness check, and
                // load failures are ignored.
                if (personalInfoManager != null && personalInfoManager.shouldShowConsentDialog()) {
                    personalInfoManager.loadConsentDialog(object : ConsentDialogListener {
                        override fun onConsentDialogLoaded() {
                            if (personalInfoManager.isConsentDialogReady) {
                                personalInfoManager.showConsentDialog()
                            }
                        }

                        override fun onConsentDialogLoadFailed(code: MoPubErrorCode) {}
                    })
                }
            } catch (e: Exception) {
            }
        }
    }
}
