/*
 * Deprecated variant of FoundationBaseActivity built on the swipe-to-dismiss header activity,
 * which it neutralizes by disabling swipe and hiding the pull-down bar. It sets up the tab
 * fragment, the shared-element name and the enter slide the same way. Its companion simply
 * forwards to FoundationBaseActivity, so both classes build the same scene transition.
 */
package com.evtetec.wdpro.support.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.evtetec.wdpro.aligator.FragmentNavigationEntry
import com.evtetec.wdpro.aligator.IntentNavigationEntry
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.bottombar.BottomNavigationFragment
import javax.inject.Inject

/**
 * Activity that hosts the bottom navigation fragment in [R.id.tabContainer], with swiping disabled
 * and a slide-in enter transition from the right.
 */
@Deprecated("this class is no longer maintained. Please use {@link FoundationStackActivity} instead")
open class FoundationActivity : SwipeToDismissWithHeaderActivity(), FoundationActivityType {

    lateinit var bottomBar: FrameLayout
        private set

    @Inject
    lateinit var time: Time

    override fun getLayoutResourceId() = R.layout.foundation_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call precedes
        // super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)

        // Runs only on first creation; after recreation the tab fragment returns with the saved
        // state instead of being navigated to again.
        if (savedInstanceState == null) {

                navigator.navigateTo(
                    FragmentNavigationEntry.Builder(BottomNavigationFragment.newInstance())
                        .withContainerId(R.id.tabContainer)
                        .noPush()
                        .build()
                )

        }

        disableSwipe(0f)
        pullDownBar.visibility = View.GONE

        bottomBar = findViewById(R.id.tabContainer)
        // Must match the name used in getFoundationNavigation so the launching activity's tab
        // container pairs with this one.
        ViewCompat.setTransitionName(bottomBar, getString(R.string.foundationTransitionName))

        val enterTransition = Slide()
        enterTransition.setSlideEdge(Gravity.RIGHT)
        window.enterTransition = enterTransition
        window.setAllowEnterTransitionOverlap(true)
        useThirdLevelAnimationsOnExit()
    }

    companion object {
        @JvmStatic
        fun getFoundationNavigation(
            activity: Activity,
            intent: Intent
        ): IntentNavigationEntry.Builder {
            return FoundationBaseActivity.getFoundationNavigation(activity, intent)
        }
    }
}
