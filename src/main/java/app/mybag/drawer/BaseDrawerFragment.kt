package app.mybag.drawer

import android.os.Bundle
import app.fragment.FragmentHelper
import app.resources.StyleResources
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget

open class BaseDrawerFragment : BaseBagDrawerFragment() {

    var containerId: Int = 0
        private set
    /**
     * Reads drawer when invoked, so it dismisses whichever drawer is attached at that moment.
     */
    override var dismissAction: (() -> Unit)? = {
         drawer?.dismiss()
    }

    /**
     * Hides both buttons, clears the title and applies the style before binding listeners, then
     * calls resetHeader as the last step.
     */
    protected open fun initDrawer() {
        setBackButtonVisible(false)
        setCloseButtonVisible(false)
        setDrawerTitle("")
        setHeaderTitleStyle(StyleResources.product_detail_drawer_title_style)
        bindBackListener()
        bindCloseListener()
        dismissDrawer()
    }

    protected fun setBackButtonVisible(isVisible: Boolean) {
        drawer?.withBackButton = isVisible
    }

    protected fun setCloseButtonVisible(isVisible: Boolean) {
        drawer?.withCloseButton = isVisible
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDrawer()
    }

    open fun attachDrawer(fragmentContainerId: Int, bottomDrawerWidget: BaseBottomDrawer?) {
        this.containerId = fragmentContainerId
        this.drawer = bottomDrawerWidget
    }

    /**
     * The nested fragment inherits this fragment's close and dismiss callbacks, so leaving it
     * behaves like leaving this one.
     */
    protected fun showNestedDrawer(fragment: BaseDrawerFragment) {
        fragment.onCloseAction = onCloseAction
        fragment.dismissAction = dismissAction
        FragmentHelper(requireActivity()).replaceFragment(fragment, containerId)
    }

    protected fun setHeaderTitleStyle(styleRes: Int) {
        drawer?.setHeaderTitleStyle(styleRes)
    }

    override fun onResume() {
        super.onResume()
        (drawer as? BottomDrawerWidget)?.setupLayoutListener()
    }
}
