/*
 * Each load method sets a loading event on the calling thread. It then subscribes to its source on
 * the io scheduler and sets the result on the main thread, where LiveData.setValue must run. Every
 * subscription goes into one CompositeSubscription, which onCleared clears so that no callback
 * writes state after the model is gone. loadCategory also remembers its id so that
 * trackCategoryLandingView can report the last category requested. Factory holds the same five
 * collaborators and builds a new model each time create is called.
 */
package app.homepage

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.state.CategorySyncEvent
import app.checkout.state.PageSyncEvent
import app.content.HomePageDataProvider
import app.content.HomePageLoader
import com.evtetec.tdstoo.managers.FeatureTabDeserializer
import com.evtetec.tdstoo.managers.mcp.MCPManager
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage
import homepage.CategoryLandingPageProvider
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * The home tab's state, shared by the fragments of the home navigation graph.
 *
 * loadHomePages fetches the feature pages; HomePageLoader stores them locally, and homePages (read
 * from the local store) then delivers them. homePageState reports loading, success and failure of
 * that fetch. loadCategory fetches a category landing page and reports it through categoryState.
 */
class HomeViewModel(
    private val syncHomePage: HomePageLoader,
    private val getHomePages: HomePageDataProvider,
    private val getCategoryLandingPage: CategoryLandingPageProvider,
    private val featureTabDeserializer: FeatureTabDeserializer,
    private val mcpManager: MCPManager,
) : ViewModel() {

    /**
     * Gathers the subscriptions of every load so onCleared can end them in one call. A second load
     * started while one is in flight is added beside it and is not cancelled.
     */
    private val subscriptions = CompositeSubscription()

    private val homePageStateData = MutableLiveData<PageSyncEvent>()
    val homePageState: LiveData<PageSyncEvent> = homePageStateData

    private val categoryStateData = MutableLiveData<CategorySyncEvent>()
    val categoryState: LiveData<CategorySyncEvent> = categoryStateData

    /** The home pages as last stored; HomePageDataProvider reads them as Homepage lists. */
    @Suppress("UNCHECKED_CAST")
    val homePages: LiveData<List<Homepage>> = getHomePages.getHomePageData() as LiveData<List<Homepage>>

    private var categoryId: String? = null

    fun loadHomePages() {
        // This is set directly with setValue, so loadHomePages must be called on the main thread.
        // The success or error event later replaces it.
        homePageStateData.value = PageSyncEvent.PageLoadingEvent(true)
        subscriptions.add(
            syncHomePage.getHomepages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pages -> homePageStateData.value = PageSyncEvent.PageSyncSuccessEvent(pages) },
                    { error -> homePageStateData.value = PageSyncEvent.PageSyncErrorEvent(error) }
                )
        )
    }

    fun loadCategory(categoryId: String) {
        // Stored before the request, so tracking reports the latest requested id even while its
        // load is running or after it fails.
        this.categoryId = categoryId
        categoryStateData.value = CategorySyncEvent.LoadingEvent(true)
        subscriptions.add(
            getCategoryLandingPage.getCategoryLandingPage(categoryId)
                .map { body -> featureTabDeserializer.parseResponse(body) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pages -> categoryStateData.value = CategorySyncEvent.SyncSuccessEvent(categoryId, pages) },
                    { error -> categoryStateData.value = CategorySyncEvent.SyncErrorEvent(error) }
                )
        )
    }

    fun trackHomePageView(activity: Activity) {
        mcpManager.trackAction(activity, HOME_PAGE_ACTION)
    }

    /** Only after loadCategory; before that there is no category to report. */
    fun trackCategoryLandingView(activity: Activity) {
        categoryId?.let { mcpManager.viewCategory(activity, it, null) }
    }

    override fun onCleared() {
        // clear unsubscribes the pending loads but, unlike unsubscribe, leaves the composite able
        // to take new ones.
        subscriptions.clear()
        super.onCleared()
    }

    class Factory(
        private val syncHomePage: HomePageLoader,
        private val getHomePages: HomePageDataProvider,
        private val getCategoryLandingPage: CategoryLandingPageProvider,
        private val featureTabDeserializer: FeatureTabDeserializer,
        private val mcpManager: MCPManager,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: every requested class gets a HomeViewModel, so this factory must
         * only be asked for HomeViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            HomeViewModel(syncHomePage, getHomePages, getCategoryLandingPage, featureTabDeserializer, mcpManager) as T
    }

    private companion object {
        /**
         * The action name that trackHomePageView passes to mcpManager.trackAction.
         */
        const val HOME_PAGE_ACTION = "Home Page"
    }
}
