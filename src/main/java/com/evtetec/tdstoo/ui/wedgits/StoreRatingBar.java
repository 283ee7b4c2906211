/*
 * A horizontal row of star image views that shows a rating and lets the user set one by tapping or
 * dragging across it. Constructors read XML attributes first, then createStars builds one weighted
 * view per star, because the star count sizes the array and the attributes choose the images. Each
 * touch position is snapped to a rating, updateStars redraws the images, and the star under the
 * finger is scaled up until it changes or the touch ends. setRating rounds incoming values the
 * same way before redrawing.
 */
package com.evtetec.tdstoo.ui.wedgits;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;


import app.resources.StyleableIds;
import app.resources.DrawableResources;

public class StoreRatingBar extends LinearLayout {

    // data

    private int maxStars = 5;
    /**
     * Default rating until an attribute or setRating replaces it; updateStars compares it against
     * 1-based star numbers.
     */
    private float rating = 2.5F;
    private int starOnRes = DrawableResources.ratings_mickey_blue;
    private int starOffRes = DrawableResources.ratings_mickey_gray;
    private int starHalfRes = DrawableResources.ratings_mickey_half;
    private boolean halfStars = true;
    /**
     * When true, onTouchEvent consumes every touch without changing the rating.
     */
    private boolean onlyForDisplay;
    /**
     * Horizontal padding in pixels for each star, truncated to int in createStarView.
     */
    private float starPadding;
    /**
     * One view per star, index 0 leftmost, sized from maxStars at the moment createStars runs.
     */
    private ImageView[] stars;

    // constructors

    public StoreRatingBar(final Context _context) {
        super(_context);
        // No attribute set here, so the field defaults apply: five stars showing 2.5.
        this.createStars();
    }

    public StoreRatingBar(final Context _context, final AttributeSet _atts) {
        super(_context, _atts);
        // Must run before createStars, since maxStars sizes the array and the resource ids pick
        // the images.
        this.readAttributes(_atts, _context);
        this.createStars();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public StoreRatingBar(final Context _context, final AttributeSet _atts, final int defStyleRes) {
        super(_context, _atts, defStyleRes);
        this.readAttributes(_atts, _context);
        this.createStars();
    }

    // gestures

    private int selectedIndex;
    /**
     * X of the initial touch, used by ACTION_MOVE to measure how far the finger has dragged.
     */
    private double touchDownX;

    // views

    private void scaleUp(final ImageView view) {
        // getStarView returns null for an index outside the array, such as -1 for a zero rating,
        // so nothing is animated then.
        if (view != null) {
            view.animate()
                .scaleX(1.2F)
                .scaleY(1.2F)
                .setDuration(100L)
                .start();
        }
    }

    private void scaleDown(final ImageView view) {
        if (view != null) {
            view.animate()
                .scaleX(1.F)
                .scaleY(1.F)
                .setDuration(100L)
                .start();
        }
    }

    // rating

    private ImageView createStarView() {
        final ImageView imageView = new ImageView(this.getContext());
        // MATCH_PARENT with weight 1 shares the bar's width equally among the stars.
        final LayoutParams layoutParamas = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        layoutParamas.weight = 1.f;
        imageView.setPadding((int) this.starPadding, 0, (int) this.starPadding, 0);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(layoutParamas);

        // Starts as the off image; updateStars sets the real state once every view exists.
        imageView.setImageResource(this.starOffRes);
        return imageView;
    }

    private int ratingToIndex(final float _newRating) {
        // Picks the star to enlarge: 2.5 rounds to 3, giving index 2; 1.0 gives index 0; 0 gives
        // -1.
        return _newRating > 0 ? Math.round(_newRating) - 1 : -1;
    }

    private ImageView getStarView(final int _index) {
        try {
            // An out-of-range index throws here and is caught, so callers get null, which both
            // scale methods ignore.
            return this.stars[_index];
        } catch (final Exception _e) {
            return null;
        }
    }

    private float snapToRating(final float _offset) {
        // With half stars the width is cut into maxStars*3 slices; e.g. width 300, five stars,
        // 20px slices: offset 130 is 6.5 slices, /3*2 = 4.33, rounds to 4, /2 = 2.0. Whole stars
        // use 60px cells: 130/60 = 2.17 rounds to 2, and negatives become 0.
        final float snapped = this.halfStars
            ? Math.round(_offset / (this.getWidth() / (this.maxStars * 3.0F)) / 3.0F * 2.0F)
                / 2.0f
            : Math.round(_offset / ((float) this.getWidth() / this.maxStars)) < 0
                ? 0.0f
                : Math.round(_offset / ((float) this.getWidth() / this.maxStars));
        // Clamps to 0..maxStars, since the touch x can lie left of or beyond the view.
        return Math.max(0.0F, Math.min((float) this.maxStars, snapped));
    }

    // ui styles

    private void readAttributes(final AttributeSet _atts, final Context _context) {
        // Only attributes set in XML appear in the indexed loop, so absent ones keep the field
        // defaults.
        final TypedArray attributes = _context.obtainStyledAttributes(_atts, StyleableIds.StoreRatingBar);

        for (int i = 0, max = attributes.getIndexCount(); i < max; ++i) {
            final int attr = attributes.getIndex(i);

            if (attr == StyleableIds.StoreRatingBar_maxStars) {
                this.maxStars = attributes.getInt(attr, 5);
            } else if (attr == StyleableIds.StoreRatingBar_stars) {
                this.rating = attributes.getFloat(attr, 2.5F);
            } else if (attr == StyleableIds.StoreRatingBar_starHalf) {
                this.starHalfRes = attributes.getResourceId(attr, android.R.drawable.star_on);
            } else if (attr == StyleableIds.StoreRatingBar_starOn) {
                this.starOnRes = attributes.getResourceId(attr, android.R.drawable.star_on);
            } else if (attr == StyleableIds.StoreRatingBar_starOff) {
                this.starOffRes = attributes.getResourceId(attr, android.R.drawable.star_off);
            } else if (attr == StyleableIds.StoreRatingBar_starPadding) {
                this.starPadding = attributes.getDimension(attr, 0);
            } else if (attr == StyleableIds.StoreRatingBar_onlyForDisplay) {
                this.onlyForDisplay = attributes.getBoolean(attr, false);
            } else if (attr == StyleableIds.StoreRatingBar_halfStars) {
                this.halfStars = attributes.getBoolean(attr, true);
            }
        }
        attributes.recycle();
    }

    private void updateStars() {
        // Half images need a nonzero multiple of 0.5 with halfStars on; e.g. rating 2.5 turns
        // stars 1 and 2 on, star 3 half (2.5 <= 2.5), stars 4 and 5 off.
        final boolean canHalf = this.rating != 0 && this.rating % 0.5 == 0 && this.halfStars;

        for (int star = 1; star <= this.maxStars; ++star) {
            if (star <= this.rating) {
                this.stars[star - 1].setImageResource(this.starOnRes);
            } else if (canHalf && star - 0.5 <= this.rating) {
                this.stars[star - 1].setImageResource(this.starHalfRes);
            } else {
                this.stars[star - 1].setImageResource(this.starOffRes);
            }
        }
    }

    void createStars() {
        this.stars = new ImageView[this.maxStars];

        for (int i = 0; i < this.maxStars; i++) {
            final ImageView v = this.createStarView();
            this.addView(v);
            this.stars[i] = v;
        }
        // Applies the current rating once every view is added.
        this.updateStars();
    }

    // base class overrides

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Returning true sends every touch to this view's onTouchEvent instead of to the star
        // children.
        return true;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent _motionEvent) {
        if (this.onlyForDisplay) {
            return true;
        }
        switch (_motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchDownX = _motionEvent.getX();

                final float oldRating = this.rating;
                // A tap jumps the rating straight to the snapped position.
                this.rating = this.snapToRating(_motionEvent.getX());

                this.scaleUp(this.getStarView(this.ratingToIndex(this.rating)));
                // Remembers the enlarged star so a later move or release can shrink it.
                this.selectedIndex = this.ratingToIndex(this.rating);

                if (oldRating != this.rating) {
                    this.updateStars();
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                // Once the drag passes 50px horizontally, parents are asked not to intercept, so
                // an enclosing scroll container stops taking the gesture.
                if (Math.abs(_motionEvent.getX() - this.touchDownX) > 50) {
                    this.requestDisallowInterceptTouchEvent(true);
                }
                // The old rating is read before the assignment runs, so this block runs only when
                // the snapped value actually changed.
                if (this.rating != (this.rating = this.snapToRating(_motionEvent.getX()))) {
                    this.scaleDown(this.getStarView(this.selectedIndex));
                    this.scaleUp(this.getStarView(this.ratingToIndex(this.rating)));
                    this.selectedIndex = this.ratingToIndex(this.rating);
                    this.updateStars();
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Shrinks the selected star; -1 makes a later getStarView return null until the
                // next touch down.
                this.scaleDown(this.getStarView(this.selectedIndex));
                this.selectedIndex = -1;
                return true;
            default:
                return true;
        }
    }

    /** getters & setters  **/

    public void setHalfStars(final boolean halfStars) {
        this.halfStars = halfStars;
    }

    /** setters */
    public void setOnScoreChanged(final OnScoreChangedListener listener) {
    }

    /** getters */
    public OnScoreChangedListener getOnScoreChanged() {
        return null;
    }

    /** rating */
    public float getRating() {
        return this.rating;
    }

    public void setRating(final float rating) {
        // Rounds to the nearest half: 3.3 gives 6.6, rounds to 7, so 3.5; without half stars that
        // rounds again to 4.
        this.rating = Math.round(rating * 2) / 2.0f;
        this.rating = this.halfStars ? this.rating : Math.round(this.rating);
        this.updateStars();
    }

    /**
     * Set whether the star rating responds to touch events
     *
     * @param scrollToSelect If false, touches are ignored.
     */
    public void setScrollToSelect(final boolean scrollToSelect) {
        // Stored inverted: disabling scroll-to-select makes the bar display-only.
        this.onlyForDisplay = !scrollToSelect;
    }

    public interface OnScoreChangedListener {
    }
}
