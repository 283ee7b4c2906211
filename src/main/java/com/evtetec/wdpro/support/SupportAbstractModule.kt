/*
 * Declares dagger.android injectors for six fragments. For each abstract method Dagger generates a
 * subcomponent so that fragment can have its members injected. No extra modules are listed, so
 * each fragment sees only bindings from the enclosing component.
 */
package com.evtetec.wdpro.support

import com.evtetec.wdpro.support.ftue.full_stack.multi.FullStackMultiFragment
import com.evtetec.wdpro.support.ftue.full_stack.single.FullStackSingleFragment
import com.evtetec.wdpro.support.ftue.half_stack.HalfStackFragment
import com.evtetec.wdpro.support.ftue.step_by_step.half.StepByStepHalfFragment
import com.evtetec.wdpro.support.ftue.step_by_step.single.StepByStepSingleFragment
import com.evtetec.wdpro.support.linking.CameraScanFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SupportAbstractModule {

    @ContributesAndroidInjector
    abstract fun contributeHalfStackFragment(): HalfStackFragment

    @ContributesAndroidInjector
    abstract fun contributeStepByStepSingleFragment(): StepByStepSingleFragment

    @ContributesAndroidInjector
    abstract fun contributeFullStackMultiFragment(): FullStackMultiFragment

    @ContributesAndroidInjector
    abstract fun contributeFullStackSingleFragment(): FullStackSingleFragment

    @ContributesAndroidInjector
    abstract fun contributeStepByStepHalfFragment(): StepByStepHalfFragment

    /**
     * CameraScanFragment comes from the linking package rather than the ftue packages, but its
     * injector works the same way.
     */
    @ContributesAndroidInjector
    abstract fun contributeCameraScanFragment(): CameraScanFragment

}
