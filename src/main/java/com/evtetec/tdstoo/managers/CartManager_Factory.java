/*
 * Builds CartManager objects for Dagger from seven providers that match the CartManager
 * constructor. get resolves each provider and hands the values to newInstance, which calls the
 * constructor. create wraps the providers in a new factory. Each get produces a new CartManager
 * whose guest email starts empty, while its dependency instances are whatever the providers
 * return.
 */
package com.evtetec.tdstoo.managers;

import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.network.BagApi;
import com.evtetec.tdstoo.ui.models.UserProfile;

import javax.inject.Provider;

import app.basketactions.AddPersonalizedProductAction;
import app.basketactions.AddProduct;

import dagger.internal.Factory;

public final class CartManager_Factory implements Factory<CartManager>
{
    /**
     * The fields follow the CartManager constructor order, with BagApi first and
     * UserInformationStore last, the reverse placement of CartManagerFactory's order.
     */
    private final Provider<BagApi> bagApiProvider;
    private final Provider<AddProduct> addProductProvider;
    private final Provider<AddProduct.AddProductDetailAction> addProductDetailProvider;
    private final Provider<AddPersonalizedProductAction> addPersonalizedProductProvider;
    private final Provider<AddPersonalizedProductAction.AddPersonalizedProductDetailAction> addPersonalizedProductDetailProvider;
    private final Provider<UserProfile> userProfileProvider;
    private final Provider<UserInformationStore> userInfoStoreProvider;

    /**
     * Resolves every provider on each call, so a provider that creates new objects gives each
     * CartManager its own dependencies.
     */
    @Override
    public CartManager get()
    {
        return newInstance(bagApiProvider.get(), addProductProvider.get(), addProductDetailProvider.get(), addPersonalizedProductProvider.get(), addPersonalizedProductDetailProvider.get(), userProfileProvider.get(), userInfoStoreProvider.get());
    }

    /**
     * Keeps the providers without calling them, so resolution waits until get.
     */
    public CartManager_Factory(Provider<BagApi> bagApiProvider, Provider<AddProduct> addProductProvider, Provider<AddProduct.AddProductDetailAction> addProductDetailProvider, Provider<AddPersonalizedProductAction> addPersonalizedProductProvider, Provider<AddPersonalizedProductAction.AddPersonalizedProductDetailAction> addPersonalizedProductDetailProvider, Provider<UserProfile> userProfileProvider, Provider<UserInformationStore> userInfoStoreProvider)
    {
        this.bagApiProvider = bagApiProvider;
        this.addProductProvider = addProductProvider;
        this.addProductDetailProvider = addProductDetailProvider;
        this.addPersonalizedProductProvider = addPersonalizedProductProvider;
        this.addPersonalizedProductDetailProvider = addPersonalizedProductDetailProvider;
        this.userProfileProvider = userProfileProvider;
        this.userInfoStoreProvider = userInfoStoreProvider;
    }

    /**
     * Static wrapper around the constructor for code that builds this factory from providers.
     */
    public static CartManager_Factory create(Provider<BagApi> bagApiProvider, Provider<AddProduct> addProductProvider, Provider<AddProduct.AddProductDetailAction> addProductDetailProvider, Provider<AddPersonalizedProductAction> addPersonalizedProductProvider, Provider<AddPersonalizedProductAction.AddPersonalizedProductDetailAction> addPersonalizedProductDetailProvider, Provider<UserProfile> userProfileProvider, Provider<UserInformationStore> userInfoStoreProvider)
    {
        return new CartManager_Factory(bagApiProvider, addProductProvider, addProductDetailProvider, addPersonalizedProductProvider, addPersonalizedProductDetailProvider, userProfileProvider, userInfoStoreProvider);
    }

    /**
     * Builds a CartManager straight from resolved values. The seven parameters all have different
     * types, so passing them out of order fails to compile.
     */
    public static CartManager newInstance(BagApi bagApi, AddProduct addProduct, AddProduct.AddProductDetailAction addProductDetail, AddPersonalizedProductAction addPersonalizedProduct, AddPersonalizedProductAction.AddPersonalizedProductDetailAction addPersonalizedProductDetail, UserProfile userProfile, UserInformationStore userInfoStore)
    {
        return new CartManager(bagApi, addProduct, addProductDetail, addPersonalizedProduct, addPersonalizedProductDetail, userProfile, userInfoStore);
    }
}
