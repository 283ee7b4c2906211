/*
 * Shows one address-verification error row in a RecyclerView, with an error text and a
 * recommendation text. onCreateViewHolder inflates the row binding. bind casts the holder and item
 * and copies both strings from the AddressVerificationErrorMessage into the two TextViews.
 */
package app.addressverification

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import address.verification.AddressVerificationErrorMessage
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.AddressVerificationErrorMessageBinding
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

internal class AddressVerificationErrorAdapter : ItemViewBinder {
    override fun onCreateViewHolder(parent: ViewGroup): ErrorMessageViewHolder {
        val b = AddressVerificationErrorMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ErrorMessageViewHolder(b)
    }

    /**
     * Fails with ClassCastException unless the holder came from onCreateViewHolder and the item is
     * an ErrorMessageViewType.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder?, viewType: ViewTypeProvider?) {
        bindItem(viewHolder as ErrorMessageViewHolder, viewType as ErrorMessageViewType)
    }

    fun bindItem(holder: ErrorMessageViewHolder, item: ErrorMessageViewType) {
        holder.bind(item.errorMessage)
    }

    /**
     * The id 1501 sets error rows apart from the recommendation rows, which use 1502.
     */
    data class ErrorMessageViewType(val errorMessage: AddressVerificationErrorMessage): FlatRecyclerViewType(
        1501
    )

    inner class ErrorMessageViewHolder(addressVerificationErrorMessageBinding: AddressVerificationErrorMessageBinding)
        : RecyclerView.ViewHolder(addressVerificationErrorMessageBinding.root) {
        private val errorText: TextView = addressVerificationErrorMessageBinding.addressErrorMessage
        private val recommendationText: TextView = addressVerificationErrorMessageBinding.addressRecommendationMessage

        fun bind(errorMessage: AddressVerificationErrorMessage) {
            bindMessages(errorMessage)
        }

        /**
         * Both fields are overwritten on every bind, so a recycled holder never shows text from an
         * earlier message.
         */
        private fun bindMessages(errorMessage: AddressVerificationErrorMessage) {
            errorText.text = errorMessage.message
            recommendationText.text = errorMessage.recommendation
        }
    }
}
