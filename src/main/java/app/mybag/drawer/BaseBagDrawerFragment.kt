/*
 * Base for fragments shown inside a bottom drawer. It holds an optional drawer reference, builds
 * activity-scoped bag and checkout view models from injected factories, and routes the drawer's
 * header and confirm events to overridable callbacks. Injection happens in onActivityCreated, so
 * the lazy view models must not be read before then.
 */
package app.mybag.drawer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.ui.activities.mybag.CheckoutViewModel
import com.evtetec.tdstoo.ui.activities.mybag.MyBagViewModel
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import javax.inject.Inject

open class BaseBagDrawerFragment : AppBaseFragment() {

    @Inject
    lateinit var myBagViewModelFactory: MyBagViewModel.Factory
    @Inject
    lateinit var checkoutFlowViewModelFactory: CheckoutViewModel.CheckoutViewModelFactory

    /**
     * Scoped to the hosting activity, so every drawer fragment in that activity shares one
     * instance; reading it before injection throws because the factory is lateinit.
     */
    protected val myBagViewModel : MyBagViewModel by lazy {
        ViewModelProvider(requireActivity(), myBagViewModelFactory)[MyBagViewModel::class.java]
    }
    protected val checkoutFlowViewModel: CheckoutViewModel by lazy {
        ViewModelProvider(requireActivity(), checkoutFlowViewModelFactory)[CheckoutViewModel::class.java]
    }
    /**
     * Null until a subclass assigns it; every helper uses safe calls, so each does nothing while
     * it is null.
     */
    protected var drawer: BaseBottomDrawer? = null
    open val dismissAction: (() -> Unit)? = null
    open var onCloseAction: (() -> Unit)? = null

    protected fun bindCloseListener() {
        // The lambda reads onCloseAction when the event fires, so a later reassignment takes
        // effect without rebinding.
        drawer?.setHeaderAction {
            onCloseAction?.invoke()
        }
    }

    protected fun bindBackListener() {
        // Like the close listener, dismissAction is looked up at confirm time, not at bind time.
        drawer?.onConfirm {
            dismissAction?.invoke()
        }
    }

    protected fun dismissDrawer() {
        drawer?.resetHeader()
    }

    protected open fun loadProductDetail() {
    }

    protected fun setDrawerContent(view: View) {
        drawer?.addHeaderContent(view)
    }

    protected fun setDrawerTitle(title: String) {
        drawer?.showMessage(title)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidApplication.applicationComponent.inject(this@BaseBagDrawerFragment)
    }

}
