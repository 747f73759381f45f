package app.ui.media;

import android.widget.ImageView;

import l.z.d.m_2;

import yoga.face.fitness.views.video.WorkoutVideoView;

/**
 * Each invoke returns a new ImageView built with the video view's context; nothing is cached.
 */
public final class ImageViewFactory extends m_2<ImageView> implements l.z.c.a<ImageView> {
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
