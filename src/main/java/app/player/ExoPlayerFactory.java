/*
 * Builds a new ExoPlayer from the stored context on each call, with default renderers, track
 * selection and buffering, already prepared and set to play when ready. The caller owns each
 * returned player and must release it.
 */
package app.player;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import kotlin.jvm.internal.Intrinsics;

public final class ExoPlayerFactory {
    public final Context context;

    public ExoPlayerFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public SimpleExoPlayer createPlayer() {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this.context);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this.context, renderersFactory);
        builder.setTrackSelector(trackSelector);
        builder.setLoadControl(loadControl);
        SimpleExoPlayer build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "SimpleExoPlayer.Builder(…rol)\n            .build()");
        // playWhenReady is set before prepare, so once media is given and buffered, playback
        // starts without a further call.
        build.setPlayWhenReady(true);
        build.prepare();
        return build;
    }
}
