/*
 * Groups the animatable parts of a transform: anchor point, position, scale, rotation, opacity
 * with start and end values, and skew with its axis. createContent returns null, so the factory
 * produces no drawable content and only carries these values.
 */
package app.animation;

import app.content.Content;
import app.drawing.Layer;
import app.layer.Options;
import app.render.ContentFactory;
import app.util2.ValueHolder;

public final class TransformFactory implements ContentFactory {
    public final TranscoderRegistry anchorPoint;
    /**
     * Typed as the general interface, so either a single keyframe list or a
     * SplitDimensionKeyframes with separate x and y lists can be supplied.
     */
    public final AnimatableValue position;
    public final ValueHolder scale;
    public final ListKeyframes rotation;
    public final ValueHolder opacity;
    public final ListKeyframes startOpacity;
    public final ListKeyframes endOpacity;
    public final ListKeyframes skew;
    public final ListKeyframes skewAxis;

    public TransformFactory(TranscoderRegistry anchorPoint, AnimatableValue position, ValueHolder scale, ListKeyframes rotation, ValueHolder opacity, ListKeyframes startOpacity, ListKeyframes endOpacity, ListKeyframes skew, ListKeyframes skewAxis) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAxis = skewAxis;
    }

    @Override // app.render.ContentFactory
    public final Content createContent(Layer layer, Options options) {
        return null;
    }
}
