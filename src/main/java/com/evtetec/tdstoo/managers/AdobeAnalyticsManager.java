/*
 * Sends user-interaction analytics to Adobe Mobile Core. Each public event method builds a string
 * map of context data and funnels it into trackAction; trackState and trackLocation call
 * MobileCore directly. Many methods first assign the static contentType and siteSection fields,
 * and commonContext reads them when the event is sent, so those assignments must come before the
 * trackAction call. The static s_lastTrackState and s_lastTrackAction fields are added to each
 * following event as the previous page and action, and the static fields are shared by every
 * instance. Notification-setting events compare against, then update, UserSettingsStore.
 */
package com.evtetec.tdstoo.managers;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.adobe.marketing.mobile.MobileCore;
import com.evtetec.tdstoo.managers.account.UserSettingsStore;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem;
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;
import com.evtetec.tdstoo.network.models.ocapimodels.product.IProduct;
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail;
import com.evtetec.tdstoo.network.models.ocapimodels.product.list.IProductItem;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.evtetec.tdstoo.network.models.sfl.ProductListItem;
import com.evtetec.tdstoo.ui.models.UserProfile;
import com.evtetec.tdstoo.utils.DeviceUtils;
import com.evtetec.tdstoo.utils.Util;
import com.google.common.base.Optional;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import analytics.AnalyticsUtils;
import analytics.LandingContent;
import app.model.WishListItem;

import app.analytics4.Tracker;

import app.checkout2.GetVppaHashedProductId;

import app.resources.AddressData2;

import app.loading.LoadContext;

import shop.ShopCategory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("PMD.AvoidDuplicateLiterals")
@Singleton
@Deprecated
@Instrumented
public class AdobeAnalyticsManager implements Tracker {

    /**
     * Used by commonContext for the carrier lookup and by the notification-setting methods to
     * build a NotificationManagerCompat.
     */
    private Context context;
    /**
     * Read by commonContext to pick the swid value sent with every action and state.
     */
    private UserProfile userProfile;
    /**
     * Handed to each AnalyticsUtils product, item and basket map builder in this class.
     */
    private GetVppaHashedProductId getHashedProductId;
    /**
     * Holds the last tracked notification state: trackUserSettingsChanges compares against it and
     * trackUserSettingsState overwrites it after sending.
     */
    private UserSettingsStore userSettingsStore;

    /**
     * Dagger calls this through AdobeAnalyticsManager_Factory.newInstance, with the arguments in
     * this order.
     */
    @Inject
    public AdobeAnalyticsManager(Context context, UserProfile userProfile, GetVppaHashedProductId getHashedProductId, UserSettingsStore userSettingsStore) {
        this.context = context;
        this.userProfile = userProfile;
        this.getHashedProductId = getHashedProductId;
        this.userSettingsStore = userSettingsStore;
    }

    /**
     * Constants from here to OnSignOut are action names given to trackAction. Some share a value:
     * AddToCart and ProductDetailsForAddToCart are both "AddToCart", and OpenPromo and
     * OnPromoMyBag are both "OpenPromo", so the receiving side sees those pairs as one action.
     */
    public static final String AppLoaded = "App Load Time";
    public static final String AccountState = "Account";
    public static final String BagState = "MyBag";
    public static final String AddNewAddress = "AddNewAddress";
    public static final String AddToCart = "AddToCart";
    public static final String AddressBook = "AddressBook";
    public static final String AddressDetails = "AddressDetails";
    public static final String CreateAccount = "CreateAccount";
    public static final String SignInComplete = "SignInComplete";
    public static final String ExpandImage = "ExpandImage";
    public static final String ImportAddressFromContacts = "AddressImport";
    public static final String OrderDetails = "OrderDetails";
    public static final String MyAccount = "MyAccount";
    public static final String OpenProduct = "OpenProduct";
    public static final String OpenSort = "OpenSort";
    public static final String OrderHistory = "OrderHistory";
    public static final String ApplyFilters = "ApplyFilters";
    public static final String ApplySort = "ApplySort";
    public static final String OpenFilters = "OpenFilters";
    public static final String RemoveFilter = "RemoveFilter";
    public static final String ResetAllFilters = "ResetAllFilters";
    public static final String Category = "Category";
    public static final String BrandStore = "BrandStore";
    public static final String OpenPromo = "OpenPromo";
    public static final String ShowPromo = "ShowPromo";
    public static final String PaymentCards_AddNewCard = "AddNewCard";
    public static final String PaymentCards_EditCard = "EditCard";
    public static final String PaymentCards_RemoveCard = "RemoveCard";
    public static final String PaymentCards_SaveCard = "SaveCard";

    public static final String PromotionBannerOfferCategory = "Header";
    public static final String OfferAction = "PromoBanner";

    public static final String WishListPage = "Wishlist";

    public static final String DeleteAddress = "AddressDelete";
    public static final String UpdateAddress = "UpdateAddress";
    public static final String SaveNewAddress = "SaveNewAddress";
    public static final String LoadNextPage = "LoadNextPage";

    public static final String ProductDetails = "ProductDetails";
    public static final String ProductDetailsForAddToCart = "AddToCart";
    public static final String RecommendedProduct = "RecommendedProduct";
    public static final String SaveforLater = "SaveforLater";
    public static final String SaveforLaterOpen = "SaveforLaterOpen";
    public static final String SaveforLaterSuccess = "SaveforLaterSuccess";
    public static final String ShareIcon = "Share";
    public static final String PromoDetails = "PromoDetails";
    public static final String ReviewsPage = "Reviews";
    public static final String ShippingInfo = "ShippingInfo";
    public static final String SizeChart = "SizeChart";

    public static final String OnPromoMyBag = "OpenPromo";
    public static final String SeeCurrentPromotions = "SeeCurrentPromotions";
    public static final String QuantityIncreased = "Quantity Increase";
    public static final String QuantityDecreased = "Quantity Decrease";
    public static final String PromptDeleteItem = "PromptDeleteItem";
    public static final String EnterPromoCode = "PromoCodeEntered";

    public static final String OnSignOut = "SignOut";

    /**
     * The NAME_ constants are context-data keys. NAME_CATEGORY and NAME_CATEGORYNAME both map to
     * "category.name", so either constant writes the same entry.
     */
    public static final String NAME_OFFERCATEGORY = "link.category";
    public static final String NAME_ADDTOCART = "product.add";
    public static final String NAME_REVENUE_PRODUCT = "product.rev";
    public static final String NAME_PRICE_PRODUCT = "product.price";
    public static final String NAME_PROMOCODE = "promo.added";
    public static final String NAME_CATEGORY = "category.name";

    public static final String NAME_SEARCHCLICK= "search.keyword.click";
    public static final String NAME_SEARCHCLICKED = "search.result.clicked";
    public static final String NAME_CONTENTTYPE = "content.type";
    public static final String NAME_LOGINCOUNT = "login.count";
    public static final String NAME_CATEGORYNAME = "category.name";
    public static final String NAME_FILTERSNUMBER = "filters.number";
    public static final String NAME_FILTERAPPLIED = "filters.applied";
    public static final String NAME_SORTAPLIED = "sort.applied";

    public static final String REACHABILITY = "reachability";


    /**
     * Passes null extra data, so the event carries only the product map plus link.category
     * "Product".
     */
    private void genericProducDetail(final String oper, final OcApiProductDetail product) {
        genericProducDetail(oper, product, null);
    }

    /**
     * Leaves contentType and siteSection unchanged, so the event carries whatever the previous
     * call set. shopCategoryClicked sends the same data but sets both fields.
     */
    @Deprecated
    public void tapOnCategory(String categoryName) {
        HashMap<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, "Shop");
        data.put(NAME_CATEGORY, categoryName);

        trackAction(Category, data);
    }

    @Deprecated
    public void shopIconDisneyClicked() {
        HashMap<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, PromotionBannerOfferCategory);
        trackAction(BrandStore, data);
    }

    @Deprecated
    public void onClickPromotionBanner() {
        HashMap<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, PromotionBannerOfferCategory);
        trackAction(OfferAction, data);
    }

    /**
     * Sets the section fields before tracking because commonContext reads them inside trackAction.
     * The delegating methods below pass only the action name.
     */
    @Deprecated
    public void onClickAccount(String action) {
        contentType = "sectionPage";
        siteSection = "account";
        Map<String, String> map = new HashMap<>();
        map.put(NAME_OFFERCATEGORY, AccountState);
        trackAction(action, map);
    }

    @Deprecated
    public void onMyAccountClicked() {
        onClickAccount(MyAccount);
    }

    @Deprecated
    public void onAddressBookClicked() {
        onClickAccount(AddressBook);
    }

    @Deprecated
    public void onOrderHistoryClicked() {
        onClickAccount(OrderHistory);
    }

    @Deprecated
    public void onPaymentCardsClicked() {
        onClickAccount("PaymentCards");
    }

    @Deprecated
    public void onWishListClicked() {
        onClickAccount(WishListPage);
    }

    @Deprecated
    public void onSaveForLaterClicked() {
        onClickAccount(SaveforLaterOpen);
    }

    @Deprecated
    public void onSignOutClicked() {
        onClickAccount(OnSignOut);
    }

    /**
     * Uses siteSection "account:orderhistory". The two filter methods below use plain "account".
     */
    @Deprecated
    public void orderHistoryItemClicked() {
        contentType = "sectionPage";
        siteSection = "account:orderhistory";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, OrderHistory);
        trackAction(OrderDetails, data);
    }

    @Deprecated
    public void filterOrderHistoryClicked() {
        contentType = "sectionPage";
        siteSection = "account";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, OrderHistory);
        trackAction("Filter", data);
    }

    @Deprecated
    public void applyFilterOrderHistoryClicked() {
        contentType = "sectionPage";
        siteSection = "account";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, OrderHistory);
        trackAction(ApplyFilters, data);
    }

    @Deprecated
    public void onAppLoaded(LoadContext appLoadTiming) {
        Map<String, String> data = new HashMap<>();
        data.put("app.loadtime", appLoadTiming.getLoadTime());
        trackAction(AppLoaded, data);
    }

    /**
     * The link-category map goes straight to trackAction, which adds the common context to it, so
     * the map returned here must be mutable. onSortApply copies it first instead.
     */
    @Deprecated
    public void onSortOpen(boolean isSearch) {
        trackAction(OpenSort, AnalyticsUtils.createLinkCategoryMap(isSearch));
    }

    /**
     * Copies the link-category map before adding the sort key, so the helper's map is not changed
     * by this method.
     */
    @Deprecated
    public void onSortApply(String sortOption, boolean isSearch) {
        Map<String, String> data = new HashMap<>(AnalyticsUtils.createLinkCategoryMap(isSearch));
        data.put(NAME_SORTAPLIED, AnalyticsUtils.buildSortByString(sortOption));
        trackAction(ApplySort, data);
    }

    @Deprecated
    public void onFilterOpen(boolean isSearch) {
        trackAction(OpenFilters, AnalyticsUtils.createLinkCategoryMap(isSearch));
    }

    @Deprecated
    public void onFilterRemoved(boolean isSearch) {
        trackAction(RemoveFilter, AnalyticsUtils.createLinkCategoryMap(isSearch));
    }

    @Deprecated
    public void onFilterReset(boolean isSearch) {
        trackAction(ResetAllFilters, AnalyticsUtils.createLinkCategoryMap(isSearch));
    }

    @Deprecated
    public void loadMoreProducts(boolean isSearch) {
        trackAction(LoadNextPage, AnalyticsUtils.createLinkCategoryMap(isSearch));
    }

    /**
     * filters.number is the count of ids: two ids give "2". A null list fails at size(). s.list2
     * is added only when filterName is non-empty.
     */
    @Deprecated
    public void onFilterSelected(List<String> filterId, String filterName, boolean isSearch) {
        int filtersSize = filterId.size();
        Map<String, String> data = new HashMap<>(AnalyticsUtils.createLinkCategoryMap(isSearch));

        data.put(NAME_FILTERSNUMBER, String.valueOf(filtersSize));

        data.put(NAME_FILTERAPPLIED, AnalyticsUtils.buildRefinementString(filterId));

        if (!TextUtils.isEmpty(filterName)) {
            data.put("s.list2", AnalyticsUtils.buildRefinementString(Collections.singletonList(filterName)));
        }
        trackAction(ApplyFilters, data);
    }

    @Deprecated
    public void removeFromWishList(final IProduct product, final WishListItem wishListItem) {
        trackActionWishList(product, "Wishlist_Remove", wishListItem);
    }

    @Deprecated
    public void addToWishList(final IProduct product, final WishListItem wishListItem) {
        trackActionWishList(product, "Wishlist_Add", wishListItem);
    }

    /**
     * Sends the same "Wishlist_Add" operation as addToWishList, so additions from the bag are not
     * told apart by operation name.
     */
    @Deprecated
    public void addToWishListFromBag(final IProduct product, final WishListItem wishListItem) {
        trackActionWishList(product, "Wishlist_Add", wishListItem);
    }

    /**
     * Merges the link-category map with the product map built with the "event8=" argument. The two
     * search keys are added only when isSearch is true.
     */
    @Deprecated
    public void onProductClicked(final IProduct product, final String searchResult, final String searchKey, final boolean isSearch) {
        Map<String, String> data = new HashMap<>(AnalyticsUtils.createLinkCategoryMap(isSearch));
        data.putAll(AnalyticsUtils.buildProductMap(product, getHashedProductId, "event8="));
        if (isSearch) {
            data.put(NAME_SEARCHCLICKED, searchResult);
            data.put(NAME_SEARCHCLICK, searchKey);
        }
        trackAction(OpenProduct, data);
    }

    /**
     * The no-argument overload reports the click from the bag context, with no product data.
     */
    @Deprecated
    public void onProductClicked() {
        contentType = "sectionPage";
        siteSection = "myBag";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, BagState);
        trackAction(OpenProduct, data);
    }

    /**
     * Revenue uses the maximum offer price when it is valid, otherwise the maximum list price. The
     * price key always uses the list price. Example: an invalid offer and a list price of "20.00"
     * put "20.00" under both keys. product.add is always "1".
     */
    @Deprecated
    public void onProductQuickAddSearch(final IProductItem product, boolean isSearch) {
        contentType = "categoryListPage";
        Price regularPrice = product.getPricesOffered().getOfferMax();
        Price listPrice = product.getPricesOffered().getListMax();

        Map<String, String> data = new HashMap<>(AnalyticsUtils.createLinkCategoryMap(isSearch));
        data.put(NAME_ADDTOCART, "1");

        data.put(NAME_REVENUE_PRODUCT, regularPrice.isValid() ? regularPrice.value():listPrice.value());
        data.put(NAME_PRICE_PRODUCT, listPrice.value());
        data.putAll(AnalyticsUtils.buildItemMap(product, getHashedProductId));
        trackAction(AddToCart, data);
    }

    /**
     * Same price rules as the IProductItem overload, but the product keys come from
     * buildProductMap instead of buildItemMap.
     */
    @Deprecated
    public void onProductQuickAddSearch(final IProductDetail product, boolean isSearch) {
        contentType = "categoryListPage";
        Price regularPrice = product.getPricesOffered().getOfferMax();
        Price listPrice = product.getPricesOffered().getListMax();

        Map<String, String> data = new HashMap<>(AnalyticsUtils.createLinkCategoryMap(isSearch));
        data.put(NAME_ADDTOCART, "1");
        data.put(NAME_REVENUE_PRODUCT, regularPrice.isValid() ? regularPrice.value():listPrice.value());
        data.put(NAME_PRICE_PRODUCT, listPrice.value());
        data.putAll(AnalyticsUtils.buildProductMap(product, getHashedProductId));
        trackAction(AddToCart, data);
    }

    @Deprecated
    public void onOpenPromo(boolean isSearch) {
        trackAction(OpenPromo, AnalyticsUtils.createLinkCategoryMap(isSearch));
    }

    @Deprecated
    public void onOpenPromoMyBag() {
        contentType = "sectionPage";
        siteSection = "myBag";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, BagState);
        trackAction(OnPromoMyBag, data);
    }

    /**
     * Uses the literal "Header" as link.category and leaves contentType and siteSection unchanged.
     */
    @Deprecated
    public void myBagClicked() {
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, "Header");
        trackAction("Bag", data);
    }

    @Deprecated
    public void myBagSeeCurrentPromotions() {
        contentType = "sectionPage";
        siteSection = "myBag";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, BagState);
        trackAction(SeeCurrentPromotions, data);
    }

    /**
     * The promo count is sent as text, for example 3 becomes "3".
     */
    @Deprecated
    public void myBagPromoCodeEntered(int promoCount) {
        contentType = "sectionPage";
        siteSection = "myBag";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_PROMOCODE, String.valueOf(promoCount));
        data.put(NAME_OFFERCATEGORY, BagState);
        trackAction(EnterPromoCode, data);
    }

    /**
     * The basket map is built from a one-item list. Only "Increased" or "Decreased" send an event.
     * Any other value still sets contentType and siteSection, but nothing is tracked.
     */
    @Deprecated
    public void myBagChangeQuantity(OcapiBasketItem item, String change) {
        contentType = "sectionPage";
        siteSection = "myBag";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, BagState);
        data.putAll(AnalyticsUtils.buildBasketMapDefault(Collections.singletonList(item), null, false, getHashedProductId, false));
        if ("Increased".equals(change)) {
            trackAction(QuantityIncreased, data);
        } else if ("Decreased".equals(change)) {
            trackAction(QuantityDecreased, data);
        }
    }

    @Deprecated
    public void myBagDeleteItem(OcapiBasketItem item) {
        contentType = "sectionPage";
        siteSection = "myBag";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, BagState);
        data.putAll(AnalyticsUtils.buildBasketMapDefault(Collections.singletonList(item), null, false, getHashedProductId, false));
        trackAction(PromptDeleteItem, data);
    }

    @Deprecated
    public void onShowPromo(final IProductItem product, boolean isSearch) {
        contentType = "categoryListPage";
        Map<String, String> data = new HashMap<>(AnalyticsUtils.createLinkCategoryMap(isSearch));
        data.putAll(AnalyticsUtils.buildItemMap(product, getHashedProductId));
        trackAction(ShowPromo, data);
    }

    @Deprecated
    public void shopCategoryClicked(String category) {
        Map<String, String> data = new HashMap<>();
        contentType = "sectionPage";
        siteSection = "Navigation";
        data.put(NAME_OFFERCATEGORY, "Shop");
        data.put(NAME_CATEGORY, category);
        trackAction(Category, data);
    }

    /**
     * Skips names that TextUtils reports as null or empty. substring(1) drops the first character,
     * so "ABC" is sent as "BC". The action is "Subcategory" followed by the level, for example
     * level 2 gives "Subcategory2".
     */
    @Deprecated
    public void shopSubCategoryClicked(ShopCategory shopCategory) {
        if (!TextUtils.isEmpty(shopCategory.getName())) {
            Map<String, String> data = new HashMap<>();
            contentType = "categoryListPage";
            data.put(NAME_OFFERCATEGORY, "Shop");
            data.put(NAME_CATEGORYNAME, shopCategory.getName().substring(1));
            trackAction("Subcategory" + shopCategory.getLevel(), data);
        }
    }

    /**
     * The address methods differ only in siteSection (addressbook, addressdetails or addnew) and
     * action name. Each one uses link.category "Address Book".
     */
    @Deprecated
    public void addressDetailsClicked() {
        contentType = "sectionPage";
        siteSection = "account:addressbook";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, "Address Book");
        trackAction(AddressDetails, data);
    }

    @Deprecated
    public void deleteAddressClicked() {
        contentType = "sectionPage";
        siteSection = "account:addressbook:addressdetails";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, "Address Book");
        trackAction(DeleteAddress, data);
    }

    @Deprecated
    public void saveNewAddress() {
        contentType = "sectionPage";
        siteSection = "account:addressbook:addnew";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, "Address Book");
        trackAction(SaveNewAddress, data);
    }

    @Deprecated
    public void updateAddress() {
        contentType = "sectionPage";
        siteSection = "account:addressbook:addressdetails";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, "Address Book");
        trackAction(UpdateAddress, data);
    }

    @Deprecated
    public void importAddressFromContacts() {
        contentType = "sectionPage";
        siteSection = "account:addressbook:addressdetails";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, "Address Book");
        trackAction(ImportAddressFromContacts, data);
    }

    @Deprecated
    public void addNewAddress() {
        contentType = "sectionPage";
        siteSection = "account:addressbook";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, "Address Book");
        trackAction(AddNewAddress, data);
    }

    /**
     * The four card methods pass only an action name. trackActionOnPaymentCard sets the shared
     * section and category.
     */
    @Deprecated
    public void onAddedNewCard() {
        trackActionOnPaymentCard(PaymentCards_AddNewCard);
    }

    @Deprecated
    public void onEditedNewCard() {
        trackActionOnPaymentCard(PaymentCards_EditCard);
    }

    @Deprecated
    public void onDeletedCard() {
        trackActionOnPaymentCard(PaymentCards_RemoveCard);
    }

    @Deprecated
    public void onSavedCard() {
        trackActionOnPaymentCard(PaymentCards_SaveCard);
    }

    /**
     * Overwrites both shared section fields with values from landingContent, then sends its tile
     * type as the action and its map as the data. That map receives the common context as well.
     */
    @Deprecated
    public void modulesAnalyticsTrack(final LandingContent landingContent) {
        contentType = landingContent.getContentType();
        siteSection = landingContent.getTrackingKey();
        trackAction(landingContent.getTileType(), landingContent.getMap());
    }

    @Deprecated
    void loginAccountCreated() {
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, "SignIn");
        trackAction(CreateAccount, data);
    }

    /**
     * login.count is the constant "1" on each sign-in event.
     */
    @Deprecated
    void loginCompleted() {
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, "SignIn");
        data.put(NAME_LOGINCOUNT, "1");
        trackAction(SignInComplete, data);
    }

    @Deprecated
    public void sendLocationAndConnectionData(Location location, AddressData2.ConnectionType connection, String connectivity) {
        trackLocation(location, connection, connectivity);
    }

    /**
     * These product-detail methods all go through genericProducDetail, which sets contentType to
     * "productDetailPage" and link.category to "Product".
     */
    @Deprecated
    public void sizeChartClickedOnProductDetailPage(OcApiProductDetail product) {
        genericProducDetail(SizeChart, product);
    }

    @Deprecated
    public void shippingInfoClickedOnProductDetailPage(final OcApiProductDetail product) {
        genericProducDetail(ShippingInfo, product);
    }

    @Deprecated
    public void reviewsClickedOnProductDetailPage(final OcApiProductDetail product) {
        genericProducDetail(ReviewsPage, product);
    }

    @Deprecated
    public void shareIconClickedOnProductDetailPage(final OcApiProductDetail product) {
        genericProducDetail(ShareIcon, product);
    }

    @Deprecated
    public void saveForLaterAddButtonClicked() {
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, "Product");
        trackAction(SaveforLater, data);
    }

    @Deprecated
    public void onSaveForLaterSizeSelected() {
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, "SaveForLater");
        trackAction("SizeSelected", data);
    }

    /**
     * The product map is built with the "event45=" argument, and link.category is then set to
     * "SaveForLater".
     */
    @Deprecated
    public void onSaveForLaterSuccess(final IProductDetail product) {
        Map<String, String> data = new HashMap<>(AnalyticsUtils.buildProductMap(product, getHashedProductId, "event45="));
        data.put(NAME_OFFERCATEGORY, "SaveForLater");
        trackAction(SaveforLaterSuccess, data);
    }

    @Deprecated
    public void onSaveForLaterPersonalizationComplete() {
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, AccountState);
        trackAction("PersonalizationComplete", data);
    }

    @Deprecated
    public void onSaveForLaterPersonalizationSkip() {
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, AccountState);
        trackAction("PersonalizationSkip", data);
    }

    @Deprecated
    public void promotionDetailsClickedOnProductDetailPage(final OcApiProductDetail product) {
        genericProducDetail(PromoDetails, product);
    }

    @Deprecated
    public void productDetailClickedOnProductDetailPage(final OcApiProductDetail product) {
        genericProducDetail(ProductDetails, product);
    }

    @Deprecated
    public void expandImageClickedOnProductDetailPage(final OcApiProductDetail product) {
        genericProducDetail(ExpandImage, product);
    }

    /**
     * The price keys follow the same offer-or-list rule as onProductQuickAddSearch.
     * genericProducDetail builds the product map again and lays this data over it, so keys set
     * here win. Setting link.category here has no effect, because genericProducDetail resets it to
     * "Product".
     */
    @Deprecated
    public void addToCartClickedOnProductDetailPage(final IProductDetail product) {
        contentType = "productDetailPage";
        Price regularPrice = product.getPricesOffered().getOfferMax();
        Price listPrice = product.getPricesOffered().getListMax();
        HashMap<String, String> data = new HashMap<>();
        data.put(NAME_ADDTOCART, "1");
        data.put(NAME_REVENUE_PRODUCT, regularPrice.isValid() ? regularPrice.value():listPrice.value());
        data.put(NAME_PRICE_PRODUCT, listPrice.value());
        data.put(NAME_OFFERCATEGORY, "Product");
        data.putAll(AnalyticsUtils.buildProductMap(product, getHashedProductId));
        genericProducDetail(ProductDetailsForAddToCart, product, data);
    }

    @Deprecated
    public void recommendedProductClickedOnProductDetailPage(final IProductItem item) {
        contentType = "productDetailPage";
        Map<String, String> data = new HashMap<>(AnalyticsUtils.buildItemMap(item, getHashedProductId));
        data.put(NAME_OFFERCATEGORY, "Product");
        trackAction(RecommendedProduct, data);
    }

    /**
     * Adds up item quantities in int arithmetic: quantities 2 and 3 give 5, and an empty list
     * gives 0. A very large total wraps around.
     */
    public static int getQuantity(List<ProductListItem> productList){
        int quantitiy = 0;
        for (ProductListItem listItem:productList) {
            quantitiy += listItem.getQuantity();
        }
        return quantitiy;
    }

    /**
     * Wish List
     */
    private void trackActionWishList(final IProduct item, final String operation, final WishListItem wishListValue) {
        Price offerPrice = item.getPricesOffered().getOfferMax();
        Price listPrice = item.getPricesOffered().getListMax();
        HashMap<String, String> data = new HashMap<>();
        data.put("product.title", item.getName());

        data.put("product.rev", offerPrice.isValid() ? offerPrice.value():listPrice.value());
        data.put("product.price", listPrice.value());

        // The event is never sent: this path always ends in a NullPointerException.
        throw null;
    }

    /**
     * Starts an Adobe lifecycle session with no additional context data.
     */
    public void collectLifecycleData() {
        MobileCore.lifecycleStart(null);
    }

    @Deprecated
    public void pauseCollectingLifecycleData() {
        MobileCore.lifecyclePause();
    }

    /**
     * swid stays "SwidNotPassed" unless the user is logged in and has a non-null swid. The
     * returned map is new on each call.
     */
    private HashMap<String, String> commonContext() {
        String swid = "SwidNotPassed";
        if (userProfile.isLoggedIn() && userProfile.getSwid() != null) {
            swid = userProfile.getSwid();
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("a.carriername", DeviceUtils.Companion.getCarrier(context));
        data.put("a.hourofday", AnalyticsUtils.getCurrentTime());
        data.put("a.OSVersion", DeviceUtils.Companion.getOSVersion());
        data.put("guest.swid", swid);
        // Read before the current call updates the last state or action, so these hold the page
        // and action of the previous event. Both are empty before the first one.
        data.put("previous.page", s_lastTrackState);
        data.put("previous.action", s_lastTrackAction);
        data.put(NAME_CONTENTTYPE, contentType);
        data.put("site.section", siteSection);
        return data;
    }

    /**
     * Static, so every instance reads and writes the same previous-event values.
     */
    private static String s_lastTrackState = "";
    private static String s_lastTrackAction = "";
    private static String s_lastReachbility = "";
    /**
     * Shared across instances and kept until overwritten. An event whose method does not set them
     * reports the values from an earlier call.
     */
    private static String contentType = "";
    private static String siteSection = "";

    /**
     * Optional.or keeps the current value when the Optional is absent. A present value that is not
     * a String throws ClassCastException.
     */
    @Override
    public void setContentType(@NotNull Optional contentType) {
        this.contentType = (String) contentType.or(this.contentType);
    }

    @Override
    public void setSiteSection(@NotNull Optional siteSection) {
        this.siteSection = (String) siteSection.or(this.siteSection);
    }

    /**
     * A null map is replaced with a new one. Otherwise the caller's map is changed in place, and
     * common keys overwrite caller keys with the same name. Spaces are removed before sending, so
     * "My Bag" becomes "MyBag", and that cleaned name becomes the next previous.page.
     */
    @Override
    public void trackState(@NotNull String state, @Nullable Map data) {
        if (data == null) {
            data = new HashMap<>();
        }
        data.putAll(commonContext());
        state = state.replace(" ", "");
        MobileCore.trackState(state, data);
        s_lastTrackState = state;
        LogInstrumentation.d("AdobeAnalyticsManager", state);
        LogInstrumentation.d("AdobeAnalyticsManager", data.toString());
    }

    /**
     * Adds the common context into the caller's map, so that map must be mutable. link.category
     * falls back to the last tracked state only when the caller left it unset. Unlike states,
     * action names keep their spaces, for example "Quantity Increase".
     */
    @Override
    public void trackAction(@NotNull String action, @Nullable Map data) {
        if (data == null) {
            data = new HashMap<>();
        }
        data.putAll(commonContext());
        if (!data.containsKey(NAME_OFFERCATEGORY)) {
            data.put(NAME_OFFERCATEGORY, s_lastTrackState);
        }
        MobileCore.trackAction(action, data);
        s_lastTrackAction = action;
        LogInstrumentation.d("AdobeAnalyticsManager", action);
        LogInstrumentation.d("AdobeAnalyticsManager", data.toString());
    }

    /**
     * Shared by the four payment-card methods, so each card event has the same section and
     * category.
     */
    private void trackActionOnPaymentCard(String action) {
        contentType = "sectionPage";
        siteSection = "account:paymentcards";
        Map<String, String> data = new HashMap<>();
        data.put(NAME_OFFERCATEGORY, "Payment Cards");
        trackAction(action, data);
    }

    /**
     * Calls MobileCore directly, so the event carries no common context and does not update
     * s_lastTrackAction.
     */
    private void trackLocation(final Location location, final AddressData2.ConnectionType connection, final String connectivity) {

        HashMap<String, String> data = new HashMap<>();
        String reachability = connection.toString();
        // Coordinates go through Util.roundDecimalFormat with 2 as the rounding argument before
        // they are sent as text.
        data.put("lat", Util.roundDecimalFormat(location.getLatitude(), 2));
        data.put("long", Util.roundDecimalFormat(location.getLongitude(), 2));
        data.put(REACHABILITY, reachability);
        // Sends the reachability from the previous call, which is empty on the first call, and
        // then stores the current one.
        data.put("previous.reachability", s_lastReachbility);
        data.put("connectivity", connectivity);
        MobileCore.trackAction("Location", data);
        s_lastReachbility = reachability;
    }

    /**
     * Merge order is product map, then caller data, then link.category, so a link.category in the
     * caller data is always replaced by "Product".
     */
    private void genericProducDetail(final String oper, final IProduct product, final HashMap<String, String> data) {
        contentType = "productDetailPage";
        Map<String, String> mData = new HashMap<>(AnalyticsUtils.buildProductMap(product, getHashedProductId));
        if (data != null) {
            mData.putAll(data);
        }
        mData.put(NAME_OFFERCATEGORY, "Product");
        trackAction(oper, mData);
    }

    /**
     * Sends an event only when AnalyticsUtils reports that the notification setting differs from
     * the stored state. Sending then updates the store, so an unchanged setting is not reported
     * twice.
     */
    @Deprecated
    public void trackUserSettingsChanges() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        boolean currentNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        if (AnalyticsUtils.hasNotificationsSettingsChanged(userSettingsStore, currentNotificationsEnabled)) {
            trackUserSettingsState(currentNotificationsEnabled);
        }
    }

    /**
     * Sends the current notification state with no change check.
     */
    @Deprecated
    public void trackUserSettingsState() {
        boolean currentNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        trackUserSettingsState(currentNotificationsEnabled);
    }

    /**
     * locationservices is the constant "Never". The store is updated only after trackAction
     * returns, so if the send throws, the old state remains for the next comparison.
     */
    private void trackUserSettingsState(boolean isEnabled) {
        HashMap<String, String> data = new HashMap<>();
        data.put("locationservices", "Never");
        data.put("notifications", isEnabled ? "Enabled" : "Disabled");
        trackAction("UserSettings", data);
        userSettingsStore.updateUserSettingsLastTrackedState(isEnabled);
    }
}
