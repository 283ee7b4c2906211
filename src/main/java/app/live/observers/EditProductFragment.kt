/*
 * Runs a bottom drawer that loads the product behind the selected bag item, builds an options view
 * and a quantity view from it, keeps the update button's text or price in step with the chosen
 * variant, and sends the edited item back to the bag. configure must run first: it stores the
 * listeners, product id and edit mode, and sets isInBagDrawer, which selects between the
 * price-on-button path and the plain-text path. onActivityCreated starts loading and registers
 * LiveData observers, and onProductDetailReady later creates the lateinit views that most
 * callbacks use. The child views call back through the StateView, ProductView and CtaView
 * overrides, and showProductDetail either removes the item or submits a built BagItemToEdit.
 */
package app.live.observers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.basket2.PersonalizationOptionBuilder
import app.checkout.EditProductViewModel
import app.checkout.state.DataState
import app.extensions.parsePrice
import app.fragments.args.ProductDetailSection
import app.mybag.drawer.BaseDrawerFragment
import app.product.options.PersonalizationDetailDialog
import app.product.options.ProductOptionsItem
import app.product.options.RemovableProductItem
import app.resources.StyleResources
import app.bottomdrawer.DrawerFragmentType
import app.ui.binding.EditProductOptionsBinding
import editoptions.EditOptionsListener
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.domain.model.BagItemToEdit
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OptionItem
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.Variant
import com.evtetec.tdstoo.network.models.product.price.PriceFactory
import com.evtetec.tdstoo.network.models.request.Personalization
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.ui.wedgits.bag.editProduct.EditProductOptionsView
import com.evtetec.tdstoo.ui.wedgits.bag.editProduct.ProductQuantityView
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import drawer.config.DrawerFactory
import fragments.ProductDetailListener
import shop.product.view.CtaView
import shop.product.view.ProductView
import shop.product.view.StateView
import java.math.BigDecimal

/**
 * Bottom drawer fragment for editing the options and quantity of a bag item.
 */
class EditProductFragment : BaseDrawerFragment(), StateView, ProductView, CtaView {

    private var editOptionsListener: EditOptionsListener? = null
    private var onInformationDrawerOpen: ((DrawerFragmentType) -> Unit)? = null
    private var productId: String? = null
    private var editMode: Boolean = false
    private var addToBagListener: ProductDetailListener? = null
    private var binding: EditProductOptionsBinding? = null
    /**
     * Assigned only in onProductDetailReady; setCtaText, updateButtonCta and setPageProperties
     * read it and throw if they run before the product detail has loaded.
     */
    private lateinit var ocApiProductDetail: OcApiProductDetail
    private lateinit var productQuantityView: ProductQuantityView
    /**
     * True only when configure received DrawerFactory.FIRST_DRAWER; in that case the button shows
     * a computed price instead of plain text.
     */
    private var isInBagDrawer: Boolean = false
    /**
     * Base price of the selected variant; setCtaText adds the parsed CTA amount to it, and hideCta
     * resets it to zero.
     */
    private var formattedPrice: BigDecimal = BigDecimal.ZERO

    /**
     * Must be assigned before viewModel is first read, or the lateinit access throws.
     */
    lateinit var editProductOptionsViewModelFactory: EditProductViewModel.EditProductViewModelFactory

    private lateinit var editOptionsView: EditProductOptionsView

    /**
     * Scoped to the activity through requireActivity, so other fragments of the same activity
     * asking for this class get the same instance; the first access needs an attached fragment.
     */
    private val viewModel: EditProductViewModel by lazy {
        ViewModelProvider(requireActivity(), editProductOptionsViewModelFactory).get(EditProductViewModel::class.java)
    }

    /**
     * Does nothing until the view model holds a product detail; otherwise it applies the
     * selections, sets the id of the matching variant (or the product's own id) and hands the
     * detail to addToBagListener.
     */
    override fun setAnalyticsData(map: Map<String, String>) {
        val productDetail = viewModel.productDetail
        if (productDetail != null) {
            productDetail.setSelectedValues(map)
            val productId = findProductId(productDetail)
            productDetail.setId(productId)
            addToBagListener?.onProductDetailLoaded(productDetail)
        }
    }

    override fun setPrice(price: BigDecimal) {
        formattedPrice = price
    }

    /**
     * With a loaded detail, the update button is shown only when the options view reports both a
     * ready and a valid selection; any other case hides it through enableCta.
     */
    override fun disableCta() {
        val productDetail = viewModel.productDetail
        if (productDetail != null) {
            if (editOptionsView.isReadyToUpdate(productDetail)
                && editOptionsView.isValidSelection(productDetail, false)) {
                showCta()
            } else {
                enableCta()
            }
        }
    }

    /**
     * Besides tracking, switches the options view to remove mode, while showEmpty switches it to
     * edit mode.
     */
    override fun showContent() {
        viewModel.trackEditProduct()
        editOptionsView.showRemoveMode()
    }

    override fun initDrawer() {
        super.initDrawer()
        setBackButtonVisible(false)
        setCloseButtonVisible(true)
    }

    /**
     * Variant sections ask the host, through the configure callback, to open the size drawer;
     * personalization detail opens as a full-screen child dialog; other sections are ignored.
     */
    override fun setStockStatus(fragmentType: ProductDetailSection) {
        if (fragmentType == ProductDetailSection.PRODUCT_VARIANTS) {
            onInformationDrawerOpen?.invoke(DrawerFragmentType.SIZE_FRAGMENT)
        } else if (fragmentType == ProductDetailSection.PERSONALIZATION_DETAIL) {
            val personalizationDetailFragment = PersonalizationDetailDialog()
            personalizationDetailFragment.setStyle(
                DialogFragment.STYLE_NORMAL,
                StyleResources.FullScreenDialogStyle
            )
            personalizationDetailFragment.show(childFragmentManager, "personalization_information_fragment")
        }
    }

    override fun showEmpty() {
        editOptionsView.showEditMode()
    }

    override fun enableCta() {
        editOptionsView.hideUpdateButton()
    }

    override fun showCta() {
        editOptionsView.showUpdateButton()
    }

    /**
     * Only clears the stored base price; the button itself is left as it is.
     */
    override fun hideCta() {
        formattedPrice = BigDecimal.ZERO
    }

    /**
     * Hiding the loader here means closing the drawer through the dismiss action.
     */
    override fun hideLoading() {
        runCompletionCallback()
    }

    /**
     * In the bag drawer the parsed CTA amount is stored as viewModel.price and added to the base
     * price: with formattedPrice 20 and a CTA amount of 5 the button shows the formatted 25. The
     * exception is a product with variants but no editable options while the price should change,
     * which restores the initial button. Outside the bag drawer the raw text is shown.
     */
    override fun setCtaText(ctaText: String, shouldChangePrice: Boolean) {
        if (isInBagDrawer) {
            viewModel.price = ctaText.parsePrice()
            if (shouldChangePrice && !ocApiProductDetail.hasVariants()) {
                val price = formattedPrice.add(ctaText.parsePrice()).toString()
                updateCtaWithPrice(formatPrice(price), null)
            } else if (shouldChangePrice && ocApiProductDetail.hasVariants() && !editOptionsView.hasEditableOptions()) {
                resetUpdateButton()
            } else {
                val newPrice = formattedPrice.add(ctaText.parsePrice()).toString()
                updateCtaWithPrice(formatPrice(newPrice), null)
            }
        } else {
            setUpdateButtonText(ctaText)
        }
    }

    /**
     * A quantity of 0 removes the item from the bag instead of editing it.
     */
    override fun showProductDetail(productDetail: OcApiProductDetail?, selectedAction: Int) {
        if (productQuantityView.quantity == 0) {
            onQuantityZero()
        } else {
            submitEditedItem(productDetail, selectedAction)
        }
    }

    /**
     * Removes the bag item when its quantity was edited to 0.
     */
    private fun onQuantityZero() {
        myBagViewModel.removeProduct()
    }

    /**
     * The load calls come before the observers, and LiveData hands an observer its latest value
     * when it becomes active, so a state set during loading is still delivered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDrawer()
        loadProductDetail()
        loadProductDetails()
        observeViewModelEvents()
        observeBagEvents()
    }

    /**
     * Called from onProductDetailReady after ocApiProductDetail is set, because
     * shouldShowPersonalization reads it.
     */
    private fun initPersonalization() {
        if (shouldShowPersonalization()) {
            viewModel.loadPersonalizationInfo()
            observePersonalizationText()
        }
    }

    private fun loadProductDetails() {
        // An id passed to configure wins over the selected bag product; when both are null,
        // nothing loads and the product and price observers are never registered.
        val selectedProductId = if (productId == null) {
            myBagViewModel.selectedProduct?.productId
        } else {
            productId
        }
        if (selectedProductId != null) {
            // The PZ load is used only in the bag drawer outside edit mode, the same condition
            // setPageProperties uses for price display.
            if (isInBagDrawer && !editMode) {
                viewModel.loadProductDetailPZ(selectedProductId)
            } else {
                viewModel.loadProductDetail(selectedProductId)
            }
            observeProductDetail()
            observePriceUpdates()
        }
    }

    private fun updateCtaWithPrice(price: String, productId: String?) {
        editOptionsView.setCtaWithPriceToUpdateButton(price, productId)
    }

    private fun resetUpdateButton() {
        editOptionsView.setInitialCtaToUpdateButton()
    }

    /**
     * Tracking gets both the bag's current selected product and the newly built item before the
     * edit request is sent.
     */
    private fun submitEditedItem(productDetail: OcApiProductDetail?, selectedAction: Int) {
        val bagItem = buildBagItem(productDetail)
        viewModel.trackEditItem(myBagViewModel.selectedProduct, bagItem,
            selectedAction)
        viewModel.editProductInBag(bagItem)
    }

    private fun setBasketProductId(
        builder: BagItemToEdit.Builder,
        variationValues: List<Variant?>?
    ) {
        // The product id is set only after setPageProperties has stored selected variants; before
        // that the builder keeps whatever id it starts with.
        viewModel.selectedVariants?.let {
            builder.setProductId(viewModel.findProductId(variationValues))
        }
    }

    private fun runCompletionCallback() {
        // Read once into a local so the null check and the call act on the same value.
        val dismissAction = dismissAction
        dismissAction?.invoke()
    }

    private fun buildBagItem(res: OcApiProductDetail?): BagItemToEdit {
        // Taken from the quantity view, so this needs setupQuantityView to have run.
        val quantity = productQuantityView.quantity

        val builder = BagItemToEdit.Builder(quantity)
        val basketId = viewModel.getBasketId()
        // A missing basket id or item id is sent as an empty string rather than null.
        builder.setBasketId(if (basketId != null) basketId else "")
        val itemId = myBagViewModel.selectedProduct?.getItemId()
        builder.setBasketItemId(itemId ?: "")
        builder.setOptionItems(buildOptionItems(res?.getPersonalization()))
        if (res != null) {
            // Left unset when there is no product detail; the personalization price falls back to
            // an empty string in that case too.
            builder.setIsPersonalizable(res.isPersonalizable())
        }
        builder.setPersonalizationPrice(res?.getProductPersonalization()?.getPrice() ?: "")
        setBasketProductId(builder, res?.getVariants())

        return builder.build()
    }

    private fun buildOptionItems(personalization: Personalization?) : ArrayList<OptionItem> {
        // Holds at most one item: the personalization option, if the product has personalization.
        val option = arrayListOf<OptionItem>()

        val personalizationOption = buildPersonalizationOption(personalization)
        if (personalizationOption != null) option.add(personalizationOption)

        return option
    }

    private fun formatPrice(price: String): String {
        // Converts the plain number string into the display form produced by PriceFactory.
        return PriceFactory().getPrice(price).toString()
    }

    private fun buildPersonalizationOption(personalization: Personalization?) : OptionItem? =
        if (personalization != null) {
            PersonalizationOptionBuilder().buildOptionItem("personalization", personalization)
        } else {
            null
        }

    private fun findProductId(productDetail: OcApiProductDetail): String {
        var productId = viewModel.findProductId(productDetail.getVariants())
        // An empty id from the variant lookup means no variant matched, so the product's own id is
        // used.
        if (productId.isEmpty()) {
            productId = productDetail.getId()
        }
        return productId
    }

    /**
     * Like onUpdateSuccess and onCartSuccess below, this handles an error state: it hides the
     * loader and shows the error's message.
     */
    private fun onAddToBagSuccess(state: DataState.Error) {
        loaderListener.hideLoading()
        messageListener.showMessage(state.errorMessage.message)
    }

    /**
     * A successful basket update hides the loader and closes the drawer.
     */
    private fun onResultDismissed() {
        loaderListener.hideLoading()
        runCompletionCallback()
    }

    private fun onUpdateSuccess(state: DataState.Error) {
        loaderListener.hideLoading()
        messageListener.showMessage(state.errorMessage.message)
    }

    private fun onCartSuccess(state: DataState.Error) {
        loaderListener.hideLoading()
        messageListener.showMessage(state.errorMessage.message)
    }

    private fun allVariantsSelected(productDetail: OcApiProductDetail): Boolean {
        // True only when the product has variants and the options view reports editable options.
        return (productDetail.hasVariants() && editOptionsView.hasEditableOptions())
    }

    private fun onProductDetailReady(state: OcApiProductDetail) {
        // Stored in the bag view model and in this fragment; the later steps read the fragment's
        // copy.
        myBagViewModel.productDetail = state
        ocApiProductDetail = state
        loaderListener.hideLoading()
        initPersonalization()
        // Each success builds new option and quantity views; the options view is added under
        // optionsLayout, which is skipped once binding has been cleared.
        editOptionsView = EditProductOptionsView(requireContext())
        val editOptionsData = ProductOptionsItem(state,
            editOptionsListener, this, this, myBagViewModel.selectedProduct?.personalization)
        editOptionsView.setupEditOptionsView(editOptionsData, isInBagDrawer, editMode)
        setupQuantityView(state)
        binding?.optionsLayout?.addView(editOptionsView)
    }

    private fun setupQuantityView(state: OcApiProductDetail) {
        productQuantityView = ProductQuantityView(requireContext())
        // With no selected bag product the quantity starts at 0, which makes a later submit remove
        // the item rather than edit it.
        productQuantityView.quantity = myBagViewModel.selectedProduct?.quantity ?: 0
        val productData = RemovableProductItem(state,
            myBagViewModel.selectedProduct, isInBagDrawer, this)
        productQuantityView.bindConfig(productData)
        // The quantity view becomes the drawer's main content, while the options view sits in the
        // binding's layout.
        setDrawerContent(productQuantityView)
        productQuantityView.setFocusOnProductName()
    }

    private fun shouldShowPersonalization() = ocApiProductDetail.isPersonalizable()

    private fun observeBagEvents() {
        // Shares its state handling with observeViewModelEvents, so a success from either source
        // closes the drawer.
        myBagViewModel.basketState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DataState.Success -> onResultDismissed()
                is DataState.Loading -> loaderListener.showLoading()
                is DataState.Error -> onAddToBagSuccess(state)
            }
        }
    }

    private fun observeViewModelEvents() {
        viewModel.getBasketLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is DataState.Success -> onResultDismissed()
                is DataState.Loading -> loaderListener.showLoading()
                is DataState.Error -> onAddToBagSuccess(state)
            }
        }
    }

    private fun observePersonalizationText() {
        // Success and error both hide the loader shown for Loading; errors also show their message.
        viewModel.getPersonalizationInfo().observe(viewLifecycleOwner) { state ->
            when (state) {
                is DataState.Success -> {
                    loaderListener.hideLoading()
                    // The success payload is cast to String; any other type throws here.
                    updatePersonalizationInfo(state.data as String)
                }
                is DataState.Error -> onCartSuccess(state)
                is DataState.Loading -> loaderListener.showLoading()
            }
        }
    }

    private fun observeProductDetail() {
        viewModel.getProductDetailLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is DataState.Success -> onProductDetailReady(state.data as OcApiProductDetail)
                is DataState.Loading -> loaderListener.showLoading()
                is DataState.Error -> onUpdateSuccess(state)
            }
        }
    }

    private fun observePriceUpdates() {
        viewModel.getProductDetailWithPrice().observe(viewLifecycleOwner) { state ->
            when (state) {
                is DataState.Success -> loaderListener.hideLoading()
                is DataState.Loading -> loaderListener.showLoading()
                is DataState.Error -> onCartSuccess(state)
            }
        }
    }

    private fun updatePersonalizationInfo(personalizationInfo: String) {
        editOptionsView.editProductAdapter.updatePersonalizationInfo(personalizationInfo)
    }

    fun setDefaultUpdateButtonText() = editOptionsView.setUpdateButtonText()
    fun setUpdateButtonText(value: String) = editOptionsView.setTextToUpdateButton(value)

    /**
     * In the bag drawer, a price change clears viewModel.price so later additions start from zero.
     * The button is then reset while variants remain unselected; otherwise it shows only the base
     * price, for example the formatted 20 when formattedPrice is 20. Without a price change
     * nothing happens.
     */
    override fun updateButtonCta(shouldChangePrice: Boolean) {
        if (isInBagDrawer) {
            if (shouldChangePrice) {
                viewModel.price = BigDecimal.ZERO
                val productDetail = ocApiProductDetail
                if (productDetail.hasVariants() && !allVariantsSelected(productDetail)) {
                    resetUpdateButton()
                } else {
                    val price = formattedPrice.toString()
                    updateCtaWithPrice(formatPrice(price), null)
                }
            }
        } else {
            setDefaultUpdateButtonText()
        }
    }

    fun configure(
        fragmentContainerId: Int,
        bottomDrawerWidget: BaseBottomDrawer?,
        editOptionsListener: EditOptionsListener?,
        onInformationDrawerOpen: (DrawerFragmentType) -> Unit,
        productId: String?,
        editMode: Boolean,
        addToBagListener: ProductDetailListener?,
    ) {
        // Attaches the drawer before the fields are stored; this all has to happen before
        // onActivityCreated, which reads them.
        super.attachDrawer(fragmentContainerId, bottomDrawerWidget)

        this.editOptionsListener = editOptionsListener
        this.onInformationDrawerOpen = onInformationDrawerOpen
        this.productId = productId
        this.editMode = editMode
        this.addToBagListener = addToBagListener

        isInBagDrawer = fragmentContainerId == DrawerFactory.FIRST_DRAWER
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs before the view exists, ahead of any use of the view model factory.
        AndroidApplication.applicationComponent.inject(this)
        binding = EditProductOptionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy; later binding uses
        // are null-safe and do nothing.
        binding = null
    }

    override fun setPageProperties(props: HashMap<String, RefinementInformation.Value>) {
        // Stored before any branch, since setBasketProductId and the variant lookup depend on it.
        viewModel.selectedVariants = props

        if (isInBagDrawer && !editMode) {
            val selectedVariant =
                viewModel.findVariant(
                    ocApiProductDetail,
                    props
                )

            // Built from the variant price's string form, which must be a valid decimal or the
            // constructor throws.
            formattedPrice = BigDecimal(selectedVariant.getPrice().toString())
            // Only a positive stored CTA amount is added: a variant price of 30 with
            // viewModel.price 5 shows 35, while a price of zero or below shows 30.
            val productPrice = viewModel.price.takeIf { it.compareTo(BigDecimal.ZERO) > 0 }

            val price = if (productPrice != null) formattedPrice.add(productPrice).toString()
            else formattedPrice.toString()

            updateCtaWithPrice(
                formatPrice(price),
                selectedVariant.getId()
            )
            // Personalizable products also request the variant's price detail, which
            // observePriceUpdates follows.
            if (ocApiProductDetail.isPersonalizable()) {
                viewModel.loadProductDetailWithPrice(selectedVariant)
            }
        } else {
            // The gift card amount's id is used directly as CTA text. A missing or null value
            // leaves the button unchanged, and a value of another type throws.
            if (props.containsKey("giftCardAmount")) {
                props["giftCardAmount"]?.let {
                    val ctaText = it.id

                    if (ctaText != null) {
                        if (isInBagDrawer && !editMode) {
                            updateCtaWithPrice(ctaText, null)
                        } else {
                            setUpdateButtonText(ctaText)
                        }
                    }
                }
            }
        }
    }
}
