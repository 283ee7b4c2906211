/*
 * Exposes the catalog that RepositoryModule builds with no arguments, so only the module is passed
 * in.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import franchise.FranchiseCatalog;

public abstract class FranchiseCatalogFactory implements Factory<FranchiseCatalog> {

    /**
     * Binds FranchiseCatalog to RepositoryModule.provideFranchiseCatalog.
     */
    public static FranchiseCatalog provideFranchiseCatalog(RepositoryModule repositoryModule) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideFranchiseCatalog());
    }

}
