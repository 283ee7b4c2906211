/*
 * Declares one bodiless abstract function for each activity and fragment that takes part in
 * injection, fourteen in all. Each return type names the screen. Nothing here creates or
 * configures these screens. Adding a screen means adding another abstract function of the same
 * shape.
 */
package com.evtetec.wdpro.support.di

import com.evtetec.wdpro.support.activities.SwipeToDismissActivity
import com.evtetec.wdpro.support.activities.SwipeToDismissWithConfirmPanelActivity
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity
import com.evtetec.wdpro.support.bottombar.BottomNavigationFragment
import com.evtetec.wdpro.support.filter.BasicFilterFragment
import com.evtetec.wdpro.support.ftue.FtueActivity
import com.evtetec.wdpro.support.ftue.full_stack.multi.FullStackMultiFragment
import com.evtetec.wdpro.support.ftue.full_stack.single.FullStackSingleFragment
import com.evtetec.wdpro.support.ftue.half_stack.HalfStackFragment
import com.evtetec.wdpro.support.ftue.step_by_step.half.StepByStepHalfFragment
import com.evtetec.wdpro.support.ftue.step_by_step.single.StepByStepSingleFragment
import com.evtetec.wdpro.support.linking.CameraActivity
import com.evtetec.wdpro.support.linking.CameraScanFragment
import com.evtetec.wdpro.support.util.SystemWebViewDisabledDialogFragment

/**
 * Silences unused warnings, because these functions are declared but never called in this class.
 */
@Suppress("unused")
abstract class SupportUIAbstractModule {

    /**
     * Filter and bottom navigation fragments come first, each with its own function.
     */
    abstract fun contributeBasicFilterFragment(): BasicFilterFragment

    abstract fun contributeBottomNavigationFragment(): BottomNavigationFragment

    /**
     * The camera activity and its scan fragment are listed separately, so each of them is covered.
     */
    abstract fun contributeCameraActivity(): CameraActivity

    abstract fun contributeCameraScanFragment(): CameraScanFragment

    /**
     * The three swipe-to-dismiss activities use the "contributes" prefix, and each variant needs
     * its own entry.
     */
    abstract fun contributesSwipeToDismissActivity(): SwipeToDismissActivity

    abstract fun contributesSwipeToDismissWithConfirmPanelActivity(): SwipeToDismissWithConfirmPanelActivity

    abstract fun contributesSwipeToDismissWithHeaderActivity(): SwipeToDismissWithHeaderActivity

    /**
     * The FTUE activity is followed by its five screen fragments: half stack, full stack single
     * and multi, and step-by-step half and single.
     */
    abstract fun contributeFtueActivity(): FtueActivity

    abstract fun contributeHalfStackFragment(): HalfStackFragment

    abstract fun contributeFullStackSingleFragment(): FullStackSingleFragment

    abstract fun contributeFullStackMultiFragment(): FullStackMultiFragment

    abstract fun contributeStepByStepHalfFragment(): StepByStepHalfFragment

    abstract fun contributeStepByStepSingleFragment(): StepByStepSingleFragment

    /**
     * A dialog fragment is declared the same way as the activities and full fragments.
     */
    abstract fun contributeSystemWebViewDisabledDialogFragment(): SystemWebViewDisabledDialogFragment
}
