package com.evtetec.wdpro.support.recyclerview.fade;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * RecyclerView ItemDecoration to draw a fade over the RecyclerView (to disable the item) without creating the view it self.
 */
public class FadeItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable opacityDrawable;
    private final List<Integer> positionsWithoutFadeEffect;
    private final RecyclerView.Adapter adapter;

    /**
     * Create a FadeItemDecoration with the context, adapter and the items positions we don't want to apply the fading effect.
     *
     * @param context used to retrieve the drawable.
     * @param adapterRelated adapter needed to know the total number of items.
     * @param positionsWithoutFadeEffect the positions we don't want apply the fade effect.
     */
    public FadeItemDecoration(Context context, RecyclerView.Adapter adapterRelated, List<Integer> positionsWithoutFadeEffect) {
        this(context, adapterRelated, positionsWithoutFadeEffect, R.drawable.default_opacity_shape_container);
    }

    /**
     * Create a FadeItemDecoration with the context, adapter, the item positions and the shape used as the fade effect.
     *
     * @param context used to retrieve the drawable.
     * @param adapterRelated adapter needed to know the total number of items.
     * @param positionsWithoutFadeEffect the positions we don't want apply the fade effect.
     * @param opacityDrawableShape drawable we got to use as the fade effect background.
     */
    public FadeItemDecoration(Context context, RecyclerView.Adapter adapterRelated, List<Integer> positionsWithoutFadeEffect, int opacityDrawableShape) {
        this.adapter = adapterRelated;
        this.opacityDrawable = ContextCompat.getDrawable(context, opacityDrawableShape);
        // A null list means no position is exempt, so every item gets the fade. A non-null list is
        // kept by reference, so later changes to it show on the next redraw.
        this.positionsWithoutFadeEffect = positionsWithoutFadeEffect == null ? Lists.newArrayList() : positionsWithoutFadeEffect;
    }

    /**
     * Draw the fade effect over the item.
     *
     * @param canvas Canvas on which the item will be drawn
     * @param parent Parent RecyclerView that contains the related item
     * @param state The current state of RecyclerView.State
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        // The fade spans the parent's content width and leaves its left and right padding
        // uncovered.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // An empty adapter skips drawing even while old children are still attached.
        if (parent.getChildCount() > 0 && adapter.getItemCount() > 0) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);

                // -1 is RecyclerView.NO_POSITION, which children being removed or not yet bound
                // report; they get no fade. The int is boxed, so contains compares by value.
                if (position != RecyclerView.NO_POSITION && !positionsWithoutFadeEffect.contains(position)) {
                    RecyclerView.LayoutParams params =
                            (RecyclerView.LayoutParams) child.getLayoutParams();

                    // Margins are included so the fade also covers the gap around the item. For
                    // example, top 200 with topMargin 8 draws from 192.
                    int top = child.getTop() - params.topMargin;
                    int bottom = child.getBottom() + params.bottomMargin;

                    // One drawable is shared by all children, so its bounds must be reset before
                    // each draw.
                    opacityDrawable.setBounds(left, top, right, bottom);
                    opacityDrawable.draw(canvas);
                }
            }
        }

    }
}
