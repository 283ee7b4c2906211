package app.di2;

import franchise.FranchiseCatalog;

public abstract class TrackingModule implements lq.d_2 {

    /**
     * Binds FranchiseCatalog to RepositoryModule.provideAnalyticsTracker, though both method names
     * speak of tracking.
     */
    public static FranchiseCatalog provideTrackingService(RepositoryModule repositoryModule) {
        return lq.g_2.e(repositoryModule.provideAnalyticsTracker());
    }

}
