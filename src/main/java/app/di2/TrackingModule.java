package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import franchise.FranchiseCatalog;

public abstract class TrackingModule implements Factory<FranchiseCatalog> {

    /**
     * Binds FranchiseCatalog to RepositoryModule.provideFranchiseCatalog.
     */
    public static FranchiseCatalog provideTrackingService(RepositoryModule repositoryModule) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideFranchiseCatalog());
    }

}
