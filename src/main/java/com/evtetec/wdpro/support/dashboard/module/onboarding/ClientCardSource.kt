/*
 * Declares a suspending query that returns one of three enrollment statuses, or null, for the
 * given onProperty flag.
 */
package com.evtetec.wdpro.support.dashboard.module.onboarding

interface ClientCardSource {
    enum class EnrollmentStatus {
        DISABLED,
        COMPLETED,
        INCOMPLETE
    }

    suspend fun fetchStatus(
        onProperty: Boolean
    ): EnrollmentStatus?
}
