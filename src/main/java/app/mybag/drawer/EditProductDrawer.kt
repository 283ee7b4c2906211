/*
 * Shows a bottom drawer that asks the user to confirm removing a bag item, with the product's
 * image and name as the drawer content. onCreateView injects dependencies and inflates the
 * binding. onActivityCreated then sets up the drawer, requests the detail for the selected bag
 * product, and registers observers on the detail LiveData, the bag's basket state and the
 * saved-item removal flow. The remove button deletes the product for the fragment type passed to
 * initWithArgs. A successful basket or removal update runs the dismiss action, and errors hide the
 * loader, showing a message except on the removal flow.
 */
package app.mybag.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bottomdrawer.DrawerFragmentType
import app.checkout.EditProductViewModel
import app.checkout.state.DataState
import app.ui.binding.RemoveProductBinding
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.wedgits.bag.editProduct.ProductImageAndNameView
import com.evtetec.tdstoo.ui.wedgits.bag.editProduct.RemoveProductView
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EditProductDrawer : BaseDrawerFragment() {

	private var fragmentType: DrawerFragmentType? = null

	@Inject
	lateinit var editProductOptionsViewModelFactory: EditProductViewModel.EditProductViewModelFactory

	/**
	 * Created on first access, which must come after onCreateView's injection has set the factory,
	 * or the lateinit factory throws.
	 */
	private val viewModel by lazy {
		ViewModelProvider(this, editProductOptionsViewModelFactory).get(EditProductViewModel::class.java)
	}

	private var binding: RemoveProductBinding? = null

	private lateinit var removeProductView: RemoveProductView

	override fun initDrawer() {
		super.initDrawer()
		setBackButtonVisible(false)
		setCloseButtonVisible(false)
	}

	/**
	 * Only the first vararg is read, and only when it is a DrawerFragmentType; otherwise
	 * fragmentType stays null and the remove button does nothing.
	 */
	fun initWithArgs(
		fragmentContainerId: Int,
		bottomDrawerWidget: BaseBottomDrawer?,
		vararg args: Any?
	) {
		super.attachDrawer(fragmentContainerId, bottomDrawerWidget)
		val firstArg = args.getOrNull(0)
		if (firstArg is DrawerFragmentType) {
			this.fragmentType = firstArg
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Order matters here: setupRemoveProductView must run before hideRemoveProductView, which
		// reads the lateinit removeProductView.
		initDrawer()
		loadProductDetail()
		loadProductId()
		observeProductDetail()
		observeEvents()
		collectProductState()
		setupRemoveProductView()
		hideRemoveProductView()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Injection runs before inflation so the view model factory is set before viewModel is
		// first used in onActivityCreated.
		AndroidApplication.applicationComponent.inject(this)
		binding = RemoveProductBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	/**
	 * Nothing is requested when no product is selected or the selected product has no id.
	 */
	private fun loadProductId() {
		myBagViewModel.selectedProduct?.productId?.let { productId ->
			viewModel.loadProductDetail(productId)
		}
	}

	private fun observeProductDetail() {
		viewModel.getProductDetailLiveData().observe(viewLifecycleOwner) { dataState ->
			when (dataState) {
				is DataState.Loading -> loaderListener.showLoading()
				is DataState.Success -> dataState.data?.let { showProductImage(it) }
				is DataState.Error -> handleEditResult(dataState)
			}
		}
	}

	/**
	 * Any successful basket update closes the drawer, so a completed deletion dismisses it.
	 */
	private fun observeEvents() {
		myBagViewModel.basketState.observe(viewLifecycleOwner) {
			when (it) {
				is DataState.Loading -> loaderListener.showLoading()
				is DataState.Success -> closeDrawer()
				is DataState.Error -> handleEditResult(it)
			}
		}
	}

	/**
	 * Cancel runs the dismiss action first, then records the cancelled delete for tracking.
	 */
	private fun onCancelButtonClick() {
		dismissAction?.invoke()
		myBagViewModel.trackCancelDeleteItem()
	}

	private fun invokeOnDismiss() {
		dismissAction?.invoke()
	}

	/**
	 * A new view is built on each Success, replacing the drawer content and hiding the loader
	 * shown during Loading.
	 */
	private fun showProductImage(productDetail: OcApiProductDetail) {
		val productImageAndNameView = ProductImageAndNameView(requireContext())
		productImageAndNameView.bind(productDetail)
		drawer?.resetHeader()
		setDrawerContent(productImageAndNameView)
		loaderListener.hideLoading()
	}

	private fun setupRemoveProductView() {
		loaderListener.hideLoading()
		removeProductView = RemoveProductView(requireContext()).apply {
			setupRemoveProductView(
				onRemoveButtonClick = { onRemoveButtonClick() },
				onCancelButtonClick = { onCancelButtonClick() }
			)
		}

		binding?.container?.addView(removeProductView)
	}

	private fun hideRemoveProductView() {
		removeProductView.showRemoveConfirmation()
	}

	private fun closeDrawer() {
		invokeOnDismiss()
	}

	private fun collectProductState() {
		// Collection is tied to the view's lifecycle. An Error state only
		// hides the loader and shows no message.
		viewLifecycleOwner.lifecycleScope.launch {
			myBagViewModel.savedItemRemovalFlow.collect { state ->
				when (state) {
					is DataState.Success -> invokeOnDismiss()
					is DataState.Loading -> loaderListener.showLoading()
					is DataState.Error -> loaderListener.hideLoading()
				}
			}
		}
	}

	/**
	 * Without a fragment type from initWithArgs the tap is ignored.
	 */
	private fun onRemoveButtonClick() {
		fragmentType?.let { fragmentType ->
			myBagViewModel.deleteProduct(fragmentType)
		}
	}

	/**
	 * Shared by the detail and basket observers.
	 */
	private fun handleEditResult(result: DataState.Error) {
		loaderListener.hideLoading()
		messageListener.showError(result.errorMessage)
	}

}
