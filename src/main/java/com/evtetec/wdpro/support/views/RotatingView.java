/*
 * Rotates an ImageView between two angles read from the rotatingView attributes and remembers
 * which end it sits at. makeRotation and makeReverseRotation each act only from the matching
 * state. Each one flips the rotated flag, swaps the content description and animates View.ROTATION
 * for 500 ms. setRotated changes the flag alone, so it only decides which of the two calls will
 * run next.
 */
package com.evtetec.wdpro.support.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.evtetec.wdpro.support.R;

public class RotatingView extends ImageView {

	private int startDegree;
	private int endDegree;
	/**
	 * True after makeRotation until makeReverseRotation; it guards both, so repeated calls in the
	 * same direction do nothing.
	 */
	private boolean rotated;
	private String defaultContentDescription = "Open";
	private String rotatedContentDescription = "Close";

	public RotatingView(Context context) {
		this(context, null);
	}

	public RotatingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RotatingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	private void doRotation(int startValue, int endValue, String contentDescription) {
		setContentDescription(contentDescription);
		// The animation starts from startValue, not the current angle, so a call made while the
		// other direction is still animating jumps straight to that start.
		final ObjectAnimator anime = ObjectAnimator.ofFloat(this, View.ROTATION, new float[] {startValue, endValue});
		anime.setDuration(500);
		anime.start();
	}

	private void init(AttributeSet attributeSet) {
		TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.rotatingView);
		startDegree = typedArray.getInteger(R.styleable.rotatingView_start_degree, 0);
		// Without attributes the view turns from 0 to 45 degrees and back from 45 to 0.
		endDegree = typedArray.getInteger(R.styleable.rotatingView_end_degree, 45);
		typedArray.recycle();
	}

	public String getDefaultContentDescription() {
		return defaultContentDescription;
	}

	public int getEndDegree() {
		return endDegree;
	}

	public String getRotatedContentDescription() {
		return rotatedContentDescription;
	}

	public int getStartDegree() {
		return startDegree;
	}

	public boolean isRotated() {
		return rotated;
	}

	public void makeReverseRotation() {
		if (rotated) {
			rotated = false;
			doRotation(endDegree, startDegree, defaultContentDescription);
		}
	}

	public void makeRotation() {
		if (!rotated) {
			rotated = true;
			doRotation(startDegree, endDegree, rotatedContentDescription);
		}
	}

	public void setDefaultContentDescription(String defaultContentDescription) {
		this.defaultContentDescription = defaultContentDescription;
	}

	public void setRotated(boolean rotated) {
		this.rotated = rotated;
	}

	public void setRotatedContentDescription(String rotatedContentDescription) {
		this.rotatedContentDescription = rotatedContentDescription;
	}

}
