/*
 * Exposes four no-argument calls, each of which builds a new event or content object and passes it
 * to the injected CheckoutAnalyticsManager's track method. The nested factory lets a
 * ViewModelProvider build the view model with that manager.
 */
package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import content.ftue.FtueNotifyNoticeContent
import content.ftue.FtueWelcomeContent
import notifications.ftue.FtueNotifyEventOne
import notifications.ftue.FtueNotifyEventTwo

class CheckoutAnalyticsViewModel(private val analyticsManager: CheckoutAnalyticsManager) : ViewModel() {

    fun trackCheckoutEventOne() {
        analyticsManager.track(FtueNotifyEventOne())
    }

    fun trackCheckoutEventTwo() {
        analyticsManager.track(FtueNotifyEventTwo())
    }

    fun trackCheckoutEventThree() {
        analyticsManager.track(FtueNotifyNoticeContent())
    }

    fun trackCheckoutEventFour() {
        analyticsManager.track(FtueWelcomeContent())
    }

    class CheckoutAnalyticsViewModelFactory(private val analyticsManager: CheckoutAnalyticsManager) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model, so the unchecked cast holds
            // only when CheckoutAnalyticsViewModel is requested.
            return CheckoutAnalyticsViewModel(analyticsManager) as T
        }
    }
}
