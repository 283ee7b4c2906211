// Stand-in for the store's commerce back end (catalogue, search, baskets, shipping, addresses,
// orders, reviews, recommendations, remote configuration): the state and rules behind StoreServer,
// loaded from the data file it ships (store.json).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** The store's data and what the API does with it. Thread-safe: every operation is synchronized. */
public final class Store {

    /** Thrown for a request the store refuses; the server answers with its status code. */
    public static final class StoreException extends RuntimeException {
        final int status;
        final String key;

        StoreException(int status, String key, String message) {
            super(message);
            this.status = status;
            this.key = key;
        }
    }

    private final JsonObject data;
    private final String currency;
    private final BigDecimal taxRate;
    private final BigDecimal freeShippingThreshold;
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, String> parentOf = new LinkedHashMap<>();
    private final Map<String, Integer> stock = new LinkedHashMap<>();

    /**
     * Baskets, addresses, orders, product lists and review votes live only in this object's maps,
     * and load builds the object afresh from the data file. So unlike a commerce back end, which
     * keeps them in its database, every change is lost when the server restarts, and the id
     * counter starts again at 1000.
     */
    private final Map<String, Basket> baskets = new LinkedHashMap<>();
    /**
     * One address book serves the whole store: saveAddresses, deleteAddress and addresses() never
     * look at which customer is asking. In a commerce back end, each registered customer has an
     * address book of their own.
     */
    private final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    /**
     * Every order goes into this one list, whoever placed it, and orderHistory and
     * orderHistoryPage page through all of them. A commerce back end answers a customer's order
     * history with that customer's orders only.
     */
    private final List<JsonObject> orders = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private String lastBasketId;

    private static final class Line {
        final String itemId;
        final String productId;
        int quantity;
        /** The gift option chosen for the line: GW gift wrap, GX packing slip with message, null none. */
        String giftOption;
        String giftMessage;
        /** The personalization option the line was added with (option_id personalization, its values as sent), or null. */
        JsonObject personalization;

        Line(String itemId, String productId, int quantity) {
            this.itemId = itemId;
            this.productId = productId;
            this.quantity = quantity;
        }
    }

    private static final class Basket {
        final String id;
        final String customerId;
        final List<Line> lines = new ArrayList<>();
        final List<String> coupons = new ArrayList<>();
        final Map<String, String> couponItemIds = new LinkedHashMap<>();
        String shippingMethodId;
        JsonObject shippingAddress;
        JsonObject billingAddress;
        String email;
        final String created = Instant.now().toString();
        String modified = created;

        Basket(String id, String customerId) {
            this.id = id;
            this.customerId = customerId;
        }
    }

    public Store(JsonObject data) {
        this.data = data;
        this.currency = data.has("currency") ? data.get("currency").getAsString() : "USD";
        this.taxRate = data.has("taxRate") ? data.get("taxRate").getAsBigDecimal() : BigDecimal.ZERO;
        this.freeShippingThreshold = data.has("freeShippingThreshold")
                ? data.get("freeShippingThreshold").getAsBigDecimal() : null;
        for (JsonElement c : data.getAsJsonArray("categories")) {
            indexCategory(c.getAsJsonObject(), "root");
        }
        for (JsonElement p : data.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            String id = product.get("id").getAsString();
            products.put(id, product);
            stock.put(id, product.has("stock") ? product.get("stock").getAsInt() : 0);
            registerVariants(product);
        }
        // the customers' past orders, newest first, as placed orders are stored
        if (data.has("orders")) {
            for (JsonElement order : data.getAsJsonArray("orders")) {
                orders.add(order.getAsJsonObject().deepCopy());
            }
        }
    }

    /**
     * A master product's variants (its "variants", as the commerce API answers them) are products of their own, with
     * the variant's price and variation values: baskets and product detail take them, listings leave them out.
     */
    private void registerVariants(JsonObject master) {
        if (!master.has("variants")) {
            return;
        }
        for (JsonElement element : master.getAsJsonArray("variants")) {
            JsonObject variant = element.getAsJsonObject();
            String id = variant.get("product_id").getAsString();
            JsonObject product = master.deepCopy();
            product.remove("variants");
            product.remove("variation_attributes");
            product.addProperty("id", id);
            product.addProperty("variantOf", master.get("id").getAsString());
            product.add("price", variant.get("price"));
            product.add("variation_values", variant.get("variation_values"));
            products.put(id, product);
            stock.put(id, variant.has("stock") ? variant.get("stock").getAsInt() : stock.get(master.get("id").getAsString()));
        }
    }

    /** Loads the data file: the path given, else store.json beside this class in the source tree, else the class path. */
    public static Store load(String path) throws IOException {
        Path file = Path.of(path != null ? path : "stubs/server/store.json");
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                return new Store(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        try (InputStream in = Store.class.getResourceAsStream("/server/store.json")) {
            if (in == null) {
                throw new IOException("store data file not found: " + file.toAbsolutePath());
            }
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    private void indexCategory(JsonObject category, String parent) {
        String id = category.get("id").getAsString();
        categories.put(id, category);
        parentOf.put(id, parent);
        if (category.has("categories")) {
            for (JsonElement child : category.getAsJsonArray("categories")) {
                indexCategory(child.getAsJsonObject(), id);
            }
        }
    }

    private String nextId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    private static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal price(JsonObject product) {
        return product.get("price").getAsBigDecimal();
    }

    private BigDecimal listPrice(JsonObject product) {
        return product.has("listPrice") ? product.get("listPrice").getAsBigDecimal() : price(product);
    }

    private boolean inCategory(JsonObject product, String categoryId) {
        String c = product.get("category").getAsString();
        while (c != null && !c.equals("root")) {
            if (c.equals(categoryId)) {
                return true;
            }
            c = parentOf.get(c);
        }
        return false;
    }

    private JsonObject product(String id) {
        JsonObject product = products.get(id);
        if (product == null) {
            throw new StoreException(404, "ProductNotFoundException", "No product with id " + id);
        }
        return product;
    }

    // ---- catalogue ----------------------------------------------------------------------------

    private JsonObject categoryJson(JsonObject category, int levels) {
        JsonObject out = new JsonObject();
        String id = category.get("id").getAsString();
        out.addProperty("id", id);
        out.addProperty("name", category.get("name").getAsString());
        out.addProperty("parent_category_id", parentOf.get(id));
        // The app's menus list a category only when it says so; the catalogue's categories all show, unless marked hidden.
        out.addProperty("c_showInMobileMainMenu", !(category.has("hidden") && category.get("hidden").getAsBoolean()));
        out.addProperty("c_showSubMenu", category.has("categories"));
        if (levels > 0 && category.has("categories")) {
            JsonArray children = new JsonArray();
            for (JsonElement child : category.getAsJsonArray("categories")) {
                children.add(categoryJson(child.getAsJsonObject(), levels - 1));
            }
            out.add("categories", children);
        }
        return out;
    }

    public synchronized JsonObject rootCategories(int levels) {
        JsonObject out = new JsonObject();
        out.addProperty("id", "root");
        out.addProperty("name", "Storefront");
        JsonArray list = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            list.add(categoryJson(c.getAsJsonObject(), Math.max(levels - 1, 0)));
        }
        out.add("categories", list);
        return out;
    }

    public synchronized JsonObject category(String id, int levels) {
        JsonObject category = categories.get(id);
        if (category == null) {
            throw new StoreException(404, "CategoryNotFoundException", "No category with id " + id);
        }
        return categoryJson(category, levels);
    }

    private JsonObject pricing(JsonObject product) {
        JsonObject pricing = new JsonObject();
        pricing.addProperty("list_min", listPrice(product));
        pricing.addProperty("list_max", listPrice(product));
        pricing.addProperty("offer_min", price(product));
        pricing.addProperty("offer_max", price(product));
        return pricing;
    }

    private JsonObject image(JsonObject product) {
        JsonObject image = new JsonObject();
        image.addProperty("_type", "image");
        image.addProperty("alt", product.get("name").getAsString());
        image.addProperty("link", product.get("image").getAsString());
        image.addProperty("title", product.get("name").getAsString());
        return image;
    }

    private JsonObject hit(JsonObject product) {
        String id = product.get("id").getAsString();
        JsonObject hit = new JsonObject();
        hit.addProperty("product_id", id);
        hit.addProperty("product_name", product.get("name").getAsString());
        hit.addProperty("currency", currency);
        hit.addProperty("price", price(product));
        hit.addProperty("orderable", stock.get(id) > 0);
        hit.add("image", image(product));
        hit.add("c_pricing", pricing(product));
        hit.addProperty("link", "products/" + id);
        return hit;
    }

    /** Filters the catalogue by words (all must appear in name or description) and category, then sorts and pages it. */
    public synchronized JsonObject search(String query, String categoryId, String sort, int start, int count) {
        List<JsonObject> matches = new ArrayList<>();
        String[] words = query == null ? new String[0] : query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (JsonObject product : products.values()) {
            if (product.has("variantOf")) {
                continue;
            }
            String text = (product.get("name").getAsString() + " " + product.get("description").getAsString())
                    .toLowerCase(Locale.ROOT);
            boolean ok = categoryId == null || inCategory(product, categoryId);
            for (String word : words) {
                ok &= word.isEmpty() || text.contains(word);
            }
            if (ok) {
                matches.add(product);
            }
        }
        if ("price-low-to-high".equals(sort)) {
            matches.sort((a, b) -> price(a).compareTo(price(b)));
        } else if ("price-high-to-low".equals(sort)) {
            matches.sort((a, b) -> price(b).compareTo(price(a)));
        } else if ("product-name-ascending".equals(sort)) {
            matches.sort((a, b) -> a.get("name").getAsString().compareTo(b.get("name").getAsString()));
        }
        JsonArray hits = new JsonArray();
        for (int i = start; i < Math.min(matches.size(), start + count); i++) {
            hits.add(hit(matches.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", hits.size());
        out.add("hits", hits);
        out.addProperty("query", query == null ? "" : query);
        out.addProperty("start", start);
        out.addProperty("total", matches.size());
        JsonObject selected = new JsonObject();
        if (categoryId != null) {
            selected.addProperty("cgid", categoryId);
        }
        out.add("selected_refinements", selected);
        // the sort options search takes (most-popular: the catalogue's own order) and the one this answer used
        JsonArray sortingOptions = new JsonArray();
        String[][] options = {{"most-popular", "Most Popular"}, {"price-low-to-high", "Price Low to High"},
                {"price-high-to-low", "Price High to Low"}, {"product-name-ascending", "Name A to Z"}};
        for (String[] option : options) {
            JsonObject sorting = new JsonObject();
            sorting.addProperty("id", option[0]);
            sorting.addProperty("label", option[1]);
            sortingOptions.add(sorting);
        }
        out.add("sorting_options", sortingOptions);
        out.addProperty("selected_sorting_option", sort == null || sort.isEmpty() ? "most-popular" : sort);
        return out;
    }

    /** The availability refinement's values; the app sends a value's label back as the value, so both are the same text. */
    public static final String IN_STOCK = "In Stock";
    public static final String OUT_OF_STOCK = "Out of Stock";

    /**
     * As search, narrowed by the c_availability refinement (values joined by '|' match any of them) and
     * answering the refinements of the query's matches: c_availability with the hit count of each value.
     */
    public synchronized JsonObject search(String query, String categoryId, String availability, String sort, int start, int count) {
        JsonObject all = search(query, categoryId, sort, 0, Integer.MAX_VALUE);
        List<String> wanted = availability == null || availability.isEmpty() ? null : java.util.Arrays.asList(availability.split("\\|"));
        JsonArray kept = new JsonArray();
        int[] counts = new int[2];
        for (JsonElement element : all.getAsJsonArray("hits")) {
            boolean orderable = element.getAsJsonObject().get("orderable").getAsBoolean();
            counts[orderable ? 0 : 1]++;
            if (wanted == null || wanted.contains(orderable ? IN_STOCK : OUT_OF_STOCK)) {
                kept.add(element);
            }
        }
        JsonArray hits = new JsonArray();
        for (int i = start; i < Math.min(kept.size(), start + count); i++) {
            hits.add(kept.get(i));
        }
        all.addProperty("count", hits.size());
        all.add("hits", hits);
        all.addProperty("start", start);
        all.addProperty("total", kept.size());
        JsonArray values = new JsonArray();
        String[] labels = {IN_STOCK, OUT_OF_STOCK};
        for (int i = 0; i < labels.length; i++) {
            if (counts[i] > 0) {
                JsonObject value = new JsonObject();
                value.addProperty("label", labels[i]);
                value.addProperty("value", labels[i]);
                value.addProperty("hit_count", counts[i]);
                values.add(value);
            }
        }
        JsonObject refinement = new JsonObject();
        refinement.addProperty("attribute_id", "c_availability");
        refinement.addProperty("label", "Availability");
        refinement.add("values", values);
        JsonArray refinements = new JsonArray();
        refinements.add(refinement);
        all.add("refinements", refinements);
        if (wanted != null) {
            JsonObject selected = all.has("selected_refinements") ? all.getAsJsonObject("selected_refinements") : new JsonObject();
            selected.addProperty("c_availability", availability);
            all.add("selected_refinements", selected);
        }
        return all;
    }

    public synchronized JsonObject productDetail(String id) {
        JsonObject product = product(id);
        int available = stock.get(id);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("name", product.get("name").getAsString());
        out.addProperty("short_description", product.get("description").getAsString());
        out.addProperty("long_description", product.get("description").getAsString());
        out.addProperty("currency", currency);
        out.addProperty("price", price(product));
        out.addProperty("primary_category_id", product.get("category").getAsString());
        out.add("c_pricing", pricing(product));
        JsonObject group = new JsonObject();
        JsonArray images = new JsonArray();
        images.add(image(product));
        group.add("images", images);
        group.addProperty("view_type", "large");
        JsonArray groups = new JsonArray();
        groups.add(group);
        out.add("image_groups", groups);
        JsonObject inventory = new JsonObject();
        inventory.addProperty("ats", available);
        inventory.addProperty("orderable", available > 0);
        inventory.addProperty("stock_level", available);
        out.add("inventory", inventory);
        out.add("c_availability", availability(available));
        out.add("product_promotions", productPromotions(id));
        out.add("c_promotions", productPromotions(id)); // the detail's offers section reads the custom attribute
        // the review service's summary of the product's reviews, as the catalogue's custom attributes carry it
        int reviewCount = 0;
        int ratings = 0;
        for (JsonElement review : data.has("reviews") ? data.getAsJsonArray("reviews") : new JsonArray()) {
            if (review.getAsJsonObject().get("productId").getAsString().equals(id)) {
                reviewCount++;
                ratings += review.getAsJsonObject().get("rating").getAsInt();
            }
        }
        if (reviewCount > 0) {
            out.addProperty("c_bvReviewCount", String.valueOf(reviewCount));
            out.addProperty("c_bvAverageRating", String.valueOf((double) ratings / reviewCount));
        }
        out.addProperty("min_order_quantity", 1);
        out.addProperty("step_quantity", 1);
        // the catalogue's own attributes of the product: variations, options and custom (c_) attributes, as the API names them
        for (Map.Entry<String, JsonElement> attribute : product.entrySet()) {
            if (!out.has(attribute.getKey()) && (attribute.getKey().startsWith("c_") || attribute.getKey().startsWith("variation")
                    || attribute.getKey().equals("variants") || attribute.getKey().equals("options"))) {
                out.add(attribute.getKey(), attribute.getValue());
            }
        }
        return out;
    }

    /** Several products at once: ids separated by commas. */
    /** The enhanced availability the app reads: {"status": IN_STOCK or NOT_AVAILABLE}. */
    private static JsonObject availability(int available) {
        JsonObject out = new JsonObject();
        out.addProperty("status", available > 0 ? "IN_STOCK" : "NOT_AVAILABLE");
        return out;
    }

    public synchronized JsonObject products(String ids) {
        JsonArray list = new JsonArray();
        for (String id : ids.split(",")) {
            if (products.containsKey(id.trim())) {
                list.add(productDetail(id.trim()));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", list.size());
        out.add("data", list);
        out.addProperty("total", list.size());
        return out;
    }

    public synchronized JsonObject suggestions(String query) {
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        JsonArray productList = new JsonArray();
        for (JsonObject product : products.values()) {
            if (!q.isEmpty() && !product.has("variantOf") && product.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                JsonObject p = new JsonObject();
                p.addProperty("product_id", product.get("id").getAsString());
                p.addProperty("product_name", product.get("name").getAsString());
                productList.add(p);
            }
        }
        JsonArray categoryList = new JsonArray();
        for (JsonObject category : categories.values()) {
            if (!q.isEmpty() && category.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                JsonObject c = new JsonObject();
                c.addProperty("id", category.get("id").getAsString());
                c.addProperty("name", category.get("name").getAsString());
                // the suggestion names the category's parent, as the app shows it ("Plush in Toys")
                String parent = parentOf.get(category.get("id").getAsString());
                if (parent != null && categories.containsKey(parent)) {
                    c.addProperty("parent_category_name", categories.get(parent).get("name").getAsString());
                }
                categoryList.add(c);
            }
        }
        JsonObject products = new JsonObject();
        products.add("products", productList);
        JsonObject cats = new JsonObject();
        cats.add("categories", categoryList);
        JsonObject out = new JsonObject();
        out.addProperty("query", query);
        out.add("product_suggestions", products);
        out.add("category_suggestions", cats);
        return out;
    }

    // ---- baskets ------------------------------------------------------------------------------

    private Basket basket(String id) {
        Basket basket = baskets.get(id);
        if (basket == null) {
            throw new StoreException(404, "BasketNotFoundException", "No basket with id " + id);
        }
        lastBasketId = id;
        return basket;
    }

    public synchronized JsonObject createBasket(String customerId) {
        return basketJson(newBasket(customerId));
    }

    /** A new basket: its shipment has the default shipping method, as the commerce back end gives a shipment one. */
    private Basket newBasket(String customerId) {
        Basket basket = new Basket(nextId("B"), customerId);
        basket.shippingMethodId = defaultShippingMethodId();
        baskets.put(basket.id, basket);
        lastBasketId = basket.id;
        return basket;
    }

    public synchronized JsonObject getBasket(String id) {
        return basketJson(basket(id));
    }

    public synchronized JsonObject customerBaskets(String customerId) {
        JsonArray list = new JsonArray();
        for (Basket basket : baskets.values()) {
            if (customerId.equals(basket.customerId)) {
                list.add(basketJson(basket));
            }
        }
        if (list.size() == 0) {
            list.add(basketJson(newBasket(customerId)));
        }
        JsonObject out = new JsonObject();
        out.add("baskets", list);
        out.addProperty("total", list.size());
        return out;
    }

    /** The data file's account whose sign-in access token this is, or null (no such account: a guest). */
    public synchronized JsonObject account(String accessToken) {
        // The token is compared as plain text with the data file's accessToken, and it never
        // expires. An access token from a commerce back end's sign-in is checked by the back end
        // and stops working after a while.
        if (accessToken != null && data.has("accounts")) {
            for (JsonElement element : data.getAsJsonArray("accounts")) {
                if (accessToken.equals(element.getAsJsonObject().get("accessToken").getAsString())) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The data file's account with this email (as its owner types it at sign-in), or null. */
    public synchronized JsonObject accountWithEmail(String email) {
        if (email != null && data.has("accounts")) {
            for (JsonElement element : data.getAsJsonArray("accounts")) {
                if (email.trim().equalsIgnoreCase(element.getAsJsonObject().get("email").getAsString())) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The items of the customers' product lists (wish list, save for later) as they stand now, by "customer/list". */
    private final Map<String, JsonArray> listItems = new LinkedHashMap<>();

    /** A registered customer's product list (its wish list or save-for-later list) with each item's product; 404 for any other list. */
    public synchronized JsonObject productList(String customerId, String listId) {
        JsonArray items = new JsonArray();
        for (JsonElement item : listItems(customerId, listId)) {
            items.add(withProduct(item.getAsJsonObject()));
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", listId);
        out.addProperty("type", listType(customerId, listId));
        out.add("customer_product_list_items", items);
        return out;
    }

    /** Adds a product to a customer's list as a new item (its quantity and personalization as sent); answers the item. */
    public synchronized JsonObject addListItem(String customerId, String listId, JsonObject body) {
        JsonArray items = listItems(customerId, listId);
        String productId = body.has("product_id") && !body.get("product_id").isJsonNull() ? body.get("product_id").getAsString() : "";
        product(productId); // 404 for a product the catalogue lacks
        JsonObject item = listItem(listId + "-" + ids.incrementAndGet(), productId,
                body.has("quantity") ? Math.max(1, body.get("quantity").getAsInt()) : 1);
        for (String key : new String[]{"c_personalizationValues", "c_productClass", "c_personalizedImage"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                item.add(key, body.get(key));
            }
        }
        items.add(item);
        return withProduct(item);
    }

    /** Removes an item from a customer's list; answers the removed item, 404 for an item the list does not hold. */
    public synchronized JsonObject removeListItem(String customerId, String listId, String itemId) {
        JsonArray items = listItems(customerId, listId);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAsJsonObject().get("id").getAsString().equals(itemId)) {
                return withProduct(items.remove(i).getAsJsonObject());
            }
        }
        throw new StoreException(404, "ProductListItemNotFoundException", "No item " + itemId + " in product list " + listId);
    }

    /** The list's items, first filled from the account's product ids (wishList or saveForLater, by the list's id). */
    private JsonArray listItems(String customerId, String listId) {
        JsonArray items = listItems.get(customerId + "/" + listId);
        if (items != null) {
            return items;
        }
        String type = listType(customerId, listId);
        items = new JsonArray();
        JsonObject account = accountOf(customerId);
        String source = "wish_list".equals(type) ? "wishList" : "saveForLater";
        for (JsonElement productId : account.has(source) ? account.getAsJsonArray(source) : new JsonArray()) {
            items.add(listItem(listId + "-" + productId.getAsString(), productId.getAsString(), 1));
        }
        listItems.put(customerId + "/" + listId, items);
        return items;
    }

    /** wish_list or custom_1 (save for later) for one of the customer's lists; 404 for any other list. */
    private String listType(String customerId, String listId) {
        JsonObject account = accountOf(customerId);
        if (account != null && account.has("wishListId") && listId.equals(account.get("wishListId").getAsString())) {
            return "wish_list";
        }
        if (account != null && account.has("saveForLaterId") && listId.equals(account.get("saveForLaterId").getAsString())) {
            return "custom_1";
        }
        throw new StoreException(404, "ProductListNotFoundException", "No product list " + listId + " for " + customerId);
    }

    /** The data file's account of a registered customer id, or null. */
    private JsonObject accountOf(String customerId) {
        if (data.has("accounts")) {
            for (JsonElement element : data.getAsJsonArray("accounts")) {
                if (customerId.equals(element.getAsJsonObject().get("customerId").getAsString())) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject listItem(String itemId, String productId, int quantity) {
        JsonObject item = new JsonObject();
        item.addProperty("type", "product");
        item.addProperty("id", itemId);
        item.addProperty("product_id", productId);
        item.addProperty("quantity", quantity);
        return item;
    }

    /** The item as the API answers it: with its product (expand=product), no variation values chosen. */
    private JsonObject withProduct(JsonObject item) {
        JsonObject out = item.deepCopy();
        JsonObject product = productDetail(item.get("product_id").getAsString()).deepCopy();
        product.add("c_variation_attributes", new JsonObject());
        out.add("product", product);
        return out;
    }

    /** A registered customer's profile, in the commerce API's customer form; 404 for any other customer id. */
    public synchronized JsonObject customerProfile(String customerId) {
        if (data.has("accounts")) {
            for (JsonElement element : data.getAsJsonArray("accounts")) {
                JsonObject account = element.getAsJsonObject();
                if (customerId.equals(account.get("customerId").getAsString())) {
                    JsonObject out = new JsonObject();
                    out.addProperty("_type", "customer");
                    out.addProperty("auth_type", "registered");
                    out.addProperty("customer_id", customerId);
                    out.addProperty("customer_no", account.get("customerNo").getAsString());
                    out.addProperty("email", account.get("email").getAsString());
                    out.addProperty("login", account.get("email").getAsString());
                    out.addProperty("first_name", account.get("firstName").getAsString());
                    out.addProperty("last_name", account.get("lastName").getAsString());
                    out.addProperty("enabled", true);
                    return out;
                }
            }
        }
        throw new StoreException(404, "CustomerNotFoundException", "No customer with id " + customerId);
    }

    private void checkStock(String productId, int quantity) {
        int available = stock.get(productId);
        if (quantity > available) {
            throw new StoreException(400, available == 0 ? "VB_6" : "VB_11",
                    "Only " + available + " left of " + product(productId).get("name").getAsString());
        }
    }

    public synchronized JsonObject addItems(String basketId, JsonArray items) {
        Basket basket = basket(basketId);
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            String productId = item.get("product_id").getAsString();
            int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
            product(productId);
            JsonObject personalization = null;
            for (JsonElement option : item.has("option_items") ? item.getAsJsonArray("option_items") : new JsonArray()) {
                if ("personalization".equals(text(option.getAsJsonObject(), "option_id"))) {
                    personalization = option.getAsJsonObject().deepCopy();
                }
            }
            Line existing = null;
            for (Line line : basket.lines) {
                if (line.productId.equals(productId) && line.personalization == null && personalization == null) {
                    existing = line;
                }
            }
            int total = quantity + (existing != null ? existing.quantity : 0);
            checkStock(productId, total);
            if (existing != null) {
                existing.quantity = total;
            } else {
                Line line = new Line(nextId("I"), productId, quantity);
                line.personalization = personalization;
                basket.lines.add(line);
            }
        }
        basket.modified = Instant.now().toString();
        return basketJson(basket);
    }

    public synchronized JsonObject updateItem(String basketId, String itemId, int quantity) {
        return updateItem(basketId, itemId, quantity, null);
    }

    /** PATCH baskets/{id}/items/{item}: the quantity and, when the body has option_items, the line's gift option. */
    public synchronized JsonObject updateItem(String basketId, String itemId, int quantity, JsonArray options) {
        Basket basket = basket(basketId);
        Line line = line(basket, itemId);
        if (options != null) {
            setGiftOption(line, options);
        }
        if (quantity <= 0) {
            basket.lines.remove(line);
        } else {
            checkStock(line.productId, quantity);
            line.quantity = quantity;
        }
        basket.modified = Instant.now().toString();
        return basketJson(basket);
    }

    public synchronized JsonObject removeItem(String basketId, String itemId) {
        Basket basket = basket(basketId);
        basket.lines.remove(line(basket, itemId));
        basket.modified = Instant.now().toString();
        return basketJson(basket);
    }

    private Line line(Basket basket, String itemId) {
        for (Line line : basket.lines) {
            if (line.itemId.equals(itemId)) {
                return line;
            }
        }
        throw new StoreException(404, "BasketItemNotFoundException", "No item " + itemId + " in basket " + basket.id);
    }

    public synchronized JsonObject shippingMethods(String basketId) {
        Basket basket = basket(basketId);
        BigDecimal subtotal = subtotal(basket);
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("shippingMethods")) {
            list.add(shippingMethodJson(element.getAsJsonObject(), shippingPrice(element.getAsJsonObject(), subtotal)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("default_shipping_method_id", defaultShippingMethodId());
        out.add("applicable_shipping_methods", list);
        return out;
    }

    /** A shipping method as the API answers it at this price: its arrival time and price after discounts with it. */
    private static JsonObject shippingMethodJson(JsonObject method, BigDecimal price) {
        JsonObject out = method.deepCopy();
        out.addProperty("price", price);
        out.addProperty("c_price_after_discount", price);
        if (method.has("description")) {
            out.addProperty("c_estimatedArrivalTime", method.get("description").getAsString());
        }
        return out;
    }

    /** The data file's first shipping method is the default. */
    private String defaultShippingMethodId() {
        return data.getAsJsonArray("shippingMethods").get(0).getAsJsonObject().get("id").getAsString();
    }

    private JsonObject shippingMethod(String id) {
        for (JsonElement element : data.getAsJsonArray("shippingMethods")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new StoreException(400, "InvalidShippingMethod", "No shipping method " + id);
    }

    /** Standard shipping is free from the threshold on; other methods always cost their price. */
    private BigDecimal shippingPrice(JsonObject method, BigDecimal subtotal) {
        boolean free = freeShippingThreshold != null && "standard".equals(method.get("id").getAsString())
                && subtotal.compareTo(freeShippingThreshold) >= 0;
        return free ? money(BigDecimal.ZERO) : money(method.get("price").getAsBigDecimal());
    }

    public synchronized JsonObject setShippingMethod(String basketId, String methodId) {
        Basket basket = basket(basketId);
        shippingMethod(methodId);
        basket.shippingMethodId = methodId;
        return basketJson(basket);
    }

    public synchronized JsonObject setShippingAddress(String basketId, JsonObject address, boolean useAsBilling) {
        Basket basket = basket(basketId);
        basket.shippingAddress = address;
        if (useAsBilling) {
            basket.billingAddress = address;
        }
        return basketJson(basket);
    }

    /**
     * What the back end sends the payment service to open the checkout's payment session, for the basket last used:
     * the basket as the session's reference, and its payer: the basket's billing address (the checkout's contact),
     * what it lacks taken from the shipping address, with the contact email; and the merchant's choice to offer
     * keeping the card on file, made for a registered customer's basket (not a guest's).
     */
    public synchronized JsonObject paymentSessionRequest() {
        JsonObject request = new JsonObject();
        Basket basket = lastBasketId == null ? null : baskets.get(lastBasketId);
        if (basket == null) {
            // no basket yet: a session with no payer
            request.addProperty("reference", "");
            request.add("payer", new JsonObject());
            return request;
        }
        JsonObject payer = basket.shippingAddress == null ? new JsonObject() : basket.shippingAddress.deepCopy();
        if (basket.billingAddress != null) {
            for (Map.Entry<String, JsonElement> field : basket.billingAddress.entrySet()) {
                JsonElement value = field.getValue();
                if (!value.isJsonNull() && !(value.isJsonPrimitive() && value.getAsString().isEmpty())) {
                    payer.add(field.getKey(), value);
                }
            }
        }
        if (basket.email != null) {
            payer.addProperty("email", basket.email);
        }
        request.addProperty("reference", basket.id);
        request.add("payer", payer);
        request.addProperty("offer_card_on_file", accountOf(basket.customerId) != null);
        return request;
    }

    /** The guest's contact email on the basket (PUT baskets/{id}/customer); the order keeps it. */
    public synchronized JsonObject setCustomerEmail(String basketId, String email) {
        Basket basket = basket(basketId);
        basket.email = email;
        return basketJson(basket);
    }

    public synchronized JsonObject setBillingAddress(String basketId, JsonObject address) {
        Basket basket = basket(basketId);
        basket.billingAddress = address;
        return basketJson(basket);
    }

    private BigDecimal subtotal(Basket basket) {
        BigDecimal subtotal = BigDecimal.ZERO;
        for (Line line : basket.lines) {
            subtotal = subtotal.add(price(products.get(line.productId)).multiply(BigDecimal.valueOf(line.quantity)))
                    .add(giftPrice(line));
        }
        return money(subtotal);
    }

    /** The basket as the API returns it, its totals computed from its lines, shipping and tax rate. */
    private JsonObject basketJson(Basket basket) {
        BigDecimal subtotal = subtotal(basket);
        BigDecimal shipping = basket.shippingMethodId == null || basket.lines.isEmpty()
                ? money(BigDecimal.ZERO) : shippingPrice(shippingMethod(basket.shippingMethodId), subtotal);
        BigDecimal discount = BigDecimal.ZERO;
        JsonArray items = new JsonArray();
        for (Line line : basket.lines) {
            JsonObject product = products.get(line.productId);
            BigDecimal total = money(price(product).multiply(BigDecimal.valueOf(line.quantity)));
            JsonObject item = new JsonObject();
            item.addProperty("item_id", line.itemId);
            item.addProperty("product_id", line.productId);
            item.addProperty("product_name", product.get("name").getAsString());
            item.addProperty("quantity", line.quantity);
            item.addProperty("base_price", price(product));
            item.addProperty("price", total);
            JsonArray adjustments = adjustments(basket, line, total);
            BigDecimal lineDiscount = BigDecimal.ZERO;
            for (JsonElement adjustment : adjustments) {
                lineDiscount = lineDiscount.add(adjustment.getAsJsonObject().get("price").getAsBigDecimal());
            }
            discount = discount.add(lineDiscount);
            item.add("price_adjustments", adjustments);
            item.addProperty("price_after_item_discount", money(total.add(lineDiscount)));
            item.addProperty("price_after_order_discount", money(total.add(lineDiscount)));
            item.addProperty("shipment_id", "me");
            item.add("c_pricing", pricing(product));
            item.addProperty("c_image", product.get("image").getAsString());
            item.add("c_availability", availability(stock.get(line.productId)));
            addGiftOptions(item, product, line);
            if (line.personalization != null) { // the line's first option, where the app looks for it
                JsonArray optionItems = new JsonArray();
                optionItems.add(line.personalization.deepCopy());
                optionItems.addAll(item.has("option_items") ? item.getAsJsonArray("option_items") : new JsonArray());
                item.add("option_items", optionItems);
            }
            items.add(item);
        }
        BigDecimal productTotal = money(subtotal.add(discount));
        // Tax is the data file's one flat rate applied to product total plus shipping. The
        // shipping address plays no part, whereas a commerce back end normally works out tax from
        // the shipping address's jurisdiction.
        BigDecimal tax = money(productTotal.add(shipping).multiply(taxRate));
        JsonObject shipment = new JsonObject();
        shipment.addProperty("shipment_id", "me");
        shipment.addProperty("product_sub_total", subtotal);
        shipment.addProperty("shipping_total", shipping);
        shipment.addProperty("tax_total", tax);
        shipment.addProperty("shipment_total", money(productTotal.add(shipping).add(tax)));
        if (basket.shippingAddress != null) {
            shipment.add("shipping_address", basket.shippingAddress);
        }
        JsonArray shippingItems = new JsonArray();
        if (basket.shippingMethodId != null) {
            shipment.add("shipping_method", shippingMethodJson(shippingMethod(basket.shippingMethodId), shipping));
            // the shipment's shipping cost, as its shipping item
            JsonObject shippingItem = new JsonObject();
            shippingItem.addProperty("item_id", "shipping-me");
            shippingItem.addProperty("item_text", "Shipping");
            shippingItem.addProperty("shipment_id", "me");
            shippingItem.addProperty("base_price", shipping);
            shippingItem.addProperty("price", shipping);
            shippingItem.addProperty("price_after_item_discount", shipping);
            shippingItems.add(shippingItem);
        }
        JsonArray shipments = new JsonArray();
        shipments.add(shipment);
        JsonObject out = new JsonObject();
        out.addProperty("basket_id", basket.id);
        out.addProperty("currency", currency);
        out.addProperty("creation_date", basket.created);
        out.addProperty("last_modified", basket.modified);
        out.add("product_items", items);
        out.add("shipments", shipments);
        out.add("shipping_items", shippingItems);
        out.addProperty("product_sub_total", subtotal);
        out.addProperty("product_total", productTotal);
        out.addProperty("shipping_total", shipping);
        out.addProperty("tax_total", tax);
        out.addProperty("order_total", money(productTotal.add(shipping).add(tax)));
        out.add("coupon_items", couponItems(basket));
        JsonObject meter = freeShippingMeter(basket, productTotal);
        if (meter != null) {
            out.add("c_approachingShipDiscount", meter);
        }
        if (basket.billingAddress != null) {
            out.add("billing_address", basket.billingAddress);
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("customer_id", basket.customerId);
        if (basket.email != null) {
            customer.addProperty("email", basket.email);
        }
        out.add("customer_info", customer);
        return out;
    }

    // ---- gift options (a product's "giftWrap" in the data file: the price of wrapping one line) ----

    private BigDecimal giftPrice(Line line) {
        JsonObject product = products.get(line.productId);
        return "GW".equals(line.giftOption) && product.has("giftWrap")
                ? product.getAsJsonObject("giftWrap").get("price").getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** A gift-wrappable product's line offers gift wrap (GW, priced) and a packing slip with message (GX). */
    private void addGiftOptions(JsonObject item, JsonObject product, Line line) {
        if (!product.has("giftWrap")) {
            return;
        }
        item.addProperty("c_isGiftWrappable", true);
        item.addProperty("c_giftMessageEnabled", true);
        JsonObject options = new JsonObject();
        String[][] offered = {{"GW", "Gift wrap", product.getAsJsonObject("giftWrap").get("price").getAsString()}, {"GX", "Packing slip", "0.00"}};
        for (String[] offer : offered) {
            JsonObject option = new JsonObject();
            option.addProperty("displayName", offer[1]);
            option.addProperty("price", new BigDecimal(offer[2]));
            option.addProperty("default", false);
            option.add("personalization", giftPersonalization(product));
            options.add(offer[0], option);
        }
        JsonObject giftwrap = new JsonObject();
        giftwrap.addProperty("option_id", "giftwrap");
        giftwrap.addProperty("option_value_id", line.giftOption);
        giftwrap.addProperty("item_id", line.itemId + "-giftwrap");
        giftwrap.addProperty("price", money(giftPrice(line)));
        giftwrap.addProperty("c_personalizationValues", line.giftMessage);
        giftwrap.add("c_giftingOptions", options);
        JsonArray optionItems = new JsonArray();
        optionItems.add(giftwrap);
        item.add("option_items", optionItems);
    }

    /** The gift message fields a gift option takes (the data file's giftWrap "fields"), as the app reads them. */
    private static JsonObject giftPersonalization(JsonObject product) {
        JsonArray fields = new JsonArray();
        JsonObject giftWrap = product.getAsJsonObject("giftWrap");
        if (giftWrap.has("fields")) {
            int position = 0;
            for (JsonElement element : giftWrap.getAsJsonArray("fields")) {
                JsonObject field = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("personalizationAttributeValueId", field.get("id").getAsString());
                item.addProperty("label", field.get("label").getAsString());
                item.addProperty("position", ++position);
                item.addProperty("display", true);
                item.addProperty("mandatory", field.has("mandatory") && field.get("mandatory").getAsBoolean());
                item.addProperty("limit", field.has("limit") ? field.get("limit").getAsInt() : 0);
                fields.add(item);
            }
        }
        JsonObject personalization = new JsonObject();
        personalization.add("fields", fields);
        return personalization;
    }

    /**
     * The values sent for a gift option (c_personalizationValues, a JSON array of {personalizationAttributeValueId,
     * value}) must fill every mandatory field of the product's giftWrap fields, within each field's limit.
     */
    private void checkGiftValues(Line line, String values) {
        JsonObject giftWrap = products.get(line.productId).getAsJsonObject("giftWrap");
        if (giftWrap == null || !giftWrap.has("fields")) {
            return;
        }
        Map<String, String> given = new LinkedHashMap<>();
        if (values != null && !values.isBlank()) {
            for (JsonElement element : JsonParser.parseString(values).getAsJsonArray()) {
                JsonObject attribute = element.getAsJsonObject();
                given.put(text(attribute, "personalizationAttributeValueId"), text(attribute, "value"));
            }
        }
        for (JsonElement element : giftWrap.getAsJsonArray("fields")) {
            JsonObject field = element.getAsJsonObject();
            String value = given.get(field.get("id").getAsString());
            String label = field.get("label").getAsString();
            if ((value == null || value.isBlank()) && field.has("mandatory") && field.get("mandatory").getAsBoolean()) {
                throw new StoreException(400, "GiftMessageMissing", label + " is required for the gift option");
            }
            if (value != null && field.has("limit") && value.length() > field.get("limit").getAsInt()) {
                throw new StoreException(400, "GiftMessageTooLong", label + " takes at most " + field.get("limit").getAsInt() + " characters");
            }
        }
    }

    private void setGiftOption(Line line, JsonArray options) {
        for (JsonElement element : options) {
            JsonObject option = element.getAsJsonObject();
            if ("giftwrap".equals(text(option, "option_id")) || option.get("option_id") == null || option.get("option_id").isJsonNull()) {
                String value = text(option, "option_value_id");
                boolean chosen = "GW".equals(value) || "GX".equals(value);
                if (chosen) {
                    checkGiftValues(line, text(option, "c_personalizationValues"));
                }
                line.giftOption = chosen ? value : null;
                line.giftMessage = chosen ? text(option, "c_personalizationValues") : null;
            }
        }
    }

    // ---- promotions (the data file's "promotions": percent off the items of a category, some only with their coupon) ----

    private List<JsonObject> promotionList() {
        List<JsonObject> list = new ArrayList<>();
        if (data.has("promotions")) {
            for (JsonElement element : data.getAsJsonArray("promotions")) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private boolean appliesTo(JsonObject promotion, String productId) {
        return promotion.has("category") && inCategory(products.get(productId), promotion.get("category").getAsString());
    }

    /** The promotions of the data file that apply to the product (its category's), as the product detail lists them. */
    private JsonArray productPromotions(String productId) {
        JsonArray list = new JsonArray();
        for (JsonObject promotion : promotionList()) {
            if (appliesTo(promotion, productId)) {
                JsonObject out = new JsonObject();
                out.addProperty("promotion_id", promotion.get("id").getAsString());
                out.addProperty("promotion_name", text(promotion, "name"));
                out.addProperty("callout_msg", text(promotion, "callout"));
                out.addProperty("promotion_long_callout", text(promotion, "callout"));
                out.addProperty("promotion_callout_display", true);
                out.addProperty("promotion_long_callout_display", true);
                out.addProperty("promotion_modal_title", text(promotion, "name"));
                out.addProperty("promotion_description", text(promotion, "longDescription"));
                out.addProperty("promotion_instructions", text(promotion, "instructions"));
                list.add(out);
            }
        }
        return list;
    }

    /** Whether the promotion's conditions hold for the basket: its coupon entered, enough of its items, a large enough subtotal. */
    private boolean qualifies(JsonObject promotion, Basket basket) {
        String coupon = text(promotion, "coupon");
        if (coupon != null && !basket.coupons.contains(coupon)) {
            return false;
        }
        int quantity = 0;
        for (Line line : basket.lines) {
            if (appliesTo(promotion, line.productId)) {
                quantity += line.quantity;
            }
        }
        int minQuantity = promotion.has("minQuantity") ? promotion.get("minQuantity").getAsInt() : 1;
        boolean enoughItems = !promotion.has("category") || quantity >= minQuantity;
        boolean enoughSpent = !promotion.has("minSubtotal") || subtotal(basket).compareTo(promotion.get("minSubtotal").getAsBigDecimal()) >= 0;
        return enoughItems && enoughSpent && !basket.lines.isEmpty();
    }

    /** The line's price adjustments: each qualifying percent-off promotion of its category, as a negative price. */
    private JsonArray adjustments(Basket basket, Line line, BigDecimal lineTotal) {
        JsonArray list = new JsonArray();
        for (JsonObject promotion : promotionList()) {
            if (promotion.has("percentOff") && appliesTo(promotion, line.productId) && qualifies(promotion, basket)) {
                JsonObject adjustment = new JsonObject();
                adjustment.addProperty("promotion_id", promotion.get("id").getAsString());
                adjustment.addProperty("coupon_code", text(promotion, "coupon"));
                adjustment.addProperty("item_text", text(promotion, "name"));
                adjustment.addProperty("price", money(lineTotal.multiply(promotion.get("percentOff").getAsBigDecimal())
                        .divide(BigDecimal.valueOf(-100))));
                list.add(adjustment);
            }
        }
        return list;
    }

    private JsonObject couponPromotion(String code) {
        for (JsonObject promotion : promotionList()) {
            if (code.equalsIgnoreCase(String.valueOf(text(promotion, "coupon")))) {
                return promotion;
            }
        }
        return null;
    }

    /** The basket's coupons: applied when their promotion's conditions hold, else not applicable. */
    private JsonArray couponItems(Basket basket) {
        JsonArray list = new JsonArray();
        for (String code : basket.coupons) {
            JsonObject promotion = couponPromotion(code);
            JsonObject item = new JsonObject();
            item.addProperty("coupon_item_id", basket.couponItemIds.get(code));
            item.addProperty("code", code);
            item.addProperty("valid", true);
            item.addProperty("status_code", qualifies(promotion, basket) ? "applied" : "no_applicable_promotion");
            JsonArray ids = new JsonArray();
            ids.add(promotion.get("id").getAsString());
            item.add("c_promotion_ids", ids);
            list.add(item);
        }
        return list;
    }

    /** POST baskets/{id}/coupons: a known code is added once; an unknown one is refused. */
    public synchronized JsonObject addCoupon(String basketId, String code) {
        Basket basket = basket(basketId);
        JsonObject promotion = code == null ? null : couponPromotion(code.trim());
        if (promotion == null) {
            throw new StoreException(400, "InvalidCouponCodeException", "Unknown coupon code " + code);
        }
        String canonical = promotion.get("coupon").getAsString();
        if (basket.coupons.contains(canonical)) {
            throw new StoreException(400, "CouponAlreadyInBasketException", "Coupon " + canonical + " is already in the basket");
        }
        basket.coupons.add(canonical);
        basket.couponItemIds.put(canonical, nextId("C"));
        basket.modified = Instant.now().toString();
        return basketJson(basket);
    }

    /** DELETE baskets/{id}/coupons/{coupon_item_id}. */
    public synchronized JsonObject removeCoupon(String basketId, String couponItemId) {
        Basket basket = basket(basketId);
        String code = null;
        for (Map.Entry<String, String> entry : basket.couponItemIds.entrySet()) {
            if (entry.getValue().equals(couponItemId)) {
                code = entry.getKey();
            }
        }
        if (code == null) {
            throw new StoreException(404, "CouponItemNotFoundException", "No coupon item " + couponItemId + " in basket " + basket.id);
        }
        basket.coupons.remove(code);
        basket.couponItemIds.remove(code);
        basket.modified = Instant.now().toString();
        return basketJson(basket);
    }

    /** GET promotions/(id,id,...): the promotions with those ids, in the commerce API's {"data": [...]} form. */
    public synchronized JsonObject promotions(String ids) {
        List<String> wanted = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                wanted.add(id.trim());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject promotion : promotionList()) {
            if (wanted.contains(promotion.get("id").getAsString())) {
                JsonObject out = new JsonObject();
                out.addProperty("id", promotion.get("id").getAsString());
                for (String[] name : new String[][]{{"name", "name"}, {"callout_msg", "callout"}, {"details", "details"},
                        {"c_long_desc", "longDescription"}, {"c_instructions", "instructions"}, {"c_modal_title", "name"}}) {
                    out.addProperty(name[0], text(promotion, name[1]));
                }
                list.add(out);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", list.size());
        out.add("data", list);
        return out;
    }

    /**
     * The bag's free-shipping meter (c_approachingShipDiscount): how far the basket's product total is from the
     * free-shipping promotion's minimum, with that promotion's code; null when the data file has none.
     */
    private JsonObject freeShippingMeter(Basket basket, BigDecimal productTotal) {
        for (JsonObject promotion : promotionList()) {
            if (promotion.has("freeShipping") && promotion.has("minSubtotal") && !basket.lines.isEmpty()) {
                BigDecimal threshold = promotion.get("minSubtotal").getAsBigDecimal();
                BigDecimal distance = money(threshold.subtract(productTotal).max(BigDecimal.ZERO));
                float percent = productTotal.compareTo(threshold) >= 0 ? 100f
                        : productTotal.multiply(BigDecimal.valueOf(100)).divide(threshold, 0, RoundingMode.DOWN).floatValue();
                JsonObject meter = new JsonObject();
                meter.addProperty("conditionThreshold", "$" + money(threshold).toPlainString());
                meter.addProperty("distanceFromThreshold", "$" + distance.toPlainString());
                meter.addProperty("percentToThreshold", percent);
                meter.addProperty("shippingDiscountType", percent == 100f ? "free" : "amount");
                meter.addProperty("couponCode", text(promotion, "coupon"));
                meter.addProperty("promotionId", promotion.get("id").getAsString());
                meter.addProperty("applied", basket.coupons.contains(text(promotion, "coupon")) && qualifies(promotion, basket));
                return meter;
            }
        }
        return null;
    }

    // ---- shop/content/bag: the bag's promotions page, built from the data file's promotions ----

    public synchronized JsonObject bagPromotionsContent() {
        StringBuilder html = new StringBuilder("<h2>Current offers</h2><ul>");
        for (JsonObject promotion : promotionList()) {
            html.append("<li><b>").append(text(promotion, "name")).append("</b>");
            if (text(promotion, "coupon") != null) {
                html.append(" (code ").append(text(promotion, "coupon")).append(")");
            }
            html.append(": ").append(text(promotion, "details")).append("</li>");
        }
        JsonObject content = new JsonObject();
        content.addProperty("html", html.append("</ul>").toString());
        // the page's styles as a stylesheet link (as the app's own savings text builds them): a style element's rules
        // would show as text in the bag's promotions drawer, which renders the page in a TextView
        content.addProperty("app_styles", "<link rel=\"stylesheet\" type=\"text/css\" href=\"promotions.css\" />");
        JsonObject out = new JsonObject();
        out.add("content", content);
        return out;
    }

    // ---- orders -------------------------------------------------------------------------------

    /** Places the order of the given (else the last used) basket: stock is taken, the order stored, the basket emptied. */
    public synchronized JsonObject submitOrder(String basketId, String paymentType) {
        Basket basket = basket(basketId != null ? basketId : lastBasketId);
        if (basket.lines.isEmpty()) {
            throw new StoreException(400, "BasketEmpty", "The basket is empty");
        }
        if (basket.shippingAddress == null) {
            throw new StoreException(400, "ShippingAddressRequired", "No shipping address");
        }
        if (basket.shippingMethodId == null) {
            throw new StoreException(400, "ShippingMethodRequired", "No shipping method");
        }
        for (Line line : basket.lines) {
            checkStock(line.productId, line.quantity);
        }
        JsonObject order = basketJson(basket);
        String orderNo = nextId("O");
        order.addProperty("order_no", orderNo);
        order.addProperty("c_order_number", orderNo);
        order.addProperty("confirmation_status", "confirmed");
        order.addProperty("payment_type", paymentType);
        order.addProperty("creation_date", Instant.now().toString());
        for (Line line : basket.lines) {
            stock.put(line.productId, stock.get(line.productId) - line.quantity);
        }
        orders.add(0, order);
        basket.lines.clear();
        basket.shippingMethodId = defaultShippingMethodId();
        basket.modified = Instant.now().toString();
        return order;
    }

    public synchronized JsonObject orderHistory(int offset, int limit) {
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(orders.size(), offset + limit); i++) {
            list.add(orders.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("data", list);
        out.addProperty("total", orders.size());
        return out;
    }

    public synchronized JsonObject orderDetail(String orderNo) {
        for (JsonObject order : orders) {
            if (order.get("order_no").getAsString().equals(orderNo)) {
                return order;
            }
        }
        throw new StoreException(404, "OrderNotFoundException", "No order " + orderNo);
    }

    // ---- order history as the app's order history service reads it (shop/orderhistory, shop/orderstatusdetail) ----

    private static String orderDate(JsonObject order) {
        // Instant text to the app's "yyyy-MM-dd'T'HH:mm:ssZ"
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(java.time.ZoneOffset.UTC)
                .format(Instant.parse(order.get("creation_date").getAsString()));
    }

    private static JsonObject dateJson(JsonObject order) {
        Instant placed = Instant.parse(order.get("creation_date").getAsString());
        JsonObject date = new JsonObject();
        date.addProperty("date", orderDate(order));
        date.addProperty("short", java.time.format.DateTimeFormatter.ofPattern("MM/dd/yy").withZone(java.time.ZoneOffset.UTC).format(placed));
        date.addProperty("long", java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US).withZone(java.time.ZoneOffset.UTC).format(placed));
        return date;
    }

    private static JsonObject picture(JsonObject item) {
        JsonObject picture = new JsonObject();
        picture.addProperty("url", item.get("c_image").getAsString());
        picture.addProperty("alt", item.get("product_name").getAsString());
        picture.add("sources", new JsonArray());
        return picture;
    }

    /** One page (1-based) of the stored orders, newest first, in the order history list's shape. */
    public synchronized JsonObject orderHistoryPage(int pageNumber, int pageSize) {
        int size = Math.max(1, pageSize);
        int page = Math.max(1, pageNumber);
        int from = (page - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(orders.size(), from + size); i++) {
            JsonObject order = orders.get(i);
            JsonObject products = new JsonObject();
            JsonArray productsList = new JsonArray();
            for (JsonElement element : order.getAsJsonArray("product_items")) {
                JsonObject item = element.getAsJsonObject();
                String id = item.get("product_id").getAsString();
                JsonObject product = new JsonObject();
                product.addProperty("id", id);
                product.addProperty("name", item.get("product_name").getAsString());
                product.add("picture", picture(item));
                products.add(id, product);
                productsList.add(id);
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("orderNo", order.get("order_no").getAsString());
            summary.addProperty("status", order.get("confirmation_status").getAsString());
            summary.add("statusDate", dateJson(order));
            summary.add("orderDate", dateJson(order));
            summary.add("products", products);
            summary.add("productsList", productsList);
            summary.addProperty("totalAmount", order.get("order_total").getAsBigDecimal().toPlainString());
            list.add(summary);
        }
        boolean last = from + size >= orders.size();
        JsonObject pagination = new JsonObject();
        pagination.addProperty("isFirstPage", String.valueOf(page == 1));
        pagination.addProperty("isLastPage", String.valueOf(last));
        pagination.addProperty("isValidPage", String.valueOf(from < orders.size() || page == 1));
        pagination.addProperty("pageNumber", String.valueOf(page));
        pagination.addProperty("pageSize", String.valueOf(size));
        JsonObject out = new JsonObject();
        out.add("data", list);
        out.addProperty("total", orders.size());
        out.add("paginationObject", pagination);
        return out;
    }

    private static String email(JsonObject order) {
        for (String holder : new String[]{"customer_info", "billing_address"}) {
            if (order.has(holder) && order.getAsJsonObject(holder).has("email")) {
                return order.getAsJsonObject(holder).get("email").getAsString();
            }
        }
        JsonObject shipment = order.getAsJsonArray("shipments").get(0).getAsJsonObject();
        if (shipment.has("shipping_address") && shipment.getAsJsonObject("shipping_address").has("email")) {
            return shipment.getAsJsonObject("shipping_address").get("email").getAsString();
        }
        return null;
    }

    /**
     * Order search (POST order_search): the stored order with the given number; when the order holds an email
     * address, the search's email must match it (ignoring case).
     */
    public synchronized JsonObject searchOrder(String email, String orderNo) {
        for (JsonObject order : orders) {
            if (order.get("order_no").getAsString().equals(orderNo)) {
                String placedBy = email(order);
                if (placedBy == null || placedBy.equalsIgnoreCase(email)) {
                    return order;
                }
            }
        }
        throw new StoreException(404, "OrderNotFoundException", "No order " + orderNo + " for " + email);
    }

    private static JsonObject priceFormatted(BigDecimal value) {
        JsonObject price = new JsonObject();
        price.addProperty("value", value.toPlainString());
        price.addProperty("formattedValue", "$" + value.toPlainString());
        return price;
    }

    private static JsonObject orderAddress(JsonObject address) {
        JsonObject out = new JsonObject();
        String[][] names = {{"first_name", "FirstName"}, {"last_name", "LastName"}, {"address1", "AddressLine1"},
                {"address2", "AddressLine2"}, {"city", "City"}, {"state_code", "State"}, {"postal_code", "ZipCode"},
                {"zip_code", "ZipCode"}, {"country_code", "Country"}, {"country", "Country"}, {"phone", "DayPhone"}};
        for (String[] name : names) {
            if (address.has(name[0]) && address.get(name[0]).isJsonPrimitive()) {
                out.addProperty(name[1], address.get(name[0]).getAsString());
            }
        }
        return out;
    }

    /** A stored order in the order detail screen's shape ({"data": detail}). */
    public synchronized JsonObject orderStatusDetail(String orderNo) {
        JsonObject order = orderDetail(orderNo);
        JsonArray items = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("product_items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("productID", item.get("product_id").getAsString());
            line.addProperty("productName", item.get("product_name").getAsString());
            line.addProperty("quantity", item.get("quantity").getAsInt());
            line.add("grossPrice", priceFormatted(item.get("price").getAsBigDecimal()));
            line.add("basePrice", priceFormatted(item.get("base_price").getAsBigDecimal()));
            line.add("total", priceFormatted(item.get("price").getAsBigDecimal()));
            line.add("trackingURL", new JsonArray());
            line.add("variation", new JsonArray());
            line.add("promotion", new JsonArray());
            line.add("picture", picture(item));
            items.add(line);
        }
        JsonObject group = new JsonObject();
        group.add("items", items);
        group.addProperty("status", order.get("confirmation_status").getAsString());
        group.add("trackingURL", new JsonArray());
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject custom = new JsonObject();
        custom.addProperty("subTotal", order.get("product_sub_total").getAsBigDecimal().toPlainString());
        JsonObject totals = new JsonObject();
        totals.add("custom", custom);
        totals.addProperty("totalShippingCost", order.get("shipping_total").getAsBigDecimal().toPlainString());
        totals.addProperty("totalTax", order.get("tax_total").getAsBigDecimal().toPlainString());
        totals.addProperty("grandTotal", order.get("order_total").getAsBigDecimal().toPlainString());
        JsonObject detail = new JsonObject();
        detail.addProperty("orderNo", orderNo);
        // the order detail's dates read as the shop shows them: "M/d/yyyy h:mm a"
        detail.addProperty("creationDate", java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US)
                .withZone(java.time.ZoneOffset.UTC).format(Instant.parse(order.get("creation_date").getAsString())));
        detail.addProperty("orderStatus", order.get("confirmation_status").getAsString());
        detail.add("productLineItems", groups);
        detail.add("totals", totals);
        detail.addProperty("isCancelable", "confirmed".equals(order.get("confirmation_status").getAsString()));
        detail.addProperty("hasOrderDetails", true);
        JsonObject shipment = order.getAsJsonArray("shipments").get(0).getAsJsonObject();
        if (shipment.has("shipping_address")) {
            detail.add("deliveryAddress", orderAddress(shipment.getAsJsonObject("shipping_address")));
        }
        if (shipment.has("shipping_method")) { // the method the order ships by, and the delivery it promises
            JsonObject method = shipment.getAsJsonObject("shipping_method");
            JsonObject delivery = new JsonObject();
            delivery.addProperty("deliveryMethodName", method.get("name").getAsString());
            if (method.has("description")) {
                delivery.addProperty("expectedDeliveryDate", method.get("description").getAsString());
            }
            detail.add("deliveryInfo", delivery);
        }
        JsonObject out = new JsonObject();
        out.add("data", detail);
        return out;
    }

    /**
     * GET shop/ordercancel?orderNumber: a placed (confirmed) order is cancelled and its stock put back; an order
     * already cancelled or shipped is refused in the answer's success/fault.
     */
    public synchronized JsonObject cancelOrder(String orderNo) {
        JsonObject order = orderDetail(orderNo);
        JsonObject out = new JsonObject();
        out.addProperty("action", "Order-Cancel");
        out.addProperty("queryString", "orderNumber=" + orderNo);
        if (!"confirmed".equals(order.get("confirmation_status").getAsString())) {
            out.addProperty("success", false);
            out.addProperty("status", order.get("confirmation_status").getAsString());
            JsonObject fault = new JsonObject();
            fault.addProperty("type", "OrderNotCancelableException");
            fault.addProperty("message", "Order " + orderNo + " can no longer be cancelled");
            out.add("fault", fault);
            return out;
        }
        for (JsonElement element : order.getAsJsonArray("product_items")) {
            JsonObject item = element.getAsJsonObject();
            String productId = item.get("product_id").getAsString();
            stock.put(productId, stock.get(productId) + item.get("quantity").getAsInt());
        }
        order.addProperty("confirmation_status", "Cancelled");
        out.addProperty("success", true);
        out.addProperty("status", "Cancelled");
        return out;
    }

    // ---- addresses ----------------------------------------------------------------------------

    private JsonObject addressesJson() {
        JsonArray list = new JsonArray();
        addresses.values().forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("addresses", list);
        return out;
    }

    public synchronized JsonObject addresses() {
        return addressesJson();
    }

    private void validate(JsonObject address) {
        for (String field : new String[]{"address1", "city", "zip_code", "country"}) {
            if (!address.has(field) || address.get(field).isJsonNull() || address.get(field).getAsString().isBlank()) {
                throw new StoreException(400, "InvalidAddress", "Missing " + field);
            }
        }
    }

    /** Saves the addresses of the request; one flagged default (or the first one saved) becomes the only default. */
    public synchronized JsonObject saveAddresses(JsonObject request, String addressId) {
        JsonArray list = request.has("addresses") ? request.getAsJsonArray("addresses") : new JsonArray();
        for (JsonElement element : list) {
            JsonObject address = element.getAsJsonObject().deepCopy();
            validate(address);
            String id = addressId != null ? addressId : nextId("A");
            if (addressId != null && !addresses.containsKey(addressId)) {
                throw new StoreException(404, "AddressNotFoundException", "No address " + addressId);
            }
            address.addProperty("address_id", id);
            boolean isDefault = addresses.isEmpty()
                    || (address.has("default_address") && address.get("default_address").getAsBoolean());
            if (isDefault) {
                addresses.values().forEach(a -> a.addProperty("default_address", false));
            }
            address.addProperty("default_address", isDefault || (addresses.containsKey(id)
                    && addresses.get(id).get("default_address").getAsBoolean()));
            addresses.put(id, address);
        }
        return addressesJson();
    }

    /** Verifying an address answers it back, normalised, as the only address of the response. */
    public synchronized JsonObject verifyAddress(JsonObject request) {
        JsonArray list = request.has("addresses") ? request.getAsJsonArray("addresses") : new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement element : list) {
            JsonObject address = element.getAsJsonObject().deepCopy();
            validate(address);
            for (String field : new String[]{"city", "state", "country"}) {
                if (address.has(field) && !address.get(field).isJsonNull()) {
                    address.addProperty(field, address.get(field).getAsString().trim().toUpperCase(Locale.ROOT));
                }
            }
            // the street line the postal way: upper case, its suffix abbreviated (1 Main Street -> 1 MAIN ST)
            if (address.has("address1") && !address.get("address1").isJsonNull()) {
                address.addProperty("address1", address.get("address1").getAsString().trim().toUpperCase(Locale.ROOT)
                        .replaceAll("\\bSTREET$", "ST").replaceAll("\\bAVENUE$", "AVE"));
            }
            // the address service found the address ("MATCH", the app's word for it) and says whether it corrected it
            boolean corrected = !address.equals(element);
            // The match level is always MATCH, and a new address is never proposed. A real address
            // validation service can also answer that it found no match or only a partial one.
            address.addProperty("validation_service_match_level", "MATCH");
            address.addProperty("is_validation_service_auto_corrected", corrected);
            // the service lists other addresses it knows for a partial match; it knows none here
            address.add("recommendations", new JsonArray());
            address.addProperty("default_address", true);
            out.add(address);
        }
        JsonObject response = new JsonObject();
        response.add("addresses", out);
        return response;
    }

    public synchronized JsonObject deleteAddress(String addressId) {
        JsonObject removed = addresses.remove(addressId);
        if (removed == null) {
            throw new StoreException(404, "AddressNotFoundException", "No address " + addressId);
        }
        if (removed.get("default_address").getAsBoolean() && !addresses.isEmpty()) {
            addresses.values().iterator().next().addProperty("default_address", true);
        }
        return addressesJson();
    }

    // ---- reviews, recommendations, configuration ------------------------------------------------

    /** Helpfulness votes (positive, negative) per review id, as POST submitfeedback.json stores them. */
    private final Map<String, int[]> feedback = new LinkedHashMap<>();

    /** POST submitfeedback.json: a helpfulness vote on a review of the data file (Positive or Negative). */
    public synchronized JsonObject submitFeedback(String contentId, String feedbackType, String vote) {
        boolean known = false;
        for (JsonElement element : data.getAsJsonArray("reviews")) {
            known |= element.getAsJsonObject().get("id").getAsString().equals(contentId);
        }
        if (!known) {
            throw new StoreException(404, "ReviewNotFound", "No review " + contentId);
        }
        if ("helpfulness".equalsIgnoreCase(feedbackType) && vote != null) {
            int[] votes = feedback.computeIfAbsent(contentId, id -> new int[2]);
            votes["Positive".equalsIgnoreCase(vote) ? 0 : 1]++;
        }
        JsonObject submitted = new JsonObject();
        submitted.addProperty("Type", feedbackType);
        submitted.addProperty("Vote", vote);
        submitted.addProperty("ContentId", contentId);
        JsonObject out = new JsonObject();
        out.addProperty("HasErrors", false);
        out.add("Feedback", submitted);
        return out;
    }

    public synchronized JsonObject reviews(String productId, int offset, int limit) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("reviews")) {
            JsonObject review = element.getAsJsonObject();
            if (productId == null || review.get("productId").getAsString().equals(productId)) {
                matches.add(review);
            }
        }
        JsonArray results = new JsonArray();
        for (int i = offset; i < Math.min(matches.size(), offset + limit); i++) {
            JsonObject review = matches.get(i);
            JsonObject out = new JsonObject();
            out.addProperty("Id", review.get("id").getAsString());
            out.addProperty("ProductId", review.get("productId").getAsString());
            out.addProperty("Title", review.get("title").getAsString());
            out.addProperty("Rating", review.get("rating").getAsInt());
            out.addProperty("RatingRange", 5);
            out.addProperty("ReviewText", review.get("text").getAsString());
            out.addProperty("UserNickname", review.get("nickname").getAsString());
            int[] votes = feedback.getOrDefault(review.get("id").getAsString(), new int[2]);
            out.addProperty("TotalPositiveFeedbackCount", votes[0]);
            out.addProperty("TotalNegativeFeedbackCount", votes[1]);
            JsonArray photos = new JsonArray();
            if (review.has("photos")) {
                for (JsonElement url : review.getAsJsonArray("photos")) {
                    JsonObject sizes = new JsonObject();
                    JsonArray order = new JsonArray();
                    for (String size : new String[]{"normal", "thumbnail"}) {
                        JsonObject photoSize = new JsonObject();
                        photoSize.addProperty("Id", size);
                        photoSize.addProperty("Url", url.getAsString() + "?size=" + size);
                        sizes.add(size, photoSize);
                        order.add(size);
                    }
                    JsonObject photo = new JsonObject();
                    photo.addProperty("Id", review.get("id").getAsString() + "-" + photos.size());
                    photo.add("SizesOrder", order);
                    photo.add("Sizes", sizes);
                    photos.add(photo);
                }
            }
            out.add("Photos", photos);
            // the reviewer's badges, keyed by id as the reviews API sends them
            JsonObject badges = new JsonObject();
            if (review.has("badges")) {
                for (JsonElement id : review.getAsJsonArray("badges")) {
                    JsonObject badge = new JsonObject();
                    badge.addProperty("Id", id.getAsString());
                    badge.addProperty("BadgeType", "Merit");
                    badges.add(id.getAsString(), badge);
                }
            }
            out.add("Badges", badges);
            results.add(out);
        }
        JsonObject out = new JsonObject();
        out.addProperty("HasErrors", false);
        out.addProperty("Offset", offset);
        out.addProperty("Limit", limit);
        out.addProperty("TotalResults", matches.size());
        out.add("Results", results);
        return out;
    }

    /** Products of the same categories as the given ones (else the whole catalogue), in stock first, the given ones left out. */
    public synchronized JsonObject recommendations(String recommenderName, List<String> productIds) {
        List<JsonObject> picks = new ArrayList<>();
        for (JsonObject product : products.values()) {
            String id = product.get("id").getAsString();
            if (productIds.contains(id) || product.has("variantOf")) {
                continue;
            }
            boolean related = productIds.isEmpty();
            for (String given : productIds) {
                JsonObject other = products.get(given);
                String parent = other == null ? null : parentOf.get(other.get("category").getAsString());
                related |= other != null && parent != null && inCategory(product, parent);
            }
            if (related) {
                picks.add(product);
            }
        }
        picks.sort((a, b) -> Boolean.compare(stock.get(b.get("id").getAsString()) > 0, stock.get(a.get("id").getAsString()) > 0));
        JsonArray recs = new JsonArray();
        for (JsonObject product : picks) {
            JsonObject rec = new JsonObject();
            rec.addProperty("id", product.get("id").getAsString());
            rec.addProperty("product_name", product.get("name").getAsString());
            rec.addProperty("image_url", product.get("image").getAsString());
            rec.addProperty("product_url", "products/" + product.get("id").getAsString());
            rec.add("c_pricing", pricing(product));
            recs.add(rec);
        }
        JsonObject out = new JsonObject();
        out.addProperty("recommenderName", recommenderName);
        out.addProperty("recoUUID", nextId("reco-"));
        out.add("recs", recs);
        return out;
    }

    // ---- content -------------------------------------------------------------------------------

    /**
     * The home page's content slots (the data file's "homePage", slot key to module): each module as
     * stored, with the products it names (productIds, or every product of its category) filled in as
     * catalogue hits.
     */
    /** The text attributes of the content types; the content API sends each of them, empty when unset. */
    private static final String[] MODULE_TEXT = {"cm_layout", "cm_autoScroll", "cm_moduleTitle", "cm_moduleSubText",
            "cm_moduleURL", "cm_linkText", "cm_btnStyle", "app_target_type", "app_target", "app_module_height",
            "app_link_target_type", "app_link_target", "cm_btnText", "optional_app_button_target_type",
            "optional_app_button_target", "cm_bgHex", "cm_textColor", "cm_urgency_label",
            "cm_urgency_label_desktop_color", "cm_urgency_label_mobile_color"};
    private static final String[] TILE_TEXT = {"asset_id", "cm_maintext", "cm_subtext", "cm_alttext", "cm_optionalLogo",
            "cm_altLogoPosition", "cm_url", "cm_target", "cm_linkText", "cm_xlinks", "cm_textPosition",
            "cm_mobileBannerTextPos", "cm_mobileTextColor", "cm_textColor", "cm_mainImage", "cm_mobileImage",
            "cm_imageFocus", "cm_mediaType", "cm_bgHex", "app_extra_targets", "app_target", "app_target_type",
            "cm_urgency_label", "cm_urgency_label_desktop_color", "cm_urgency_label_mobile_color"};

    private static void fillText(JsonObject content, String[] attributes) {
        for (String attribute : attributes) {
            if (!content.has(attribute)) {
                content.addProperty(attribute, "");
            }
        }
    }

    public synchronized JsonObject homePage() {
        JsonObject out = new JsonObject();
        JsonObject slots = data.has("homePage") ? data.getAsJsonObject("homePage") : new JsonObject();
        for (Map.Entry<String, JsonElement> slot : slots.entrySet()) {
            JsonObject module = slot.getValue().getAsJsonObject().deepCopy();
            JsonArray hits = new JsonArray();
            if (module.has("productIds")) {
                for (JsonElement id : module.remove("productIds").getAsJsonArray()) {
                    hits.add(hit(product(id.getAsString())));
                }
            }
            if (module.has("category")) {
                String categoryId = module.remove("category").getAsString();
                for (JsonObject product : products.values()) {
                    if (inCategory(product, categoryId) && !product.has("variantOf")) {
                        hits.add(hit(product));
                    }
                }
            }
            module.add("products", hits);
            fillText(module.has("moduleJSON") ? module.getAsJsonObject("moduleJSON") : new JsonObject(), MODULE_TEXT);
            if (module.has("tileAssets")) {
                for (JsonElement tile : module.getAsJsonArray("tileAssets")) {
                    fillText(tile.getAsJsonObject(), TILE_TEXT);
                }
            }
            out.add(slot.getKey(), module);
        }
        return out;
    }

    public synchronized JsonObject remoteConfiguration() {
        return data.getAsJsonObject("remoteConfiguration");
    }
}
