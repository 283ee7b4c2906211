/*
 * Static injection helpers that assign a purchase view-model factory, a payment flow manager and a
 * basket session view-model factory to fields of a PurchaseFragment.
 */
package app.purchase.args;

import com.evtetec.tdstoo.managers.payment.PaymentFlowWrapperManager;
import com.evtetec.tdstoo.ui.purchase.PurchaseFragment;

import app.checkout.BasketSessionViewModel;
import app.checkout.PurchaseViewModel;

import dagger.MembersInjector;

public abstract class PurchaseFragmentMembersInjector implements MembersInjector {
    public static void injectWorkflowListener(PurchaseFragment purchaseFragment, PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory) {
        // The factory is stored in checkoutFactory with no null check, so a null argument is
        // written as is.
        purchaseFragment.checkoutFactory = purchaseViewModelFactory;
    }

    public static void injectPaymentFlowManager(PurchaseFragment purchaseFragment, PaymentFlowWrapperManager paymentFlowWrapperManager) {
        purchaseFragment.paymentFlowWrapperManager = paymentFlowWrapperManager;
    }

    public static void injectCheckoutListener(PurchaseFragment purchaseFragment, BasketSessionViewModel.BasketSessionViewModelFactory basketSessionViewModelFactory) {
        // The basket session factory is written to sessionFactory.
        purchaseFragment.sessionFactory = basketSessionViewModelFactory;
    }
}
