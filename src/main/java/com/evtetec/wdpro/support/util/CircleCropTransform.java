/*
 * Picasso transformation that center-crops a bitmap to a square and draws it as an anti-aliased
 * circle.
 */
package com.evtetec.wdpro.support.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleCropTransform implements Transformation {

	/**
	 * Picasso uses this key as part of its cache key, so every instance shares cached results.
	 */
	@Override
	public String key() {
		return "circle";
	}

	@Override
	public Bitmap transform(Bitmap source) {

		// Example: a 300×200 source gives size 200, x 50 and y 0, cutting the centre square.
		int size = Math.min(source.getWidth(), source.getHeight());
		int x = (source.getWidth() - size) / 2;
		int y = (source.getHeight() - size) / 2;
		Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
		// createBitmap may return the source itself when the square covers it all. The source is
		// recycled only when a new bitmap was made, as Picasso requires of a transform returning a
		// different bitmap.
		if (squaredBitmap != source) {
			source.recycle();
		}
		Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		// CLAMP repeats edge pixels outside the bitmap, but the circle fits within the square, so
		// they are never drawn.
		BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);
		paint.setShader(shader);
		paint.setAntiAlias(true);
		// The circle is inscribed in the square, with centre and radius both size/2; for size 200,
		// that is 100.
		float r = size / 2f;
		canvas.drawCircle(r, r, r, paint);
		// The square copy is no longer needed once drawn into the new bitmap.
		squaredBitmap.recycle();
		return bitmap;
	}
}
