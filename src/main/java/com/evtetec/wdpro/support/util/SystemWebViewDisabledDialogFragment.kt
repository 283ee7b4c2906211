/*
 * A dialog fragment that shows one message in an inflated layout with an OK button. The message
 * travels in the arguments set by newInstance, so it survives recreation. onAttach injects
 * glueTextUtil through the application's support component when the application provides one.
 * Every dismissal, by the button or otherwise, ends in onDismiss, which calls the listener set
 * through setOnCloseDialogListener.
 */
package com.evtetec.wdpro.support.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.evtetec.wdpro.commons.utils.GlueTextUtil
import com.evtetec.wdpro.support.SupportComponentProvider
import com.evtetec.wdpro.support.databinding.FragmentDialogSystemWebViewDisabledBinding
import javax.inject.Inject

/**
 * Tells the user that the system WebView is turned off, so the web content cannot be shown.
 * Closing the dialog notifies the [CloseDialogListener].
 */
class SystemWebViewDisabledDialogFragment : DialogFragment() {

    @Inject
    @JvmField
    var glueTextUtil: GlueTextUtil? = null

    /**
     * Held only in this instance, not in the arguments, so a recreated fragment has no listener
     * until one is set again.
     */
    private var closeDialogListener: CloseDialogListener? = null

    interface CloseDialogListener {
        fun onCloseDialog()
    }

    fun setOnCloseDialogListener(listener: CloseDialogListener?) {
        closeDialogListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as? SupportComponentProvider)?.supportComponent?.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = FragmentDialogSystemWebViewDisabledBinding.inflate(LayoutInflater.from(requireContext()))
        // Missing arguments or a missing message give an empty text, not null.
        binding.txtMessage.text = arguments?.getString(ARG_MESSAGE).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also runs when the dialog is cancelled, so the listener hears about every way the dialog
        // closes.
        closeDialogListener?.onCloseDialog()
    }

    companion object {
        private const val ARG_MESSAGE = "arg_message"

        @JvmStatic
        fun newInstance(message: String): SystemWebViewDisabledDialogFragment =
            SystemWebViewDisabledDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
            }
    }
}
