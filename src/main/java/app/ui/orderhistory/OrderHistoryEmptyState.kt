/*
 * Supplies the dialog image, title and message from the order history config, using the empty
 * details when isEmptyState is true and the error details otherwise. The action is the onClick
 * lambda.
 */
package app.ui.orderhistory

import app.dialog.DialogContent
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderHistoryConfig

class OrderHistoryEmptyState(
    private val config: OrderHistoryConfig?,
    private val isEmptyState: Boolean,
    private var onClick: () -> Unit = {}
) : DialogContent {

    // With a null config, every text getter returns an empty string.
    override fun getImage(): String = config?.run {
        if (isEmpty()) emptyDetails.scene7ImageId else errorDetails.scene7ImageId
    } ?: ""

    override fun getTitle(): String = config?.run {
        if (isEmpty()) emptyDetails.title else errorDetails.title
    } ?: ""

    override fun getMessage(): String = config?.run {
        if (isEmpty()) emptyDetails.message else errorDetails.message
    } ?: ""

    override fun getAction(): () -> Unit = onClick

    override fun isEmpty() = isEmptyState
}
