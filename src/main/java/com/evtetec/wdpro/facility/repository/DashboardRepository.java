package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.dto.ExperiencesData;
import com.evtetec.wdpro.facility.model.CountdownCardModule;
import com.evtetec.wdpro.facility.model.DashboardCardModule;
import com.evtetec.wdpro.facility.model.DashboardConfiguration;
import com.evtetec.wdpro.facility.model.ParkReservationData;
import com.evtetec.wdpro.facility.model.SignInModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Get dashboard data from repository implementations
 */
public interface DashboardRepository {

    /**
     * Get the dashboard module configuration for the given user type
     */
    @Nullable
    Result<DashboardConfiguration> getDashboardConfiguration();

    /**
     * Get the card order based on id
     * @param isPremierAccess true for premier access user profile
     * @param isOnboarding true for onboarding device
     * @return card order based on profile
     */
    Result<String> getOrder(boolean isPremierAccess, boolean isOnboarding);

    /**
     * Get data for dashboard cards based on id
     * @param isPremierAccess true for premier access user profile
     * @param isOnboarding true for onboarding device
     * @param cardId to fetch specific card data
     * @return dashboard card data for specific id and based on profile
     */
    DashboardCardModule getDataForDashboardCardItem(String cardId, boolean isPremierAccess, boolean isOnboarding);

    /**
     * Get Count Down card data
     * @return countdown date module
     */
    @Nullable
    CountdownCardModule getDataForCountDownCardItem();

    /**
     * Get dlr park reservation card data
     * @return parkreservation module data
     */
    @Nullable
    Result<ParkReservationData> getDLRParkReservationModule();

    /**
     * Get experiences card data
     * @return experiences module data
     */
    @Nullable
    Result<ExperiencesData> getExperiencesData();

    /**
     * Get sign in card data
     * @return sign in module data
     */
    @Nonnull
    Result<SignInModule> getSignInModule();

    /**
     * Get flag for page
     * @return true when the user is treated as on property by default
     */
    @Nullable
    Result<Boolean> isOnPropertyByDefault();


}
