/*
 * Drives the checkout flow inside a NavHostFragment. Each goTo method first records its target as
 * currentDestination, re-inflating the checkout graph with that target as start destination when
 * it changes, and then navigates to it single-top. The entry point depends on whether the user is
 * authenticated. The listener accessors expose whichever fragment is currently primary in the
 * host, so callers can forward payment actions to it.
 */
package app.ui.interaction

import androidx.navigation.fragment.NavHostFragment
import com.evtetec.tdstoo.managers.payment.PaymentFlowWrapperManager
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import app.resources.Navigation
import app.resources.ViewIds
import app.session.AuthenticationChecker
import androidx.navigation.NavController
import androidx.navigation.NavOptions

class PaymentFlowNavigator(
  private val navController: NavController,
  private val hostFragment: NavHostFragment?,
  private val isLoggedInUser: AuthenticationChecker
) {

  /**
   * Holds the destination last used as graph start. Because it begins at the guest entry point,
   * the first goToEntryPoint for a guest does not re-inflate the graph.
   */
  private var currentDestination: Int = ViewIds.checkoutGuestEntryPointFragment

  private fun getEntryPointDestination() =
      if (isLoggedInUser.isUserAuthenticated()) ViewIds.decisionPointFragment else ViewIds.checkoutGuestEntryPointFragment

  fun getPaymentFlowListener(): PaymentFlowWrapperManager.PaymentFlowActionsListener? {
    // Gives null when there is no host, no primary fragment, or a primary fragment that does not
    // implement the listener.
    return hostFragment?.let { host -> host.childFragmentManager.primaryNavigationFragment }
        as? PaymentFlowWrapperManager.PaymentFlowActionsListener
  }

  fun getSessionHandling(): PaymentFlowWrapperManager.PaymentFlowActionsListener.SessionHandling? {
    return hostFragment?.let { host -> host.childFragmentManager.primaryNavigationFragment }
        as? PaymentFlowWrapperManager.PaymentFlowActionsListener.SessionHandling
  }

  fun navigateBack() = if (navController == null) { navController!!.navigateUp() } else NavigationController.navigateUp(navController)

  fun isOnAddressScreen() = navController.currentDestination?.id == ViewIds.addressFragment

  fun isOnPaymentScreen() = navController.currentDestination?.id == ViewIds.paymentFlowWrapperFragment

  private fun navigateToDestination() {
    //navigate to checkout flow
    // single top, popping up to the current destination without removing it
    val navOptions = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(currentDestination, false).build()
    // Runs after updateDestination has set currentDestination. Popping up to that same id, not
    // inclusive, keeps it and clears whatever sits above it.
    navController.navigate(currentDestination, null, navOptions)
  }

  private fun updateDestination(destination: Int) {
    // Setting a graph resets the back stack to its start destination, so the reset is skipped when
    // the target is unchanged, and a repeated goTo only navigates single-top again.
    if (currentDestination != destination) {
      currentDestination = destination

      // graph can be updated on runtime
      val navGraph = navController.navInflater.inflate(Navigation.checkout_flow).also {
        it.setStartDestination(currentDestination)
      }
      navController.setGraph(navGraph)
    }
  }

  fun goToEntryPoint() {
    updateDestination(getEntryPointDestination())
    navigateToDestination()
  }

  fun goToAddress() {
    updateDestination(ViewIds.addressNavigation)
    navigateToDestination()
  }

  fun goToContactInfo() {
    updateDestination(ViewIds.contactInfoFragment)
    navigateToDestination()
  }

  fun goToPayment() {
    updateDestination(ViewIds.paymentFlowWrapperFragment)
    navigateToDestination()
  }

  fun goToPurchase() {
    updateDestination(ViewIds.purchaseFragment)
    navigateToDestination()
  }
  
  fun goToShipping() {
    updateDestination(ViewIds.shippingNavigation)
    navigateToDestination()
  }
}
