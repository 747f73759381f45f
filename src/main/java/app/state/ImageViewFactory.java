/*
 * A no-argument Kotlin function that, each time it is invoked, returns a new ImageView built with
 * the context of the stored WorkoutVideoWidget; super(0) sets its arity to zero.
 */
package app.state;

import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import yoga.face.fitness.base.view.WorkoutVideoWidget;

public final class ImageViewFactory extends Lambda<ImageView> implements Function0<ImageView> {
    public final WorkoutVideoWidget widget;

    public ImageViewFactory(WorkoutVideoWidget workoutVideoWidget) {
        super(0);
        this.widget = workoutVideoWidget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ImageView invoke() {
        return new ImageView(this.widget.getContext());
    }
}
