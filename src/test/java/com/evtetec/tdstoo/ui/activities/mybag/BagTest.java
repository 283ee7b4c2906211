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

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.compound_views.mybag.ProductItemTile;
import com.evtetec.tdstoo.ui.wedgits.bag.editProduct.EditProductOptionsView;
import com.evtetec.tdstoo.ui.wedgits.bag.editProduct.ProductQuantityView;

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
        OcapiBasket basket = add(main, "P2001", 2);

        BagActivity bag = openBag(main);

        List<ProductItemTile> tiles = tiles(bag);
        assertEquals(1, tiles.size());
        assertEquals("Mouse Plush Small", tiles.get(0).getBinding().productName.getText().toString());
        assertEquals(basket.getOrderTotal().value(), bag.binding.bagContent.totalsSummary.total.getText().toString());
    }

    /** Edit from the item's menu, one more unit, Update: the server recomputes the basket and the bag shows its new total. */
    @Test
    public void raisingTheQuantityInTheEditDrawerUpdatesTheTotal() throws Exception {
        MainActivity main = startMain();
        OcapiBasket before = add(main, "P2001", 1);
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
        AppComponents.await(() -> after.getOrderTotal().value().equals(bag.binding.bagContent.totalsSummary.total.getText().toString()));
        assertEquals(after.getOrderTotal().value(), bag.binding.bagContent.totalsSummary.total.getText().toString());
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
