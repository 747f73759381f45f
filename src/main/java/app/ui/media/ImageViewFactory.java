/*
 * Zero-argument function that builds a fresh ImageView from the held video view's context on every
 * invoke call; super(0) declares its arity.
 */
package app.ui.media;

import android.widget.ImageView;

import kotlin.jvm.internal.Lambda;

import yoga.face.fitness.views.video.WorkoutVideoView;

public final class ImageViewFactory extends Lambda<ImageView> implements kotlin.jvm.functions.Function0<ImageView> {
	public final WorkoutVideoView videoView;

	@Override
	public final ImageView invoke() {
		return new ImageView(this.videoView.getContext());
	}

	public ImageViewFactory(WorkoutVideoView videoView) {
		super(0);
		this.videoView = videoView;
	}
}
