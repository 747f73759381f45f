package yoga.face.fitness.activities.subscription.winter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import yoga.face.fitness.databinding.ItemVideoSubscriptionBinding

/**
 * Pages of the winter paywall's video pager: each page plays one of the raw videos, muted and
 * looping. [onDestroy] releases the players of all pages: WinterSubscriptionActivity builds a new
 * adapter on every resume and calls onDestroy on yet another one, so the players are shared.
 */
class ViewPagerVideoAdapter(
    private val videoIds: List<Int>,
    private val context: Context,
) : RecyclerView.Adapter<ViewPagerVideoAdapter.VideoViewHolder>() {

    companion object {
        private val players = mutableListOf<SimpleExoPlayer>()
    }

    class VideoViewHolder(val binding: ItemVideoSubscriptionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder =
        VideoViewHolder(ItemVideoSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = videoIds.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        releasePlayer(holder)
        val player = SimpleExoPlayer.Builder(context).build()
        player.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(videoIds[position])))
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.volume = 0f
        player.playWhenReady = true
        player.prepare()
        holder.binding.videoView.player = player
        players.add(player)
    }

    override fun onViewRecycled(holder: VideoViewHolder) {
        releasePlayer(holder)
        super.onViewRecycled(holder)
    }

    private fun releasePlayer(holder: VideoViewHolder) {
        val player = holder.binding.videoView.player as? SimpleExoPlayer ?: return
        holder.binding.videoView.player = null
        player.release()
        players.remove(player)
    }

    fun onDestroy() {
        players.forEach { it.release() }
        players.clear()
    }
}
