/*
 * Supplies WishListDatabase by passing the provider's Context to
 * AppModule.provideWishListDatabase, which delegates to the database companion's getDatabase. The
 * non-null check then applies.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.evtetec.tdstoo.model.database.WishListDatabase;

import javax.inject.Provider;

public final class WishListDatabaseFactory implements Factory<WishListDatabase> {
    private final AppModule module;
    /**
     * Cast to Context in get. When it is backed by AppModule.provideContext, that Context is the
     * application itself.
     */
    private final Provider provider;

    public WishListDatabaseFactory(AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static WishListDatabaseFactory create(AppModule module, Provider provider) {
        return new WishListDatabaseFactory(module, provider);
    }

    public static WishListDatabase provideWishListDatabase(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideWishListDatabase(context));
    }

    @Override
    public WishListDatabase get() {
        return provideWishListDatabase(this.module, (Context) this.provider.get());
    }
}
