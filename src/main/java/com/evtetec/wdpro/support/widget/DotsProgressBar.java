/*
 * Draws a vertical column of mDotCount circles centred across the view, with the dot at mIndex
 * filled white and the rest in translucent black, spaced 6 dp apart. onMeasure sets the width to
 * one dot diameter plus horizontal padding and keeps the parent's height, and onDraw centres the
 * column vertically within that height.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.ViewUtil;

/**
 * This class is used for showing Progress using Dots.
 */
public class DotsProgressBar extends View {

	private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public float mRadius;
	private int widthSize;
	private int heightSize;
	private int mIndex = 0;

	private int mDotCount = 3;		// default dots

	public DotsProgressBar(Context context) {
		super(context);
		init(context);
	}

	public DotsProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DotsProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context ctx) {
		mRadius = ctx.getResources().getDimension(R.dimen.margin_xsmall);

		mPaintFill.setStyle(Paint.Style.FILL);
		mPaintFill.setColor(0xFFFFFFFF);

		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(0x33000000);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float x = widthSize / 2.0f;
		// Top of the column is half the space left after all diameters and gaps: height 100,
		// radius 4, 3 dots and a 6 px gap give (100 - 24 - 12) / 2 = 32, so the centres are at 36,
		// 50 and 64.
		float y = (heightSize - (mDotCount * mRadius * 2)
				- (mDotCount - 1) * ViewUtil.convertDpToPixel(6, getContext())) / 2.0f;

		y += mRadius;
		for (int i = 0; i < mDotCount; i++) {
			if (i == mIndex) {
				canvas.drawCircle(x, y, mRadius, mPaintFill);
			} else {
				canvas.drawCircle(x, y, mRadius, mPaint);
			}
			y += mRadius * 2 + ViewUtil.convertDpToPixel(6, getContext());
		}
	}

	@Override
	protected void onMeasure(int predefinedWidth, int predefinedHeight) {
		super.onMeasure(predefinedWidth, predefinedHeight);

		// The cast applies to mRadius before doubling, so a radius of 4.5 gives a width of 8 plus
		// padding.
		widthSize = (int) mRadius * 2 + getPaddingLeft() + getPaddingRight();
		heightSize = MeasureSpec.getSize(predefinedHeight);
		setMeasuredDimension(widthSize, heightSize);
	}

	/**
	 * An index outside 0 to mDotCount - 1 leaves every dot unfilled.
	 */
	public void setActiveDot(int dotNum) {
		this.mIndex = dotNum;
		invalidate();
	}

	public void setDotsCount(int dotCount) {
		// Takes effect on the next draw.
		this.mDotCount = dotCount;
	}

}
