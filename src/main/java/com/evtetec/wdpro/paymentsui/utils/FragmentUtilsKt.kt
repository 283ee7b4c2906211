/*
 * Fragment helpers that find a callback host, reach the payments dependency component, obtain view
 * models and hide the soft keyboard. Every helper except getViewModelFragmentScope may call
 * requireActivity, which throws IllegalStateException when the fragment is detached.
 */
@file:JvmName("FragmentUtilsKt")

package com.evtetec.wdpro.paymentsui.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.evtetec.wdpro.paymentsui.di.PaymentsComponent
import com.evtetec.wdpro.paymentsui.di.PaymentsComponentProvider

/**
 * The parent fragment is checked before the activity, so a parent implementing T wins; if neither
 * implements it, this throws RuntimeException.
 */
inline fun <reified T> Fragment.getParentListener(): T {
    return this.parentFragment as? T
            ?: (this.requireActivity() as? T) ?: throw RuntimeException("${this.context} must implement ${T::class.java.simpleName}")
}

fun Fragment.getPaymentsComponent(): PaymentsComponent {
    // The cast throws ClassCastException unless the Application implements
    // PaymentsComponentProvider.
    return (requireActivity().application as PaymentsComponentProvider).paymentsComponent
}

/**
 * Activity scope, so fragments of one activity share one instance per class.
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(factory: ViewModelProvider.Factory): T =
        ViewModelProviders.of(requireActivity(), factory)[T::class.java]

/**
 * Fragment scope, so each fragment gets its own instance.
 */
inline fun <reified T : ViewModel> Fragment.getViewModelFragmentScope(factory: ViewModelProvider.Factory): T =
        ViewModelProviders.of(this, factory)[T::class.java]

fun Fragment.hideSoftKeyboard() {
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Nothing happens when the fragment has no view.
    this.view?.let {
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
}
