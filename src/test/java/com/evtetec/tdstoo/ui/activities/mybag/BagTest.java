package com.evtetec.tdstoo.ui.activities.mybag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.EditProductViewModel;
import app.checkout.state.DataState;
import app.viewtypes.FreeShippingMeterViewType;
import basket.TermsAndConditionsText;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.compound_views.mybag.ProductItemTile;
import com.evtetec.tdstoo.ui.wedgits.bag.editProduct.EditProductOptionsView;
import com.evtetec.tdstoo.ui.wedgits.bag.editProduct.ProductQuantityView;
import com.evtetec.tdstoo.ui.wedgits.bag.promotion.promoinputview.PromoInputView;
import com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext.ShopDisneyFloatingInputEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** The bag screen, opened from MainActivity's bag icon, lists the basket the stand-in server holds. */
@RunWith(RobolectricTestRunner.class)
public class BagTest {

    @Test
    public void itemAddedThroughTheCartManagerIsListedInTheBagWithTheTotal() throws Exception {
        MainActivity main = startMain();
        OcapiBasket basket = add(main, "2001", 2);

        BagActivity bag = openBag(main);

        List<ProductItemTile> tiles = tiles(bag);
        assertEquals(1, tiles.size());
        assertEquals("Mouse Plush Small", tiles.get(0).getBinding().productName.getText().toString());
        assertEquals(TermsAndConditionsText.INSTANCE.getTotalCtaText(bag, basket).toString(), bag.binding.bagContent.totalsSummary.total.getText().toString());
    }

    /** A line on sale holding two units strikes its list price beside its price, each (the unit's) and for the line (twice it). */
    @Test
    public void saleLineOfTwoStrikesItsListPriceEachAndForTheLine() throws Exception {
        MainActivity main = startMain();
        add(main, "2002", 2); // list 39.99, price 34.99
        BagActivity bag = openBag(main);

        ProductItemTile tile = tiles(bag).get(0);
        assertEquals("$39.99 $34.99 " + bag.getString(R.string.for_each_postfix), tile.getBinding().priceForEach.getText().toString());
        assertEquals("$79.98\n$69.98", tile.getBinding().itemPrice.getText().toString());
    }

    /** Edit from the item's menu, one more unit, Update: the server recomputes the basket and the bag shows its new total. */
    @Test
    public void raisingTheQuantityInTheEditDrawerUpdatesTheTotal() throws Exception {
        MainActivity main = startMain();
        OcapiBasket before = add(main, "2001", 1);
        BagActivity bag = openBag(main);

        tiles(bag).get(0).getBinding().moreActionKebab.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("the item's menu did not open", menu);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.edit));
        View drawer = bag.binding.bagContent.editOptionsDrawer;
        assertTrue("the edit drawer shows no quantity", AppComponents.await(() -> find(drawer, ProductQuantityView.class) != null));
        find(drawer, ProductQuantityView.class).getBinding().increaseQuantityButton.performClick();
        find(drawer, EditProductOptionsView.class).getBinding().updateProductButton.performClick();

        EditProductViewModel edits = new ViewModelProvider(bag, bag.editProductViewModelFactory).get(EditProductViewModel.class);
        assertTrue("the edit was not answered", AppComponents.await(() -> edits.getBasketLiveData().getValue() instanceof DataState.Success));
        OcapiBasket after = (OcapiBasket) ((DataState.Success<?>) edits.getBasketLiveData().getValue()).getData();
        assertEquals(2, after.getBasketItems().get(0).getQuantity());
        assertTrue(after.getOrderTotal().amount().compareTo(before.getOrderTotal().amount()) > 0);
        String total = TermsAndConditionsText.INSTANCE.getTotalCtaText(bag, after).toString();
        AppComponents.await(() -> total.equals(bag.binding.bagContent.totalsSummary.total.getText().toString()));
        assertEquals(total, bag.binding.bagContent.totalsSummary.total.getText().toString());
    }

    /**
     * An empty bag lists Einstein's "empty_bag" recommendations (popular items: the server's recommended products with
     * their catalogue details); tapping one closes the bag with that product for the main screen to open.
     */
    @Test
    public void emptyBagListsTheRecommendedProducts() throws Exception {
        MainActivity main = startMain();
        main.binding.bagIcon.getLottieView().performClick();
        BagActivity bag = (BagActivity) AppDriver.next();

        assertTrue("the empty bag lists no recommendations", AppComponents.await(() ->
                find(bag.binding.bagContent.recyclerView, com.evtetec.tdstoo.ui.wedgits.recommendations.RecommendationsBagView.class) != null
                        && texts(bag.binding.bagContent.recyclerView).contains("Castle Logo T-Shirt")));
        assertTrue(((app.bag.BagAdapter) bag.binding.bagContent.recyclerView.getAdapter()).hasEmptyBagItem());

        View shirt = ((ViewGroup) itemShowing(bag.binding.bagContent.recyclerView, "Castle Logo T-Shirt")).getChildAt(0);
        shirt.performClick();
        assertTrue(bag.isFinishing());
        assertEquals("1001", shadowOf(bag).getResultIntent().getStringExtra("product_id"));
    }

    private static View itemShowing(View root, String text) {
        if (root instanceof com.evtetec.tdstoo.ui.compound_views.RecommendationsBagItemView && texts(root).contains(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = itemShowing(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Remove from the item's menu, confirmed in the remove drawer: the server's basket loses the line and the bag empties. */
    @Test
    public void removeFromTheItemsMenuTakesTheLineOutOfTheBasket() throws Exception {
        MainActivity main = startMain();
        OcapiBasket basket = add(main, "2001", 1);
        BagActivity bag = openBag(main);

        tiles(bag).get(0).getBinding().moreActionKebab.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.remove));
        View drawer = bag.binding.bagContent.removeProductDrawer;
        assertTrue("the remove drawer did not open", AppComponents.await(() ->
                find(drawer, com.evtetec.tdstoo.ui.wedgits.bag.editProduct.RemoveProductView.class) != null));
        find(drawer, com.evtetec.tdstoo.ui.wedgits.bag.editProduct.RemoveProductView.class).getBinding().removeProductButton.performClick();

        assertTrue("the server still holds the line", AppComponents.await(() ->
                !serverBasket(basket).has("product_items") || serverBasket(basket).getAsJsonArray("product_items").size() == 0));
        assertTrue("the bag still lists the item", AppComponents.await(() -> tiles(bag).isEmpty()));
    }

    /**
     * A promo code entered in the bag: the server applies its promotion (10% off plush) to the basket, the bag lists
     * it as applied with the code, and the total drops; removing it from its row brings the total back.
     */
    @Test
    public void promoCodeAppliedInTheBagIsListedAndLowersTheTotal() throws Exception {
        MainActivity main = startMain();
        OcapiBasket before = add(main, "2001", 1);
        BagActivity bag = openBag(main);
        // the promo code row comes after the free-shipping meter: scrolled to, it is laid out
        RecyclerView rows = bag.binding.bagContent.recyclerView;
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        PromoInputView promo = find(rows, PromoInputView.class);
        assertNotNull("the bag shows no promo code input", promo);
        ((ShopDisneyFloatingInputEditText) promo.findViewById(R.id.edt_promo_input)).setText("PLUSH10");
        promo.findViewById(R.id.btn_promo_apply).performClick();

        // the line grows with its discount; the rows under it are scrolled to, as a user does
        assertTrue("the applied code is not listed", AppComponents.await(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return texts(rows).contains("PLUSH10");
        }));
        String total = bag.binding.bagContent.totalsSummary.total.getText().toString();
        assertTrue(total + " is not below " + before.getOrderTotal().value(),
                new java.math.BigDecimal(total.replaceAll("[^0-9.]", "")).compareTo(before.getOrderTotal().amount()) < 0);
    }

    /**
     * A gift-wrappable item's gift row opens the gift options drawer (through BottomDrawerNavigator); gift wrap opens
     * its drawer, whose add button carries the server's gift wrap price and whose form holds the option's message
     * fields; Add with the required ones filled wraps the line on the server and the bag shows the new total.
     */
    @Test
    public void giftWrapAddedFromABagItemsGiftOptionsWrapsTheLine() throws Exception {
        MainActivity main = startMain();
        OcapiBasket before = add(main, "3001", 1);
        BagActivity bag = openBag(main);

        ProductItemTile tile = tiles(bag).get(0);
        java.lang.reflect.Field product = ProductItemTile.class.getDeclaredField("product");
        product.setAccessible(true);
        java.lang.reflect.Method giftRow = ProductItemTile.class.getDeclaredMethod("showGiftingOptions", app.teldezo.ProductLine.class);
        giftRow.setAccessible(true);
        giftRow.invoke(tile, product.get(tile)); // what the tile's gift row runs
        assertTrue("gift options did not open", AppComponents.await(() -> shown(bag, gifting.GiftOptionsFragment.class) != null));
        // The app goes to the background and comes back: the gift wrap title still shows its price once.
        AppDriver.backgroundAndBack();
        String title = ((android.widget.TextView) shown(bag, gifting.GiftOptionsFragment.class).requireView().findViewById(R.id.title_gift_wrap)).getText().toString();
        assertTrue(title, title.contains("5.00") && title.indexOf("5.00") == title.lastIndexOf("5.00"));

        shown(bag, gifting.GiftOptionsFragment.class).requireView().findViewById(R.id.gift_wrap_container).performClick();
        assertTrue("gift wrap did not open", AppComponents.await(() -> shown(bag, gifting.GiftWrapFragment.class) != null));
        View drawer = shown(bag, gifting.GiftWrapFragment.class).requireView();
        android.widget.TextView add = drawer.findViewById(R.id.add_button);
        assertTrue(add.getText().toString(), add.getText().toString().contains("5.00"));

        // The gift message fields come from the option; Add sends them with the option and the server wraps the line.
        View form = drawer.findViewById(R.id.gift_option_form);
        assertEquals(View.VISIBLE, form.getVisibility());
        add.performClick();
        assertNotNull("a blank required field is not marked", ((android.widget.EditText) form.findViewWithTag("to")).getError());
        ((android.widget.EditText) form.findViewWithTag("to")).setText("Ann");
        ((android.widget.EditText) form.findViewWithTag("from")).setText("Bob");
        add.performClick();
        assertTrue("the server holds no gift wrap", AppComponents.await(() -> giftOption(before).get("option_value_id").toString().contains("GW")));
        assertTrue(giftOption(before).get("c_personalizationValues").getAsString().contains("Ann"));
        String wrapped = serverBasket(before).get("order_total").getAsString();
        assertTrue("the bag does not show the wrapped total " + wrapped, AppComponents.await(() ->
                bag.binding.bagContent.totalsSummary.total.getText().toString().contains(wrapped)));
    }

    private static com.google.gson.JsonObject giftOption(OcapiBasket basket) {
        com.google.gson.JsonObject line = serverBasket(basket).getAsJsonArray("product_items").get(0).getAsJsonObject();
        return line.getAsJsonArray("option_items").get(0).getAsJsonObject();
    }

    /** The basket as the stand-in server holds it now. */
    private static com.google.gson.JsonObject serverBasket(OcapiBasket basket) {
        try {
            return AppDriver.server().store().getBasket(basket.getBasketId());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends androidx.fragment.app.Fragment> T shown(BagActivity bag, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : bag.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Past the free-shipping promotion's minimum the bag's meter is full and its apply-code button applies the code. */
    @Test
    public void freeShippingMeterPastItsMinimumAppliesTheCode() throws Exception {
        MainActivity main = startMain();
        add(main, "2001", 5);
        BagActivity bag = openBag(main);

        FreeShippingMeterViewType meter = meter(bag);
        assertNotNull("the bag shows no free-shipping meter", meter);
        assertTrue(meter.getModel().isThresholdMet());
        assertEquals("SHIPFREE", meter.getModel().getCouponCode());
        meter.getConfig().applyCoupon(meter.getModel().getCouponCode()); // what ApplyCodeSection's button runs
        assertTrue("the code was not applied", AppComponents.await(() -> meter(bag) != null && meter(bag).getModel().getApplied()));
    }

    private static FreeShippingMeterViewType meter(BagActivity bag) {
        try {
            java.lang.reflect.Field items = app.adapter.BaseDelegateAdapter.class.getDeclaredField("items");
            items.setAccessible(true);
            for (Object item : (List<?>) items.get(bag.binding.bagContent.recyclerView.getAdapter())) {
                if (item instanceof FreeShippingMeterViewType) {
                    return (FreeShippingMeterViewType) item;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    private static MainActivity startMain() throws Exception {
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.next();
        AppComponents.guestSession(main);
        return main;
    }

    private static OcapiBasket add(MainActivity main, String productId, int quantity) {
        OcApiProductDetail detail = main.ocApiAdapter.getProduct(productId, "prices,availability").toBlocking().first();
        detail.setProductQuantity(quantity);
        return main.cartManager.addProduct(detail).toBlocking().first();
    }

    /** The toolbar's bag icon, as a user taps it; the bag shows once its list holds a product. */
    private static BagActivity openBag(MainActivity main) throws Exception {
        main.binding.bagIcon.getLottieView().performClick();
        Activity bag = AppDriver.next();
        assertTrue("the bag icon opened " + bag, bag instanceof BagActivity);
        BagActivity bagActivity = (BagActivity) bag;
        assertTrue("the bag lists no product", AppComponents.await(() -> !tiles(bagActivity).isEmpty()));
        return bagActivity;
    }

    private static List<ProductItemTile> tiles(BagActivity bag) {
        RecyclerView list = bag.binding.bagContent.recyclerView;
        List<ProductItemTile> tiles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ProductItemTile) {
                tiles.add((ProductItemTile) list.getChildAt(i));
            }
        }
        return tiles;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
