/*
 * Hosts the bottom navigation fragment and prepares this activity as the target of a
 * shared-element scene transition. onCreate requests content transitions, sets the layout, adds
 * the tab fragment on first creation, names the tab container and installs a slide-in from the
 * right. The companion builds the matching launch options on the calling side with the same
 * transition name, so both ends agree on the shared element.
 */
package com.evtetec.wdpro.support.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import com.evtetec.wdpro.aligator.FragmentNavigationEntry
import com.evtetec.wdpro.aligator.IntentNavigationEntry
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.bottombar.BottomNavigationFragment
import javax.inject.Inject

/**
 * Activity that hosts the bottom navigation fragment in [R.id.tabContainer] and slides in from the right.
 * The tab container is the shared element used by [getFoundationNavigation].
 */
open class FoundationBaseActivity : BaseActivity(), FoundationActivityType {

    lateinit var bottomBar: FrameLayout
        private set

    @Inject
    lateinit var time: Time

    @LayoutRes
    open fun getLayoutResourceId() = R.layout.foundation_base_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)

        setContentView(getLayoutResourceId())
        // Marking the content root as a transition group makes the slide move it as one unit
        // instead of moving each child separately.
        ViewGroupCompat.setTransitionGroup(findViewById<ViewGroup>(android.R.id.content), true)

        if (savedInstanceState == null) {
            navigator.navigateTo(
                FragmentNavigationEntry.Builder(BottomNavigationFragment.newInstance())
                    .withContainerId(R.id.tabContainer)
                    .noPush()
                    .build()
            )
        }

        bottomBar = findViewById(R.id.tabContainer)
        ViewCompat.setTransitionName(bottomBar, getString(R.string.foundationTransitionName))

        val enterTransition = Slide()
        // Keeps the status bar background from sliding with the content.
        enterTransition.excludeTarget(android.R.id.statusBarBackground, true)
        enterTransition.setSlideEdge(Gravity.RIGHT)
        window.enterTransition = enterTransition
        // Lets this enter transition start while the calling activity's exit transition is still
        // running.
        window.setAllowEnterTransitionOverlap(true)
    }

    companion object {
        @JvmStatic
        fun getFoundationNavigation(
            activity: Activity,
            intent: Intent
        ): IntentNavigationEntry.Builder {

            // Precondition: the calling activity's layout must already contain tabContainer,
            // because that view becomes the shared element.
            val builder = IntentNavigationEntry.Builder(intent)
            // Uses the tab container as the shared element of the scene transition
            val activityOptions: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                activity.findViewById<FrameLayout>(R.id.tabContainer),
                activity.getString(R.string.foundationTransitionName)
            )
            // The builder is returned unbuilt, so callers can add more settings before navigating.
            builder.withActivityOptions(activityOptions)

            return builder

        }
    }


}
