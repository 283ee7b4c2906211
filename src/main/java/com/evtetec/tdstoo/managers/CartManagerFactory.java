/*
 * Holds one set of injected basket dependencies and builds CartManager objects from them on
 * request. The class is marked as an injection singleton, so every manager it creates shares the
 * same action, store, profile and API instances it was given. Its constructor takes the same
 * dependencies as CartManager's, but in a different order, with BagApi last.
 */
package com.evtetec.tdstoo.managers;

import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.network.BagApi;
import com.evtetec.tdstoo.ui.models.UserProfile;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.basketactions.AddPersonalizedProductAction;
import app.basketactions.AddProduct;

@Singleton
public class CartManagerFactory {
    private final UserInformationStore userInfoStore;
    private final BagApi bagApi;
    private final AddProduct addProduct;
    private final AddProduct.AddProductDetailAction addProductDetail;
    private final AddPersonalizedProductAction addPersonalizedProduct;
    private final AddPersonalizedProductAction.AddPersonalizedProductDetailAction addPersonalizedProductDetail;
    /**
     * Unlike the other fields it is not final, but in this class it is assigned only in the
     * constructor.
     */
    private UserProfile userProfile;

    @Inject
    public CartManagerFactory(UserInformationStore userInfoStore,
                              AddProduct addProduct,
                              AddProduct.AddProductDetailAction addProductDetail,
                              AddPersonalizedProductAction addPersonalizedProduct,
                              AddPersonalizedProductAction.AddPersonalizedProductDetailAction addPersonalizedProductDetail,
                              UserProfile userProfile,
                              BagApi bagApi) {
        this.userInfoStore = userInfoStore;
        this.bagApi = bagApi;
        this.userProfile = userProfile;
        this.addProduct = addProduct;
        this.addProductDetail = addProductDetail;
        this.addPersonalizedProduct = addPersonalizedProduct;
        this.addPersonalizedProductDetail = addPersonalizedProductDetail;
    }

    /**
     * Each call returns a new CartManager whose guest email starts empty, while its dependencies
     * are the same instances given to every earlier manager.
     */
    public CartManager createCartManager() {
        return new CartManager(bagApi, addProduct, addProductDetail, addPersonalizedProduct, addPersonalizedProductDetail, userProfile, userInfoStore);
    }
}
