/*
 * Keeps open bottom drawers in a last-in, first-out stack: setDrawer pushes, getTopDrawer reads
 * the top, and dismiss pops a drawer and then fragment back stack entries.
 */
package app.drawers

import androidx.fragment.app.FragmentManager
import app.extensions.getCurrentFragment
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerListener
import com.evtetec.tdstoo.utils.Stack
import gifting.GiftWrapFragment

/**
 * Helper class to keep track of Bottom drawers BackStack.
 *
 * @property drawerStack a LIFO stack of drawers
 *
 */
class BottomDrawerBackStack(supportFragmentManager: FragmentManager) : BottomDrawerListener {
    private val drawerStack: Stack<BaseBottomDrawer> = Stack()
    private val fragmentManager: FragmentManager = supportFragmentManager

    override fun setDrawer(bottomDrawerWidget: BaseBottomDrawer) {
        drawerStack.push(bottomDrawerWidget)
    }

    fun getTopDrawer(): BaseBottomDrawer? {
        return drawerStack.elementToPop
    }

    override fun dismiss() {
        drawerStack.pop()
        // With more than one entry and a GiftWrapFragment current, the whole back stack is cleared
        // (three entries all go); otherwise only the top entry is popped.
        if (fragmentManager.backStackEntryCount > 1 && fragmentManager.getCurrentFragment() is GiftWrapFragment) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            fragmentManager.popBackStack()
        }
    }
}
