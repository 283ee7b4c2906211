// Stand-in for com.google.android.material's MaterialShapeDrawable: draws its ShapeAppearanceModel's outline (rounded
// or cut corners) filled with its fill colour and stroked with its stroke colour.
package com.google.android.material.shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable {
    private ShapeAppearanceModel mModel;
    private ColorStateList mFillColor;
    private ColorStateList mStrokeColor;
    private float mStrokeWidth;
    private float mElevation;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mShadowCompatMode = SHADOW_COMPAT_MODE_DEFAULT;
    private int mShadowColor = 0x44000000;
    private int mShadowRadius;

    public static final int SHADOW_COMPAT_MODE_DEFAULT = 0;
    public static final int SHADOW_COMPAT_MODE_NEVER = 1;
    public static final int SHADOW_COMPAT_MODE_ALWAYS = 2;

    public MaterialShapeDrawable() {
        this(new ShapeAppearanceModel());
    }

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        mModel = shapeAppearanceModel;
        mFillPaint.setStyle(Paint.Style.FILL);
        mStrokePaint.setStyle(Paint.Style.STROKE);
    }

    /** Whether the shadow is drawn by this drawable itself (ALWAYS) rather than by the view's elevation. */
    public void setShadowCompatibilityMode(int mode) {
        mShadowCompatMode = mode;
        invalidateSelf();
    }

    public void setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        invalidateSelf();
    }

    public void setShadowRadius(int shadowRadius) {
        mShadowRadius = shadowRadius;
        invalidateSelf();
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        mModel = model;
        invalidateSelf();
    }

    public ShapeAppearanceModel getShapeAppearanceModel() {
        return mModel;
    }

    public void setFillColor(ColorStateList fillColor) {
        mFillColor = fillColor;
        invalidateSelf();
    }

    public ColorStateList getFillColor() {
        return mFillColor;
    }

    public void setStrokeColor(ColorStateList strokeColor) {
        mStrokeColor = strokeColor;
        invalidateSelf();
    }

    public ColorStateList getStrokeColor() {
        return mStrokeColor;
    }

    public void setStroke(float strokeWidth, int strokeColor) {
        setStrokeWidth(strokeWidth);
        setStrokeColor(ColorStateList.valueOf(strokeColor));
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        invalidateSelf();
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    /**
     * Only stored here, so drawing ignores it; the library also derives its compat shadow and
     * elevation overlay from it.
     */
    public void setElevation(float elevation) {
        mElevation = elevation;
    }

    public float getElevation() {
        return mElevation;
    }

    public void setCornerSize(float cornerSize) {
        setShapeAppearanceModel(mModel.withCornerSize(cornerSize));
    }

    /**
     * Replaces the fill colour, so getFillColor() then returns the tint, unlike the library, which
     * keeps the fill and applies the tint as a separate colour filter.
     */
    @Override
    public void setTintList(ColorStateList tint) {
        setFillColor(tint);
    }

    private void buildPath(Rect bounds) {
        mPath.reset();
        RectF r = new RectF(bounds);
        float[] radii = {mModel.topLeftSize, mModel.topLeftSize, mModel.topRightSize, mModel.topRightSize,
                mModel.bottomRightSize, mModel.bottomRightSize, mModel.bottomLeftSize, mModel.bottomLeftSize};
        // The top-left corner's family alone decides the shape of all four corners, unlike the
        // library, which draws each corner by its own family.
        if (mModel.topLeftFamily == CornerFamily.CUT) {
            mPath.moveTo(r.left, r.top + mModel.topLeftSize);
            mPath.lineTo(r.left + mModel.topLeftSize, r.top);
            mPath.lineTo(r.right - mModel.topRightSize, r.top);
            mPath.lineTo(r.right, r.top + mModel.topRightSize);
            mPath.lineTo(r.right, r.bottom - mModel.bottomRightSize);
            mPath.lineTo(r.right - mModel.bottomRightSize, r.bottom);
            mPath.lineTo(r.left + mModel.bottomLeftSize, r.bottom);
            mPath.lineTo(r.left, r.bottom - mModel.bottomLeftSize);
            mPath.close();
        } else {
            mPath.addRoundRect(r, radii, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        buildPath(getBounds());
        if (mShadowCompatMode == SHADOW_COMPAT_MODE_ALWAYS && mShadowRadius > 0) {
            mShadowPaint.setStyle(Paint.Style.FILL);
            mShadowPaint.setColor(mShadowColor);
            mShadowPaint.setShadowLayer(mShadowRadius, 0, mShadowRadius / 2f, mShadowColor);
            canvas.drawPath(mPath, mShadowPaint);
        }
        if (mFillColor != null) {
            mFillPaint.setColor(mFillColor.getColorForState(getState(), mFillColor.getDefaultColor()));
            canvas.drawPath(mPath, mFillPaint);
        }
        if (mStrokeColor != null && mStrokeWidth > 0) {
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            mStrokePaint.setColor(mStrokeColor.getColorForState(getState(), mStrokeColor.getDefaultColor()));
            canvas.drawPath(mPath, mStrokePaint);
        }
    }

    @Override
    public boolean isStateful() {
        return (mFillColor != null && mFillColor.isStateful()) || (mStrokeColor != null && mStrokeColor.isStateful());
    }

    @Override
    protected boolean onStateChange(int[] state) {
        invalidateSelf();
        return isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        mFillPaint.setAlpha(alpha);
        mStrokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mFillPaint.setColorFilter(colorFilter);
        mStrokePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
