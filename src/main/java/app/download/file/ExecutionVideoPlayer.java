/*
 * Wraps one SimpleExoPlayer, built by ExoPlayerFactory, for exercise video playback. setSource
 * turns a Uri into a media source through VideoSourceFactory and prepares it, play and pause
 * toggle playWhenReady, and close releases the player. The player starts paused, so a prepared
 * source plays only after play is called.
 */
package app.download.file;

import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.Closeable;

import app.player.ExoPlayerFactory;
import app.player.VideoSourceFactory;

public final class ExecutionVideoPlayer implements Closeable {
    public final SimpleExoPlayer player;
    public final ExoPlayerFactory playerFactory;
    public final VideoSourceFactory progressiveMediaSourceFactory;

    public ExecutionVideoPlayer(ExoPlayerFactory playerFactory, VideoSourceFactory progressiveMediaSourceFactory) {
        this.playerFactory = playerFactory;
        this.progressiveMediaSourceFactory = progressiveMediaSourceFactory;
        SimpleExoPlayer createdPlayer = playerFactory.createPlayer();
        createdPlayer.setPlayWhenReady(false);
        this.player = createdPlayer;
    }

    public final void setVolume(float progress) {
        player.setVolume(progress);
    }

    public final void setSource(Uri uri) {
        SimpleExoPlayer target = player;
        VideoSourceFactory sourceFactory = progressiveMediaSourceFactory;
        String uriString = uri.toString();
        target.setMediaSource(sourceFactory.createMediaSource(uriString));
        player.prepare();
    }

    @Override
    public void close() {
        // A released ExoPlayer cannot be reused, so this object is finished after close.
        player.release();
    }

    public final void play() {
        player.setPlayWhenReady(true);
    }

    public final void pause() {
        player.setPlayWhenReady(false);
    }
}
