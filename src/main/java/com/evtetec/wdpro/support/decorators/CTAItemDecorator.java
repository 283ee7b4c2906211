/*
 * Separates the items of a horizontal RecyclerView with vertical lines. getItemOffsets reserves a
 * strip as wide as the divider on the left of every item after the first, and onDraw paints a line
 * centred in that strip. Thickness and colour are read from resources once, in the constructor.
 */
package com.evtetec.wdpro.support.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;

/**
 * Draws a thin vertical divider between the buttons of a horizontal CTA section; the first button
 * gets none.
 */
public class CTAItemDecorator extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    private final int thickness;

    public CTAItemDecorator(Context context) {
        thickness = context.getResources().getDimensionPixelSize(R.dimen.recyclerview_divider_default_thickness);
        paint.setColor(ContextCompat.getColor(context, R.color.profile_divider));
        paint.setStrokeWidth(thickness);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adapter position 0 and NO_POSITION (-1, as for a view being removed) both get no strip.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.set(thickness, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Starts at child index 1, which skips the first laid-out child, not adapter position 0.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Example: with a thickness of 2 px and a child's left edge at 100, x is 99, the
            // middle of the strip from 98 to 100.
            float x = child.getLeft() - thickness / 2f;
            canvas.drawLine(x, child.getTop(), x, child.getBottom(), paint);
        }
    }
}
