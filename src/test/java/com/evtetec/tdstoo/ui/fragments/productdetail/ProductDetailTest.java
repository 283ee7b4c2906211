package com.evtetec.tdstoo.ui.fragments.productdetail;

import android.app.Activity;
import android.widget.TextView;
import androidx.compose.runtime.State;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.fragments.args.ProductDetailNavigator;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.composables.components.pdp.MainInformationComposable;
import com.evtetec.tdstoo.ui.fragments.FeaturedFragment;
import com.evtetec.tdstoo.ui.fragments.HomeFragmentDirections;
import com.evtetec.tdstoo.ui.models.productdetailpage.ProductDetailMainInformation;
import com.squareup.picasso.PicassoProvider;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    /**
     * A product module on the home tab opens product detail as FeaturedFragment does: it picks the
     * graph's start destination for the product, then follows homeToProductDetail. The flat product
     * detail screen loads the product from the store server and shows its name and price.
     */
    @Test
    public void homeProductOpensProductDetailWithNameAndPrice() throws Exception {
        // Android installs the manifest's content providers when the process starts; Robolectric
        // does not, so Picasso's (which gives Picasso.get() its context) is installed here.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.evtetec.tdstoo.com.squareup.picasso");
        AppDriver.launch();
        Activity activity = AppDriver.next();
        assertTrue(activity instanceof MainActivity);
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.main_nav_host_fragment);
        FeaturedFragment home = (FeaturedFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        NavController nav = NavHostFragment.findNavController(home);

        ProductDetailNavigator.INSTANCE.selectProductDetailDestination(nav, "P1001", home.getShopDisneyDataStore());
        nav.navigate(HomeFragmentDirections.actionHomeToProductDetail("P1001"));

        Fragment shown = null;
        ProductDetailMainInformation information = null;
        for (int i = 0; i < 100 && information == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            if (shown instanceof FlatProductDetailFragment && shown.getView() != null) {
                information = shownInformation(shown.getView().findViewById(R.id.main_information));
            }
        }
        assertTrue("product detail shows " + shown, shown instanceof FlatProductDetailFragment);
        assertNotNull("the product detail never loaded", information);
        assertEquals("Castle Logo T-Shirt", information.getProductName());
        TextView addToBag = shown.getView().findViewById(R.id.fab_add_to_bag);
        assertTrue(addToBag.getText().toString(), addToBag.getText().toString().contains("24.99"));
    }

    /** The product information MainInformationComposable composes (its Content reads this state). */
    private static ProductDetailMainInformation shownInformation(MainInformationComposable view) throws Exception {
        Field field = MainInformationComposable.class.getDeclaredField("productDetailsMain$delegate");
        field.setAccessible(true);
        return (ProductDetailMainInformation) ((State<?>) field.get(view)).getValue();
    }
}
