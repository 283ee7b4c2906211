// Stand-in for com.google.android.material's Chip: a compact checkable CheckBox with optional chip icon, close icon
// (with its click listener) and chip colours; it draws itself as a rounded chip filled with its background colour for
// its current (checked) state, outlined by its stroke, with a soft shadow below while raised.
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    private boolean mCheckable;
    private boolean mCloseIconVisible;
    private boolean mChipIconVisible = true;
    private boolean mCheckedIconVisible = true;
    private Drawable mChipIcon;
    private Drawable mCloseIcon;
    private Drawable mCheckedIcon;
    private ColorStateList mChipBackgroundColor;
    private ColorStateList mChipStrokeColor;
    private float mChipStrokeWidth;
    private float mChipCornerRadius;
    private float mChipMinHeight;
    private ColorStateList mRippleColor;
    private View.OnClickListener mOnCloseIconClickListener;
    private boolean mEnsureMinTouchTargetSize = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setButtonDrawable(null);
        float dp = getResources().getDisplayMetrics().density;
        setPaddingRelative((int) (12 * dp), 0, (int) (12 * dp), (int) (2 * dp));
        setMinHeight((int) (32 * dp));
        // Only android:checkable and closeIconVisible are read from XML here. The library also
        // reads chip icon, colours, stroke, corner radius, paddings and its other chip attributes.
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            mCheckable = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checkable", false);
            mCloseIconVisible = attrs.getAttributeBooleanValue(ns, "closeIconVisible", false);
        }
    }

    public void setCheckable(boolean checkable) {
        mCheckable = checkable;
        if (!checkable && isChecked()) {
            super.setChecked(false);
        }
    }

    public void setCheckableResource(int id) {
        setCheckable(getResources().getBoolean(id));
    }

    public boolean isCheckable() {
        return mCheckable;
    }

    @Override
    public void setChecked(boolean checked) {
        if (mCheckable || !checked) {
            super.setChecked(checked);
        }
    }

    @Override
    public void toggle() {
        if (mCheckable) {
            super.toggle();
        }
    }

    public void setCloseIconVisible(boolean closeIconVisible) {
        // The flag is only stored in this stub and no close icon is drawn. In the library a
        // visible close icon is drawn at the chip's end.
        mCloseIconVisible = closeIconVisible;
    }

    public void setCloseIconVisible(int id) {
        setCloseIconVisible(getResources().getBoolean(id));
    }

    public boolean isCloseIconVisible() {
        return mCloseIconVisible;
    }

    public void setCloseIcon(Drawable closeIcon) {
        mCloseIcon = closeIcon;
    }

    public void setCloseIconResource(int id) {
        setCloseIcon(getContext().getDrawable(id));
    }

    public Drawable getCloseIcon() {
        return mCloseIcon;
    }

    /**
     * Does nothing in this stub; the library tints the close icon with this list.
     */
    public void setCloseIconTint(ColorStateList tint) {
    }

    /**
     * Ignored in this stub; the library uses it as the close icon's accessibility description.
     */
    public void setCloseIconContentDescription(CharSequence description) {
    }

    public void setOnCloseIconClickListener(View.OnClickListener listener) {
        mOnCloseIconClickListener = listener;
    }

    public boolean performCloseIconClick() {
        if (mOnCloseIconClickListener != null) {
            mOnCloseIconClickListener.onClick(this);
            return true;
        }
        return false;
    }

    public void setChipIcon(Drawable chipIcon) {
        mChipIcon = chipIcon;
        setCompoundDrawablesRelativeWithIntrinsicBounds(mChipIconVisible ? chipIcon : null, null, null, null);
    }

    public void setChipIconResource(int id) {
        setChipIcon(getContext().getDrawable(id));
    }

    public Drawable getChipIcon() {
        return mChipIcon;
    }

    public void setChipIconVisible(boolean visible) {
        mChipIconVisible = visible;
        setChipIcon(mChipIcon);
    }

    public boolean isChipIconVisible() {
        return mChipIconVisible;
    }

    public void setChipIconTint(ColorStateList tint) {
        // Tint and size are only stored in this stub and never applied to the chip icon. The
        // library applies both.
        mChipIconTint = tint;
    }

    public ColorStateList getChipIconTint() {
        return mChipIconTint;
    }

    public void setChipIconSize(float size) {
        mChipIconSize = size;
    }

    public float getChipIconSize() {
        return mChipIconSize;
    }

    private ColorStateList mChipIconTint;
    private float mChipIconSize;

    public void setCheckedIcon(Drawable checkedIcon) {
        // The checked icon and its visibility are only stored in this stub. The library shows that
        // icon while the chip is checked.
        mCheckedIcon = checkedIcon;
    }

    public void setCheckedIconVisible(boolean visible) {
        mCheckedIconVisible = visible;
    }

    public boolean isCheckedIconVisible() {
        return mCheckedIconVisible;
    }

    public void setChipBackgroundColor(ColorStateList color) {
        mChipBackgroundColor = color;
        invalidate();
        if (color != null) {
            setBackgroundTintList(color);
        }
    }

    public void setChipBackgroundColorResource(int id) {
        setChipBackgroundColor(getContext().getColorStateList(id));
    }

    public ColorStateList getChipBackgroundColor() {
        return mChipBackgroundColor;
    }

    public void setChipStrokeColor(ColorStateList color) {
        mChipStrokeColor = color;
        invalidate();
    }

    public void setChipStrokeColorResource(int id) {
        setChipStrokeColor(getContext().getColorStateList(id));
    }

    public ColorStateList getChipStrokeColor() {
        return mChipStrokeColor;
    }

    public void setChipStrokeWidth(float width) {
        mChipStrokeWidth = width;
        invalidate();
    }

    public void setChipStrokeWidthResource(int id) {
        setChipStrokeWidth(getResources().getDimension(id));
    }

    public float getChipStrokeWidth() {
        return mChipStrokeWidth;
    }

    public void setChipCornerRadius(float radius) {
        mChipCornerRadius = radius;
        invalidate();
    }

    public void setChipCornerRadiusResource(int id) {
        setChipCornerRadius(getResources().getDimension(id));
    }

    public float getChipCornerRadius() {
        return mChipCornerRadius;
    }

    public void setChipMinHeight(float minHeight) {
        mChipMinHeight = minHeight;
        setMinHeight((int) minHeight);
    }

    public float getChipMinHeight() {
        return mChipMinHeight;
    }

    public void setRippleColor(ColorStateList color) {
        // Only stored in this stub; the library uses it for the chip's touch ripple.
        mRippleColor = color;
    }

    public ColorStateList getRippleColor() {
        return mRippleColor;
    }

    public void setRippleColorResource(int id) {
        setRippleColor(getContext().getColorStateList(id));
    }

    public void setChipStartPadding(float padding) {
        // Start padding is only stored, and the three padding setters below do nothing in this
        // stub. In the library they change the chip's inner spacing.
        mChipStartPadding = padding;
    }

    public float getChipStartPadding() {
        return mChipStartPadding;
    }

    private float mChipStartPadding;

    public void setChipEndPadding(float padding) {
    }

    public void setTextStartPadding(float padding) {
    }

    public void setTextEndPadding(float padding) {
    }

    public void setEnsureMinTouchTargetSize(boolean flag) {
        // Only stored in this stub. In the library the flag makes a small chip's touchable area
        // grow to a minimum size.
        mEnsureMinTouchTargetSize = flag;
    }

    public boolean shouldEnsureMinTouchTargetSize() {
        return mEnsureMinTouchTargetSize;
    }

    public void setChipText(CharSequence text) {
        setText(text);
    }

    public CharSequence getChipText() {
        return getText();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        float half = mChipStrokeWidth / 2f;
        mRect.set(half, half, getWidth() - half, getHeight() - 2 * dp - half);
        float radius = mChipCornerRadius > 0 ? mChipCornerRadius : mRect.height() / 2f;
        if (getZ() > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0x33000000);
            mRect.offset(0, 2 * dp);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            mRect.offset(0, -2 * dp);
        }
        if (mChipBackgroundColor != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mChipBackgroundColor.getColorForState(getDrawableState(), mChipBackgroundColor.getDefaultColor()));
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        if (mChipStrokeColor != null && mChipStrokeWidth > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mChipStrokeWidth);
            mPaint.setColor(mChipStrokeColor.getColorForState(getDrawableState(), mChipStrokeColor.getDefaultColor()));
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        super.onDraw(canvas);
    }

    /** Applies the text appearance style resource to the chip's text. */
    public void setTextAppearanceResource(int id) {
        setTextAppearance(id);
    }
}
