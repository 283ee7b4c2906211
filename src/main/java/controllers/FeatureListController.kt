package controllers

import com.evtetec.tdstoo.network.ContentCustomControllerAdapter
import com.evtetec.tdstoo.network.ErrorListener
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage
import com.evtetec.tdstoo.ui.adapters.HomepageAdapter
import tracking.FeatureTracker

/**
 * Keeps the home feature list and its tracking state in step. updateItems(null) clears what was
 * tracked for the list shown so far and redraws it; a page list marks those modules as tracked.
 */
class FeatureListController(
    private val tracker: FeatureTracker?,
    private val contentAdapter: ContentCustomControllerAdapter,
    private val featureListAdapter: HomepageAdapter,
    private val errorListener: ErrorListener,
) {

    fun updateItems(homepages: List<Homepage>?) {
        try {
            tracker?.reset()
            homepages?.forEachIndexed { index, homepage -> tracker?.track("$index:${homepage.hashCode()}") }
            featureListAdapter.notifyDataSetChanged()
        } catch (e: RuntimeException) {
            errorListener.onShowError(e)
        }
    }
}
