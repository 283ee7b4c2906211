/*
 * Draws a prepared header view onto the RecyclerView canvas at a given offset, clipping to the
 * padded area when the layout manager clips to padding.
 */
package com.evtetec.wdpro.support.sticky_header;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderRenderer {

    /**
     * The right edge also drops the header's right margin: a 1080 px parent with 16 px padding and
     * an 8 px margin clips at 1056.
     */
    private Rect getClipRectForHeader(RecyclerView parent, View header) {
        Rect margins = DimensionCalculator.getMargins(header);

        return new Rect(parent.getPaddingLeft(),
                        parent.getPaddingTop(),
                        parent.getWidth() - parent.getPaddingRight() - margins.right,
                        parent.getHeight() - parent.getPaddingBottom());
    }

    public void drawHeader(RecyclerView parent, Canvas c, View header, Rect offset) {
        c.save();
        if (parent.getLayoutManager().getClipToPadding()) {
            c.clipRect(getClipRectForHeader(parent, header));
        }
        c.translate(offset.left, offset.top);
        header.draw(c);
        c.restore();
    }
}
