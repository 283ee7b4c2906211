/*
 * Supplies the dashboard onboarding module data through one no-argument getter.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.DashboardOnBoardingModule;

public interface OnBoardingRepository {
    DashboardOnBoardingModule getOnBoardingModuleData();
}
