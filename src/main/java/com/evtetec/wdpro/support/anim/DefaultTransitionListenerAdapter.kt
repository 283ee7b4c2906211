package com.evtetec.wdpro.support.anim

import android.transition.Transition

/**
 * Every callback is an empty body, so subclasses override only the transition events they care
 * about instead of all five.
 */
@Suppress("unused", "EmptyFunctionBlock")
open class DefaultTransitionListenerAdapter : Transition.TransitionListener {

    override fun onTransitionEnd(transition: Transition) {
        // Left deliberately blank
    }

    override fun onTransitionCancel(transition: Transition) {
        // Left deliberately blank
    }

    override fun onTransitionStart(transition: Transition) {
        // Left deliberately blank
    }

    override fun onTransitionPause(transition: Transition) {
        // Left deliberately blank
    }

    override fun onTransitionResume(transition: Transition) {
        // Left deliberately blank
    }
}
