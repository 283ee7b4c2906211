/*
 * Gson model of the login controller post reply, covering session state, basket and customer
 * identifiers, cart-merge details and product list ids. The session kind comes from combining the
 * auth_type string with the authenticated flag, not from either one alone. The wish list and
 * save-for-later ids are read through the nested ProductListType, which may be absent.
 */
package com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

/**
 * Contains information from the login controller post.
 */
public class LoginControllerResponse {
    @SerializedName(value = "action")
    private String action;

    /**
     * Stays 0 when the key is missing, since the field is a primitive int.
     */
    @SerializedName(value = "basketProductCount")
    private int basketProductCount;

    @SerializedName(value = "success")
    private boolean success;

    @SerializedName(value = "locale")
    private String locale;

    @SerializedName(value = "queryString")
    private String queryString;

    @SerializedName(value = "authenticated")
    private boolean isAuthenticated;

    @SerializedName(value = "firstName")
    private String firstName;

    @SerializedName(value = "product_list_types")
    private ProductListType productListType;

    //One of two types. Registered or Guest.
    //{@link LoginControllerResponse.REGISTERED_AUTH_TYPE }
    //{@link LoginControllerResponse.GUEST_AUTH_TYPE }
    @SerializedName(value = "auth_type")
    private String authenticationType;
    private String REGISTERED_AUTH_TYPE = "registered";
    private String GUEST_AUTH_TYPE = "guest";

    @SerializedName(value = "mergedCart")
    private boolean mergedCart;
    @SerializedName(value = "mergedModalBody")
    private String mergedModalBody;
    
    @SerializedName(value = "conversation_id")
    private String conversationId;

    @SerializedName(value = "basket_id")
    private String basketID;

    @SerializedName(value = "customer_id")
    private String customerID;

    @SerializedName(value = "customer_no")
    private String customerNumber;

    @SerializedName(value = "swid")
    private String swid;

    public String getBasketID() {
        return basketID;
    }

    public int getBasketProductCount() {
        return basketProductCount;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isAuthenticated() { return isAuthenticated; }

    public String getFirstName() { return firstName; }
    public String getCustomerID() { return customerID; }

    public String getCustomerNumber() { return customerNumber; }

    public String getSwid() {return swid; }

    /**
     * True only for auth_type "guest" with authenticated false. A guest type reported as
     * authenticated gives false, and so does a null auth_type, because the constant is the
     * receiver of equals.
     */
    public boolean isGuestSession() {
        return GUEST_AUTH_TYPE.equals(authenticationType) && !isAuthenticated;
    }

    /**
     * Mirror of isGuestSession: needs auth_type "registered" and authenticated true. A reply can
     * therefore be neither guest nor registered, and then both checks return false.
     */
    public boolean isRegisteredUserSession() { return REGISTERED_AUTH_TYPE.equals(authenticationType) && isAuthenticated; }

    public String getMergedModalBody() { return mergedModalBody; }

    public boolean isMergedCart() { return mergedCart; }

    /**
     * Returns null when product_list_types was absent from the reply; otherwise returns whatever
     * ProductListType reports.
     */
    @Nullable
    public String getWishListId() {
        if (productListType != null) {
            return productListType.getWishListId();
        }
        return null;
    }

    /**
     * Same null guard as getWishListId.
     */
    @Nullable
    public String getSaveForLaterId() {
        if (productListType != null) {
            return productListType.getSaveForLaterId();
        }
        return null;
    }
}
