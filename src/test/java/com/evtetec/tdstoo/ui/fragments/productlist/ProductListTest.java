/*
 * Robolectric tests that drive the launched app from the shop tab into a category's product list,
 * and from there through the refinement screen to filter by stock or sort by price; a further test
 * opens a search link into the list's no-results state. Since the list loads off the main thread,
 * every screen change is polled with waitFor, which idles the main looper between checks. The
 * current screen is read as the nav host's primary navigation fragment. Products are found by
 * scrolling the list in fixed steps and matching exact TextView text. The static shownActivity
 * must be set before any waitFor, because a failed wait prints that activity's visible texts.
 */
package com.evtetec.tdstoo.ui.fragments.productlist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The shop tab's categories open the product list of the chosen category, with the stand-in
 * server's products of that category, and the refinement screen narrows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    @Test
    public void categoryOpensItsProductsAndRefinementNarrowsThem() throws Exception {
        // MainActivity owns the nav host that shown reads, so the first activity must be one.
        AppDriver.launch();
        Activity main = AppDriver.next();
        assertTrue(main instanceof MainActivity);
        // Set before the first waitFor so a timeout can dump this activity's screen.
        shownActivity = main;

        // The bottom navigation's shop tab shows the categories the server holds.
        main.findViewById(R.id.bottom_navigation_view).findViewById(R.id.searchTab).performClick();
        // When the decor view holds no browse_recycler, scrollTo falls back to a plain text search
        // of the whole window.
        View toys = waitFor(() -> scrollTo(main.getWindow().getDecorView(), R.id.browse_recycler, "Toys"), "the Toys category");
        // The match is the category's title text, so clickCategory climbs from it to the enclosing
        // category item to tap.
        clickCategory(toys);

        // Navigation only completes once the looper runs, so the new destination is polled.
        ProductListPagedFragment list = waitFor(() -> shown(main) instanceof ProductListPagedFragment
                ? (ProductListPagedFragment) shown(main) : null, "the product list");
        View listView = list.requireView();
        // Waiting on one product first lets the page arrive; the later checks can then search
        // without polling.
        waitFor(() -> scrollTo(listView, R.id.rv_product_list, "Mouse Plush Small"), "the Toys products");
        assertNotNull(scrollTo(listView, R.id.rv_product_list, "Dragon Plush Large"));
        assertNotNull(scrollTo(listView, R.id.rv_product_list, "Space Ranger Figure"));
        // scrollTo gives null only after 30 looks, 300 px apart, without a match, so this shows
        // the product is absent from the Toys list.
        assertEquals(null, scrollTo(listView, R.id.rv_product_list, "Castle Logo T-Shirt"));

        // Refine: only the products in stock.
        clickFirstClickable(listView.findViewById(R.id.quickRefinementView),
                com.evtetec.tdstoo.ui.wedgits.refinebutton.RefineButton.class);
        // Tapping the refine button navigates, so the refinement screen is polled like the list.
        ProductListRefinementFragment refinement = waitFor(() -> shown(main) instanceof ProductListRefinementFragment
                ? (ProductListRefinementFragment) shown(main) : null, "the refinement screen");
        assertNotNull(waitFor(() -> findText(refinement.requireView(), "Availability"), "the availability refinement"));
        // The label itself need not take clicks; clickText taps its nearest clickable ancestor.
        clickText(refinement.requireView(), "In Stock");
        View seeResults = refinement.requireView().findViewById(R.id.see_results_fab);
        // The button is tapped only once it is both visible and enabled.
        waitFor(() -> seeResults.getVisibility() == View.VISIBLE && seeResults.isEnabled() ? seeResults : null, "the see-results button");
        seeResults.performClick();

        // The list after refining is looked up again, because navigation may show a new fragment
        // instead of the earlier one.
        ProductListPagedFragment refined = waitFor(() -> shown(main) instanceof ProductListPagedFragment
                ? (ProductListPagedFragment) shown(main) : null, "the refined product list");
        waitFor(() -> scrollTo(refined.requireView(), R.id.rv_product_list, "Mouse Plush Small"), "the refined products");
        assertNotNull(scrollTo(refined.requireView(), R.id.rv_product_list, "Dragon Plush Large"));
        // A non-null lookup would mean the out-of-stock product is still shown after refining.
        assertFalse("an out of stock product is still listed",
                scrollTo(refined.requireView(), R.id.rv_product_list, "Space Ranger Figure") != null);
    }

    /** The refinement screen's sort spinner (SortOptionsView, from the search's sorting options) reorders the products. */
    @Test
    public void sortOptionReordersTheProducts() throws Exception {
        // a spinner reports a selection at its next layout, once, as on a device (not at each setSelection)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The finally block clears the property even when the test fails, so it cannot carry over
        // into later tests in the same JVM.
        try {
            sortHighToLow(openToys());
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /**
     * Opens the refinement screen, picks "Price High to Low" in the sort spinner, applies it, and
     * checks the three Toys products come back in descending price order.
     */
    private void sortHighToLow(ProductListPagedFragment list) throws Exception {
        clickFirstClickable(list.requireView().findViewById(R.id.quickRefinementView),
                com.evtetec.tdstoo.ui.wedgits.refinebutton.RefineButton.class);
        ProductListRefinementFragment refinement = waitFor(() -> shown(shownActivity) instanceof ProductListRefinementFragment
                ? (ProductListRefinementFragment) shown(shownActivity) : null, "the refinement screen");
        waitFor(() -> findText(refinement.requireView(), "Availability"), "the refinements");
        // The first Spinner in a depth-first walk of the refinement view is taken as the sort
        // control.
        android.widget.Spinner sort = waitFor(() -> first(refinement.requireView(), android.widget.Spinner.class), "the sort options");
        // Ends as the last index whose label matches, or -1 if none does; each adapter item is
        // cast to RefinementInformation.Value, so another item type throws ClassCastException.
        int highToLow = -1;
        for (int i = 0; i < sort.getAdapter().getCount(); i++) {
            Object option = sort.getAdapter().getItem(i);
            highToLow = "Price High to Low".equals(((com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation.Value) option)
                    .getLabel()) ? i : highToLow;
        }
        // The EditText is found among the spinner's parent's descendants and tapped before the
        // selection is made.
        first((View) sort.getParent(), android.widget.EditText.class).performClick(); // opens the drop-down
        sort.setSelection(highToLow); // the user's pick in it
        // Idling up to one second lets the pending layout run, which is when the spinner reports
        // the new selection.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View seeResults = refinement.requireView().findViewById(R.id.see_results_fab);
        waitFor(() -> seeResults.getVisibility() == View.VISIBLE && seeResults.isEnabled() ? seeResults : null, "the see-results button");
        seeResults.performClick();
        ProductListPagedFragment sorted = waitFor(() -> shown(shownActivity) instanceof ProductListPagedFragment
                ? (ProductListPagedFragment) shown(shownActivity) : null, "the sorted product list");
        View view = sorted.requireView();
        waitFor(() -> scrollTo(view, R.id.rv_product_list, "Dragon Plush Large"), "the sorted products");
        // Each value is the row's adapter position, or -1 when the text is not found.
        int dragon = position(view, "Dragon Plush Large"), figure = position(view, "Space Ranger Figure"), mouse = position(view, "Mouse Plush Small");
        // The message lists the three positions so a failure shows the order actually seen.
        assertTrue(dragon + " " + figure + " " + mouse, dragon < figure && figure < mouse);
    }

    /** A search link the catalogue has nothing for opens the product list in its no-results state (the no-results row), with recommended products. */
    @Test
    public void searchWithoutMatchesShowsNoResults() throws Exception {
        // Opens the app through a deep link built from the scheme constant plus a search path.
        AppDriver.open(com.evtetec.wdpro.commons.navigation.BackNavigationIdentifierConstants.SHOP_DISNEY + "://search/unicorn");
        MainActivity main = (MainActivity) AppDriver.next();
        shownActivity = main;
        ProductListPagedFragment list = waitFor(() -> shown(main) instanceof ProductListPagedFragment
                ? (ProductListPagedFragment) shown(main) : null, "the product list");
        // Polled until the fragment has a view, since requireView would throw before then.
        androidx.recyclerview.widget.RecyclerView rows = waitFor(() -> list.getView() == null ? null
                : (androidx.recyclerview.widget.RecyclerView) list.requireView().findViewById(R.id.rv_product_list), "the list");
        // The no-results state is exactly one adapter item, bound at position 0 to a
        // NoResultsViewHolder.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) instanceof productlist2.NoResultsViewHolder
                ? rows : null, "the no-results row");
        // its recommendations (the server's "search" recommender) under the no-results title
        assertNotNull(waitFor(() -> findText(rows, "no_results_recommender_title"), "the recommendations' title"));
        // The T-shirt that the Toys list leaves out shows up here among the recommendations.
        assertNotNull(waitFor(() -> findText(rows, "Castle Logo T-Shirt"), "a recommended product"));
    }

    /**
     * Same opening steps as the first test; it returns once the first Toys product is shown.
     */
    private ProductListPagedFragment openToys() throws Exception {
        AppDriver.launch();
        Activity main = AppDriver.next();
        shownActivity = main;
        main.findViewById(R.id.bottom_navigation_view).findViewById(R.id.searchTab).performClick();
        clickCategory(waitFor(() -> scrollTo(main.getWindow().getDecorView(), R.id.browse_recycler, "Toys"), "the Toys category"));
        ProductListPagedFragment list = waitFor(() -> shown(main) instanceof ProductListPagedFragment
                ? (ProductListPagedFragment) shown(main) : null, "the product list");
        waitFor(() -> scrollTo(list.requireView(), R.id.rv_product_list, "Mouse Plush Small"), "the Toys products");
        return list;
    }

    /** The list position of the product row showing the text. */
    private static int position(View root, String text) {
        // Climbs from the matched text view to the list's direct child, then asks the list for
        // that child's adapter position; -1 if the text is not found.
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.rv_product_list);
        for (View v = scrollTo(root, R.id.rv_product_list, text); v != null; v = (View) v.getParent()) {
            if (v.getParent() == list) {
                return list.getChildAdapterPosition(v);
            }
        }
        return -1;
    }

    /**
     * Depth-first, pre-order search that returns the view itself when it matches; unlike collect
     * it also looks inside hidden views; null when nothing matches.
     */
    private static <T> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the destination currently
     * shown; the casts throw if the activity or host is of another type.
     */
    private static Fragment shown(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        return ((NavHostFragment) host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void clickCategory(View title) {
        // findViewById searches a view and its descendants, so the first ancestor that contains a
        // category_item_view yields the item around the title.
        for (View v = title; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View item = v.findViewById(R.id.category_item_view);
            if (item != null) {
                item.performClick();
                return;
            }
        }
        // Reached when the climb passes the root without finding a category item.
        throw new AssertionError("no category item around " + title);
    }

    /** Taps the first shown view of the type (the quick refinements' refine button) where it takes taps. */
    private static void clickFirstClickable(View root, Class<?> type) {
        // Finds the first visible, clickable view at or below a view of the type.
        View target = firstClickable(root, type, false);
        if (target == null) {
            throw new AssertionError("no " + type.getSimpleName() + " to tap");
        }
        target.performClick();
        // Runs the click's posted work, such as navigation, before the caller checks the screen.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Hidden subtrees are skipped; once a view of the type is passed, inside stays true, so a
     * non-clickable RefineButton yields its first clickable descendant.
     */
    private static View firstClickable(View view, Class<?> type, boolean inside) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        inside |= type.isInstance(view);
        if (inside && view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i), type, inside);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits for the text, then taps the nearest clickable view, starting from the text view itself
     * and climbing through its ancestors.
     */
    private static void clickText(View root, String text) throws Exception {
        View view = waitFor(() -> findText(root, text), "\"" + text + "\"");
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("nothing clickable around \"" + text + "\"");
    }

    /** The view showing the text, scrolling the list from its top down as a user swipes, or null. */
    private static View scrollTo(View root, int listId, String text) {
        // Without the list, the text is searched once with no scrolling.
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(listId);
        if (list == null) {
            return findText(root, text);
        }
        // Each search starts from the top, since an earlier call may have left the list scrolled
        // down.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // 30 looks with a 300 px scroll after each, so rows out to about 8700 px are seen; the
        // whole root is searched, not just the list.
        for (int i = 0; i < 30; i++) {
            View found = findText(root, text);
            if (found != null) {
                return found;
            }
            list.scrollBy(0, 300);
            ShadowLooper.idleMainLooper();
        }
        return null;
    }

    /**
     * Returns the first match in pre-order, or null.
     */
    private static View findText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Hidden subtrees are skipped; contentEquals needs the exact whole text, so "Toys" does not
     * match "Toys & Games".
     */
    private static void collect(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }

    /** Lets the main thread run (the server answers on other threads) until the value is there. */
    private static Activity shownActivity;

    /**
     * Joins every visible non-empty text in brackets, in pre-order, for waitFor's failure message.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append('[').append(((TextView) view).getText()).append(']');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /**
     * Up to 200 rounds, each idling 100 ms of looper time and then sleeping 20 ms of real time so
     * other threads can answer; the first non-null value is returned.
     */
    private static <T> T waitFor(Supplier<T> value, String what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(20);
        }
        // Reads shownActivity, which must already be set for this message to be built.
        throw new AssertionError("never showed " + what + "; the screen shows " + texts(shownActivity.getWindow().getDecorView()));
    }
}
