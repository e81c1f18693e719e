package com.welvito.hydraulic.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A custom {@link android.widget.ImageView} that resizes its height to match the
 * aspect ratio of its drawable, keeping the measured width.
 *
 */
public class ResizableImageView extends ImageView {

    public int measuredHeight;

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // ceil not round
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Ceil rather than round so the height never falls short of the drawable's aspect
            // ratio. For example, width 100 with a 300x200 drawable gives 66.67, which becomes 67.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
            // Holds the last height computed from the drawable. It is not updated when the
            // drawable is null.
            measuredHeight = height;
        } else {
            // With no drawable, the ImageView's default measurement applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
