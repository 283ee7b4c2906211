/*
 * Calls the catalogue adapter, cart manager and user manager taken from a BaseActivity that the
 * app's component has injected, each against the store server made ready before every test. Each
 * RxJava observable is read with toBlocking().first(), so the call completes or throws before the
 * assertions run. The error test instead materializes the stream, so the failure comes back as a
 * value.
 */
package com.evtetec.tdstoo.network.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.network.OCApiAdapter;
import com.evtetec.tdstoo.network.models.Category;
import com.evtetec.tdstoo.network.models.ShopResponse;
import com.evtetec.tdstoo.network.models.address.AddressesResponse;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;
import com.evtetec.tdstoo.network.models.ocapimodels.ProductListResponse;
import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.ui.activities.BaseActivity;

import app.queue2.ApiException;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/** The store APIs the screens use, through the services the app's component injects, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StoreRepositoriesTest {

    private BaseActivity injected;
    private OCApiAdapter catalogue;

    @Before
    public void startServer() throws Exception {
        // server() makes sure the store server is running before the adapters are taken from the
        // injected activity.
        AppDriver.server();
        injected = AppComponents.injected();
        catalogue = injected.ocApiAdapter;
    }

    @Test
    public void categoriesComeWithTheirSubcategories() {
        // toBlocking().first() waits for the first emission and rethrows any error as an
        // exception.
        ShopResponse root = catalogue.getCategoriesByLevel(2).toBlocking().first();
        assertEquals("Apparel", root.getCategories().get(0).getName(false));
        Category toys = catalogue.getShopList("toys", 1).toBlocking().first();
        assertEquals("toys-plush", toys.getSubcategories().get(0).getId());
    }

    @Test
    public void searchFindsMatchingProducts() {
        ProductListResponse result = catalogue.searchForProductsWithParams(Collections.singletonMap("q", "plush")).toBlocking().first();
        // Two products match "plush", and the answer echoes the query back.
        assertEquals(2, result.getTotal());
        assertEquals("plush", result.getQuery());
    }

    @Test
    public void productDetailCarriesNameAndPrice() {
        OcApiProductDetail detail = catalogue.getProduct("1001", "prices,availability").toBlocking().first();
        assertEquals("Castle Logo T-Shirt", detail.getName());
        assertEquals(new BigDecimal("24.99"), detail.getPricesOffered().getOfferMin().amount());
        // 24.99 is the lowest offered price, and the product also reports a discount.
        assertTrue(detail.getPricesOffered().hasDiscounts());
    }

    @Test
    public void addingAProductToTheGuestBasketReturnsItsTotals() throws Exception {
        // The basket call needs a session, so a guest one is opened first.
        AppComponents.guestSession(injected);
        OcApiProductDetail detail = catalogue.getProduct("2001", "prices,availability").toBlocking().first();
        detail.setProductQuantity(2);

        OcapiBasket basket = injected.cartManager.addProduct(detail).toBlocking().first();

        // A subtotal of 33.98 for two units gives 16.99 each, and the item count follows the
        // quantity of 2.
        assertEquals(new BigDecimal("33.98"), basket.getProductSubTotal().amount());
        assertEquals(2, basket.getTotalNumberOfItemsInBag());
    }

    @Test
    public void createdAddressIsListedAndKeptInTheProfile() {
        Address address = new Address("Ana", "Lopez", "5550100", "US");
        address.setAddress1("1 Main St");
        address.setCity("Springfield");
        address.setZipCode("12345");
        injected.userManager.createAddress(address, false).toBlocking().first();

        AddressesResponse all = injected.userManager.getAllAddresses().toBlocking().first();

        assertTrue(all.getAddresses().stream().anyMatch(a -> "1 Main St".equals(a.getAddress1())));
        // Creating or listing addresses also fills the profile's address map.
        assertTrue(injected.userProfile.getAddressesMap().size() > 0);
    }

    @Test
    public void errorAnswersReachTheCallerAsErrors() {
        Address noCity = new Address("Ana", "Lopez", "5550100", "US");
        noCity.setAddress1("1 Main St");
        noCity.setZipCode("12345");
        // materialize turns the error into a notification, so first() returns it and
        // getThrowable() exposes the failure instead of throwing it.
        Throwable invalid = injected.userManager.createAddress(noCity, false).materialize().toBlocking().first().getThrowable();
        assertTrue(String.valueOf(invalid), invalid instanceof ApiException);
        // No city was set, so the server rejects the address with 400 and a message naming the
        // missing city.
        assertEquals(400, ((ApiException) invalid).getStatusCode());
        assertTrue(invalid.getMessage().contains("Missing city"));

        Throwable missing = catalogue.getProduct("NOPE", null).materialize().toBlocking().first().getThrowable();
        // An unknown product fails as Retrofit's HttpException with 404, not as ApiException.
        assertEquals(404, ((HttpException) missing).code());
    }
}
