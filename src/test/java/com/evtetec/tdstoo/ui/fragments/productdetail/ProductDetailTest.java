package com.evtetec.tdstoo.ui.fragments.productdetail;

import android.app.Activity;
import android.widget.TextView;
import androidx.compose.runtime.State;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.fragments.args.ProductDetailNavigator;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.ComposeNodes;
import app.checkout.ProductDetailViewModel;
import app.checkout.state.DataState;
import app.productsize.ReviewDetailsFragment;
import app.productsize.ReviewsFragment;
import app.reviews.compose.PhotoWithReview;
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview;
import app.writereview.WriteReviewFragment;
import com.evtetec.tdstoo.network.models.FeedbackType;
import com.evtetec.tdstoo.network.models.ReviewResponse;
import com.evtetec.tdstoo.network.models.Vote;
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
     * A product of a home tab module, tapped, opens its product detail (FeaturedFragment picks the graph's start
     * destination for the product, then follows homeToProductDetail). The flat product detail screen loads the
     * product from the store server and shows its name and price.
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
        // the home page's Best Sellers module lists the product; tapping it opens its detail
        androidx.recyclerview.widget.RecyclerView modules = home.requireView().findViewById(R.id.featured_list_view);
        android.view.View[] tile = new android.view.View[1];
        assertTrue("the home page does not show the product", AppComponents.await(() -> {
            if (modules.getAdapter() == null) {
                return false;
            }
            modules.scrollToPosition(modules.getAdapter().getItemCount() - 1);
            return (tile[0] = clickable(modules, "Castle Logo T-Shirt")) != null;
        }));
        tile[0].performClick();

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

    /**
     * The rating under the product's name opens its reviews (from the review service, the server's reviews of the
     * product); a review opens its details, a helpful vote is stored on the server, the customer photos open the photo
     * gallery and "write a review" opens the write-review screen, each in the product detail's drawer container.
     */
    @Test
    public void ratingOpensReviewsTheirDetailsAndWriteAReview() throws Exception {
        FlatProductDetailFragment pdp = open("1001");
        FragmentActivity activity = pdp.requireActivity();
        MainInformationComposable information = pdp.requireView().findViewById(R.id.main_information);

        ((kotlin.jvm.functions.Function0<?>) state(information, "onRatingsClickCallback$delegate")).invoke();
        assertTrue("the reviews did not open", AppComponents.await(() -> drawer(activity) instanceof ReviewsFragment));
        ReviewsFragment reviews = (ReviewsFragment) drawer(activity);
        ProductDetailViewModel model = viewModel(reviews);
        for (int i = 0; i < 100 && !(model.getReviewsState().getValue() instanceof DataState.Success); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("no reviews loaded", AppComponents.await(() -> model.getReviewsState().getValue() instanceof DataState.Success));
        ReviewResponse response = (ReviewResponse) ((DataState.Success<?>) model.getReviewsState().getValue()).getData();
        assertEquals(2, response.getResults().size());
        assertEquals("Great fit", response.getResults().get(0).getTitle());
        // the reviewer's badge (reviews.badge.BadgeSection) shows under the review
        String expert = activity.getString(app.resources.StringResources.badge_expert);
        androidx.compose.ui.platform.AbstractComposeView reviewsShown = (androidx.compose.ui.platform.AbstractComposeView) reviews.requireView();
        assertTrue("no reviewer badge shown", AppComponents.await(() -> scrolledTo(reviewsShown, expert)));

        model.sendReviewFeedback("R1", FeedbackType.Helpfulness, Vote.Positive, 0, 0); // the review's thumbs-up
        assertTrue("the vote was not stored", AppComponents.await(() -> positiveVotes("R1") == 1));

        reviews.getOnReviewImageClick().invoke(response.getResults().get(0), 0); // a tap on the review
        assertTrue("the review details did not open", AppComponents.await(() -> drawer(activity) instanceof ReviewDetailsFragment));
        DTSSReview withPhoto = response.getResults().get(0);
        String photo = withPhoto.getPhotos().get(0).getSizes().get("normal").getUrl();
        showReviews(pdp); // the review details' back action
        assertTrue(AppComponents.await(() -> drawer(activity) instanceof ReviewsFragment));
        ((ReviewsFragment) drawer(activity)).getOnPhotosLoaded().invoke(
                java.util.List.of(new PhotoWithReview(photo, withPhoto, 0))); // the customer photos' tap
        assertTrue("the photo gallery did not open", AppComponents.await(() -> drawer(activity) instanceof app.productsize.PhotoGalleryFragment));
        reviews = (ReviewsFragment) showReviews(pdp);
        reviews.getOnRefresh().invoke(); // the reviews screen's "write a review"
        assertTrue("write a review did not open", AppComponents.await(() -> drawer(activity) instanceof WriteReviewFragment));
    }

    /**
     * The product's sections open their drawers as ProductDetailsStack's handlers open them: the size chart
     * (product variants), from the offers, the promotion drawer with the server's promotion of the product, and
     * the product details drawer with its description.
     */
    @Test
    public void sizeChartAndPromotionDrawersOpenFromTheProductsSections() throws Exception {
        FlatProductDetailFragment pdp = open("2001");
        FragmentActivity activity = pdp.requireActivity();

        new SecondDrawerRequestHandler(pdp).invoke(app.fragments.args.ProductDetailSection.PRODUCT_VARIANTS);
        assertTrue("the size chart did not open", AppComponents.await(() -> drawer(activity) instanceof app.productsize.SizeChartFragment));

        ProductDetailViewModel model = viewModel(drawer(activity));
        com.evtetec.tdstoo.network.models.ocapimodels.ProductPromotion offer = model.getProductDetail().getProductPromotions().get(0);
        app.promotion.PromotionItemState item = new app.promotion.PromotionItemState(offer, true, promotion -> kotlin.Unit.INSTANCE);
        new PromotionSelectionHandler(pdp).invoke(app.fragments.args.ProductDetailSection.PROMOTIONS_DETAIL, item); // an offer's tap
        assertTrue("the promotion drawer did not open", AppComponents.await(() -> drawer(activity) instanceof app.productsize.PromotionDrawerFragment));
        assertEquals("Save 10% on plush", viewModel(drawer(activity)).getPromotionConfig().getTitle());

        // the product details section opens its drawer (app.productsize.ProductInfoDrawerFragment) with the description
        new SecondDrawerRequestHandler(pdp).invoke(app.fragments.args.ProductDetailSection.PRODUCT_DETAIL);
        assertTrue("the product details did not open", AppComponents.await(() -> drawer(activity) instanceof app.productsize.ProductInfoDrawerFragment
                && drawer(activity).getView() != null));
        android.widget.TextView details = drawer(activity).requireView().findViewById(R.id.generic_text_view);
        assertTrue(String.valueOf(details.getText()), AppComponents.await(() -> details.getText().toString().contains("Soft plush, 10 inches.")));
    }

    /** Add to bag puts the product in the app's basket on the server, and the toolbar's bag count shows it. */
    @Test
    public void addToBagStoresTheProductAndCountsItInTheToolbar() throws Exception {
        FlatProductDetailFragment pdp = open("3001");
        TextView count = pdp.requireView().findViewById(R.id.pdp_toolbar).findViewById(R.id.bag_count);
        String before = count.getText().toString();
        pdp.requireView().findViewById(R.id.fab_add_to_bag).performClick();
        MainActivity main = (MainActivity) pdp.requireActivity();
        assertTrue("the server's basket does not hold the mug", AppComponents.await(() -> serverBasket(main).contains("\"3001\"")));
        assertTrue("the bag count stayed " + before, AppComponents.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return count.getVisibility() == android.view.View.VISIBLE && !count.getText().toString().equals(before);
        }));
    }

    /** A tap on a size in the product's variants section prices the button at the variant and add to bag sends it. */
    @Test
    public void pickingAVariantPricesItAndAddToBagSendsTheVariant() throws Exception {
        FlatProductDetailFragment pdp = open("1004");
        androidx.compose.ui.platform.ComposeView details = pdp.requireView().findViewById(R.id.scrollable_details_compose_view);
        ComposeNodes.tap(details, "Size L"); // the size picker's "L"
        TextView addToBag = pdp.requireView().findViewById(R.id.fab_add_to_bag);
        assertTrue(addToBag.getText().toString(), AppComponents.await(() -> addToBag.getText().toString().contains("42.99")));
        addToBag.performClick();
        MainActivity main = (MainActivity) pdp.requireActivity();
        assertTrue("the basket does not hold the large size", AppComponents.await(() -> serverBasket(main).contains("\"1004L\"")));
    }

    /** Under its sections the product detail lists the store's recommended products (the "pdp" recommender); one opens its own detail. */
    @Test
    public void recommendedProductOpensItsDetail() throws Exception {
        FlatProductDetailFragment pdp = open("2001");
        androidx.compose.ui.platform.ComposeView details = pdp.requireView().findViewById(R.id.scrollable_details_compose_view);
        assertTrue("no recommendations", AppComponents.await(() -> ComposeNodes.find(details, "pdp_recommendations_title") != null));
        pdp.requireView().findViewById(R.id.main_scroll_view).scrollTo(0, 100_000); // the page's end, where they show
        assertTrue(AppDriver.tap("recommended_product. Dragon Plush Large")); // the card, named by its description
        NavHostFragment host = (NavHostFragment) pdp.getParentFragment();
        assertTrue("the recommended product's detail did not open", AppComponents.await(() -> {
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            return shown instanceof FlatProductDetailFragment && shown.getView() != null
                    && shownInformation(shown.getView().findViewById(R.id.main_information)) != null
                    && "Dragon Plush Large".equals(shownInformation(shown.getView().findViewById(R.id.main_information)).getProductName());
        }));
    }

    /**
     * A guest's tap on the wish-list heart asks for sign-in (the sign-in screen signs the test's account in); once
     * signed in the tap is replayed: the product is stored in the customer's wish list and the wish list tab lists it,
     * with the store's recommended products under it, which stay when its heart there takes it off again.
     */
    @Test
    public void heartSignsInAndTheWishListTabListsTheProduct() throws Exception {
        com.evtetec.id.android.OneID.setAccount(new com.evtetec.id.android.Guest(new com.evtetec.id.android.Profile(
                "{SWID-1}", "mia@example.com", "Mia", "Park", null), new com.evtetec.id.android.Token("oneid-access-1", null, "{SWID-1}", 3600L)));
        server.Store store = AppDriver.server().store();
        try {
            FlatProductDetailFragment pdp = open("1002");
            android.widget.CheckBox heart = pdp.requireView().findViewById(R.id.wish_list_checkbox);
            heart.performClick();
            assertTrue("the wish list does not hold the product", AppComponents.await(
                    () -> store.productList("registered-1", "WL-1").toString().contains("\"1002\"")));
            assertTrue("the heart is not filled", AppComponents.await(heart::isChecked));
            MainActivity main = (MainActivity) pdp.requireActivity();
            main.findViewById(R.id.wishListTab).performClick();
            assertTrue("the wish list tab does not list it", AppComponents.await(() -> {
                Fragment tab = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment))
                        .getChildFragmentManager().getPrimaryNavigationFragment();
                return tab instanceof com.evtetec.tdstoo.ui.wishlist.WishListFragment && tab.getView() != null
                        && shows(tab.getView(), "Starry Night T-Shirt");
            }));
            // under its rows, the store's recommended products (the "wishlist" recommender)
            androidx.recyclerview.widget.RecyclerView rows = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment))
                    .getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.wishList_recycler_view);
            assertTrue("the wish list recommends nothing", AppComponents.await(() -> {
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
                return recommendations(rows) != null && shows(recommendations(rows).getChildAt(0), "Castle Logo T-Shirt");
            }));
            // its heart there takes it off again: the shorter list keeps the recommendations under it
            rows.scrollToPosition(0);
            ShadowLooper.idleMainLooper();
            int before = rows.getAdapter().getItemCount();
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (shows(rows.getChildAt(i), "Starry Night T-Shirt")) {
                    rows.getChildAt(i).findViewById(R.id.img_wishlist_heart).performClick();
                }
            }
            assertTrue("the recommendations left with the product", AppComponents.await(() -> {
                int last = rows.getAdapter().getItemCount() - 1;
                rows.scrollToPosition(last);
                return last == before - 2 && rows.getAdapter().getItemViewType(last) == 2204 && recommendations(rows) != null;
            }));
        } finally {
            com.evtetec.id.android.OneID.setAccount(null);
            for (com.google.gson.JsonElement item : store.productList("registered-1", "WL-1").getAsJsonArray("customer_product_list_items")) {
                if (item.toString().contains("\"1002\"")) { // the shared server's wish list as it was
                    store.removeListItem("registered-1", "WL-1", item.getAsJsonObject().get("id").getAsString());
                }
            }
        }
    }

    private static com.evtetec.tdstoo.ui.wedgits.recommendations.RecommendationsView recommendations(android.view.View view) {
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = recommendations(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return (com.evtetec.tdstoo.ui.wedgits.recommendations.RecommendationsView) found;
            }
        }
        return view instanceof com.evtetec.tdstoo.ui.wedgits.recommendations.RecommendationsView
                ? (com.evtetec.tdstoo.ui.wedgits.recommendations.RecommendationsView) view : null;
    }

    private static boolean shows(android.view.View view, String text) {
        if (view instanceof com.evtetec.tdstoo.ui.wedgits.recommendations.RecommendationsView) { // not the wish list's own rows
            return false;
        }
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A gateway product (id ending CG, ProductEligibilityChecker) opens the customizable product detail, which resolves
     * the product's customization URL to its gateway; the gateway page's add to cart (its JS bridge's postAddToCart)
     * puts the customized product in the basket and opens the bag.
     */
    @Test
    public void gatewayProductOpensTheCustomizableDetailAndItsAddToCartFillsTheBag() throws Exception {
        NavHostFragment host = navigate("4001CG");
        assertTrue(AppComponents.await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CustomizableProductDetailFragment));
        CustomizableProductDetailFragment pdp = (CustomizableProductDetailFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ProductDetailViewModel model = new androidx.lifecycle.ViewModelProvider(NavHostFragment.findNavController(pdp)
                .getBackStackEntry(R.id.productDetailNavigation)).get(ProductDetailViewModel.class);
        assertTrue("no gateway", AppComponents.await(() -> model.getCustomizationState().getValue() instanceof DataState.Success));
        app.pritazo.Gateway gateway = (app.pritazo.Gateway) ((DataState.Success<?>) model.getCustomizationState().getValue()).getData();
        assertTrue(gateway.getUrl(), gateway instanceof app.pritazo.Gateway.CustomGateway
                && gateway.getUrl().startsWith("https://studio.custom-gateway.net/embed/4001CG#a2c=postMessage&meo="));

        // the screen's web view shows the gateway page; the page's add to cart calls the bridge the screen gave it
        android.webkit.WebView[] web = new android.webkit.WebView[1];
        assertTrue("no gateway page", AppComponents.await(() -> (web[0] = webView(pdp.requireView())) != null));
        ((com.evtetec.tdstoo.utils.product.CustomGatewayJsBridge) org.robolectric.Shadows.shadowOf(web[0])
                .getJavascriptInterface("DSMODBridge")).postAddToCart(
                "{\"items\":[{\"sku\":\"4001CG\",\"quantity\":1,\"ref\":\"job-7\",\"thumbnails\":[{\"url\":\"https://img.local/job-7.png\"}]}]}");
        MainActivity main = (MainActivity) pdp.requireActivity();
        assertTrue("the basket does not hold the mug", AppComponents.await(() -> serverBasket(main).contains("\"4001CG\"")));
        assertTrue("the bag did not open", AppComponents.await(() -> {
            android.content.Intent next = org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("BagActivity");
        }));
    }

    /** The clickable view holding a text that shows the text, or null. */
    private static android.view.View clickable(android.view.View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            for (android.view.View tap = view; tap != null; tap = tap.getParent() instanceof android.view.View ? (android.view.View) tap.getParent() : null) {
                if (tap.hasOnClickListeners()) {
                    return tap;
                }
            }
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = clickable(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static android.webkit.WebView webView(android.view.View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** On a tablet the product detail's first drawer holds the product details stack (ProductDetailsStackFragment). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw720dp-w1280dp-h800dp-land")
    public void tabletProductDetailShowsTheDetailsStack() throws Exception {
        NavHostFragment host = navigate("1001");
        boolean stacked = false;
        for (int i = 0; i < 100 && !stacked; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            stacked = host.requireActivity().getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof app.productdetail.ProductDetailsStackFragment && f.getView() != null);
        }
        assertTrue("no details stack beside " + host.getChildFragmentManager().getPrimaryNavigationFragment(), stacked);
    }

    /** Opens the product's detail from the home tab, as FeaturedFragment does, once its information has loaded. */
    private static FlatProductDetailFragment open(String productId) throws Exception {
        NavHostFragment host = navigate(productId);
        Fragment shown = null;
        for (int i = 0; i < 100 && !(shown instanceof FlatProductDetailFragment
                && shownInformation(shown.getView().findViewById(R.id.main_information)) != null); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            shown = shown != null && shown.getView() != null ? shown : null;
        }
        assertTrue("the product detail never loaded: " + shown, shown instanceof FlatProductDetailFragment
                && shownInformation(shown.getView().findViewById(R.id.main_information)) != null);
        return (FlatProductDetailFragment) shown;
    }

    /** The home tab's product module's navigation to the product's detail (FeaturedFragment's). */
    private static NavHostFragment navigate(String productId) throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.evtetec.tdstoo.com.squareup.picasso");
        AppDriver.launch();
        FragmentActivity activity = (FragmentActivity) AppDriver.next();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        FeaturedFragment home = (FeaturedFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        NavController nav = NavHostFragment.findNavController(home);
        ProductDetailNavigator.INSTANCE.selectProductDetailDestination(nav, productId, home.getShopDisneyDataStore());
        nav.navigate(HomeFragmentDirections.actionHomeToProductDetail(productId));
        return host;
    }

    /** The review's helpful votes as the server's reviews answer (another test JVM may be serving the port). */
    private static int positiveVotes(String reviewId) {
        try (java.io.Reader in = new java.io.InputStreamReader(new java.net.URL("http://127.0.0.1:" + AppDriver.SERVER_PORT
                + "/data/reviews.json?Filter=ProductId:eq:1001").openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            for (com.google.gson.JsonElement review : com.google.gson.JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("Results")) {
                if (reviewId.equals(review.getAsJsonObject().get("Id").getAsString())) {
                    return review.getAsJsonObject().get("TotalPositiveFeedbackCount").getAsInt();
                }
            }
            return -1;
        } catch (java.io.IOException e) {
            return -1;
        }
    }

    /** The app's basket as the stand-in server holds it now ("" before the app has one). */
    private static String serverBasket(MainActivity main) {
        try {
            String id = main.cartManager.getBasketId();
            return id == null ? "" : AppDriver.server().store().getBasket(id).toString();
        } catch (java.io.IOException | RuntimeException e) {
            return "";
        }
    }

    /** What the product detail's drawers run on back: the product's reviews again. */
    private static Fragment showReviews(FlatProductDetailFragment pdp) throws Exception {
        java.lang.reflect.Method show = FlatProductDetailFragment.class.getDeclaredMethod("showProductReviews");
        show.setAccessible(true);
        show.invoke(pdp);
        assertTrue(AppComponents.await(() -> drawer(pdp.requireActivity()) instanceof ReviewsFragment));
        return drawer(pdp.requireActivity());
    }

    private static Fragment drawer(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(drawer.config.DrawerFactory.INSTANCE.getFragmentContainerId());
    }

    private static ProductDetailViewModel viewModel(Fragment fragment) throws Exception {
        if (fragment instanceof FlatProductDetailFragment) { // its internal viewModel's getter
            for (java.lang.reflect.Method getter : FlatProductDetailFragment.class.getDeclaredMethods()) {
                if (getter.getName().startsWith("getViewModel") && getter.getParameterCount() == 0) {
                    return (ProductDetailViewModel) getter.invoke(fragment);
                }
            }
        }
        java.lang.reflect.Method getter = app.review.ProductDetailBaseFragment.class.getDeclaredMethod("getViewModel");
        getter.setAccessible(true);
        return (ProductDetailViewModel) getter.invoke(fragment);
    }

    private static Object state(Object owner, String field) {
        try {
            Field delegate = owner.getClass().getDeclaredField(field);
            delegate.setAccessible(true);
            return ((State<?>) delegate.get(owner)).getValue();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The product information MainInformationComposable composes (its Content reads this state). */
    private static ProductDetailMainInformation shownInformation(MainInformationComposable view) {
        return (ProductDetailMainInformation) state(view, "productDetailsMain$delegate");
    }

    /** Scrolls the compose view's list row by row, as a user's swipes do, until a row shows the label. */
    private static boolean scrolledTo(androidx.compose.ui.platform.AbstractComposeView view, String label) {
        for (androidx.compose.ui.semantics.SemanticsOwner owner : androidx.compose.ui.platform.AbstractComposeView_androidKt.semanticsOwners(view)) {
            androidx.compose.ui.semantics.SemanticsNode list = list(owner.getUnmergedRootSemanticsNode());
            if (list == null) {
                continue;
            }
            androidx.compose.ui.semantics.SemanticsConfiguration config = list.getConfig();
            int rows = config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getCollectionInfo()).getRowCount();
            for (int row = 0; row < rows; row++) {
                config.get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getScrollToIndex()).getAction().invoke(row);
                if (ComposeNodes.find(view, label) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    private static androidx.compose.ui.semantics.SemanticsNode list(androidx.compose.ui.semantics.SemanticsNode node) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getCollectionInfo())
                && config.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getScrollToIndex())) {
            return node;
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            androidx.compose.ui.semantics.SemanticsNode found = list(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
