// Stand-in for the HTTP APIs the app calls (commerce, content, addresses, orders, reviews,
// recommendations, remote configuration, token services). Runs on a loopback port and serves the
// endpoints of the app's Retrofit interfaces from Store; each route matches the end of the path,
// so any base URL path prefix of the app's configuration works. Sign-in, payment processors and
// analytics are plain stand-ins.
package server;

import com.evtetec.wdpro.payments.business.NodePaymentApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StoreServer {

    private interface Handler {
        Object handle(Matcher path, Map<String, String> query, JsonElement body);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pathEnd, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile("(?:^|/)" + pathEnd + "$");
            this.handler = handler;
        }
    }

    private static final Gson GSON = new Gson();
    /** The headers of the request the current server thread is answering (the sign-in access token rides in one). */
    private static final ThreadLocal<com.sun.net.httpserver.Headers> HEADERS = new ThreadLocal<>();
    private static final String SEGMENT = "([^/]+)";

    private final Store store;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private int tokens;

    private StoreServer(Store store, int port) throws IOException {
        this.store = store;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.setExecutor(Executors.newFixedThreadPool(4));
        this.server.createContext("/", this::serve);
        addRoutes();
    }

    /** Starts a server on the given loopback port (0: any free one) over the store data file (null: the shipped one). */
    public static StoreServer start(int port, String dataFile) throws IOException {
        StoreServer storeServer = new StoreServer(Store.load(dataFile), port);
        storeServer.server.start();
        return storeServer;
    }

    /** The base URL every API of the app can point at: http://localhost:PORT/ (loopback, port chosen at start). */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        try {
            return query.containsKey(name) ? Integer.parseInt(query.get(name)) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String refinement(Map<String, String> query, String name) {
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (entry.getKey().startsWith("refine") && entry.getValue().startsWith(name + "=")) {
                return entry.getValue().substring(name.length() + 1);
            }
        }
        return query.get(name);
    }

    private static JsonObject object(JsonElement body) {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return out;
    }

    private void addRoutes() {
        // catalogue and search
        routes.add(new Route("GET", "categories/root", (p, q, b) -> store.rootCategories(intParam(q, "levels", 1))));
        routes.add(new Route("GET", "categories/" + SEGMENT, (p, q, b) -> store.category(p.group(1), intParam(q, "levels", 1))));
        routes.add(new Route("GET", "product_search", (p, q, b) -> store.search(q.get("q"), refinement(q, "cgid"),
                refinement(q, "c_availability"), q.get("sort"), intParam(q, "start", 0), intParam(q, "count", 25))));
        routes.add(new Route("GET", "search_suggestion", (p, q, b) -> store.suggestions(q.get("q"))));
        // a parenthesised id list (ProductRepository.getProductsByRecommendations) is a list, even of one product
        routes.add(new Route("GET", "products/\\(([^/()]+)\\)", (p, q, b) -> store.products(p.group(1))));
        routes.add(new Route("GET", "products/\\(?([^/()]+)\\)?", (p, q, b) -> p.group(1).contains(",")
                ? store.products(p.group(1)) : store.productDetail(p.group(1))));
        // baskets
        routes.add(new Route("POST", "baskets", (p, q, b) -> store.createBasket(q.getOrDefault("customer_id", "guest"))));
        routes.add(new Route("GET", "customers/" + SEGMENT + "/baskets", (p, q, b) -> store.customerBaskets(p.group(1))));
        routes.add(new Route("GET", "baskets/" + SEGMENT, (p, q, b) -> store.getBasket(p.group(1))));
        // A PATCH here ignores its body and returns the basket as it stands, whereas the commerce
        // API's basket PATCH applies the sent fields to the basket before returning it.
        routes.add(new Route("PATCH", "baskets/" + SEGMENT, (p, q, b) -> store.getBasket(p.group(1))));
        routes.add(new Route("POST", "baskets/" + SEGMENT + "/items", (p, q, b) -> store.addItems(p.group(1),
                b != null && b.isJsonArray() ? b.getAsJsonArray() : singleton(b))));
        routes.add(new Route("PATCH", "baskets/" + SEGMENT + "/items/" + SEGMENT, (p, q, b) -> store.updateItem(p.group(1),
                p.group(2), object(b).has("quantity") ? object(b).get("quantity").getAsInt() : 1,
                object(b).has("option_items") ? object(b).getAsJsonArray("option_items") : null)));
        routes.add(new Route("DELETE", "baskets/" + SEGMENT + "/items/" + SEGMENT, (p, q, b) -> store.removeItem(p.group(1), p.group(2))));
        // The shipment id in the second path segment is ignored, so every shipment of a basket
        // gets the same method list.
        routes.add(new Route("GET", "baskets/" + SEGMENT + "/shipments/" + SEGMENT + "/shipping_methods",
                (p, q, b) -> store.shippingMethods(p.group(1))));
        // The shipment id segment is ignored and only the basket id reaches the store, so the
        // method is set for the basket as a whole rather than for the named shipment.
        routes.add(new Route("PUT", "baskets/" + SEGMENT + "/shipments/" + SEGMENT + "/shipping_method",
                (p, q, b) -> store.setShippingMethod(p.group(1), object(b).get("id").getAsString())));
        routes.add(new Route("PUT", "baskets/" + SEGMENT + "/shipments/" + SEGMENT + "/shipping_address",
                (p, q, b) -> store.setShippingAddress(p.group(1), address(b), Boolean.parseBoolean(q.get("use_as_billing")))));
        routes.add(new Route("PUT", "baskets/" + SEGMENT + "/billing_address", (p, q, b) -> store.setBillingAddress(p.group(1), address(b))));
        routes.add(new Route("PUT", "baskets/" + SEGMENT + "/customer", (p, q, b) -> store.setCustomerEmail(p.group(1),
                object(b).has("email") ? object(b).get("email").getAsString() : null)));
        // The list is fixed and the basket id is ignored, unlike the commerce API, which works out
        // the applicable payment methods for the given basket.
        routes.add(new Route("GET", "baskets/" + SEGMENT + "/payment_methods", (p, q, b) -> paymentMethods()));
        // promotions and coupons (Store's promotions section)
        routes.add(new Route("GET", "promotions/\\(?([^/()]*)\\)?", (p, q, b) -> store.promotions(p.group(1))));
        routes.add(new Route("POST", "baskets/" + SEGMENT + "/coupons", (p, q, b) -> store.addCoupon(p.group(1),
                object(b).has("code") ? object(b).get("code").getAsString() : null)));
        routes.add(new Route("DELETE", "baskets/" + SEGMENT + "/coupons/" + SEGMENT, (p, q, b) -> store.removeCoupon(p.group(1), p.group(2))));
        routes.add(new Route("GET", "shop/content/bag", (p, q, b) -> store.bagPromotionsContent()));
        // orders
        routes.add(new Route("GET", "ordercancel", (p, q, b) -> store.cancelOrder(q.get("orderNumber"))));
        routes.add(new Route("POST", "validatepaymenttype", (p, q, b) -> validatePaymentType(object(b))));
        routes.add(new Route("POST", "submitorder", (p, q, b) -> store.submitOrder(q.get("basket_id"),
                object(b).has("payment_type") ? object(b).get("payment_type").getAsString() : null)));
        routes.add(new Route("POST", "order_search", (p, q, b) -> store.searchOrder(
                object(b).has("email") ? object(b).get("email").getAsString() : null,
                object(b).has("order_number") ? object(b).get("order_number").getAsString()
                        : object(b).has("c_order_number") ? object(b).get("c_order_number").getAsString() : null)));
        routes.add(new Route("GET", "orderhistory", (p, q, b) -> q.containsKey("pageNumber")
                ? store.orderHistoryPage(intParam(q, "pageNumber", 1), intParam(q, "pageSize", 20))
                : store.orderHistory(intParam(q, "offset", 0), intParam(q, "limit", 25))));
        routes.add(new Route("GET", "orderstatusdetail", (p, q, b) -> q.containsKey("orderNumber")
                ? store.orderStatusDetail(q.get("orderNumber"))
                : store.orderDetail(q.getOrDefault("orderNo", q.get("order_no")))));
        // addresses
        routes.add(new Route("GET", "addresses", (p, q, b) -> store.addresses()));
        routes.add(new Route("POST", "addresses", (p, q, b) -> "true".equals(q.get("assert"))
                ? store.verifyAddress(object(b)) : store.saveAddresses(object(b), null)));
        routes.add(new Route("PUT", "addresses/" + SEGMENT, (p, q, b) -> store.saveAddresses(object(b), p.group(1))));
        routes.add(new Route("DELETE", "addresses/" + SEGMENT, (p, q, b) -> store.deleteAddress(p.group(1))));
        // reviews, recommendations, configuration
        routes.add(new Route("GET", "reviews\\.json", (p, q, b) -> store.reviews(productFilter(q),
                intParam(q, "Offset", 0), intParam(q, "Limit", 10))));
        routes.add(new Route("POST", "submitfeedback\\.json", (p, q, b) -> store.submitFeedback(q.get("contentId"),
                q.get("feedbackType"), q.get("vote"))));
        routes.add(new Route("POST", "recommenders/" + SEGMENT, (p, q, b) -> store.recommendations(p.group(1), productIds(b))));
        routes.add(new Route("POST", "recommenders/" + SEGMENT + "/" + SEGMENT, (p, q, b) -> store.recommendations(p.group(1), productIds(b))));
        // Einstein's own path (EinsteinApi.getRecommendations: rec/personalization/recs/{site_id}/{recommender})
        routes.add(new Route("POST", "personalization/recs/" + SEGMENT + "/" + SEGMENT, (p, q, b) -> store.recommendations(p.group(2), productIds(b))));
        routes.add(new Route("GET", "DSConfig\\.json", (p, q, b) -> store.remoteConfiguration()));
        routes.add(new Route("GET", "shop/content/home", (p, q, b) -> store.homePage()));
        // sign-in and session stand-ins: a guest session, tokens that authorise nothing else
        // the wallet's token service (WalletHybridApi, walletUrl + token): a wallet session token for a signed-in guest's swid
        routes.add(new Route("POST", "wallet/token", (p, q, b) -> walletToken(b)));
        // The body is never read, so no grant type or client credentials are checked, unlike an
        // OAuth 2.0 token endpoint, which rejects requests with bad credentials; each call simply
        // returns a new counter-numbered bearer token.
        routes.add(new Route("POST", "token", (p, q, b) -> token()));
        routes.add(new Route("GET", "jwt/token", (p, q, b) -> jwt()));
        // the checkout's payment session (CheckoutApiAdapter.establishAPPSession), opened for the basket's payer
        routes.add(new Route("POST", "establishappsession", (p, q, b) -> appSession()));
        // the checkout hand-off custom controller (CheckoutApiAdapter.validateBasket): the storefront session may check out
        routes.add(new Route("GET", "shop/checkout", (p, q, b) -> ok()));
        routes.add(new Route("POST", "login", (p, q, b) -> login(HEADERS.get().getFirst("access_token"))));
        routes.add(new Route("GET", "customers/" + SEGMENT, (p, q, b) -> store.customerProfile(p.group(1))));
        routes.add(new Route("GET", "customers/" + SEGMENT + "/product_lists/" + SEGMENT, (p, q, b) -> store.productList(p.group(1), p.group(2))));
        routes.add(new Route("POST", "customers/" + SEGMENT + "/product_lists/" + SEGMENT + "/items",
                (p, q, b) -> store.addListItem(p.group(1), p.group(2), object(b))));
        routes.add(new Route("DELETE", "customers/" + SEGMENT + "/product_lists/" + SEGMENT + "/items/" + SEGMENT,
                (p, q, b) -> store.removeListItem(p.group(1), p.group(2), p.group(3))));
        routes.add(new Route("POST", "logout", (p, q, b) -> ok()));
        // analytics and activity tracking: accepted and dropped
        routes.add(new Route("POST", "activities/" + SEGMENT + "/" + SEGMENT, (p, q, b) -> ok()));
    }

    private static JsonArray singleton(JsonElement body) {
        JsonArray array = new JsonArray();
        if (body != null && !body.isJsonNull()) {
            array.add(body);
        }
        return array;
    }

    private static JsonObject address(JsonElement body) {
        JsonObject object = object(body);
        if (object.has("addresses") && object.getAsJsonArray("addresses").size() > 0) {
            return object.getAsJsonArray("addresses").get(0).getAsJsonObject();
        }
        return object;
    }

    private static String productFilter(Map<String, String> query) {
        String filter = query.get("Filter");
        // the reviews API's filter form: ProductId:eq:ID (also accepted: ProductId:ID)
        return filter != null && filter.startsWith("ProductId:") ? filter.substring("ProductId:".length()).replaceFirst("^eq:", "") : null;
    }

    private static List<String> productIds(JsonElement body) {
        List<String> ids = new ArrayList<>();
        JsonObject object = object(body);
        if (object.has("products") && object.get("products").isJsonArray()) {
            for (JsonElement product : object.getAsJsonArray("products")) {
                ids.add(product.getAsJsonObject().get("id").getAsString());
            }
        }
        return ids;
    }

    /** The checkout's payment check (shop/validatepaymenttype): every instrument must be a card type the store takes. */
    private JsonObject validatePaymentType(JsonObject request) {
        JsonArray instruments = request.has("paymentInstruments") ? request.getAsJsonArray("paymentInstruments") : new JsonArray();
        JsonArray errors = new JsonArray();
        for (JsonElement instrument : instruments) {
            JsonObject card = instrument.getAsJsonObject();
            String type = card.has("type") ? card.get("type").getAsString() : "";
            if (!type.equals("CREDIT_CARD") && !type.equals("GIFT_CARD")) {
                JsonObject error = new JsonObject();
                error.addProperty("code", "PaymentTypeNotAccepted");
                error.addProperty("message", "Payment type not accepted: " + type);
                errors.add(error);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", instruments.size() > 0 && errors.size() == 0);
        out.add("errors", errors);
        out.addProperty("appProcessPaymentRetryLimit", 3);
        return out;
    }

    private JsonObject paymentMethods() {
        JsonArray methods = new JsonArray();
        for (String id : new String[]{"CREDIT_CARD", "GIFT_CERTIFICATE"}) {
            JsonObject method = new JsonObject();
            method.addProperty("id", id);
            method.addProperty("name", id);
            methods.add(method);
        }
        JsonObject out = new JsonObject();
        out.add("applicable_payment_methods", methods);
        return out;
    }

    private synchronized JsonObject token() {
        JsonObject out = new JsonObject();
        out.addProperty("access_token", "local-guest-" + (++tokens));
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", 1800);
        return out;
    }

    /**
     * The login controller's answer: a registered session for the account whose sign-in access token the request
     * carries (its customer, its basket, the account's swid), else a guest session.
     */
    private JsonObject login(String accessToken) {
        JsonObject account = store.account(accessToken);
        if (account == null) {
            return guestSession();
        }
        String customerId = account.get("customerId").getAsString();
        JsonObject out = ok();
        out.addProperty("authenticated", true);
        out.addProperty("auth_type", "registered");
        out.addProperty("customer_id", customerId);
        out.addProperty("customer_no", account.get("customerNo").getAsString());
        out.addProperty("swid", account.get("swid").getAsString());
        out.addProperty("firstName", account.get("firstName").getAsString());
        if (account.has("wishListId")) {
            JsonObject lists = new JsonObject();
            lists.addProperty("wish_list", account.get("wishListId").getAsString());
            if (account.has("saveForLaterId")) {
                lists.addProperty("custom_1", account.get("saveForLaterId").getAsString());
            }
            out.add("product_list_types", lists);
        }
        out.add("basket_id", store.customerBaskets(customerId).getAsJsonArray("baskets").get(0).getAsJsonObject().get("basket_id"));
        return out;
    }

    /** A new wallet token for the wallet named by the request's walletIdentifier.swid; a guest (no swid) has no wallet. */
    private synchronized JsonObject walletToken(JsonElement body) {
        JsonObject identifier = object(body).has("walletIdentifier") ? object(body).getAsJsonObject("walletIdentifier") : null;
        String swid = identifier == null || !identifier.has("swid") ? "" : identifier.get("swid").getAsString();
        if (swid.isEmpty()) {
            throw new Store.StoreException(401, "WalletNotFound", "A wallet token needs a signed-in guest's swid");
        }
        JsonObject out = new JsonObject();
        out.addProperty("token", "wallet-" + (++tokens));
        return out;
    }

    /** The login controller's answer for a guest: a new guest customer with an empty basket. */
    private synchronized JsonObject guestSession() {
        String customerId = "guest-" + (++tokens);
        JsonObject out = ok();
        out.addProperty("authenticated", false);
        out.addProperty("auth_type", "guest");
        out.addProperty("customer_id", customerId);
        out.add("basket_id", store.createBasket(customerId).get("basket_id"));
        return out;
    }

    /**
     * The checkout's payment session: the back end opens it with the payment service (its stand-in) for the payer of
     * the basket; the app hands its config to the payment step, which loads the session by its token.
     */
    private JsonObject appSession() {
        JsonObject config = new JsonObject();
        config.addProperty("client", "shop");
        config.addProperty("oauth", "");
        config.addProperty("session", NodePaymentApiClient.openSession(store.paymentSessionRequest()));
        config.addProperty("hmac", "");
        JsonObject paymentData = ok();
        paymentData.add("config", config);
        JsonObject out = ok();
        out.add("paymentData", paymentData);
        return out;
    }

    private synchronized JsonObject jwt() {
        JsonObject out = new JsonObject();
        out.addProperty("jwt_token", "local-jwt-" + (++tokens));
        out.addProperty("timestamp", System.currentTimeMillis());
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) {
            return query;
        }
        int refine = 0;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key.equals("refine") ? "refine" + (refine++) : key, value);
        }
        return query;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            HEADERS.set(exchange.getRequestHeaders());
            JsonElement body = null;
            try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                body = JsonParser.parseReader(reader);
            } catch (RuntimeException ignored) {
                // no body, or not JSON
            }
            Route match = null;
            Matcher matcher = null;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (route.method.equals(method) && m.find()) {
                    match = route;
                    matcher = m;
                    break;
                }
            }
            if (match == null) {
                throw new Store.StoreException(404, "NotFound", method + " " + path + " is not served");
            }
            result = match.handler.handle(matcher, query(exchange.getRequestURI().getRawQuery()), body);
        } catch (Store.StoreException e) {
            status = e.status;
            result = fault(e.key, e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            result = fault("BadRequest", String.valueOf(e.getMessage()));
        }
        byte[] bytes = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An error in the commerce API's fault form, which the app's StoreError reads. */
    private static JsonObject fault(String key, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_key", key);
        error.addProperty("error_code", key);
        error.addProperty("error_message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject fault = new JsonObject();
        fault.addProperty("type", key);
        fault.addProperty("message", message);
        fault.add("errors", errors);
        JsonObject out = new JsonObject();
        out.add("fault", fault);
        return out;
    }

    /** Runs the server on its own: StoreServer [port] [data file]. Prints the base URL to point the app at. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StoreServer storeServer = start(port, args.length > 1 ? args[1] : null);
        System.out.println("Store stand-in server at " + storeServer.baseUrl());
    }
}
