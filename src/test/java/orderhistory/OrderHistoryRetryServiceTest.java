/*
 * Pairs a scripted fake API with a fake session client that counts refreshes, builds an
 * OrderHistoryRetryService over them and runs one call through run, which waits for the chain to
 * end. A call succeeds once its queued faults are used up, so the API's call count shows how many
 * retries took place. Each case then checks the subscriber's errors, that count and, for
 * cancelling, the refresh count.
 */
package orderhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.queue2.ApiException;

import com.evtetec.tdstoo.network.OrderHistoryApi;
import com.evtetec.tdstoo.network.clients.SyncSessionClient;
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.CancelOrderResponse;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.LegacyOrderHistory;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderDetails;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderHistory;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;

import retrofit2.Response;
import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The order history's retry rules, on failures as the app's call adapter reports them (an ApiException carrying the
 * server's fault body): a connectivity fault is retried once, a missing order number never; cancelling after a
 * not-logged-in fault refreshes the registered session and tries again.
 */
public class OrderHistoryRetryServiceTest {

    @Test
    public void listRetriesAConnectivityFaultOnceAndDetailNeverRetriesAMissingOrderNumber() {
        // One GOH_3 fault is queued: the first call fails, the retry finds the queue empty and
        // succeeds, giving no error after two calls.
        Api api = new Api("GOH_3");
        OrderHistoryRetryService service = new OrderHistoryRetryService(api, new Session());
        assertTrue(run(service.fetchPaginatedOrders(1, 20, 2.0)).getOnErrorEvents().isEmpty());
        assertEquals(2, api.calls);

        // With two GOH_3 faults the retry fails as well; one error after two calls, not three,
        // shows the service stops after a single retry.
        api = new Api("GOH_3", "GOH_3");
        assertEquals(1, run(new OrderHistoryRetryService(api, new Session()).fetchOrders()).getOnErrorEvents().size());
        assertEquals(2, api.calls);

        // A GOD_1 fault on the detail call reaches the subscriber after one call, with no retry.
        api = new Api("GOD_1");
        assertEquals(1, run(new OrderHistoryRetryService(api, new Session()).fetchOrderDetail("O1")).getOnErrorEvents().size());
        assertEquals(1, api.calls);
    }

    @Test
    public void cancelAfterANotLoggedInFaultRefreshesTheSessionAndRetries() {
        // NAOC_2 on cancel: one refresh, then the second call finds the queue empty and succeeds.
        Api api = new Api("NAOC_2");
        Session session = new Session();
        assertTrue(run(new OrderHistoryRetryService(api, session).cancelOrder("O1")).getOnErrorEvents().isEmpty());
        assertEquals(2, api.calls);
        assertEquals(1, session.refreshes);

        // a connectivity fault is not a session problem: cancelling fails at once
        api = new Api("GOH_3");
        session = new Session();
        assertEquals(1, run(new OrderHistoryRetryService(api, session).cancelOrder("O1")).getOnErrorEvents().size());
        assertEquals(1, api.calls);
        assertEquals(0, session.refreshes);
    }

    private static <T> TestSubscriber<T> run(Observable<T> calls) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        calls.subscribe(subscriber);
        // Waits for onCompleted or onError even if the service moves work to another thread, so
        // the counters read afterwards are final; a chain that never ends would hang here.
        subscriber.awaitTerminalEvent();
        return subscriber;
    }

    /** The order history endpoints: each call answers the next queued fault, then succeeds. */
    private static final class Api implements OrderHistoryApi {
        final Deque<String> faults = new ArrayDeque<>();
        /**
         * Incremented inside defer, so it counts subscriptions rather than endpoint method calls:
         * a retry that resubscribes to the same Observable still adds one.
         */
        int calls;

        Api(String... faultKeys) {
            faults.addAll(java.util.Arrays.asList(faultKeys));
        }

        private <T> Observable<T> answer() {
            // Defer picks the fault at subscription time; picking it when the endpoint method runs
            // would make every resubscription replay the same outcome.
            return Observable.defer(() -> {
                calls++;
                String key = faults.poll();
                // The empty-queue success emits one null item and completes; a failure puts the
                // key as fault.errors[0].error_key in the body handed to ApiException.
                return key == null ? Observable.<T>just(null) : Observable.<T>error(new ApiException(
                        "{\"fault\":{\"errors\":[{\"error_key\":\"" + key + "\",\"error_message\":\"failed\"}]}}", 400));
            });
        }

        /**
         * All four endpoints share one fault queue and one call counter.
         */
        @Override public Observable<LegacyOrderHistory> getOrders() { return answer(); }
        @Override public Observable<OrderHistory> getPaginatedOrders(int pageNumber, int pageSize, double version) { return answer(); }
        @Override public Observable<OrderDetails> getOrderDetail(String orderNumber) { return answer(); }
        @Override public Observable<CancelOrderResponse> cancelOrder(String orderNumber) { return answer(); }
    }

    /** The session client; only the registered session refresh is called here. */
    private static final class Session extends SyncSessionClient {
        int refreshes;

        Session() {
            super(null, null, null, null, null);
        }

        @Override
        public Response<com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse> fetchSFRARegisteredUserSession(boolean validation) {
            refreshes++;
            // The first cancel case expects the retry to go ahead even though this refresh returns
            // a null response.
            return null;
        }
    }
}
