/*
 * Drives the screen for editing an item already in the basket. It loads product detail through
 * either of two loaders, or loads detail paired with a chosen variant's price, loads
 * personalization HTML, and submits the edited item to the basket. Each load sets Loading on its
 * own LiveData, subscribes to an Rx stream observed on the main thread, and then posts Success or
 * Error. All subscriptions share one CompositeSubscription, which is cleared in onCleared.
 * findVariant and findProductId turn the user's selected refinement values into a concrete
 * variant, and the nested factory builds the ViewModel from the same eight dependencies.
 */
package app.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.ErrorResponse
import app.analytics.events.EditProductEvent
import app.analytics.events.PromptDeleteItemEvent
import app.teldezo.ProductLine
import app.checkout.state.DataState
import app.checkout2.GetVppaHashedProductId
import app.checkout2.UpdateBasketItemUseCase
import app.personalization.PersonalizationUseCase
import app.pritazo.GetProductDetail
import app.pritazo.ProductDetailLoader
import app.productvariant.ProductVariant
import app.belvaren.Schedulers
import rx.subscriptions.CompositeSubscription
import com.evtetec.tdstoo.domain.model.BagItemToEdit
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.VariantsManager
import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.Variant
import com.evtetec.tdstoo.network.models.ocapimodels.VariantValueAttribute
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariant
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue
import com.evtetec.tdstoo.network.utils.ProductDetailNetworkParams
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import java.math.BigDecimal
import org.jsoup.Jsoup

class EditProductViewModel(private val getProductDetailUseCase: GetProductDetail,
                           private val getProductDetailPZUseCase: ProductDetailLoader,
                           private val getPersonalizationInfoUseCase: PersonalizationUseCase,
                           private val editProductInBagUseCase: UpdateBasketItemUseCase,
                           private val userInfoStore: UserInformationStore,
                           private val getHashedProductIdUseCase: GetVppaHashedProductId,
                           private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
                           private val userProfile: UserProfile
) : ViewModel() {
    /**
     * loadProductDetail and loadProductDetailPZ both write this LiveData and the productDetail
     * property, so if both run, whichever result arrives last is what observers and productDetail
     * end up holding.
     */
    private val productDetailLiveData = MutableLiveData<DataState<OcApiProductDetail?>>()
    private val productDetailWithPriceLiveData = MutableLiveData<DataState<ProductVariant?>>()
    /**
     * Basket results use SingleLiveEvent rather than MutableLiveData, and getBasketLiveData
     * exposes that type directly instead of plain LiveData.
     */
    private val basketLiveData = SingleLiveEvent<DataState<OcapiBasket?>>()
    private val personalizationLiveData = MutableLiveData<DataState<String?>>()
    /**
     * findProductId reads this public field, so callers must set it before calling that method;
     * while it is null or empty, every variant counts as a match.
     */
    var selectedVariants: HashMap<String, RefinementInformation.Value>? = null
    var price: BigDecimal = BigDecimal.ZERO
    private var disposables: CompositeSubscription = CompositeSubscription()

    /**
     * Set only on a successful load from any of the three detail loads; an error leaves the
     * previous value in place.
     */
    var productDetail: OcApiProductDetail? = null
        private set

    /**
     * Falls back to an empty string when the store has no basket id.
     */
    fun getBasketId(): String {
        return userInfoStore.getBasketId() ?: ""
    }

    fun loadProductDetailPZ(productId: String) {
        // LiveData.value may only be set on the main thread, so this method must be called there;
        // the observeOn(mainThread) below brings the callbacks back to it as well.
        productDetailLiveData.value = DataState.Loading()
        disposables.add(getProductDetailPZUseCase.load(productId, ProductDetailNetworkParams.getServiceCallParams())
                .observeOn(Schedulers.mainThread())
                .subscribe({ productDetail: OcApiProductDetail -> handleProductDetailSuccess(productDetail) }
                ) { error: Throwable -> postProductDetailError(error) })
    }

    fun loadProductDetail(productId: String) {
        productDetailLiveData.value = DataState.Loading()
        disposables.add(getProductDetailUseCase.fetch(productId, ProductDetailNetworkParams.getServiceCallParams())
                .observeOn(Schedulers.mainThread())
                .subscribe({ productDetail: OcApiProductDetail -> handleProductDetailSuccess(productDetail) }
                ) { error: Throwable -> postProductDetailError(error) })
    }


    /**
     * The detail is fetched by the variant's id, but the price paired with it comes from the
     * IVariant passed in, not from the fetched detail.
     */
    fun loadProductDetailWithPrice(product: IVariant) {
        productDetailWithPriceLiveData.value = DataState.Loading()
        val productId = product.id
        disposables.add(getProductDetailUseCase.fetch(productId, ProductDetailNetworkParams.getServiceCallParams())
                .observeOn(Schedulers.mainThread())
                .subscribe(
                        { productDetail: OcApiProductDetail -> handleProductDetailWithPriceSuccess(productDetail, product.price) }
                ) { error: Throwable -> postProductDetailWithPriceError(error) })
    }

    /**
     * Also overwrites the shared productDetail, so a priced load replaces whatever a plain detail
     * load stored.
     */
    private fun handleProductDetailWithPriceSuccess(productDetail: OcApiProductDetail, price: Double) {
        this.productDetail = productDetail
        productDetailWithPriceLiveData.value = DataState.Success(ProductVariant(productDetail, price))
    }

    private fun postProductDetailWithPriceError( error: Throwable) {
        productDetailWithPriceLiveData.value = DataState.Error(error)
    }

    fun editProductInBag(
        editProductModel: BagItemToEdit
    ) {
        // Loading is posted synchronously before the request starts, so observers always see it
        // ahead of the Success or Error from the same call.
        basketLiveData.value = DataState.Loading()
        disposables.add(
            editProductInBagUseCase.updateBasketItem(editProductModel)
                .observeOn(Schedulers.mainThread())
                .subscribe({ basket -> handleEditProductSuccess(basket as OcapiBasket) }
                ) { error: Throwable -> postBasketError(error) })
    }
    /**
     * A null product line sends no event at all.
     */
    fun trackEditItem(product: ProductLine?, productTracked: BagItemToEdit, cartIndex: Int) {
        if(product!=null){
            val event: ErrorResponse =
                    buildEditItemEvent(product, productTracked, cartIndex)
            checkoutAnalyticsManager.track(event)
        }
    }

    private fun buildEditItemEvent(
        product: ProductLine,
        productTracked: BagItemToEdit,
        cartIndex: Int
    ): ErrorResponse {
        // The event is built from the line's basket item, the line itself, the user profile, the
        // hashing use case, the edited item and its position in the cart.
        return EditProductEvent(product.ocapiBasketItem as OcapiBasketItem, product, userProfile, getHashedProductIdUseCase, productTracked, cartIndex)
    }

    fun trackEditProduct() {
        // Tags the prompt event with the fixed label "EditProduct".
        checkoutAnalyticsManager.track(PromptDeleteItemEvent(userProfile, "EditProduct"))
    }

    fun getProductDetailLiveData(): LiveData<DataState<OcApiProductDetail?>> {
        return productDetailLiveData
    }

    fun getProductDetailWithPrice(): LiveData<DataState<ProductVariant?>> {
        return productDetailWithPriceLiveData
    }

    fun getBasketLiveData(): SingleLiveEvent<DataState<OcapiBasket?>> {
        return basketLiveData
    }

    private fun handleProductDetailSuccess(productDetail: OcApiProductDetail) {
        this.productDetail = productDetail
        productDetailLiveData.value = DataState.Success(productDetail)
    }

    private fun handleEditProductSuccess(basket: OcapiBasket) {
        basketLiveData.value = DataState.Success(basket)
    }

    private fun postBasketError(error: Throwable) {
        basketLiveData.value = DataState.Error(error)
    }

    private fun postProductDetailError(error: Throwable) {
        productDetailLiveData.value = DataState.Error(error)
    }

    /**
     * Each selected key maps to a VariantValueAttribute built from the value's attributeId and
     * label, and VariantsManager resolves the variant from that map; for example {"color" ->
     * Value(attributeId "red", label "Red")} becomes {"color" -> VariantValueAttribute("red",
     * false, "Red")}.
     */
    fun findVariant(productDetail: OcApiProductDetail,
                    selectedVariants: HashMap<String, RefinementInformation.Value>): IVariant {
        val variantsManager = VariantsManager(productDetail)
        val attributeMap = selectedVariants.map {
            it.key to VariantValueAttribute(it.value.attributeId, false, it.value.label)
        }.toMap(HashMap<String, IVariantValue>())
        return variantsManager.getProduct(attributeMap)
    }

    // Returns the product id of the last variant matching every selected value, or "" if none.
    fun findProductId(variants: List<Variant?>?): String {
        var productId = ""
        if (variants != null) {
            for (variant in variants) {
                // A variant matches only if, for every selected key, its value under that key
                // equals the selected label. Example: with selected {"size" -> "M"} and variants
                // A{size M}, B{size L}, C{size M}, A matches, B does not, and C matches last, so
                // the result is C's id.
                var hasMatch = true
                selectedVariants?.forEach { (key, value) ->
                    if (variant?.values?.get(key) != value.label) {
                        hasMatch = false
                    }
                }
                if (hasMatch) {
                    // A later matching variant overwrites an earlier match, and one with a null
                    // productId resets the result to an empty string.
                    productId = variant?.productId ?: ""
                }
            }
        }
        return productId
    }


    fun getPersonalizationInfo(): LiveData<DataState<String?>> {
        return personalizationLiveData
    }

    fun loadPersonalizationInfo() {
        personalizationLiveData.value = DataState.Loading()
        // The stream emits raw HTML, which is parsed before it is posted, so observers only ever
        // receive the extracted fragment.
        disposables.add(getPersonalizationInfoUseCase.observePersonalization()
                .observeOn(Schedulers.mainThread())
                .subscribe({ html: String -> handlePersonalizationInfoSuccess(html) }
                ) { error: Throwable -> postPersonalizationError(error) })
    }

    private fun handlePersonalizationInfoSuccess(html: String) {
        val parsedHtml = extractPersonalizationHtml(html)
        personalizationLiveData.value = DataState.Success(parsedHtml)
    }

    private fun postPersonalizationError(error: Throwable) {
        personalizationLiveData.value = DataState.Error(error)
    }

    private fun extractPersonalizationHtml(html: String): String {
        // Returns the inner HTML of every element with class "personalization-collapsible", joined
        // together by Jsoup; if no element has that class, the result is an empty string.
        return Jsoup.parse(html).getElementsByClass("personalization-collapsible").html()
    }

    override fun onCleared() {
        // clear() unsubscribes every pending request so no callback posts to LiveData after the
        // ViewModel is gone, and it leaves the CompositeSubscription usable.
        disposables.clear()
        super.onCleared()
    }

    class EditProductViewModelFactory(
            private val getProductDetailUseCase: GetProductDetail,
            private val getProductDetailPZUseCase: ProductDetailLoader,
            private val getPersonalizationInfoUseCase: PersonalizationUseCase,
            private val editProductInBagUseCase: UpdateBasketItemUseCase,
            private val userInfoStore: UserInformationStore,
            private val getHashedProductIdUseCase: GetVppaHashedProductId,
            private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
            private val userProfile: UserProfile
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns a new EditProductViewModel whatever modelClass is requested, using an unchecked
         * cast to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return EditProductViewModel(
                getProductDetailUseCase,
                getProductDetailPZUseCase,
                getPersonalizationInfoUseCase,
                editProductInBagUseCase,
                userInfoStore,
                getHashedProductIdUseCase,
                checkoutAnalyticsManager,
                userProfile
            ) as T
        }
    }
}
