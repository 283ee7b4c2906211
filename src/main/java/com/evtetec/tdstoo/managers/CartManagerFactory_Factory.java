/*
 * Builds CartManagerFactory objects for Dagger from seven providers, one for each constructor
 * parameter. get pulls one value from each provider and hands them to newInstance, which calls the
 * CartManagerFactory constructor. create is the static entry point that wraps the providers in a
 * new factory. Whether repeated get calls receive new or shared dependencies depends only on what
 * the providers return.
 */
package com.evtetec.tdstoo.managers;

import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.network.BagApi;
import com.evtetec.tdstoo.ui.models.UserProfile;

import javax.inject.Provider;

import app.basketactions.AddPersonalizedProductAction;
import app.basketactions.AddProduct;

import dagger.internal.Factory;

public final class CartManagerFactory_Factory implements Factory<CartManagerFactory>
{
    /**
     * The providers follow the CartManagerFactory constructor order, which starts with the user
     * information store and ends with BagApi.
     */
    private final Provider<UserInformationStore> userInfoStoreProvider;
    private final Provider<AddProduct> addProductProvider;
    private final Provider<AddProduct.AddProductDetailAction> addProductDetailProvider;
    private final Provider<AddPersonalizedProductAction> addPersonalizedProductProvider;
    private final Provider<AddPersonalizedProductAction.AddPersonalizedProductDetailAction> addPersonalizedProductDetailProvider;
    private final Provider<UserProfile> userProfileProvider;
    private final Provider<BagApi> bagApiProvider;

    /**
     * Calls each provider once per get and always returns a new CartManagerFactory, even though
     * the providers may hand back shared objects.
     */
    @Override
    public CartManagerFactory get()
    {
        return newInstance(userInfoStoreProvider.get(), addProductProvider.get(), addProductDetailProvider.get(), addPersonalizedProductProvider.get(), addPersonalizedProductDetailProvider.get(), userProfileProvider.get(), bagApiProvider.get());
    }

    /**
     * Only stores the providers, so no dependency is resolved until get runs.
     */
    public CartManagerFactory_Factory(Provider<UserInformationStore> userInfoStoreProvider, Provider<AddProduct> addProductProvider, Provider<AddProduct.AddProductDetailAction> addProductDetailProvider, Provider<AddPersonalizedProductAction> addPersonalizedProductProvider, Provider<AddPersonalizedProductAction.AddPersonalizedProductDetailAction> addPersonalizedProductDetailProvider, Provider<UserProfile> userProfileProvider, Provider<BagApi> bagApiProvider)
    {
        this.userInfoStoreProvider = userInfoStoreProvider;
        this.addProductProvider = addProductProvider;
        this.addProductDetailProvider = addProductDetailProvider;
        this.addPersonalizedProductProvider = addPersonalizedProductProvider;
        this.addPersonalizedProductDetailProvider = addPersonalizedProductDetailProvider;
        this.userProfileProvider = userProfileProvider;
        this.bagApiProvider = bagApiProvider;
    }

    /**
     * Does the same as the constructor, giving callers a static way to build this factory from
     * providers.
     */
    public static CartManagerFactory_Factory create(Provider<UserInformationStore> userInfoStoreProvider, Provider<AddProduct> addProductProvider, Provider<AddProduct.AddProductDetailAction> addProductDetailProvider, Provider<AddPersonalizedProductAction> addPersonalizedProductProvider, Provider<AddPersonalizedProductAction.AddPersonalizedProductDetailAction> addPersonalizedProductDetailProvider, Provider<UserProfile> userProfileProvider, Provider<BagApi> bagApiProvider)
    {
        return new CartManagerFactory_Factory(userInfoStoreProvider, addProductProvider, addProductDetailProvider, addPersonalizedProductProvider, addPersonalizedProductDetailProvider, userProfileProvider, bagApiProvider);
    }

    /**
     * Builds a CartManagerFactory directly from ready values without going through any provider.
     * The arguments follow the CartManagerFactory constructor order, which differs from
     * CartManager's because bagApi comes last here.
     */
    public static CartManagerFactory newInstance(UserInformationStore userInfoStore, AddProduct addProduct, AddProduct.AddProductDetailAction addProductDetail, AddPersonalizedProductAction addPersonalizedProduct, AddPersonalizedProductAction.AddPersonalizedProductDetailAction addPersonalizedProductDetail, UserProfile userProfile, BagApi bagApi)
    {
        return new CartManagerFactory(userInfoStore, addProduct, addProductDetail, addPersonalizedProduct, addPersonalizedProductDetail, userProfile, bagApi);
    }
}
