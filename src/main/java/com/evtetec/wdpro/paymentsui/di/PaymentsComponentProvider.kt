package com.evtetec.wdpro.paymentsui.di

/**
 * Implemented by the host Application: the payments UI casts its application to this to reach the
 * component that injects its fragments, activities and view models.
 */
interface PaymentsComponentProvider {
    val paymentsComponent: PaymentsComponent
}
