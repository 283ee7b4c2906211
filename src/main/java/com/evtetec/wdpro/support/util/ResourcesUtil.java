/*
 * Static helpers that read a dimension as whole dp and a float from Android resources.
 */
package com.evtetec.wdpro.support.util;

import android.content.res.Resources;
import android.util.TypedValue;

public class ResourcesUtil {

	private ResourcesUtil() {
	}

	public static int getDimen(Resources resources, int id) {
		// getDimension returns pixels; dividing by density gives dp truncated toward zero, e.g.
		// 45px at density 2.0 yields 22.
		return (int) (resources.getDimension(id) / resources.getDisplayMetrics().density);
	}

	public static float getFloat(Resources resources, int id) {
		TypedValue outValue = new TypedValue();
		// Passing true resolves resource references, so an aliased value still yields its final
		// float.
		resources.getValue(id, outValue, true);
		return outValue.getFloat();
	}
	
}
