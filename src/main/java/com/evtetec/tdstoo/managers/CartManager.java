/*
 * Routes add-to-basket requests to injected basket actions and exposes the basket id and the
 * contact email used at checkout. The overload that takes a product detail picks the plain or the
 * personalized action based on whether the product has a personalization. The product-line
 * overloads pass straight through to their actions. The basket id comes from the shared user
 * information store, and the email comes from the user profile, with a guest value as fallback.
 * resetDataAfterPurchase clears per-purchase state and announces an empty basket.
 */
package com.evtetec.tdstoo.managers;

import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.network.BagApi;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail;
import com.evtetec.tdstoo.ui.models.UserProfile;

import javax.inject.Inject;

import app.teldezo.ProductLine;
import app.queue.BasketCountEvent;
import app.queue.EventBus;

import app.basketactions.AddPersonalizedProductAction;
import app.basketactions.AddProduct;

import rx.Observable;

public class CartManager {
    private final String TAG = "CartManager";
    private final BagApi bagApi;
    private final UserProfile userProfile;
    private final UserInformationStore userInfoStore;
    private final AddProduct addProduct;
    private final AddProduct.AddProductDetailAction addProductDetail;
    private final AddPersonalizedProductAction addPersonalizedProduct;
    private final AddPersonalizedProductAction.AddPersonalizedProductDetailAction addPersonalizedProductDetail;
    /**
     * Starts empty, and resetDataAfterPurchase sets it back to empty; getEmail returns it when the
     * profile has no email.
     */
    private String guestEmail = "";

    @Inject
    public CartManager(
            BagApi bagApi,
            AddProduct addProduct,
            AddProduct.AddProductDetailAction addProductDetail,
            AddPersonalizedProductAction addPersonalizedProduct,
            AddPersonalizedProductAction.AddPersonalizedProductDetailAction addPersonalizedProductDetail,
            UserProfile userProfile,
            UserInformationStore userInfoStore) {

        this.bagApi = bagApi;
        this.userProfile = userProfile;
        this.userInfoStore = userInfoStore;
        this.addProduct = addProduct;
        this.addProductDetail = addProductDetail;
        this.addPersonalizedProduct = addPersonalizedProduct;
        this.addPersonalizedProductDetail = addPersonalizedProductDetail;
    }

    public Observable<OcapiBasket> addProduct(IProductDetail product) {
        // Any non-null personalization sends the product down the personalized path with an option
        // id; otherwise the plain detail action handles it.
        if (product.getPersonalization() != null) {
            return addPersonalizedProductDetail.addPersonalizedProduct(product, getOptionId(product));
        }
        return addProductDetail.addProductToBasket(product);
    }

    private String getOptionId(IProductDetail product) {
        // A gift-wrappable product gets "giftwrap"; any other personalized product gets
        // "personalization".
        return product.isGiftWrappable() ? "giftwrap" :
                "personalization";
    }

    public Observable<OcapiBasket> addProduct(ProductLine product) {
        return addProduct.addProductToBasket(product);
    }

    public Observable<OcapiBasket> addPersonalizedProduct(ProductLine product, String email) {
        return addPersonalizedProduct.addPersonalizedProduct(product, email);
    }

    /**
     * Throws IllegalStateException instead of returning null, so a caller that gets a value can
     * rely on it being non-null.
     */
    public String getBasketId() {
        String basketId = userInfoStore.getBasketId();
        if (basketId == null) {
            throw new IllegalStateException("The User/Guest always must have a basketId");
        }
        return basketId;
    }

    public String getEmail() {

        // A profile with an email wins; otherwise the guest email is returned, which is "" unless
        // it was set.
        return userProfile != null && userProfile.getEmail() != null ? userProfile.getEmail() : guestEmail;

    }

    public void resetDataAfterPurchase() {

        userProfile.setPrimaryPaymentCard(null);
        guestEmail = "";

        // A count of 0 tells bus subscribers that the basket is now empty.
        EventBus.getInstance().post(new BasketCountEvent(0));

    }


}
