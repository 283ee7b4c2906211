package app.flatitem

import app.adapter.ViewTypeProvider

/** A row that is only a button, the product detail list's share button: a tap runs onClick. */
class ClickableItem(val onClick: () -> Unit) : ViewTypeProvider {

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /** ProductDetailAdapter's ShareButtonAdapter key. */
        const val VIEW_TYPE = 2407
    }
}
