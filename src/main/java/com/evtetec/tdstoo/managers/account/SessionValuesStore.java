/*
 * Declares a store of per-session values, each reached through a setter or update method and a
 * matching getter: identifiers, cookies, access and JWT tokens, cached categories, a queue token
 * and timestamps. Getters marked @Nullable may return null. The two clean methods take no
 * arguments and return nothing, so their effect is set by the implementing class.
 */
package com.evtetec.tdstoo.managers.account;

import com.evtetec.tdstoo.data.local.model.CookieStoreMap;
import com.evtetec.tdstoo.data.local.model.FlatCategoryCache;
import com.evtetec.tdstoo.network.models.Category;
import com.evtetec.tdstoo.network.models.jwt.GCPToken;

import androidx.annotation.Nullable;

public interface SessionValuesStore {
    void updateStoreFrontDwsId(String cookie);

    @Nullable String getStoreFrontDwsId();

    void updateIsUserAuthenticated(boolean isLoggedIn);

    /**
     * Returns a boxed Boolean, so by type it may be null, and unboxing a null into a boolean would
     * throw.
     */
    Boolean isUserAuthenticated();

    void cleanValuesForNewAppProcess();

    boolean hasOneIDAccessToken();

    String getOneIDAccessToken();

    void updateOneIDAccessToken(String token);

    @Nullable FlatCategoryCache getFlatCategoryCache();

    void setFlatCategoryCache(FlatCategoryCache flatCategoryCache);

    CookieStoreMap getCookieStore();

    void setCookieStore(CookieStoreMap cookieStoreMap);

    void cleanSessionValuesAfterLogout();

    void updateAnonymousCookie(String swAnonymousCookie);

    @Nullable String getSwAnonymous();

    void updateCommerceId(String commerceId);

    @Nullable String getCommerceId();

    void updateAuthZAccessToken(String token);

    @Nullable String getAuthZAccessToken();

    /**
     * Unlike the single-valued token methods, both JWT info methods take a jwtType string
     * alongside the token.
     */
    void updateJwtInfo(String jwtType, GCPToken token);

    @Nullable GCPToken getJwtInfo(String jwtType);

    void updateJwtToken(String token);

    @Nullable String getJwtToken();

    void setShopTabCategories(Category category);

    @Nullable Category getShopTabCategories();

    public String getQueueItToken();

    public void setQueueItToken(String queueItToken);

    Long getLastSessionRefreshedTime();

    void setLastSessionRefreshedTime(Long lastSessionRefreshedTime);

    void setLastViewedProductId(String lastViewedProductId);

    String getLastViewedProductId();

    /**
     * Has no matching setter in this interface.
     */
    String getConversationId();
}
