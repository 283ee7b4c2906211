/*
 * Shows a refinement view in a bottom sheet and reports its checked refinement values and
 * attribute id to the given ResultCallback when the sheet closes. The binding exists only between
 * onCreateView and onDestroyView, so every step that touches the view goes through a null-safe
 * call on it. A close can arrive through onCancel, onDismiss, or onBack (which calls dismiss), and
 * the resultReported flag they share makes sure only one report goes out per created view.
 * Clicking the refinement view posts a request to expand the sheet fully.
 */
package app.callbacks3

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.resources.StyleResources
import callbacks.RefinementSheetCallback
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.SearchRefinementFragmentBinding

class RefinementBottomSheetFragment(
    private val refinementInformation: RefinementInformation,
    private val searcherRefinementListener: ResultCallback
) : BottomSheetDialogFragment(), RefinementSheetCallback {
    
    private var binding: SearchRefinementFragmentBinding? = null

    /**
     * Set by whichever of onCancel or onDismiss reports first, so that the other one skips the
     * report when a single close triggers both.
     */
    private var resultReported = false

    private fun setupRefinementView() {
        binding?.searchRefinementView?.bind(
            refinementInformation = refinementInformation,
            searchViewEvents = this
        )
    }

    /**
     * Dismissing runs onDismiss, so the back action still reports the current selection.
     */
    override fun onBack() {
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Nothing is reported if a report was already sent or if the binding has been cleared.
        binding?.searchRefinementView?.takeIf { !resultReported }?.let {
            resultReported = true
            searcherRefinementListener.onResult(it.checkedRefinementValues, it.attributeId)
        }
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the style of the bottom sheet dialog
        setStyle(STYLE_NORMAL, StyleResources.ThemeOverlay_Searcher_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // With ADJUST_RESIZE the dialog window resizes when the soft keyboard opens, instead of
        // the keyboard covering the sheet.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchRefinementFragmentBinding.inflate(inflater, container, false)
        // Reset for each new view, so a recreated view can report its own result again.
        resultReported = false

        // Set the activity theme for the bottom sheet dialog fragment
        activity?.setTheme(StyleResources.chips_activity_theme)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding releases the destroyed views. Any cancel or dismiss after this
        // point finds a null binding and reports nothing.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        binding?.searchRefinementView?.takeIf { !resultReported }?.let {
            resultReported = true
            searcherRefinementListener.onResult(it.checkedRefinementValues, it.attributeId)
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRefinementView()

        // The click targets the fragment's dialog. If there is no dialog, the click does nothing.
        binding?.searchRefinementView?.setOnClickListener { clickedView ->
            dialog?.let { expandDialogOnClick(it, view = clickedView) }
        }
    }

    companion object {
        private fun expandDialogOnClick(dialog: Dialog, view: View) {
            // Posting runs the expansion on a later main-loop pass, after the current click
            // handling has finished.
            Handler(Looper.getMainLooper()).post {
                expandBottomSheet(dialog)
            }
        }

        private fun expandBottomSheet(dialog: Dialog) {
            // For any dialog that is not a BottomSheetDialog, the cast yields null and the state
            // is left as it is.
            val bottomSheetBehavior = (dialog as? BottomSheetDialog)?.behavior
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
