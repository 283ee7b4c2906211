/*
 * Dagger factory for WishListDao. It gets the WishListDatabase from the provider and asks
 * AppModule for that database's DAO, so the DAO belongs to whichever database the provider yields.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.model.database.WishListDatabase;

import javax.inject.Provider;

import app.model.WishListDao;

public final class WishListDaoFactory implements Factory<WishListDao> {
    private final AppModule module;
    private final Provider provider;

    public WishListDaoFactory(AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static WishListDaoFactory create(AppModule module, Provider provider) {
        return new WishListDaoFactory(module, provider);
    }

    public static WishListDao provideWishListDao(AppModule module, WishListDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideWishListDao(database));
    }

    @Override
    public WishListDao get() {
        // A database is requested on every call; nothing is kept between calls.
        return provideWishListDao(this.module, (WishListDatabase) this.provider.get());
    }
}
