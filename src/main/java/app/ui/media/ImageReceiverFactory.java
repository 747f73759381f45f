/*
 * Zero-argument Kotlin function that creates a new ImageReceiver from the given video view's
 * context on every invoke. The view stays referenced for as long as this factory lives.
 */
package app.ui.media;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import yoga.face.fitness.views.ImageReceiver;
import yoga.face.fitness.views.video.WorkoutVideoView;

public final class ImageReceiverFactory extends Lambda<ImageReceiver> implements kotlin.jvm.functions.Function0<ImageReceiver> {
	public final WorkoutVideoView videoView;

	@Override
	public final ImageReceiver invoke() {
		Context context = this.videoView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		return new ImageReceiver(context);
	}

	public ImageReceiverFactory(WorkoutVideoView videoView) {
		super(0);
		this.videoView = videoView;
	}
}
