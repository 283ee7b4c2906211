/*
 * Static injection helper that writes a supplied view-model factory into the order history
 * fragment's viewModelFactory field.
 */
package app.order.history;

import com.evtetec.tdstoo.ui.fragments.order.history.OrderHistoryFragment;

import app.orderhistory3.OrderHistoryViewModel;

import dagger.MembersInjector;

public abstract class OrderHistoryFragmentInjector implements MembersInjector {

    public static void injectListener(OrderHistoryFragment activity,
                                      OrderHistoryViewModel.OrderHistoryViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
