/*
 * Shows a dialog where the user picks a product variant, then either adds it to the bag or returns
 * it to a caller. onCreateView inflates the binding and stores its views. onViewCreated then reads
 * the product from the arguments, builds the VariantsManager and the adapter, calls the subclass
 * hook setupLayout and wires the buttons. The adapter reports selection changes through
 * onVariantChanged. Confirming wraps the product in the chosen variant, and which constructor was
 * used decides where it goes.
 */
package com.evtetec.tdstoo.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listeners.VariantCallback
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.ProductDetailVariant
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariant
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue
import com.evtetec.tdstoo.ui.adapters.VariantsAdapter
import com.evtetec.tdstoo.managers.VariantsManager
import callbacks.AddToBagCallback
import factories.VariantsDialogFactory
import accessibility.AccessibilityDelegate
import app.ui.binding.VariantsBinding

abstract class VariantsDialogFragment : BaseDialogFragment, VariantsAdapter.AdapterListener {

    /**
     * Set only by the VariantCallback constructor; when it is non-null, confirming reports the
     * variant instead of adding to the bag.
     */
    private var variantCallback: VariantCallback? = null

    /**
     * Set only by the AddToBagCallback constructor, and read only when variantCallback is null.
     */
    private lateinit var addToBagCallback: AddToBagCallback

    /**
     * Replaced in confirmSelection by a ProductDetailVariant wrapping the previous value.
     */
    protected lateinit var product: IProductDetail
    private lateinit var adapter: VariantsAdapter

    private var fromPdp: Boolean = false

    private lateinit var variantsManager: VariantsManager

    protected lateinit var variantsLayout: View
    protected lateinit var recyclerView: RecyclerView
    protected lateinit var addToBag: TextView
    protected lateinit var btnClose: View
    /**
     * Needs onViewCreated to have run first, since variantsManager is lateinit.
     */
    override fun getVariantPrice(id: String?, value: String?): Double {
        return variantsManager.getPrice(id, value)
    }

    constructor(addToBagCallback: AddToBagCallback?) {
        // requireNotNull throws IllegalArgumentException for a null callback.
        this.addToBagCallback = requireNotNull(addToBagCallback)
    }

    constructor(callback: VariantCallback?) {
        variantCallback = requireNotNull(callback)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = requireArguments()

        // If this key is missing or holds another type, the cast throws.
        product = arguments.getSerializable("product_data") as IProductDetail
        fromPdp = arguments.getBoolean("fromPDP", false)

        // Built before the adapter so that adapter callbacks reaching getVariantPrice or
        // onVariantChanged find it set.
        variantsManager = VariantsManager(product)

        recyclerView.setHasFixedSize(true)
        adapter = VariantsAdapter(product, this)
        recyclerView.adapter = adapter
        // Turning off scrolling in both directions leaves any scrolling to the parent layout.
        recyclerView.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically() = false

            override fun canScrollHorizontally() = false
        }

        // Runs after the adapter is attached, so subclasses can rely on recyclerView and product.
        setupLayout()

        variantsLayout.setAccessibilityDelegate(AccessibilityDelegate())

        setClickListeners()
    }

    override fun onVariantChanged(selectedValueByIds: Map<String, IVariantValue?>?): Boolean {
        // The map of selected values resolves to a single variant, and its availability both
        // enables the button and is returned to the adapter.
        val newVariation = variantsManager.findVariant(selectedValueByIds)
        val available = newVariation.isAvailable
        addToBag.isEnabled = available
        // Skips the subclass UI update when the fragment is no longer attached.
        if (isAdded) {
            updateVariantUi(newVariation)
        }
        return available
    }

    private fun setClickListeners() {
        addToBag.setOnClickListener {
            confirmSelection()
        }
        btnClose.setOnClickListener {
            dismissDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature must be requested before the window content is set, so it happens
        // before inflating.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return VariantsBinding.inflate(inflater, container, false).apply {
            // Qualified with this@ because the binding has properties with the same names.
            this@VariantsDialogFragment.variantsLayout = this.variantsLayout
            this@VariantsDialogFragment.recyclerView = this.recyclerView
            addToBag = this.addToBagVariants
            btnClose = this.close
        }.root
    }

    abstract fun setupLayout()

    abstract fun updateVariantUi(variant: IVariant?)

    private fun confirmSelection() {
        // Find selected variant
        val variant = variantsManager.findVariant(adapter.selectedPosition())
        val variantId = variant.id
        // Captured before the wrap below, so the callback still gets the original id.
        val productId = product.id
        // The wrap happens before the id check, so it also occurs when no variant id is found.
        product = ProductDetailVariant(variantId, product)
        // A null or empty id sends nothing to either callback, but the dialog still closes.
        if (!variantId.isNullOrEmpty()) {
            if (hasVariantCallback()) {
                notifyVariantSelected(productId)
            } else {
                addVariantToBag()
            }
        }
        dismiss()
    }

    private fun addVariantToBag() {
        addToBagCallback.onAddToBag(product)
        // Simple products are not tracked; otherwise the "isSearch" argument, defaulting to false,
        // applies only outside the PDP path.
        if (!product.isSimpleProduct) {
            if (fromPdp) {
                VariantsTracker.trackPdpAddToBag(product)
            } else {
                val isSearch = requireArguments().getBoolean("isSearch", false)
                VariantsTracker.trackAddToBag(product, isSearch)
            }
        }
    }

    private fun hasVariantCallback(): Boolean {
        return variantCallback != null
    }

    private fun notifyVariantSelected(legacySearchProductId: String?) {
        variantCallback?.onVariantSelected(product, legacySearchProductId)
    }

    private fun dismissDialog() {
        dismiss()
    }

    companion object {
        fun createDialog(
            product: IProductDetail,
            fromSearch: Boolean?,
            addToBagCallback: AddToBagCallback,
            variantCallback: VariantCallback?,
            fromPDP: Boolean
        ): DialogFragment {
            // Subclass choice and argument setup happen inside VariantsDialogFactory.
            return VariantsDialogFactory.create(product, fromSearch, addToBagCallback, variantCallback, fromPDP)
        }
    }
}
