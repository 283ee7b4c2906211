/*
 * Shows a bottom drawer with a title and an HTML text body about savings, shipping or promotions
 * for the selected bag product. initWithFragmentType attaches the drawer and stores the type.
 * onActivityCreated then uses that type both to pick the title and to build the body text. The
 * body comes from a BagPromoTextFactory fed with the bag view model's promotion and savings data.
 */
package app.mybag.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bottomdrawer.DrawerFragmentType
import app.checkout.bridge.PromoTextProvider
import app.extensions.setHtmlText
import app.resources.StringResources
import app.ui.binding.TextContentBinding
import com.evtetec.tdstoo.ui.activities.mybag.BagPromoTextFactory
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer

class SavingsDrawer : BaseDrawerFragment() {

	private var fragmentType: DrawerFragmentType? = null

	private var binding: TextContentBinding? = null

	override fun initDrawer() {
		super.initDrawer()
		setBackButtonVisible(false)
		// The title depends on fragmentType, so initWithFragmentType must run before
		// onActivityCreated; a null type gives an empty title.
		setDrawerTitle(getTitleText())
		setCloseButtonVisible(true)
	}

	fun initWithFragmentType(
		fragmentType: DrawerFragmentType,
		fragmentContainerId: Int,
		bottomDrawerWidget: BaseBottomDrawer?
	) {
		super.attachDrawer(fragmentContainerId, bottomDrawerWidget)
		this.fragmentType = fragmentType
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		initDrawer()
		loadProductDetail()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = TextContentBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	/**
	 * Overridden so the inherited load step only fills the text view and makes no product request.
	 */
	override fun loadProductDetail() {
		updateTextView()
	}

	private fun updateTextView() {
		val html = buildSavingsMessage()
		// binding is null after onDestroyView, so the text is not set then.
		binding?.contentTextView?.setHtmlText(html, true)
	}

	private fun buildSavingsMessage(): String {
		val bagProduct = myBagViewModel.selectedProduct
		val currentPromo = myBagViewModel.couponPromotion
		val promoConfig = myBagViewModel.promotion
		val bagPromoResponse = myBagViewModel.bagPromoResponse
		val todaySavings = myBagViewModel.todaySavings
		val promoTextProvider: PromoTextProvider = BagPromoTextFactory()
		// A null fragmentType yields an empty body instead of calling the provider.
		return fragmentType?.let { promoTextProvider.getPromoText(bagProduct, currentPromo, promoConfig, bagPromoResponse, todaySavings, it) }.orEmpty()
	}

	private fun getTitleText() : String {
		// Types other than the five listed, and a null type, get an empty title.
		return when (fragmentType) {
			DrawerFragmentType.SHIPPING_NOTE -> resources.getString(StringResources.shipping_note)
			DrawerFragmentType.SAVINGS_DETAIL -> resources.getString(StringResources.total_savings)
			DrawerFragmentType.FREE_SHIPPING_PROMO_DETAIL -> getPromoLongDescription()
			DrawerFragmentType.PROMO_DETAIL -> getPromoDescription()
			DrawerFragmentType.CURRENT_PROMOS -> resources.getString(StringResources.current_promos)
			else -> ""
		}
	}

	private fun getPromoLongDescription(): String {
		val ocapiCouponPromotion = myBagViewModel.couponPromotion
		// Only the first base promotion's long description is used; a missing coupon, an empty
		// list or a null description gives an empty string.
		return ocapiCouponPromotion?.basePromotionModel?.firstOrNull()?.longDescription.orEmpty()
	}

	private fun getPromoDescription(): String {
		val promotionConfig = myBagViewModel.promotion
		return promotionConfig?.description.orEmpty()
	}
}
