/*
 * Runs one activity in either of two modes, chosen by a ScreenType extra on the launching intent.
 * FOUNDATION hosts the bottom navigation fragment with a slide-in transition. STACK routes
 * AppCompat calls through a StackComponentImpl that wraps the default delegate. The mode is read
 * once by fetchScreenType, which both getDelegate and onCreate call, so whichever runs first fixes
 * it for the activity's lifetime. On STACK screens, back presses and finish are forwarded to the
 * stack component, and subclasses choose the layout and stack options through the open methods.
 */
package com.evtetec.wdpro.support.activities

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import com.evtetec.wdpro.aligator.FragmentNavigationEntry
import com.evtetec.wdpro.aligator.ScreenType
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.bottombar.BottomNavigationFragment
import javax.inject.Inject

abstract class FoundationStackActivity : BaseActivity(), ActivityType {

    @Inject
    lateinit var time: Time

    private lateinit var screenType: ScreenType
    private lateinit var stackComponentImpl: StackComponentImpl
    private var bottomBar: FrameLayout? = null

    fun getBottomBar(): FrameLayout {
        // The field is null until setupFoundation has run, so STACK screens and calls made before
        // onCreate get this exception.
        return bottomBar ?: throw UnsupportedOperationException("Screen type is not FOUNDATION")
    }

    @LayoutRes
    open fun getLayoutResourceId(): Int = when (screenType) {
        ScreenType.FOUNDATION -> R.layout.foundation_base_activity
        ScreenType.STACK -> R.layout.activity_stack
    }

    open fun useThirdLevelAnimation(): Boolean = true

    open fun overlapToolbar(): Boolean = false

    // Reads the screen type from the launching intent, defaulting to FOUNDATION
    private fun fetchScreenType() {
        if (!this::screenType.isInitialized) {
            // A missing extra, or one of another type, falls back to FOUNDATION; the isInitialized
            // check keeps the first value for the activity's lifetime.
            screenType = intent.getSerializableExtra("aligator_extra_activity_type") as? ScreenType ?: ScreenType.FOUNDATION
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        fetchScreenType()
        // Only FOUNDATION screens use content transitions, and the request has to come before
        // super.onCreate.
        if (screenType == ScreenType.FOUNDATION) {
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResourceId())
        when (screenType) {
            // setUp relies on stackComponentImpl having been created by an earlier getDelegate
            // call for this STACK screen.
            ScreenType.STACK -> stackComponentImpl.setUp(analyticsHelper)
            ScreenType.FOUNDATION -> setupFoundation(savedInstanceState)
        }
    }

    private fun setupFoundation(savedInstanceState: Bundle?) {
        ViewGroupCompat.setTransitionGroup(findViewById<ViewGroup>(android.R.id.content), true)
        if (savedInstanceState == null) {
            navigator.navigateTo(
                FragmentNavigationEntry.Builder(BottomNavigationFragment.newInstance())
                    .withContainerId(R.id.tabContainer)
                    .noPush()
                    .build()
            )
        }

        val bottomBar = findViewById<FrameLayout>(R.id.tabContainer)
        ViewCompat.setTransitionName(bottomBar, getString(R.string.foundationTransitionName))

        val enterTransition = Slide()
        enterTransition.excludeTarget(android.R.id.statusBarBackground, true)
        enterTransition.excludeTarget(android.R.id.navigationBarBackground, true)
        enterTransition.setSlideEdge(Gravity.RIGHT)
        window.enterTransition = enterTransition
        window.setAllowEnterTransitionOverlap(true)

        this.bottomBar = bottomBar
    }

    // Stack screens wrap the default delegate in the stack component, created once
    override fun getDelegate(): AppCompatDelegate {
        // The intent can be null if the delegate is requested before the activity is attached; in
        // that case the default delegate is returned and screenType stays unread.
        return if (intent != null) {
            fetchScreenType()
            when (screenType) {
                ScreenType.STACK -> {
                    if (!this::stackComponentImpl.isInitialized) {
                        stackComponentImpl = StackComponentImpl(
                            this,
                            super.getDelegate(),
                            useThirdLevelAnimation(),
                            overlapToolbar()
                        )
                    }
                    stackComponentImpl
                }
                ScreenType.FOUNDATION -> super.getDelegate()
            }
        } else {
            super.getDelegate()
        }
    }

    /**
     * Reading this on a FOUNDATION screen throws, since the lateinit field is never set there.
     */
    val stackComponent: StackComponent
        get() = stackComponentImpl

    override fun finish() {
        super.finish()
        // Guarded because FOUNDATION screens never create the stack component.
        if (this::stackComponentImpl.isInitialized) {
            stackComponentImpl.onFinish()
        }
    }

    override fun onBackPressed() {
        when (screenType) {
            ScreenType.STACK -> stackComponentImpl.onBackPressed()
            ScreenType.FOUNDATION -> super.onBackPressed()
        }
    }

    override fun getType(): ScreenType {
        return screenType
    }
}
