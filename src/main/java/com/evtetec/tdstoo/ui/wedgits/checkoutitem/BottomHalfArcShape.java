/*
 * Draws an arc shape, then paints white over its lower half. After the arc is drawn, the given
 * paint is switched to white, the canvas is clipped to the lower half of the shape's bounds, and a
 * rectangle covering the full bounds is drawn, so only its lower half shows. For example, with a
 * width of 80 and a height of 100, the clip is (0, 50, 80, 100).
 */
package com.evtetec.tdstoo.ui.wedgits.checkoutitem;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.shapes.ArcShape;

/**
 * Draws an arc, then paints white over the lower half of the shape.
 */
public final class BottomHalfArcShape extends ArcShape {

    public BottomHalfArcShape(float startAngle, float sweepAngle) {
        super(startAngle, sweepAngle);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        super.draw(canvas, paint);
        if (paint != null) {
            // The color is set on the Paint object the caller passed in.
            paint.setColor(Color.WHITE);
        }
        if (canvas != null) {
            canvas.clipRect(
                    new Rect(
                            0,
                            (int) getHeight() / 2,
                            (int) getWidth() ,
                            (int) getHeight()
                    )
            );
            Rect rect = new Rect(0, 0, (int) getWidth(), (int) getHeight());
            if (paint != null) {
                canvas.drawRect(rect, paint);
            }
        }
    }
}
