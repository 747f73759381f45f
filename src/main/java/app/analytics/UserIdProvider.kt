/*
 * Supplies a stable user id kept in private shared preferences and created on first request.
 */
package app.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import java.util.UUID
import preferences.PreferenceValue
import kotlin.random.Random

class UserIdProvider(private val context: Context) {
    private val lock = Any()

    private val p = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    private val userIdPref = PreferenceValue(
        prefs = p,
        key = ":app:user:id",
        defaultValue = ""
    )

    /**
     * Synchronized so that concurrent first calls cannot store two different ids.
     */
    fun getUserId(): String = synchronized(lock) {
        var id = userIdPref()
        // A non-blank stored id is returned as is and never replaced.
        if (id.isBlank()) {

            val uid = AppsFlyerLib.getInstance().getAppsFlyerUID(context.applicationContext)
            // Fallback: "AD_", the first 20 hex characters of a random UUID without dashes, "_",
            // then a number from 0 to 149.
            val fallback =
                "AD_" + UUID.randomUUID().toString().replace("-", "").substring(0, 20) + "_" + Random.nextInt(150)

            // The AppsFlyer UID is preferred, and the random fallback is stored only when it is
            // null.
            uid?.let {
                userIdPref.set(it)
            } ?: run {
                userIdPref.set(fallback)
            }

            id = userIdPref()
        }
        id
    }
}
