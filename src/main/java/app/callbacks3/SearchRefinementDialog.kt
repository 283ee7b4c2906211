/*
 * Shows a refinement view in a dialog and reports its checked values and attribute id once per
 * view, whether the dialog closes by cancel, by dismiss or by the view's back action.
 * onViewCreated binds the view with this dialog as its callback. onDestroyView drops the binding,
 * so a report after that finds no view and sends nothing.
 */
package app.callbacks3

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.SearchRefinementDialogBinding
import callbacks.RefinementSheetCallback
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

/**
 * The tablet form of the refinement search (phones use RefinementBottomSheetFragment): a dialog
 * hosting the refinement view. The checked values and attribute id are handed to the callback when
 * the dialog is cancelled or dismissed.
 */
class SearchRefinementDialog(
    private val refinementInformation: RefinementInformation,
    private val searcherRefinementListener: ResultCallback
) : DialogFragment(), RefinementSheetCallback {

    private var binding: SearchRefinementDialogBinding? = null
    /**
     * Guards against a second report. When a dialog is cancelled, Android calls onCancel and then
     * onDismiss, and both of them call reportSelection.
     */
    private var selectionReported = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchRefinementDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, so a recreated view reports its own selection once.
        selectionReported = false
        binding?.searchRefinementView?.bind(refinementInformation, this)
    }

    override fun onBack() {
        // Dismissing the dialog reaches onDismiss, which reports the selection.
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        reportSelection()
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        reportSelection()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun reportSelection() {
        // The flag is set only once a view exists. With the binding already null, nothing is sent
        // and the flag stays false.
        if (selectionReported) return
        binding?.searchRefinementView?.let {
            selectionReported = true
            searcherRefinementListener.onResult(it.checkedRefinementValues, it.attributeId)
        }
    }
}
