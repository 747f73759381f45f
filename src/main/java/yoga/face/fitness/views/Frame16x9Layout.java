package yoga.face.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import sizing.AspectHelper;

/**
 * [FrameLayout] that maintains a 16:9 aspect ratio while scaling to the measured width.
 */
public final class  Frame16x9Layout  extends FrameLayout {

    /**
     * Measures [FrameLayout] using a fixed 16:9 aspect ratio.
     *
     * Width is taken from the measured width and height is computed proportionally.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();

        // 0.5625 is 9/16, so a measured width of 1600 gives a height of 900. The requested height
        // spec is ignored.
        setMeasuredDimension(width, AspectHelper.heightFor(0.5625f*width));
    }

    protected Frame16x9Layout() {
        super(null);
    }

    public Frame16x9Layout(Context context) {
        super(context);
    }

    public Frame16x9Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
