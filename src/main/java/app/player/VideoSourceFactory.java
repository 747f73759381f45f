/*
 * Turns a URI string into an endlessly repeating ExoPlayer media source. Each call builds a fresh
 * bandwidth meter and data source factory, reads the URI as a single progressive file with the
 * default extractors, and wraps the result in a LoopingMediaSource.
 */
package app.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSourceFactory {
    public final Context context;

    public VideoSourceFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public MediaSource createMediaSource(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Uri parse = Uri.parse(uri);
        DefaultBandwidthMeter build = new DefaultBandwidthMeter.Builder(this.context).build();
        Intrinsics.checkNotNullExpressionValue(build, "DefaultBandwidthMeter.Bu…ext)\n            .build()");
        // The data source factory serves local and network URIs alike and reports transfers to the
        // bandwidth meter built above.
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this.context, Util.getUserAgent(this.context, "TopFit"), build);
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(defaultDataSourceFactory, new DefaultExtractorsFactory());
        ProgressiveMediaSource createMediaSource = factory.createMediaSource(MediaItem.fromUri(parse).buildUpon().build());
        Intrinsics.checkNotNullExpressionValue(createMediaSource, "ProgressiveMediaSource.F…   .build()\n            )");
        // Looping repeats the clip with no end, so the player does not reach its ended state on
        // its own.
        return new LoopingMediaSource(createMediaSource);
    }
}
