package com.evtetec.tdstoo.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.search.SearchResultsAdapter;
import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The search tab's search bar opens search with the store's recommended products: typing lists the server's suggestions, submitting returns its products. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchSuggestsFindsAndRemembersTheQuery() throws Exception {
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.next();
        // the guest session the app's calls carry is open
        assertTrue(AppComponents.await(() -> AndroidApplication.Companion.getAndroidApplication().userInfoStore.getBasketId() != null));
        main.findViewById(R.id.searchTab).performClick();
        ShadowLooper.idleMainLooper();
        View bar = main.findViewById(R.id.disney_search_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());

        SearchActivity search = openSearch(main, bar);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // before any typing the search screen shows the store's recommended products
        assertTrue("the search screen recommends nothing", settle(() -> texts(list).contains("Castle Logo T-Shirt")));
        SearchView field = search.findViewById(R.id.search_text);
        field.setQuery("plush", false);
        // the server suggests the category Plush and, under the top products, its products
        assertTrue("no suggestions", settle(() -> texts(list).contains("Plush in Toys") && texts(list).contains("Dragon Plush Large")));

        field.setQuery("plush", true);
        assertTrue("search did not finish with products", settle(search::isFinishing));
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("search", result.getStringExtra("source_type"));
        assertEquals("plush", result.getStringExtra("target_navigation"));
        // MainActivity shows the products found
        main.onActivityResult(MainActivity.SEARCH_REQUEST, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.productListNavigation, main.navController.getCurrentDestination().getParent().getId());

        // back on the search tab, a second search lists the first query among the recent searches
        main.navController.popBackStack();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, bar.getVisibility());
        SearchActivity second = openSearch(main, bar);
        RecyclerView secondList = second.findViewById(R.id.recyclerView);
        assertTrue("no recent searches", settle(() -> secondList.getAdapter().getItemCount() > 0));
        List<?> recent = ((SearchResultsAdapter) secondList.getAdapter()).getRecentSearchQueue().toList();
        assertTrue("recent searches: " + recent, recent.toString().contains("plush"));
    }

    /** A search that finds nothing shows the store's recommended products; one tapped closes search with it to open. */
    @Test
    public void searchWithoutMatchesShowsRecommendedProducts() throws Exception {
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.next();
        main.findViewById(R.id.searchTab).performClick();
        ShadowLooper.idleMainLooper();
        SearchActivity search = openSearch(main, main.findViewById(R.id.disney_search_bar));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        ((SearchView) search.findViewById(R.id.search_text)).setQuery("zebra", true);
        assertTrue("no recommended products", settle(() -> texts(list).contains("no_results_recommender_title|")
                && texts(list).contains("Castle Logo T-Shirt")));
        assertTrue(AppDriver.tap("Castle Logo T-Shirt"));
        assertTrue(search.isFinishing());
        assertEquals("1001", shadowOf(search).getResultIntent().getStringExtra("product_id"));
    }

    /** A recommended term shorter than a search opens search with the term in the field. */
    @Test
    public void shortTermOpensSearchWithTheTerm() throws Exception {
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.next();
        main.startActivity(SearchActivity.Companion.createIntent(main, false, "ab"));
        Activity next = AppDriver.next();
        assertTrue("search did not open: " + next, next instanceof SearchActivity);
        assertEquals("ab", ((SearchView) next.findViewById(R.id.search_text)).getQuery().toString());
    }

    /** Lets the server answer and the main thread's frames (the list's layout) run, until the condition holds or ten seconds pass. */
    private static boolean settle(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return condition.getAsBoolean();
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static SearchActivity openSearch(MainActivity main, View bar) throws Exception {
        bar.findViewById(R.id.click_search).performClick();
        Activity next = AppDriver.next();
        assertTrue("search did not open: " + next, next instanceof SearchActivity);
        return (SearchActivity) next;
    }
}
