package app.review

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.callback.ActionListener
import app.checkout.ProductDetailViewModel
import app.resources.ViewIds
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import javax.inject.Inject

/**
 * Base Fragment for Products details screen
 * This fragment will manage the Reusable Views and Headers
 */
abstract class ProductDetailBaseFragment : AppBaseFragment() {

    /**
     * Resolved lazily because the back stack entry can only be looked up once the fragment is
     * attached, not at construction.
     */
    private val navGraph = lazy {
        findNavController().getBackStackEntry(ViewIds.productDetailNavigation)
    }

    /**
     * Scoped to the productDetailNavigation back stack entry, so all fragments in that graph share
     * one view model instance.
     */
    protected val viewModel: ProductDetailViewModel by createViewModelLazy(
        ProductDetailViewModel::class,
        { navGraph.value.viewModelStore },
        { navGraph.value.defaultViewModelCreationExtras },
        { factory }
    )

    // view model factory which will create the view model objects
    @Inject
    lateinit var factory: ProductDetailViewModel.ProductDetailViewModelFactory

    /**
     * Run when the drawer header confirms. If it is null, confirming does nothing.
     */
    var backAction: (() -> Unit)? = null

    /**
     * ActionListener is use to notify listener for any actions
     */
    private var actionListener: ActionListener? = null

    /**
     * Allow user to set ActionListener
     */
    open fun setDrawerHeaderView(drawerHeaderView: ActionListener?) {
        this.actionListener = drawerHeaderView
    }

    /**
     * using actioListener show title on header view
     */
    protected fun setHeaderTitle(title: String) {
        // Does nothing until setDrawerHeaderView has been called.
        actionListener?.showMessage(title)
    }

    /**
     * Injects this fragment's dependencies (the view model's factory) once it is attached: drawers whose view is
     * Compose content (ReviewsFragment) read the view model while the view is created, before onActivityCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidApplication.applicationComponent.inject(this)
    }

    /**
     * Loads what the drawer shows from the shared product detail. Drawers that need it override
     * this and call it once their view exists.
     */
    open fun loadProductDetail() {}

    /**
     * Sets up the drawer's header and views. Drawers that need it override this and call it once
     * their view exists.
     */
    open fun setupView() {}

    protected fun bindDrawerCallback(){
        // backAction is read when confirm fires, not at binding, so it may be set after this call.
        actionListener?.onConfirm {
            backAction?.invoke()
        }
    }

}
