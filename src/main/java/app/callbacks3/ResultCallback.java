/*
 * Callback that receives a list of refinement values together with a response code string.
 */
package app.callbacks3;

import java.util.List;

import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation;

public interface ResultCallback {
    void onResult(List<RefinementInformation.Value> list, String responseCode);
}
