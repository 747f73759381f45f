/*
 * Turns a URI string into a wrapped progressive media source. It builds a data source factory
 * whose user agent names the app version and Android release, an extractor factory and a media
 * item for the URI, then picks a DRM session manager from the item's DRM settings and combines
 * them all with a load policy.
 */
package app.media

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.camera.core.impl.CapturingFactory
import datasource.SettingsBuilder
import datasource.SourceFactory
import extraction.ApplicationComponent
import loading.LoadPolicy
import player.ItemBuilder
import session.ApplicationComponentImpl
import session.SessionManager
import source.MediaSourceWrapper
import source.ProgressiveSource
import util.ByteUtil

class MediaSourceBuilder(@JvmField val context: Context) {

    fun createMediaSource2(uri: String): MediaSourceWrapper {

        val parsedUri = Uri.parse(uri)

        val loader = SettingsBuilder(this.context).build()

        // Stays "?" when the package lookup fails.
        var versionName: String? = "?"
        try {
            val packageName = this.context.packageName
            versionName = this.context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        val userAgent = "SampleApp/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.18.2"

        val dataSourceFactory2 = SourceFactory(
            this.context,
            userAgent,
            loader
        )

        val extractorsFactory = CapturingFactory(25, ApplicationComponent())

        val m = Any()

        val loadPolicy = LoadPolicy()

        val item = ItemBuilder().apply {
            this.uri = parsedUri
        }.build()

        // Rebuilds the item through a builder to read its local configuration.
        val streamKeys = ItemBuilder(item).build()
        val mediaItemDrmConfiguration = streamKeys.localConfig.drmConfig

        // No DRM configuration, or an SDK level below 18, means SessionManager.NONE is used.
        val drmConfiguration2 = if (mediaItemDrmConfiguration == null || ByteUtil.SDK_LEVEL < 18) {
            SessionManager.NONE
        } else {
            synchronized(m) {
                val manager = if (!ByteUtil.areEqual(mediaItemDrmConfiguration, null)) {
                    ApplicationComponentImpl.create(mediaItemDrmConfiguration)
                } else {
                    null
                }
                manager!!
            }
        }

        return ProgressiveSource(
            streamKeys, dataSourceFactory2, extractorsFactory, drmConfiguration2, loadPolicy,
            1048576
        ).let { MediaSourceWrapper(it) }
    }
}
