/*
 * Draws and drives a two-thumb horizontal price range selector. The selected low and high ends are
 * held as fractions from 0 to 1 of the span between an absolute minimum and maximum, and the typed
 * getters and setters convert between those fractions and numbers of the minimum's boxed type.
 * onDraw paints the track, a gradient between the thumbs, a compact currency label above each
 * thumb and the thumb bitmaps, all placed through valueToPixel. onTouchEvent picks the thumb under
 * the finger and moves it through pixelToNormalized and the clamping setters. On release it
 * announces the value for accessibility and notifies the listener. The left, right and inactive
 * thumb bitmaps are assigned only by their setters, so those setters run before the view draws.
 */
package com.evtetec.tdstoo.ui.wedgits.pricerange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.icu.text.CompactDecimalFormat;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import app.resources.ColorResources;
import app.resources.DimenIds;
import app.resources.DrawableResources;
import app.resources.StringResources;

import util.FunctionRunner;

import kotlin.Unit;

/**
 * There is only a code constructor taking the bounds and text size, with no (Context,
 * AttributeSet) form, so the view is built in code rather than inflated from layout XML.
 */
@SuppressLint("ViewConstructor")
@Instrumented
public class PriceRange<T extends Number> extends AppCompatImageView {

    /**
     * Starting value of activePointerId; ACTION_DOWN replaces it with a real pointer id before any
     * lookup by id.
     */
    private static final int INVALID_POINTER_ID = 255;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap leftThumbBitmap;
    private Bitmap rightThumbBitmap;
    private Bitmap inactiveThumbBitmap;
    /**
     * Field initialisers run right after super(context) returns, so getResources() already works
     * here; these defaults size the thumb until setLeftThumb replaces them.
     */
    private Bitmap leftThumbNormal = BitmapFactoryInstrumentation.decodeResource(getResources(), DrawableResources.seek_thumb_normal);
    private Bitmap leftThumbPressed = BitmapFactoryInstrumentation.decodeResource(getResources(), DrawableResources.seek_thumb_pressed);

    /**
     * Thumb geometry derives from the bitmap: a 48x48 px thumb gives half width 24, half height 24
     * and a bar 7.2 px tall.
     */
    private float thumbWidth = leftThumbNormal.getWidth();

    private float thumbHalfWidth = 0.5f * thumbWidth;
    private float thumbHalfHeight = 0.5f * leftThumbNormal.getHeight();
    private float barHeight = thumbHalfHeight * 0.3f;
    /**
     * Final and copied from the first half width, so setLeftThumb changes the thumb size but not
     * this horizontal inset of the track.
     */
    private final float thumbPadding = thumbHalfWidth;

    /**
     * Kept as the caller's Number objects so resetToAbsoluteRange can pass them back through the
     * typed setters; the Prim doubles below carry the arithmetic.
     */
    private final Number absoluteMinValue, absoluteMaxValue;
    /**
     * Selected ends as fractions of the absolute span; exactly 0 and 1 together mean the full
     * range is selected.
     */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    private int leftGradientColor;
    private int rightGradientColor;
    private int barBackgroundColor;
    private int inactiveColor;
    /**
     * Taken from the minimum's class only; it decides the boxed type that getSelectedMinValue and
     * getSelectedMaxValue return.
     */
    private final NumberType numberType;
    private final double absoluteMinValuePrim;
    private final double absoluteMaxValuePrim;
    /**
     * Null while no thumb is held; drawing uses it to grow or shrink the labels, and touch
     * handling uses it to choose which end moves.
     */
    private PriceRange.Thumb pressedThumb = null;

    private boolean dragging;
    private int activePointerId = INVALID_POINTER_ID;
    private float lastTouchX;
    private int touchSlop;

    private RectF barRect;
    private OnRangeSeekBarChangeListener listener;
    /**
     * Current label sizes in px change by one per frame while a thumb is held or released, between
     * the start size and a limit of twice that.
     */
    private float leftTextSize;
    private float rightTextSize;
    private float leftTextSizeLimit;
    private float rightTextSizeLimit;
    private float leftTextSizeStart;
    private float rightTextSizeStart;
    private Typeface typeface;

    /**
     * textSize is in dp. The absolute bounds and number type are assigned before setEnabled,
     * because setEnabled resets the selection through the typed setters. A bound of an unsupported
     * Number class makes NumberType.fromNumber throw IllegalArgumentException.
     */
    public PriceRange(Number absoluteMinValue, Number absoluteMaxValue, int textSize, Context context) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        absoluteMinValuePrim = absoluteMinValue.doubleValue();
        absoluteMaxValuePrim = absoluteMaxValue.doubleValue();
        numberType = NumberType.fromNumber(absoluteMinValue);

        setThumbTextSizes(textSize);
        setFocusable(true);
        setEnabled(true);
        init();
    }

    /**
     * Converts dp to px for the display, so 12 dp at density 2 gives 24 px, with a growth limit of
     * 48 px.
     */
    private void setThumbTextSizes(int textSize) {
        leftTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                textSize, getResources().getDisplayMetrics());

        rightTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                textSize, getResources().getDisplayMetrics());
        leftTextSizeLimit = leftTextSize * 2;
        rightTextSizeLimit = rightTextSize * 2;
        leftTextSizeStart = leftTextSize;
        rightTextSizeStart = rightTextSize;
    }

    /**
     * onTouchEvent calls this on every event before any other handling.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Each call, whether enabling or disabling, also resets the selection to the whole absolute
     * range.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        resetToAbsoluteRange();
    }

    /**
     * Maps a value linearly into the span: with bounds 0 and 1000, 250 gives 0.25. The result is
     * not clamped, so values outside the bounds give fractions below 0 or above 1. A zero span
     * returns 0 to avoid dividing by zero.
     */
    private double normalize(Number value) {
        if (0 == absoluteMaxValuePrim - absoluteMinValuePrim) {
            return 0d;
        }
        return (value.doubleValue() - absoluteMinValuePrim) / (absoluteMaxValuePrim - absoluteMinValuePrim);
    }

    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        double v = absoluteMinValuePrim + normalized * (absoluteMaxValuePrim - absoluteMinValuePrim);
        return (T) numberType.toNumber(v);
    }

    private void init() {
        // The platform's touch slop, in px, is the distance ACTION_MOVE must exceed before it
        // starts a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Allocated once and refilled by each draw call, so drawing allocates no rectangles.
        barRect = new RectF(0, 0, 0, 0);
        NumberFormat price = NumberFormat.getCurrencyInstance();
        price.setMaximumFractionDigits(0);
    }

    private int getLeftTextColor() {
        return leftGradientColor;
    }

    private int getRightTextColor() {
        return rightGradientColor;
    }

    /**
     * Inactive colour while the full range is selected, otherwise the bar background colour.
     */
    private int getMainRectColor() {
        return isFullRange() ? inactiveColor : barBackgroundColor;
    }

    /**
     * The inactive thumb image is shown for both ends while the full range is selected.
     */
    private ThumbDrawable getLeftThumbDrawable() {
        return isFullRange() ? ThumbDrawable.INACTIVE : ThumbDrawable.LEFT;
    }

    private ThumbDrawable getRightThumbDrawable() {
        return isFullRange() ? ThumbDrawable.INACTIVE : ThumbDrawable.RIGHT;
    }

    /**
     * Centres the bar vertically: with height 100 and bar height 7.2 the bar spans 46.4 to 53.6.
     */
    private float getRectTop() {
        return getHeight() / 2.0f - barHeight / 2.0f;
    }

    private float getRectBottom() {
        return getHeight() / 2.0f + barHeight / 2.0f;
    }

    /**
     * Maps a fraction to an x coordinate inside the thumb inset: width 500 and padding 24 put 0 at
     * 24, 0.5 at 250 and 1 at 476.
     */
    private float valueToPixel(double value) {
        return (float) (thumbPadding + value * (getWidth() - 2 * thumbPadding));
    }

    /**
     * Covers the whole track from fraction 0 to 1 so the unselected parts show the given colour.
     */
    private void drawInactiveRect(int mainRectColor, Canvas canvas) {

        paint.setColor(mainRectColor);
        barRect.top = getRectTop();
        barRect.bottom = getRectBottom();
        barRect.left = valueToPixel(0);
        barRect.right = valueToPixel(1);
        canvas.drawRect(barRect, paint);

        paint.setColor(Color.TRANSPARENT);
    }

    private void drawSelectedRect(float left, float right, int startColor, int endColor, Canvas canvas) {

        // A new Paint carries the gradient so the shader does not stay on the shared paint used
        // for labels and thumbs; CLAMP holds the end colours beyond left and right.
        LinearGradient shader = new LinearGradient(left, 0f, right, 0f, startColor, endColor, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(shader);

        barRect.top = getRectTop();
        barRect.bottom = getRectBottom();
        barRect.left = left;
        barRect.right = right;
        canvas.drawRect(barRect, paint);
    }

    /**
     * While a thumb is held, each frame grows its label by 1 px and invalidates, so growth
     * continues frame by frame up to the limit. After release, with pressedThumb null, the size is
     * stepped back toward the start through FunctionRunner. The label is formatted in compact
     * form, drawn above the bar, and preceded by a dollar sign measured at the same size.
     */
    private void drawThumbLabel(float valueToPixel, Number number, int textColor, Canvas canvas, boolean max) {
        if (typeface != null)
            paint.setTypeface(typeface);
        if (leftTextSize < leftTextSizeLimit && PriceRange.Thumb.MIN.equals(pressedThumb)) {
            leftTextSize += 1;
            invalidate();
        }
        if (rightTextSize < rightTextSizeLimit && PriceRange.Thumb.MAX.equals(pressedThumb)) {
            rightTextSize += 1;
            invalidate();
        }
        if (leftTextSize > leftTextSizeStart && pressedThumb == null)
            new FunctionRunner(this::decrementLeftTextSize).run();
        if (rightTextSize > rightTextSizeStart && pressedThumb == null)
            new FunctionRunner(this::decrementRightTextSize).run();

        paint.setColor(textColor);
        String text = formatCompact(number.intValue());
        // Places the baseline above the bar by 1.5 thumb half heights: bar top 46.4 and half
        // height 24 give y 10.4.
        float y = getRectTop() - (thumbHalfHeight * 1.5f);
        float x;
        // With a label 26 px wide at pixel 250, the max label starts at 250 - 26/1.7 + 24, about
        // 258.7, and the min label at 250 - 26/1.3 = 230.
        if (max) {
            paint.setTextSize(rightTextSize);
            x = valueToPixel - paint.measureText(text) / 1.7f + thumbHalfWidth;
        } else {
            paint.setTextSize(leftTextSize);
            x = valueToPixel - paint.measureText(text) / 1.3f;
        }
        canvas.drawText(text, x, y, paint);
        // The dollar sign is drawn just left of the number, at the text size set above.
        float currencyLength = paint.measureText("$");
        canvas.drawText("$", x - currencyLength, y, paint);
    }

    /**
     * Builds a short compact formatter for the default locale on every call, so in English locales
     * 1500 comes out in a shortened form such as 1.5K.
     */
    public String formatCompact(int value) {
        CompactDecimalFormat formatter = CompactDecimalFormat.getInstance(Locale.getDefault(), CompactDecimalFormat.CompactStyle.SHORT);
        return formatter.format(value);
    }

    /**
     * Returns Unit so the method reference fits the Kotlin function type that FunctionRunner
     * takes.
     */
    private Unit decrementLeftTextSize() {
        leftTextSize -= 1;
        invalidate();
        return Unit.INSTANCE;
    }

    private Unit decrementRightTextSize() {
        rightTextSize -= 1;
        invalidate();
        return Unit.INSTANCE;
    }

    /**
     * The switch covers all three ThumbDrawable values, so the bitmap picked from pressed is
     * replaced in each case. LEFT and RIGHT fall back to the inactive image while disabled. The
     * bitmap's left edge sits at valueToPixel minus half the width, so it is centred on the thumb
     * position. With bar top 46.4, half height 24 and bar height 7.2, the top is 26 and the centre
     * falls at 50, the bar's middle.
     */
    private void drawThumb(float valueToPixel, boolean pressed, PriceRange.ThumbDrawable thumbToDraw, Canvas canvas) {
        Bitmap buttonToDraw = pressed ? leftThumbPressed : leftThumbNormal;
        switch (thumbToDraw) {
            case LEFT -> buttonToDraw = isEnabled() ? leftThumbBitmap : inactiveThumbBitmap;
            case INACTIVE -> {
                buttonToDraw = inactiveThumbBitmap;
                paint.setAlpha(255);
            }
            case RIGHT -> buttonToDraw = isEnabled() ? rightThumbBitmap : inactiveThumbBitmap;
        }
        canvas.drawBitmap(buttonToDraw,
                valueToPixel - thumbHalfWidth,
                getRectTop() - thumbHalfHeight + barHeight / 2.0f, paint);
    }

    /**
     * When the touch is within both thumbs' reach, a touch in the right half of the view picks MIN
     * and one in the left half picks MAX. With width 500, a touch at 300 gives 0.6 and selects
     * MIN. A touch near neither thumb returns null.
     */
    private PriceRange.Thumb getPressedThumb(float touchX) {

        boolean touchOverMin = isThumbAt(touchX, normalizedMinValue);
        boolean touchOverMax = isThumbAt(touchX, normalizedMaxValue);
        if (touchOverMin && touchOverMax) {

            return (touchX / (float) getWidth() > 0.5f) ? PriceRange.Thumb.MIN : PriceRange.Thumb.MAX;
        } else if (touchOverMin) {
            return PriceRange.Thumb.MIN;
        } else if (touchOverMax) {
            return PriceRange.Thumb.MAX;
        } else {
            return null;
        }
    }

    /**
     * A thumb at pixel 250 with half width 24 is hit by touches from 226 to 274 inclusive.
     */
    private boolean isThumbAt(float touchX, double thumbValue) {
        return Math.abs(touchX - valueToPixel(thumbValue)) <= thumbHalfWidth;
    }

    /**
     * Exact comparison works because the setters clamp with Math.max and Math.min, which produce
     * exactly 0 and 1 at the ends.
     */
    private boolean isFullRange() {
        return normalizedMinValue == 0d && normalizedMaxValue == 1d;
    }

    private void disallowParentIntercept() {
        if (getParent() != null) {
            // Keeps a parent container from taking over the rest of this gesture once a thumb is
            // being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Paints in order: track, gradient, labels, then thumbs, so the thumbs sit on top. With the
     * full range selected, the gradient spans the whole track. Otherwise the track is painted
     * first and the gradient is laid over it between the two thumbs.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float left = valueToPixel(normalizedMinValue);
        float right = valueToPixel(normalizedMaxValue);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        if (isFullRange()) {
            drawSelectedRect(left, right, getLeftTextColor(), getRightTextColor(), canvas);
        } else {
            drawInactiveRect(getMainRectColor(), canvas);
        }
        if (!isFullRange()) {
            drawSelectedRect(left, right, getLeftTextColor(), getRightTextColor(), canvas);
        }
        // The low label rounds down and the high label rounds up: 249.6 and 750.2 show as 249 and
        // 751.
        drawThumbLabel(left, (int) Math.floor(getSelectedMinValue().doubleValue()), getResources().getColor(ColorResources.textBlack, getContext().getTheme()), canvas, false);
        drawThumbLabel(right, (int) Math.ceil(getSelectedMaxValue().doubleValue()), getResources().getColor(ColorResources.textBlack, getContext().getTheme()), canvas, true);
        drawThumb(left, PriceRange.Thumb.MIN.equals(pressedThumb), getLeftThumbDrawable(), canvas);
        drawThumb(right, PriceRange.Thumb.MAX.equals(pressedThumb), getRightThumbDrawable(), canvas);

    }

    /**
     * Width follows the spec unless it is UNSPECIFIED, which gives 200 px. Height is the default
     * thumb bitmap's height, capped by the spec, plus label room of four times the current left
     * text size plus 10. A 48 px thumb with 24 px text measures 48 + 96 + 10 = 154.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED
                ? View.MeasureSpec.getSize(widthMeasureSpec) : 200;
        int height = leftThumbNormal.getHeight();
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
        }
        // extra room above the bar for the price labels
        setMeasuredDimension(width, height + ((int) (leftTextSize * 4.0f) + 10));
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcel) {
        // Expects the Bundle built by onSaveInstanceState, with the parent state under SUPER and
        // the raw fractions under MIN and MAX; the fractions are restored without passing through
        // the clamping setters.
        Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMinValue = bundle.getDouble("MIN");
        normalizedMaxValue = bundle.getDouble("MAX");
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMinValue);
        bundle.putDouble("MAX", normalizedMaxValue);
        return bundle;
    }

    /**
     * If the lifted pointer is the active one, tracking moves to index 1 when index 0 lifts, and
     * to index 0 otherwise, refreshing lastTouchX from that pointer.
     */
    private void onPointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            int newPointerIndex = 0;
            if (pointerIndex == 0) {
                newPointerIndex = 1;
            }
            lastTouchX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Disabled views return false, so this view handles no further events of the gesture;
        // enabled ones return true for every action.
        performClick();
        if (!isEnabled()) {
            return false;
        }

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // The last pointer in the event becomes the active one; its id is stored and then
                // looked up again to read its x.
                final int index = ev.getPointerCount() - 1;
                lastTouchX = ev.getX(ev.findPointerIndex(activePointerId = ev.getPointerId(index)));
                pressedThumb = getPressedThumb(lastTouchX);
                // A touch off both thumbs goes to the base handling and starts no drag.
                if (pressedThumb == null) return super.onTouchEvent(ev);
                setPressed(true);
                invalidate();
                startDrag();
                moveThumbTo(ev);
                disallowParentIntercept();
                break;
            case MotionEvent.ACTION_MOVE:
                // Before a drag starts, the finger must travel more than touchSlop px from
                // lastTouchX.
                if (pressedThumb != null) {
                    if (dragging) {
                        moveThumbTo(ev);
                    } else {
                        final float x = ev.getX(ev.findPointerIndex(activePointerId));
                        if (Math.abs(x - lastTouchX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            startDrag();
                            moveThumbTo(ev);
                            disallowParentIntercept();
                        }
                    }
                }
                break;

            // Ends the drag at the release point. The announcement text is read while pressedThumb
            // still names the moved thumb, so clearing it must come after. The listener hears of
            // the change only here, once per release.
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveThumbTo(ev);
                    stopDrag();
                    setPressed(false);
                } else {
                    startDrag();
                    moveThumbTo(ev);
                    stopDrag();
                }
                sendAccessibilityEventIfEnabled(createAccessibilityEvent(getTextForEvent()));
                pressedThumb = null;
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this);
                }
                break;

            // A new finger takes over as the active pointer, and later moves follow it.
            case MotionEvent.ACTION_POINTER_DOWN:
                final int index2 = ev.getPointerCount() - 1;
                lastTouchX = ev.getX(index2);
                activePointerId = ev.getPointerId(index2);
                invalidate();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                invalidate();
                break;

            // A cancelled gesture stops the drag where it is without announcing or notifying the
            // listener.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    stopDrag();
                    setPressed(false);
                }
                invalidate();
                break;

        }
        return true;
    }

    /**
     * Reads the active pointer's x and moves only the held thumb; the normalized setters clamp the
     * result.
     */
    private void moveThumbTo(MotionEvent ev) {

        final float x = ev.getX(ev.findPointerIndex(activePointerId));

        if (PriceRange.Thumb.MIN.equals(pressedThumb)) {
            setNormalizedMinValue(pixelToNormalized(x));
        } else if (PriceRange.Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(pixelToNormalized(x));
        }

    }

    /**
     * Inverse of valueToPixel: width 500 and padding 24 map x 250 to 226/452 = 0.5. x 10 falls
     * below 0 and clamps to 0. A view no wider than twice the padding returns 0.
     */
    private double pixelToNormalized(float coordinate) {
        int width = getWidth();
        if (width <= 2 * thumbPadding) {
            return 0d;
        } else {
            double result = (coordinate - thumbPadding) / (width - 2 * thumbPadding);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    void startDrag() {
        dragging = true;
    }

    /**
     * Converts the minimum thumb gap from a dimension in px to a fraction of the width: 40 px on a
     * 500 px view gives 0.08.
     */
    private float getAvoidOverlapRatio() {
        return (float) getResources().getDimensionPixelOffset(DimenIds.price_range_thumb_width_avoid_overlap) / getWidth();
    }


    void stopDrag() {
        dragging = false;
    }

    /**
     * The low end is truncated with intValue and the high end rounded up, matching the labels;
     * with no thumb held the text is empty.
     */
    private String getTextForEvent() {
        if (PriceRange.Thumb.MIN.equals(pressedThumb)) {
            return getContext().getString(StringResources.price_range_lower_value, String.valueOf(getSelectedMinValue().intValue()));
        } else if (PriceRange.Thumb.MAX.equals(pressedThumb)) {
            return getContext().getString(StringResources.price_range_upper_value, String.valueOf((int) Math.ceil(getSelectedMaxValue().doubleValue())));
        } else {
            return "";
        }
    }

    /**
     * Builds an announcement event carrying this class and package name with the given text as its
     * single entry.
     */
    private AccessibilityEvent createAccessibilityEvent(CharSequence text) {
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.setClassName(this.getClass().getName());
        event.setPackageName(getContext().getPackageName());
        event.getText().add(text);
        return event;
    }

    private void sendAccessibilityEventIfEnabled(AccessibilityEvent event) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Sends only while accessibility services are on.
        if (accessibilityManager.isEnabled()) {
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }

    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    /**
     * With a zero span the low end goes to 0, and setSelectedMaxValue puts the high end at 1, so
     * equal bounds show as the full range.
     */
    public void setSelectedMinValue(T value) {
        if (0 == (absoluteMaxValuePrim - absoluteMinValuePrim)) {
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(normalize(value));
        }
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    public void setSelectedMaxValue(T value) {
        if (0 == (absoluteMaxValuePrim - absoluteMinValuePrim)) {
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(normalize(value));
        }
    }

    /**
     * Keeps the low end in 0 to 1 and at least the gap below the high end: with max 0.6 and gap
     * 0.08, 0.7 becomes 0.52.
     */
    public void setNormalizedMinValue(double value) {
        normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, normalizedMaxValue - getAvoidOverlapRatio())));
        invalidate();
    }

    /**
     * Keeps the high end in 0 to 1 and at least the gap above the low end: with min 0.3 and gap
     * 0.08, 0.2 becomes 0.38.
     */
    public void setNormalizedMaxValue(double value) {
        normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, normalizedMinValue + getAvoidOverlapRatio())));
        invalidate();
    }

    /**
     * Takes colour resource ids and resolves them against the current theme; these colours are the
     * gradient ends.
     */
    public void setGradientColors(int startColor, int endColor) {
        leftGradientColor = getResources().getColor(startColor, getContext().getTheme());
        rightGradientColor = getResources().getColor(endColor, getContext().getTheme());
        invalidate();
    }

    /**
     * If decoding yields null, as for a drawable that is not a bitmap file, the drawable is
     * rendered into a bitmap instead.
     */
    public void setInactiveThumb(int resourceId) {
        inactiveThumbBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), resourceId);
        if (inactiveThumbBitmap == null) {
            inactiveThumbBitmap = loadDrawableBitmap(resourceId);
        }
    }

    /**
     * Uses one resource for both the normal and pressed images, then recomputes thumb width, half
     * sizes and bar height from it; thumbPadding stays as first computed.
     */
    public void setLeftThumb(int resourceId) {
        leftThumbPressed = BitmapFactoryInstrumentation.decodeResource(getResources(), resourceId);
        leftThumbNormal = BitmapFactoryInstrumentation.decodeResource(getResources(), resourceId);
        if (leftThumbPressed == null) {
            leftThumbPressed = loadDrawableBitmap(resourceId);
        }
        if (leftThumbNormal == null) {
            leftThumbNormal = loadDrawableBitmap(resourceId);
        }
        leftThumbBitmap = leftThumbNormal;
        thumbWidth = leftThumbNormal.getWidth();
        thumbHalfWidth = 0.5f * thumbWidth;
        thumbHalfHeight = 0.5f * leftThumbNormal.getHeight();
        barHeight = thumbHalfHeight * 0.3f;
        invalidate();
    }

    /**
     * No invalidate here, so the colour shows from the next redraw.
     */
    public void setInactiveColor(int color) {
        this.inactiveColor = color;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setBarBackgroundColor(int color) {
        barBackgroundColor = color;
        invalidate();
    }

    public void setRightThumb(int resourceId) {
        rightThumbBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), resourceId);
        if (rightThumbBitmap == null) {
            rightThumbBitmap = loadDrawableBitmap(resourceId);
        }
        invalidate();
    }

    /**
     * Runs the min setter first, then the max setter, each against the current other end, ending
     * on the whole range.
     */
    @SuppressWarnings("unchecked")
    public void resetToAbsoluteRange() {
        setSelectedMinValue((T) absoluteMinValue);
        setSelectedMaxValue((T) absoluteMaxValue);
        invalidate();
    }

    /**
     * Draws the themed drawable at its intrinsic size into a new ARGB_8888 bitmap.
     */
    private Bitmap loadDrawableBitmap(int resourceId) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resourceId, getContext().getTheme());
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes fractions directly, without the setters' clamping or minimum gap, so a price outside
     * the bounds gives a fraction below 0 or above 1. A zero span sets both ends to 0.
     */
    public void setSelectedPrices(T min, T max) {
        normalizedMinValue = normalize(min);
        normalizedMaxValue = normalize(max);
        invalidate();
    }

    private enum Thumb {
        MIN, MAX
    }

    /**
     * fromNumber checks the supported boxed classes in a fixed order. toNumber narrows a double
     * back to that class. Integral types truncate toward zero, so 249.9 becomes 249. BIG_DECIMAL
     * takes the exact binary value of the double.
     */
    private enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        public static NumberType fromNumber(Number value) {
            if (value instanceof Long)
                return LONG;
            if (value instanceof Double)
                return DOUBLE;
            if (value instanceof Integer)
                return INTEGER;
            if (value instanceof Float)
                return FLOAT;
            if (value instanceof Short)
                return SHORT;
            if (value instanceof Byte)
                return BYTE;
            if (value instanceof BigDecimal)
                return BIG_DECIMAL;
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        public Number toNumber(double value) {
            switch (this) {
                case LONG:
                    return ((Double) value).longValue();
                case DOUBLE:
                    return value;
                case INTEGER:
                    return ((Double) value).intValue();
                case FLOAT:
                    return ((Double) value).floatValue();
                case SHORT:
                    return ((Double) value).shortValue();
                case BYTE:
                    return ((Double) value).byteValue();
                case BIG_DECIMAL:
                    return new BigDecimal(value);
            }
            throw new InstantiationError("can't convert " + this + " to a Number object");
        }

    }

    /**
     * Picks which thumb image drawThumb uses.
     */
    public enum ThumbDrawable {
        RIGHT, LEFT, INACTIVE
    }

    /**
     * A callback listener to receive notifications when the user stops moving the price range picker thumb.
     */
    public interface OnRangeSeekBarChangeListener {
        /**
         * Called on ACTION_UP, after the thumb has moved to its release point.
         */
        void onRangeChanged(PriceRange rangeSeekBar);
    }

    /**
     * Holds a single listener; a new one replaces the old, and null stops notifications.
     */
    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }
}
