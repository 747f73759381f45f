package app.ui.media;

import android.content.Context;

import l.z.d.l_2;
import l.z.d.m_2;

import yoga.face.fitness.views.ImageReceiver;
import yoga.face.fitness.views.video.WorkoutVideoView;

/**
 * Each invoke creates a new ImageReceiver from the video view's current context; nothing is cached
 * here.
 */
public final class ImageReceiverFactory extends m_2<ImageReceiver> implements l.z.c.a<ImageReceiver> {
	public final WorkoutVideoView videoView;

	@Override
	public final ImageReceiver invoke() {
		Context context = this.videoView.getContext();
		l_2.e(context, "context");
		return new ImageReceiver(context);
	}

	public ImageReceiverFactory(WorkoutVideoView videoView) {
		super(0);
		this.videoView = videoView;
	}
}
