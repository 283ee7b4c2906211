/*
 * Assigns a SizeChartViewModel.Factory to a SizeChartFragment's productSizeFactory field through a
 * static setter.
 */
package app.productsize;

import app.checkout.SizeChartViewModel;
import dagger.MembersInjector;

public abstract class ListenerBinder implements MembersInjector {
	public static void setCallback(SizeChartFragment fragment, SizeChartViewModel.Factory callback) {
		fragment.productSizeFactory = callback;
	}

}
