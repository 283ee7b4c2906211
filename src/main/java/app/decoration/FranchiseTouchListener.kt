package app.decoration

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a touch that starts on a horizontal carousel inside the carousel: from the first down
 * event on, the enclosing scrolling parent is asked not to intercept it.
 */
class FranchiseTouchListener : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            rv.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
