package com.evtetec.tdstoo.ui.fragments

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.loading.LoadingState
import app.messages.MessageListener
import app.resources.ViewIds
import app.ui.binding.ErrorMessageBinding

/**
 * Base of the app's dialog fragments: the host activity's loader, messages and tool bar. A host
 * that is not a LoadingState or MessageListener leaves the loader and messages untouched.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** The screen's error banner, where one is laid out: showError writes its message there. */
    open val errorLayout: ErrorMessageBinding? get() = null

    protected fun loadingIndicator(): LoadingIndicator = LoadingIndicator(activity as? LoadingState)

    protected fun hostActivity(): HostActivity = HostActivity(requireActivity())

    protected fun showError(message: String) {
        val banner = errorLayout
        if (banner != null) {
            banner.messageText.text = message
            banner.closeButton.setOnClickListener { banner.root.visibility = View.GONE }
            banner.root.visibility = View.VISIBLE
        } else {
            (activity as? MessageListener)?.showError(message)
        }
    }

    class LoadingIndicator(private val loadingState: LoadingState?) {
        fun show() {
            loadingState?.showLoading()
        }

        fun hide() {
            loadingState?.hideLoading()
        }
    }

    class HostActivity(private val activity: FragmentActivity) {
        /** Shows the host's app bar, which holds the main tool bar. */
        fun showToolBar() {
            activity.findViewById<View>(ViewIds.app_bar)?.visibility = View.VISIBLE
        }
    }
}
