/*
 * Checks that a ToolbarViewModel made by its factory starts in Loading. After subscribeToBus, a
 * BasketCountEvent of 3 must map to Success(true), one of 0 to Success(false), and a plain String
 * event must leave the state alone. Each event is posted to the shared EventBus and the main
 * looper is then drained, so any work queued on the main thread has run before the state is
 * asserted.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.checkout.state.DataState;
import app.queue.BasketCountEvent;
import app.queue.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The toolbar's basket badge state, fed by basket counts posted on the app's event bus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToolbarViewModelTest {

    @After
    public void resetSchedulers() {
        // Clears the io scheduler hook set in the test, so later tests get the real io scheduler.
        RxJavaHooks.reset();
    }

    private static void deliver(Object event) {
        EventBus.getInstance().post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void basketCountsSetTheStateAndOtherEventsLeaveIt() {
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate()); // subscribe at once, not on the io pool
        ToolbarViewModel viewModel = new ToolbarViewModel.ToolbarViewModelFactory().create(ToolbarViewModel.class);
        assertTrue(viewModel.getState().getValue() instanceof DataState.Loading);

        viewModel.subscribeToBus();

        deliver(new BasketCountEvent(3));
        assertEquals(new DataState.Success(true), viewModel.getState().getValue());

        deliver("unrelated");
        assertEquals(new DataState.Success(true), viewModel.getState().getValue());

        deliver(new BasketCountEvent(0));
        assertEquals(new DataState.Success(false), viewModel.getState().getValue());
    }
}
