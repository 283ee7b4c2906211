package decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the divider drawn between the rows of the checkout lists (address book, shipping
 * methods). Without a context no divider is drawn.
 */
class ItemDecorationBuilder(private val context: Context?) {

    fun build(): RecyclerView.ItemDecoration =
        context?.let { DividerItemDecoration(it, DividerItemDecoration.VERTICAL) }
            ?: object : RecyclerView.ItemDecoration() {}
}
