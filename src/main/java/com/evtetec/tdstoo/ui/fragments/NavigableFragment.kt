/*
 * Open base fragment for screens driven by the Navigation component. Besides AppBaseFragment's
 * setup, it binds the host's bottom-navigation and toolbar callbacks, sends the system back button
 * to a nav back-stack pop, and resets the toolbar on each new view. onAttach runs the parent's
 * attach first and then its own, so a host missing any required interface fails with
 * ClassCastException during attach. The protected helpers pass loader, message and error calls on
 * to the host or to ErrorNavigator.
 */
package com.evtetec.tdstoo.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.fragments.NavigationListener
import com.evtetec.tdstoo.ui.activities.BaseActivity
import com.evtetec.tdstoo.ui.wedgits.toolbar.BaseToolBarState
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import androidx.navigation.NavController
import navigation.ErrorNavigator

/**
 * Beyond what AppBaseFragment needs, the host must implement NavigationListener and
 * MainToolBar.PropertiesListener, or onAttach throws ClassCastException.
 */
@Instrumented
open class NavigableFragment : AppBaseFragment() {
    /**
     * Assigned only in onAttach and null before that; a host without the interface throws instead
     * of leaving it null.
     */
    private var bottomNavigationVisibility: NavigationListener? = null

    private lateinit var onToolbarTypeChange: MainToolBar.PropertiesListener

    private fun attachBottomNavigationVisibility(context: Context) {
        if (context is NavigationListener) {
            bottomNavigationVisibility = context
        } else throw ClassCastException("$context must implement BottomNavigationVisibility interface")
    }

    private fun attachToolbarTypeChangeListener(context: Context) {
        if (context is MainToolBar.PropertiesListener) {
            onToolbarTypeChange = context
        } else throw ClassCastException("$context must implement MainToolBar.OnToolbarTypeChange")
    }

    /**
     * This is private, so it does not override the parent's attachListeners; onAttach here calls
     * it after super has run the parent's version.
     */
    private fun attachListeners(context: Context) {
        attachBottomNavigationVisibility(context)
        attachToolbarTypeChangeListener(context)
        registerBackPressCallback()
    }

    private fun registerBackPressCallback() {
        // The callback is tied to this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is dropped when the fragment is destroyed. Because it is
        // enabled, it takes the back press ahead of the activity's default handling. Each onAttach
        // adds a new callback.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigateBack()
                    }
                }
        )
    }

    protected fun hideLoader() {
        loaderListener.hideLoading()
    }

    protected fun showMessage(stringResource: Int) {
        messageListener.showMessage(stringResource)
    }

    protected fun showErrorMessage(errorString: String) {
        // activity is null once the fragment is detached, and it is then passed on as null; a host
        // that is not a BaseActivity makes the cast throw.
        ErrorNavigator.showErrorMessage(
            environmentConfiguration,
            activity as BaseActivity?,
            errorString
        )
    }

    protected fun showThrowableError(throwable: Throwable) {
        ErrorNavigator.showThrowableError(
            environmentConfiguration,
            activity as BaseActivity?,
            throwable
        )
    }

    protected fun showLoader() {
        loaderListener.showLoading()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachListeners(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Super runs first, so injection has already happened, and the toolbar listener bound in
        // onAttach is ready for the reset below.
        super.onViewCreated(view, savedInstanceState)

        //this sets the default toolbar state on all secondary fragments
        onToolbarTypeChange.onPropertiesChanged(BaseToolBarState())
    }

    protected fun navigateBack() {
        // Throws IllegalStateException when this fragment is not hosted inside a NavHostFragment.
        val navController = findNavController()

        // Goes through New Relic's wrapper when it applies
        if (navController is NavController) {
            NavigationController.popBackStack(navController)
        } else
            navController.popBackStack()
    }
}
