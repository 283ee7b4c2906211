/*
 * Base for step-by-step screens. After the inherited handling of a call to action runs, the
 * hosting activity is closed.
 */
package com.evtetec.wdpro.support.ftue.step_by_step

import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.ftue.FtueFragment
import com.evtetec.wdpro.support.ftue.FtueViewModel

abstract class StepByStepFragment<T : FtueViewModel> : FtueFragment<T>() {

    override fun callAction(cta: CTA, isDeniedPermanently: Boolean) {
        super.callAction(cta, isDeniedPermanently)
        requireActivity().finish()
    }
}
