// Stand-in for androidx.cardview:cardview's CardView: a FrameLayout with a rounded background of the card colour,
// corner radius and elevation, and optional content padding.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();
    private ColorStateList mBackgroundColor = ColorStateList.valueOf(0xFFFFFFFF);
    private float mRadius;
    private float mMaxElevation;
    private boolean mUseCompatPadding;
    private boolean mPreventCornerOverlap = true;
    private final android.graphics.Rect mContentPadding = new android.graphics.Rect();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackground.setColor(mBackgroundColor);
        setBackground(mBackground);
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            // Only resource references are read; literal values like 8dp and the other card
            // attributes are ignored, unlike the real CardView.
            int colorRes = attrs.getAttributeResourceValue(ns, "cardBackgroundColor", 0);
            if (colorRes != 0) {
                setCardBackgroundColor(context.getColorStateList(colorRes));
            }
            int radiusRes = attrs.getAttributeResourceValue(ns, "cardCornerRadius", 0);
            if (radiusRes != 0) {
                setRadius(context.getResources().getDimension(radiusRes));
            }
            int elevationRes = attrs.getAttributeResourceValue(ns, "cardElevation", 0);
            if (elevationRes != 0) {
                setCardElevation(context.getResources().getDimension(elevationRes));
            }
        }
    }

    public void setCardBackgroundColor(int color) {
        setCardBackgroundColor(ColorStateList.valueOf(color));
    }

    public void setCardBackgroundColor(ColorStateList color) {
        mBackgroundColor = color == null ? ColorStateList.valueOf(0) : color;
        mBackground.setColor(mBackgroundColor);
        invalidate();
    }

    public ColorStateList getCardBackgroundColor() {
        return mBackgroundColor;
    }

    public void setRadius(float radius) {
        mRadius = radius;
        mBackground.setCornerRadius(radius);
        invalidate();
    }

    public float getRadius() {
        return mRadius;
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public float getCardElevation() {
        return getElevation();
    }

    public void setMaxCardElevation(float maxElevation) {
        // Only stored here; the real CardView uses it in its shadow padding.
        mMaxElevation = maxElevation;
    }

    public float getMaxCardElevation() {
        return mMaxElevation;
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
        // Only stored; the real CardView then pads its content for the shadow.
        mUseCompatPadding = useCompatPadding;
    }

    public boolean getUseCompatPadding() {
        return mUseCompatPadding;
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        // Only stored; the real CardView may pad content away from its rounded corners.
        mPreventCornerOverlap = preventCornerOverlap;
    }

    public boolean getPreventCornerOverlap() {
        return mPreventCornerOverlap;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        mContentPadding.set(left, top, right, bottom);
        super.setPadding(left, top, right, bottom);
    }

    public int getContentPaddingLeft() {
        return mContentPadding.left;
    }

    public int getContentPaddingTop() {
        return mContentPadding.top;
    }

    public int getContentPaddingRight() {
        return mContentPadding.right;
    }

    public int getContentPaddingBottom() {
        return mContentPadding.bottom;
    }
}
