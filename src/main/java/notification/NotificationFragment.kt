/*
 * Shows a notification permission prompt in a bottom drawer whose host must implement
 * BottomDrawerListener, ScreenSettingsStore and NavigationListener, checked on attach. When the
 * view is created it chooses a navigation callback from the stored show-screen flag and sets up
 * buttons by OS version: Tiramisu or higher gets a notification button and a maybe-later button,
 * older versions a single OK button. Either button tracks the click, clears the stored flag,
 * dismisses the drawer and reports to onClosed, true for the main button and false for maybe
 * later.
 */
package notification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.hide
import app.extensions.show
import app.fragments.NavigationListener
import app.resources.StringResources
import app.ui.binding.NotificationPermissionBinding
import com.evtetec.tdstoo.managers.account.ScreenSettingsStore
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerListener
import com.evtetec.tdstoo.utils.DeviceUtils
import notifications.ftue.OkNotificationContent

class NotificationFragment : AppBaseFragment() {
    /**
     * Must be set through setOnClosed before a click for the result to be delivered; if it is
     * unset the call is skipped.
     */
    private var onClosed: ((Boolean) -> Unit)? = null
    private var binding: NotificationPermissionBinding? = null
    private lateinit var screenSettingsStore: ScreenSettingsStore
    private lateinit var bottomNavigationVisibility: NavigationListener
    private lateinit var notificationDrawerBehavior: BottomDrawerListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host lacks any of the three interfaces, checked in the
        // order drawer, settings store, navigation.
        attachListeners(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NotificationPermissionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateBottomNavigation()
        setupActionButton()
    }

    fun setOnClosed(onClosedNotificationFragment: (Boolean) -> Unit) {
        onClosed = onClosedNotificationFragment
    }

    private fun attachScreenSettingsStore(context: Context) {
        if (context is ScreenSettingsStore) {
            screenSettingsStore = context as ScreenSettingsStore
        } else {
            throw ClassCastException("$context must implement ScreenSettingsStore")
        }
    }

    private fun attachBottomNavigation(context: Context) {
        if (context is NavigationListener) {
            bottomNavigationVisibility = context as NavigationListener
        } else {
            throw ClassCastException(
                "$context must implement BottomNavigationVisibility interface"
            )
        }
    }

    private fun attachBottomDrawer(context: Context) {
        if (context is BottomDrawerListener) {
            notificationDrawerBehavior = context as BottomDrawerListener
        } else {
            throw ClassCastException(
                "$context must implement BottomDrawerBehavior interface"
            )
        }
    }

    private fun attachListeners(context: Context) {
        attachBottomDrawer(context)
        attachScreenSettingsStore(context)
        attachBottomNavigation(context)
    }

    private fun disableNotificationScreen() {
        screenSettingsStore.setShowNotificationScreen(false)
    }

    private fun shouldShowNotificationScreen() = screenSettingsStore.getShowNotificationScreen()

    /**
     * Version-specific text comes first, then the enable button gets one listener for both
     * versions, so the OK button on older versions also reports true.
     */
    private fun setupActionButton() {
        binding?.apply {
            if (DeviceUtils.isVersionTiramisuOrHigher()) {
                setupNotificationButton()
            } else {
                setupOkButton()
            }
            enableButton.setOnClickListener {
                trackNotificationClick()
                // Clearing the flag before dismissing means a later updateBottomNavigation reads
                // false and calls onBack.
                disableNotificationScreen()
                notificationDrawerBehavior.dismiss()
                onClosed?.invoke(true)
            }
        }
    }

    private fun setupOkButton() {
        binding?.apply {
            enableButton.text = getString(StringResources.ok)
            // On older versions maybe later is hidden and never gets a listener.
            maybeLaterButton.hide()
        }
    }

    private fun setupNotificationButton() {
        binding?.apply {
            enableButton.text = getString(StringResources.notification_button_title)
            maybeLaterButton.show()
            maybeLaterButton.setOnClickListener {
                trackNotificationClick()
                disableNotificationScreen()
                notificationDrawerBehavior.dismiss()
                onClosed?.invoke(false)
            }
        }
    }

    private fun updateBottomNavigation() {
        // The stored flag is read once per view creation: true calls onRetry, false calls onBack.
        if (shouldShowNotificationScreen()) {
            bottomNavigationVisibility.onRetry()
        } else {
            bottomNavigationVisibility.onBack()
        }
    }

    private fun trackNotificationClick() {
        // Both buttons track the same OkNotificationContent event, with no field telling them
        // apart.
        checkoutAnalyticsManager.track(
            OkNotificationContent()
        )
    }
}
