/*
 * An image view that keeps the width chosen by the standard measurement and replaces the height
 * with 9/16 of that width, giving a 16:9 box.
 */
package yoga.face.fitness.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageView16x9 extends AppCompatImageView {


    public ImageView16x9(Context context) {
        super(context);
    }

    public ImageView16x9(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView16x9(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int originalWidthMeasureSpec, int originalHeightMeasureSpec) {
        super.onMeasure(originalWidthMeasureSpec, originalHeightMeasureSpec);
        // 0.5625 is 9/16, and the incoming height spec is ignored. For example, a measured width
        // of 320 gives Math.round(180.0), which is 180.
        int calculatedHeight = Math.round(getMeasuredWidth() * 0.5625f);
        setMeasuredDimension(getMeasuredWidth(), calculatedHeight);
    }
}
