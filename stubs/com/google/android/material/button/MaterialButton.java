// Stand-in for com.google.android.material's MaterialButton: a Button with an optional icon (start, top or end),
// corner radius, stroke and ripple settings, and checkable state with listeners.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Checkable;

import java.util.LinkedHashSet;

public class MaterialButton extends Button implements Checkable {
    public static final int ICON_GRAVITY_START = 0x1;
    public static final int ICON_GRAVITY_TEXT_START = 0x2;
    public static final int ICON_GRAVITY_END = 0x3;
    public static final int ICON_GRAVITY_TEXT_END = 0x4;
    public static final int ICON_GRAVITY_TOP = 0x10;
    public static final int ICON_GRAVITY_TEXT_TOP = 0x20;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MaterialButton button, boolean isChecked);
    }

    private final LinkedHashSet<OnCheckedChangeListener> mCheckedListeners = new LinkedHashSet<>();
    private Drawable mIcon;
    private int mIconGravity = ICON_GRAVITY_START;
    private int mIconPadding;
    private int mIconSize;
    private ColorStateList mIconTint;
    private int mCornerRadius;
    private ColorStateList mStrokeColor;
    private int mStrokeWidth;
    private ColorStateList mRippleColor;
    private boolean mCheckable;
    private boolean mChecked;
    private boolean mBroadcasting;

    public MaterialButton(Context context) {
        this(context, null);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only icon and android:checkable are read from XML here. The library also reads iconTint,
        // iconGravity, iconSize, cornerRadius, stroke, ripple and its other button attributes.
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            int icon = attrs.getAttributeResourceValue(ns, "icon", 0);
            if (icon != 0) {
                setIconResource(icon);
            }
            mCheckable = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checkable", false);
        }
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        updateIcon();
    }

    public void setIconResource(int iconResourceId) {
        setIcon(iconResourceId != 0 ? getContext().getDrawable(iconResourceId) : null);
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setIconGravity(int iconGravity) {
        mIconGravity = iconGravity;
        updateIcon();
    }

    public int getIconGravity() {
        return mIconGravity;
    }

    public void setIconPadding(int iconPadding) {
        mIconPadding = iconPadding;
        setCompoundDrawablePadding(iconPadding);
    }

    public int getIconPadding() {
        return mIconPadding;
    }

    public void setIconSize(int iconSize) {
        mIconSize = iconSize;
        updateIcon();
    }

    public int getIconSize() {
        return mIconSize;
    }

    public void setIconTint(ColorStateList iconTint) {
        mIconTint = iconTint;
        updateIcon();
    }

    public void setIconTintResource(int iconTintResourceId) {
        setIconTint(getContext().getColorStateList(iconTintResourceId));
    }

    public ColorStateList getIconTint() {
        return mIconTint;
    }

    private void updateIcon() {
        Drawable icon = mIcon;
        if (icon != null) {
            icon = icon.mutate();
            if (mIconTint != null) {
                icon.setTintList(mIconTint);
            }
            int w = mIconSize != 0 ? mIconSize : icon.getIntrinsicWidth();
            int h = mIconSize != 0 ? mIconSize : icon.getIntrinsicHeight();
            icon.setBounds(0, 0, Math.max(0, w), Math.max(0, h));
        }
        // Text-relative gravities are placed like their plain counterparts in this stub.
        // TEXT_START goes at the start and TEXT_TOP on top. The library offsets those icons so
        // they sit beside the text.
        boolean top = mIconGravity == ICON_GRAVITY_TOP || mIconGravity == ICON_GRAVITY_TEXT_TOP;
        boolean end = mIconGravity == ICON_GRAVITY_END || mIconGravity == ICON_GRAVITY_TEXT_END;
        setCompoundDrawablesRelative(!top && !end ? icon : null, top ? icon : null, end ? icon : null, null);
    }

    /**
     * This setter, like the stroke and ripple setters below, only stores its value in this stub.
     * In the library each one changes how the button's background is drawn.
     */
    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
    }

    public void setCornerRadiusResource(int cornerRadiusResourceId) {
        setCornerRadius(getResources().getDimensionPixelSize(cornerRadiusResourceId));
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }

    public void setStrokeColor(ColorStateList strokeColor) {
        mStrokeColor = strokeColor;
    }

    public void setStrokeColorResource(int strokeColorResourceId) {
        setStrokeColor(getContext().getColorStateList(strokeColorResourceId));
    }

    public ColorStateList getStrokeColor() {
        return mStrokeColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    public void setStrokeWidthResource(int strokeWidthResourceId) {
        setStrokeWidth(getResources().getDimensionPixelSize(strokeWidthResourceId));
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setRippleColor(ColorStateList rippleColor) {
        mRippleColor = rippleColor;
    }

    public void setRippleColorResource(int rippleColorResourceId) {
        setRippleColor(getContext().getColorStateList(rippleColorResourceId));
    }

    public ColorStateList getRippleColor() {
        return mRippleColor;
    }

    public void setCheckable(boolean checkable) {
        mCheckable = checkable;
    }

    public boolean isCheckable() {
        return mCheckable;
    }

    @Override
    public void setChecked(boolean checked) {
        if (mCheckable && isEnabled() && mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
            if (mBroadcasting) {
                return;
            }
            mBroadcasting = true;
            for (OnCheckedChangeListener listener : new LinkedHashSet<>(mCheckedListeners)) {
                listener.onCheckedChanged(this, mChecked);
            }
            mBroadcasting = false;
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean performClick() {
        if (mCheckable) {
            toggle();
        }
        return super.performClick();
    }

    public void addOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mCheckedListeners.add(listener);
    }

    public void removeOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mCheckedListeners.remove(listener);
    }

    public void clearOnCheckedChangeListeners() {
        mCheckedListeners.clear();
    }
}
