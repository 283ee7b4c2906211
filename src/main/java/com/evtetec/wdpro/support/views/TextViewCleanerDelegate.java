/*
 * Clears a TextView for ViewCleanerUtil by setting its text to null, which TextView shows as
 * empty.
 */
package com.evtetec.wdpro.support.views;

import android.widget.TextView;

import com.evtetec.wdpro.support.util.ViewCleanerUtil;

public abstract class TextViewCleanerDelegate implements ViewCleanerUtil.ViewCleanerDelegate<TextView> {

	@Override
	public void cleanView(TextView textView) {
		textView.setText(null);
	}
}
