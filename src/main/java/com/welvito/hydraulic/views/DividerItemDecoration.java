/*
 * Spaces RecyclerView items with fixed offsets and can paint the theme's list divider under each
 * visible child. The constructor stores the four offsets and loads the divider; getItemOffsets
 * applies them during layout, and onDraw hands off to drawDividers unless drawPosition is -1.
 */
package com.welvito.hydraulic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final static int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    /**
     * drawPosition starts at -1, which onDraw treats as off; any other value is passed to
     * drawDividers as the leftward shift.
     */
    private int right, bottom, left, top, drawPosition = -1;

    public DividerItemDecoration(Context context, int right, int bottom, int left, int top) {
        this.right = right;
        this.bottom = bottom;
        this.left = left;
        this.top = top;
        // Only android.R.attr.listDivider is requested, so it sits at index 0.
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    public void drawDividers(Canvas c, RecyclerView parent, int padding) {
        // These locals shadow the offset fields, so the divider spans the parent's content width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();


        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            // For example, width 400, side paddings 16 and padding 8 give x from 8 to 376.
            divider.setBounds(left - padding, top, right - padding, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;

        // Add top margin only for the first item
        if (parent.getChildPosition(view) == 0)
            outRect.top = top;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (drawPosition != -1)
            drawDividers(c, parent, drawPosition);
    }
}
