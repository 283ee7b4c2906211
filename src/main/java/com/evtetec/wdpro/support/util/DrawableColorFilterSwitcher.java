/*
 * Touch listener that tints a given drawable with one color while pressed and another on release,
 * cancel or an outside touch.
 */
package com.evtetec.wdpro.support.util;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class DrawableColorFilterSwitcher implements View.OnTouchListener{
	
	/**
	 * The colors are ARGB color ints, used directly in the filter rather than looked up as
	 * resources.
	 */
	private int changeColor;
	private int defaultColor;
	/**
	 * The drawable is tinted whatever view the listener is attached to.
	 */
	private Drawable onTouchedDrawable;
	
	public DrawableColorFilterSwitcher(Drawable onTouchedDrawable, int defaultColor, int changeColor){
		this.onTouchedDrawable = onTouchedDrawable;
		this.defaultColor = defaultColor;
		this.changeColor = changeColor;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {

		case MotionEvent.ACTION_DOWN: {
            // SRC_ATOP paints the color over the drawable's opaque pixels only, keeping its shape.
            PorterDuffColorFilter filter = new PorterDuffColorFilter(changeColor, PorterDuff.Mode.SRC_ATOP);
            onTouchedDrawable.setColorFilter(filter);
			break;
		}

		// UP, CANCEL and OUTSIDE share the restore branch, which then falls through to default and
		// its break.
		case MotionEvent.ACTION_UP:
			
		case MotionEvent.ACTION_CANCEL:
			
		case MotionEvent.ACTION_OUTSIDE:{
            PorterDuffColorFilter filter = new PorterDuffColorFilter(defaultColor, PorterDuff.Mode.SRC_ATOP);
            onTouchedDrawable.setColorFilter(filter);
		}
			
            
		default:
			break;

		}
		// Returning false leaves the event unconsumed, so normal click handling still runs.
		return false;
	}

}
