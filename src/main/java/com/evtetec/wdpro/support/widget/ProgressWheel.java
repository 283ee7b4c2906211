/*
 * Draws an animated circular progress indicator on a Canvas. During the intro a gray arc grows
 * twice as fast as the colored arc until the colored arc fills the circle; after that the two arcs
 * take turns sweeping over each other, and a short separator arc marks the leading edge. Each
 * onDraw advances the arc lengths and calls invalidate to request the next frame while the intro
 * runs or infinite mode is on. onSizeChanged must run before the first draw, because it computes
 * the arc bounds and builds the bars. A pending size factor is applied to the bounds at the start
 * of the next draw.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.AnimUtils;

/**
 * Allows a customizable loading progress wheel
 */
public class ProgressWheel extends View {

    /**
     * Canvas angles run clockwise from three o'clock, so -90 starts every arc at twelve o'clock.
     */
    private static final float START_ANGLE = -90f;
    private static final float FULL_CIRCLE = 360f;

    /**
     * Degrees added per frame to the growing bar after the intro; since 7 times 52 is 364, a bar
     * passes a full circle on its 52nd frame.
     */
    private static final float SPEED = 7.0f;

    /**
     * The two bars swap roles in the loop: the one currently growing is drawn as the main bar,
     * over the other one.
     */
    private Bar primaryBar;
    private Bar grayBar;

    private RectF circleBounds = new RectF();

    /**
     * A 16 degree arc drawn from the main bar's end, so the growing edge stays visible.
     */
    private Bar separator;

    private int strokeWidth;
    private int primaryBarColor;

    private boolean infiniteModeEnabled = true;
    private boolean runningFirstLoop = true;

    /**
     * Read from resources at start, but applied to the bounds only once changeSizeFactor sets
     * sizeFactorChanged.
     */
    private float sizeFactor;
    private boolean sizeFactorChanged;

    public ProgressWheel(Context context) {
        super(context);
        initialize(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * Computes the arc bounds from the given size, inset by the padding and the stroke width.
     */
    private void setBounds(final int width, final int height) {
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        // Worked case: view 100 by 100, factor 0.8 (so width 80), no padding, stroke 4 gives edges
        // 100-80+4=24 and 80-4=76, a box centered on 50; at factor 1 the box is inset by padding
        // plus stroke on each side.
        float top = getWidth() - width + paddingLeft + strokeWidth;
        float left = getHeight() - height + paddingTop + strokeWidth;
        float bottom = width - paddingRight - strokeWidth;
        float right = height - paddingBottom - strokeWidth;
        circleBounds = new RectF(top, left, bottom, right);
    }

    private void configureBars() {

        // primaryBarColor is read only here, so a color from setSpinnerColor is used only when
        // onSizeChanged next calls configureBars.
        Paint basePaintBar = new Paint();
        basePaintBar.setColor(primaryBarColor);
        basePaintBar.setAntiAlias(true);
        basePaintBar.setStyle(Style.STROKE);
        basePaintBar.setStrokeWidth(strokeWidth);

        Paint basePaintGrayBar = new Paint();
        basePaintGrayBar.setColor(ContextCompat.getColor(getContext(), R.color.loader_gray_bar));
        basePaintGrayBar.setAntiAlias(true);
        basePaintGrayBar.setStyle(Style.STROKE);
        basePaintGrayBar.setStrokeWidth(strokeWidth);

        Paint basePaintSeparator = new Paint();
        basePaintSeparator.setColor(ContextCompat.getColor(getContext(), R.color.loader_separator));
        basePaintSeparator.setAntiAlias(true);
        basePaintSeparator.setStyle(Style.STROKE);
        basePaintSeparator.setStrokeWidth(strokeWidth);

        // The bars are rebuilt at zero length, so each size change restarts the arc lengths,
        // though not runningFirstLoop.
        primaryBar = new Bar(basePaintBar, 0f);
        grayBar = new Bar(basePaintGrayBar, 0f);
        separator = new Bar(basePaintSeparator, 16f);
    }

    protected void initialize(Context context, AttributeSet attrs) {
        Resources resources = context.getResources();

        TypedValue value = new TypedValue();
        resources.getValue(R.dimen.progress_wheel_default_size_factor, value, true);
        sizeFactor = value.getFloat();
        sizeFactorChanged = false;
        strokeWidth = resources.getDimensionPixelSize(R.dimen.loader_stroke_width);
        primaryBarColor =  ContextCompat.getColor(context, R.color.loader_blue_bar);

        // Values from XML attributes override the resource defaults loaded above.
        if (attrs != null) {
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressWheel, 0, 0);
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ProgressWheel_stroke_width,
                    strokeWidth);
            primaryBarColor = typedArray.getColor(R.styleable.ProgressWheel_primary_color,
                    primaryBarColor);
            typedArray.recycle();
        }

        // When the system reports both animation durations and transitions as off, the wheel stops
        // after the intro instead of looping.
        if (Boolean.TRUE.equals(!AnimUtils.isSystemAnimationDurationEnabled(context))
                && Boolean.TRUE.equals(!AnimUtils.isSystemAnimationTransitionEnabled(context))) {
            disableAnimationLoop();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sizeFactorChanged) {
            setBounds((int) (getWidth() * sizeFactor), (int) (getHeight() * sizeFactor));
            sizeFactorChanged = false;
        }
        if (runningFirstLoop) {
            runIntroAnimation(canvas);
        }
        else {
            runLoop(canvas);
        }
        // Each invalidate schedules the next frame; once the intro is done and infinite mode is
        // off, no further frames are requested.
        if (infiniteModeEnabled || runningFirstLoop) {
            invalidate();
        }
    }

    private void runIntroAnimation(Canvas canvas) {
        // The gray bar grows by 14 per frame and the colored bar is half of it; at frame 52 gray
        // reaches 728 and colored 364, which updateCanvas clamps to 360, ending the intro.
        grayBar.setLength(grayBar.getLength() + 14.f);
        primaryBar.setLength((float) (grayBar.getLength() * 0.5));

        updateCanvas(canvas, grayBar, primaryBar);

        if (primaryBar.getLength() == FULL_CIRCLE) {
            runningFirstLoop = false;
        }
    }

    private void updateCanvas(Canvas canvas, Bar auxBar, Bar mainBar) {
        // Draw order matters: the auxiliary arc first, the main arc over it, and the separator
        // last, at the main arc's end.
        canvas.drawArc(circleBounds, START_ANGLE, auxBar.getLength(), false, auxBar.getPaint());
        canvas.drawArc(circleBounds, START_ANGLE, mainBar.getLength(), false, mainBar.getPaint());
        canvas.drawArc(circleBounds, START_ANGLE + mainBar.getLength(), separator.getLength(), false, separator.getPaint());

        // Clamping at 360 and zeroing the other bar is what hands over the growing role; runLoop
        // tests for exactly 360 to detect this.
        if (mainBar.getLength() >= FULL_CIRCLE) {
            mainBar.setLength(FULL_CIRCLE);
            auxBar.setLength(0f);
        }
    }

    private void runLoop(Canvas canvas) {
        // A full primary bar means the gray bar is growing over it; once gray reaches 360, primary
        // is zeroed and grows again, so the colors alternate. With infinite mode off, the full
        // primary is simply drawn again.
        if (primaryBar.getLength() == FULL_CIRCLE) {
            if (infiniteModeEnabled) {
                grayBar.setLength(grayBar.getLength() + SPEED);
                updateCanvas(canvas, primaryBar, grayBar);
            } else {
                updateCanvas(canvas, grayBar, primaryBar);
            }
        }
        else {
            primaryBar.setLength(primaryBar.getLength() + SPEED);
            updateCanvas(canvas, grayBar, primaryBar);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Preferred content size of 28 px, to which the padding is added.
        int minValue = 28;
        int viewWidth = minValue + this.getPaddingLeft() + this.getPaddingRight();
        int viewHeight = minValue + this.getPaddingTop() + this.getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Under AT_MOST the preferred size is used unless the parent's limit is smaller.
            width = Math.min(viewWidth, widthSize);
        } else {
            width = viewWidth;
        }

        int height;
        // The height follows its own spec mode, the same way as the width.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(viewHeight, heightSize);
        } else {
            height = viewHeight;
        }

        this.setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds use the full new size; any size factor is reapplied only after a later
        // changeSizeFactor.
        setBounds(w, h);
        configureBars();
        invalidate();
    }

    /**
     * Disables the animation loop
     */
    public void disableAnimationLoop() {
        // No redraw is requested here; frames stop at the end of the draw in progress.
        infiniteModeEnabled = false;
    }

    /**
     * Enables the animation loop
     */
    public void enableAnimationLoop() {
        infiniteModeEnabled = true;
        // The invalidate restarts the frame chain in case drawing had already stopped.
        invalidate();
    }

    /**
     * Sets how you want to change the size of the spinner
     *
     * @param sizeFactor
     *            factor applied to the view's width and height
     */
    public void changeSizeFactor(float sizeFactor) {
        // No redraw is requested; the factor takes effect at the next onDraw.
        sizeFactorChanged = true;
        this.sizeFactor = sizeFactor;
    }

    /**
     * Sets the state of the spinner with its initial state
     */
    public void reset() {
        // The bars only exist after onSizeChanged has run configureBars. No redraw is requested
        // here, so the intro replays on the next draw.
        runningFirstLoop = true;
        primaryBar.setLength(0.f);
        grayBar.setLength(0.f);
    }

    /**
     * Sets the color of the primary spinner
     *
     * @param primaryBarColor
     */
    public void setSpinnerColor(int primaryBarColor) {
        this.primaryBarColor = primaryBarColor;
    }

    /**
     * Holds a paint and the arc's current sweep in degrees.
     */
    private class Bar {
        private Paint paint;
        private float length;

        public Bar(Paint paint, float length) {
            this.paint = paint;
            this.length = length;
        }

        private Paint getPaint() {
            return paint;
        }

        private float getLength() {
            return length;
        }

        private void setLength(float length) {
            this.length = length;
        }
    }
}
