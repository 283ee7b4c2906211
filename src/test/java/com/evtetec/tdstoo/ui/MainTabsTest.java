/*
 * Starts the app, waits for the home tab's modules from the server, and checks their titles and
 * the analytics list logged for them. It then taps each bottom tab and finally follows a composed
 * link in the plush module. Fragments are found through the nav host's primary navigation fragment
 * after idling the main looper. Compose views are found by scrolling the module list one position
 * at a time, so each holder is bound before its views are searched.
 */
package com.evtetec.tdstoo.ui;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.ComposeNodes;
import androidx.compose.ui.platform.AbstractComposeView;
import com.evtetec.tdstoo.ui.fragments.productlist.ProductListPagedFragment;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.adapters.HomepageAdapter;
import com.evtetec.tdstoo.ui.fragments.FeaturedFragment;
import com.evtetec.tdstoo.ui.fragments.browsecategories.viewpager.BrowseCategoriesFragment;
import com.evtetec.tdstoo.ui.fragments.profileinfo.ProfileInfoFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** From the app's start, each bottom tab shows its fragment; the home tab lists the server's modules. */
    @Test
    public void eachTabShowsItsScreenAndHomeShowsServerModules() throws Exception {
        AppDriver.launch();
        Activity activity = AppDriver.next();
        // The activity the splash screen starts must be the main one.
        assertTrue(activity instanceof MainActivity);
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation_view);

        Fragment home = shown(activity);
        assertTrue("home tab shows " + home, home instanceof FeaturedFragment);
        RecyclerView modules = home.requireView().findViewById(R.id.featured_list_view);
        // the guest session opens, then the home pages come from the server on a background thread
        for (int i = 0; i < 3 && modules.getAdapter() == null; i++) {
            AppComponents.await(() -> modules.getAdapter() != null);
        }
        assertNotNull("the home tab shows no modules", modules.getAdapter());
        HomepageAdapter adapter = (HomepageAdapter) modules.getAdapter();
        assertEquals("New This Week", adapter.getHomepage(0).getTitle());
        // the product slot lists its category's products from the catalogue (two plush toys)
        assertEquals("Plush Pals", adapter.getHomepage(1).getTitle());
        assertEquals(2, adapter.getHomepage(1).getItemViewModels().size());
        // the home page's analytics state lists each module's keys, the modules parted by commas
        StringBuilder lists = new StringBuilder();
        // Each analytics log line is searched for s.list1=, and the text after it, cut at the
        // first ", " or "}", becomes one list ended by a newline.
        for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("AdobeAnalyticsManager")) {
            int at = line.msg.indexOf("s.list1=");
            if (at >= 0) {
                lists.append(line.msg.substring(at + "s.list1=".length()).split(", |\\}")[0]).append('\n');
            }
        }
        // For example, "s.list1=1:shortflex:hero-new,2:Prod:Prod,3:Prod:Prod, ..." yields the
        // expected list. The trailing newline requires the list to end after module 3.
        assertTrue("the home page's modules list: " + lists, lists.toString().contains("1:shortflex:hero-new,2:Prod:Prod,3:Prod:Prod\n"));

        assertEquals(BrowseCategoriesFragment.class, tap(activity, R.id.searchTab).getClass());
        // The class is compared by name, so it is not referenced directly.
        assertEquals("com.evtetec.tdstoo.ui.wishlist.WishListFragment", tap(activity, R.id.wishListTab).getClass().getName());
        assertEquals(ProfileInfoFragment.class, tap(activity, R.id.profileTab).getClass());
        assertEquals(FeaturedFragment.class, tap(activity, R.id.homeTab).getClass());
        // Returning to home must also leave the home item selected.
        assertEquals(R.id.homeTab, nav.getSelectedItemId());

        // the plush module's link (app.home.HomeLinkCta, composed in its header) opens its category's products
        RecyclerView shownModules = shown(activity).requireView().findViewById(R.id.featured_list_view);
        // A one-element array lets the lambda hand the found view out, since captured locals must
        // be effectively final.
        AbstractComposeView[] link = new AbstractComposeView[1];
        assertTrue("the module's link is not shown", AppComponents.await(
                () -> shownModules.getAdapter() != null && (link[0] = composeShowing(shownModules, "Shop all plush")) != null));
        ComposeNodes.tap(link[0], "Shop all plush");
        // The tap navigates asynchronously, so the poll waits for the product list fragment.
        assertTrue("the link did not open the product list", AppComponents.await(() -> shown(activity) instanceof ProductListPagedFragment));
    }

    /** The compose view among the home modules (scrolled to each in turn) that shows the label. */
    private static AbstractComposeView composeShowing(RecyclerView modules, String label) {
        for (int i = 0; i < modules.getAdapter().getItemCount(); i++) {
            // Scrolling and a short idle let the holder at i be laid out and bound. A position
            // that is still not laid out gives no holder.
            modules.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder holder = modules.findViewHolderForAdapterPosition(i);
            AbstractComposeView found = holder == null ? null : composeShowing(holder.itemView, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Searches depth-first for a visible compose view whose nodes include the label. isShown skips
     * views hidden by themselves or by an ancestor.
     */
    private static AbstractComposeView composeShowing(View view, String label) {
        if (view instanceof AbstractComposeView && view.isShown() && ComposeNodes.find((AbstractComposeView) view, label) != null) {
            return (AbstractComposeView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                AbstractComposeView found = composeShowing(((android.view.ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the bottom item, idles up to 5 seconds for the navigation and returns the fragment
     * shown afterwards.
     */
    private static Fragment tap(Activity activity, int tabId) {
        View item = activity.findViewById(tabId);
        assertNotNull("no bottom navigation item " + tabId, item);
        item.performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return shown(activity);
    }

    /**
     * Idles first so pending fragment transactions are applied. The result is the nav host's
     * primary navigation fragment, which is null if none is set.
     */
    private static Fragment shown(Activity activity) {
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.main_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
