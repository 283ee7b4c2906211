package order.history.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.interaction.DeviceUtils2

/**
 * Vertical gap between the payment cards of an order: every row but the first is pushed down.
 */
class SpacingItemDecoration(private val spacingDp: Int = 8) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = DeviceUtils2.dpToPx(view.context, spacingDp)
        }
    }
}
