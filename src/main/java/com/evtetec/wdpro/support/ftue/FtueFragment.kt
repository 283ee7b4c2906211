/*
 * Base fragment for first-time-experience screens that forwards back presses, resumes and
 * permission results to its view model, and turns the view model's LiveData events into activity
 * results, navigation, finishing and dismissal. In onStart it builds six activity-result launchers
 * through the injected registration, and onStop unregisters them, so they exist only between start
 * and stop. Permission results from the launchers pass through one shared checker that pairs each
 * grant with its rationale flag. callAction sends a CTA deep link to the step-by-step screen, to
 * the action helper or to plain navigation. Subclasses supply the view model, the animator and the
 * button styles.
 */
package com.evtetec.wdpro.support.ftue

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.evtetec.wdpro.commons.deeplink.addDeepLinkSchema
import com.evtetec.wdpro.commons.permissions.BluetoothPermissionLauncher
import com.evtetec.wdpro.commons.permissions.LocationPermissionLauncher
import com.evtetec.wdpro.commons.permissions.NotificationsPermissionLauncher
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.commons.permissions.PermissionLauncher
import com.evtetec.wdpro.commons.viewmodels.ViewModelFragment
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.facility.feature.permissions.model.GradientDirection
import com.evtetec.wdpro.facility.feature.permissions.model.GradientModel
import com.evtetec.wdpro.support.activityresult.ActivityResultLauncherRegistration
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.permissions.BluetoothServiceLauncher
import com.evtetec.wdpro.support.permissions.LocationServiceLauncher
import com.evtetec.wdpro.support.permissions.PermissionsUtil
import com.evtetec.wdpro.support.util.ViewUtil

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

abstract class FtueFragment<T : FtueViewModel> :
        ViewModelFragment<T>(),
    BluetoothServiceLauncher,
    BluetoothPermissionLauncher,
    LocationServiceLauncher,
    LocationPermissionLauncher,
    PermissionLauncher,
    NotificationsPermissionLauncher {

    @Inject lateinit var permissionsUtil: PermissionsUtil
    @Inject lateinit var ftueActionHelper: FtueActionHelper
    @Inject @field:Named("launcherRegistration") lateinit var launcherRegistration: ActivityResultLauncherRegistration

    /**
     * Assigned in onStart and unregistered in onStop; reading any launcher before the first
     * onStart throws UninitializedPropertyAccessException.
     */
    override lateinit var bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>>
    override lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>
    override lateinit var notificationsPermissionLauncher: ActivityResultLauncher<String>
    override lateinit var bluetoothServiceLauncher: ActivityResultLauncher<Intent>
    override lateinit var locationServiceLauncher: ActivityResultLauncher<IntentSenderRequest>
    override lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    override fun getAnalyticsPageName(): String = "ignore"

    abstract val animator: ViewAnimator

    abstract override fun getOrCreateViewModel(factory: ViewModelProvider.Factory): T

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Defaults the result to canceled, so closing the screen reports canceled unless
        // liveResult later sets another code.
        requireActivity().setResult(Activity.RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner and enabled from the start, so back
        // presses go to the view model instead of the default handling while the fragment is
        // alive.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so this must run after the view exists and stops
     * when the view is destroyed; overrides should call super to keep these handlers.
     */
    protected open fun observeLiveData() {
        viewModel.hasLocation.observe(viewLifecycleOwner, Observer {
            permissionsUtil.notifyHasLocation()
        })

        viewModel.onSuccess.observe(viewLifecycleOwner, Observer {
            navigateDeepLink(it)
        })

        viewModel.liveResult.observe(viewLifecycleOwner, Observer {
            requireActivity().setResult(it)
        })

        viewModel.finish.observe(viewLifecycleOwner, Observer {
            activity?.finish()
        })

        viewModel.isDismissed.observe(viewLifecycleOwner, Observer {
            dismiss()
        })

        viewModel.permanentlyDenied.observe(viewLifecycleOwner, Observer {
            // A permanent denial opens the step-by-step screen rather than asking again.
            startActivity(buildStepByStepIntent())
        })
    }

    /**
     * Strings matching the web URL pattern are opened through an implicit intent; anything else
     * gets the app deep-link schema added before in-app navigation.
     */
    private fun navigateDeepLink(url: String) {
        if (Patterns.WEB_URL.matcher(url).matches()) {
            childNavigator.to(Uri.parse(url)).launchWithImplicitIntent().navigate()
        } else {
            childNavigator.to(addDeepLinkSchema(requireContext(), url)).navigate()
        }
    }

    override fun onStart() {
        super.onStart()

        // Given results such as {FINE_LOCATION=false}, the view model also gets
        // {FINE_LOCATION=shouldShowRequestPermissionRationale(FINE_LOCATION)}, with both maps
        // keyed the same way.
        val permissionResultChecker = { results: Map<String, Boolean> ->
            viewModel.onRequestPermissionsResult(
                results,
                results.mapValues { shouldShowRequestPermissionRationale(it.key) }
            )
        }

        // These launchers are created again on every start because onStop unregisters them, so
        // each start/stop cycle replaces all six fields.
        bluetoothServiceLauncher =
                launcherRegistration.createBluetoothServiceLauncher(this, viewLifecycleOwner, requireActivity().activityResultRegistry)
        bluetoothPermissionLauncher =
                launcherRegistration.createBluetoothPermissionLauncher(this, viewLifecycleOwner, requireActivity().activityResultRegistry, permissionResultChecker)

        locationServiceLauncher =
                launcherRegistration.createLocationServiceLauncher(this, viewLifecycleOwner, requireActivity().activityResultRegistry)
        locationPermissionLauncher =
                launcherRegistration.createLocationPermissionLauncher(this, viewLifecycleOwner, requireActivity().activityResultRegistry, permissionResultChecker)

        // The notifications launcher reports a single Boolean, which is wrapped in a one-entry map
        // keyed by the notifications permission name so it takes the same checker path.
        notificationsPermissionLauncher =
                launcherRegistration.createNotificationsPermissionLauncher(this, viewLifecycleOwner, requireActivity().activityResultRegistry) {
                    permissionResultChecker(mapOf(Permissions.NOTIFICATIONS.permissionName to it))
                }
        permissionLauncher =
                launcherRegistration.createPermissionLauncher(viewLifecycleOwner, requireActivity().activityResultRegistry) {
                    permissionResultChecker(it)
                }
    }

    override fun onStop() {
        super.onStop()
        // Must mirror the six assignments in onStart; a launcher added there needs its unregister
        // here.
        bluetoothPermissionLauncher.unregister()
        bluetoothServiceLauncher.unregister()
        locationPermissionLauncher.unregister()
        locationServiceLauncher.unregister()
        notificationsPermissionLauncher.unregister()
        permissionLauncher.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing starts here because viewLifecycleOwner is only available once the view has
        // been created.
        observeLiveData()
    }

    /**
     * Only deep-link actions trigger navigation or permission handling; every other action type
     * goes straight to analytics tracking.
     */
    open fun callAction(cta: CTA, isDeniedPermanently: Boolean = false) {
        if (cta.action is Action.DeepLink) {
            // If location was already requested and the URL names location, the step-by-step
            // screen opens instead. The early return also skips trackAction for this tap.
            if (viewModel.locationRequested.value == true &&
                    isLocationCheckBox(cta.action.url)) {
                startActivity(buildStepByStepIntent())
                return
            }

            // The helper returns true when it handled the URL. An IllegalStateException counts as
            // handled after the step-by-step screen opens, so no fallback navigation follows.
            val callActionCompleted = try {
                ftueActionHelper.callActionUrl(cta.action.url, this, isDeniedPermanently)
            } catch (e: IllegalStateException) {
                startActivity(buildStepByStepIntent())
                DLog.e(e, "We are not able to request permissions + ${cta.action.url}")
                true
            }

            // Unhandled URLs fall back to navigation; an empty URL does nothing.
            if (!callActionCompleted && cta.action.url.isNotEmpty()) {
                navigateDeepLink(cta.action.url)
            }
        }
        viewModel.trackAction(cta.dynamicAnalytics)
    }

    /**
     * Case-insensitive substring test, so "Settings/LOCATION" lowercases to "settings/location"
     * and returns true.
     */
    fun isLocationCheckBox(url: String): Boolean =
            url.lowercase(Locale.ROOT).contains(LOCATION_ACTION)

    /**
     * Opens FtueActivity in step-by-step mode for the current feature, identified by the ftueLob
     * id in the "feature" extra.
     */
    protected open fun buildStepByStepIntent(): Intent {
        return Intent(context, FtueActivity::class.java).apply {
            action = "ftue_step_by_step"
            putExtra("feature", viewModel.ftueLob.id)
        }
    }

    protected fun dismiss() {
        // Does nothing without a view. Otherwise the activity finishes after the exit animation,
        // with transition animations set to none so the animator's exit is the only one shown.
        view?.let {
            animator.exit(it) { activity?.run { finish(); overridePendingTransition(0, 0) } }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException if either color string cannot be parsed.
     */
    protected fun createGradientDrawable(gradient: GradientModel) =
            GradientDrawable(
                    when (gradient.direction) {
                        GradientDirection.LEFT_TO_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
                        GradientDirection.TOP_TO_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
        },
                    intArrayOf(Color.parseColor(gradient.startColor), Color.parseColor(gradient.endColor))
            )

    /**
     * The style sets text and checkbox state first. Only a completed action animates, and the view
     * model hears about it when that animation ends.
     */
    protected fun setActionButtonContent(
        button: TextView,
        action: ActionModel,
        isComplete: Boolean,
        style: ButtonStyle
    ) {
        style.apply(button, action, isComplete)
        if (isComplete) {
            animator.animateViewChange(button) { viewModel.completedAnimationFinished() }
        }
    }

    /**
     * JvmName is needed because this extension compiles to the same JVM signature as the member
     * method above, which takes the TextView as its first parameter.
     */
    @JvmName("setActionButtonContentOn")
    protected fun TextView.setActionButtonContent(action: ActionModel, isComplete: Boolean, buttonStyle: ButtonStyle) =
        setActionButtonContent(this, action, isComplete, buttonStyle)

    /**
     * withCheckbox is a drawable resource id; when null, only the text changes and the enabled
     * state and drawables stay as they are.
     */
    inner class ButtonStyle(private val withCheckbox: Int? = null) {
        fun apply(button: TextView, action: ActionModel, isComplete: Boolean) {
            if (isComplete) {
                button.setTextView(action.actionComplete.text)

                withCheckbox?.let {
                    // A completed checkbox button is disabled and shows the drawable at its start,
                    // with 10dp padding converted to pixels.
                    button.isEnabled = false
                    button.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
                    button.compoundDrawablePadding = ViewUtil.convertDpToPixel(10f, button.context)
                }
            } else {
                button.setTextView(action.actionIncomplete.text)

                withCheckbox?.let {
                    // Undoes the completed state so the button can switch back: it re-enables,
                    // clears the background color filter and removes the drawable.
                    button.isEnabled = true
                    button.background.setColorFilter(null)
                    button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
    }

    companion object {
        /**
         * Matched by isLocationCheckBox against lowercased CTA URLs.
         */
        const val LOCATION_ACTION = "location"
    }
}
