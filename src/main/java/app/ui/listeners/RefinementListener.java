/*
 * Callback that receives either one selected refinement value or a reset request.
 */
package app.ui.listeners;

import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation;

public interface RefinementListener {
	void onValueSelected(RefinementInformation.Value value);
	void onReset();
}
