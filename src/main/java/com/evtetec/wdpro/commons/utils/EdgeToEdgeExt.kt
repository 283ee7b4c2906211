package com.evtetec.wdpro.commons.utils

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import com.evtetec.wdpro.commons.component.TripleColorDrawable
import com.evtetec.wdpro.dlog.DLog

object EdgeToEdgeExt {
    /**
     * Update padding on all window insets (status, nav, IME) to provide edge-to-edge display
     */
    fun Activity.applyEdgeToEdgeInsets() {
        // A view holds one insets listener, so this replaces any earlier one on the content view.
        // Padding uses the union of the requested inset types.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime(),
            )

            // Apply the insets paddings as padding to the view.
            v.updatePadding(
                left = insets.left,
                top = insets.top,
                right = insets.right,
                bottom = insets.bottom,
            )

            // Pass the insets on unchanged.
            windowInsets
        }
    }

    /**
     * Configures edge to edge display for the activity
     *
     * Applies reasonable defaults to background colors and status and nav bar icons
     */
    fun Activity.setEdgeToEdge() {
        // The .enableEdgeToEdge() extension function can be used from within the
        // Activity#onCreate() method of a ComponentActivity.
        if (this is ComponentActivity) {
            // Draws behind the system bars, so the listener below has to paint their backgrounds.
            enableEdgeToEdge()

            // Shares the decor view with updateStatusBarColor. Whichever call runs last owns the
            // single listener.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, windowInsets ->
                val isDark =
                    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

                val statusBarInsets =
                    windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                val navigationBarInsets =
                    windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())

                // Turn on nav and status bar scrim
                val scrim = if (isDark) DefaultDarkScrim else DefaultLightScrim
                // The status bar top inset and navigation bar bottom inset are handed over as the
                // heights of the top and bottom colour bands.
                val background =
                    TripleColorDrawable(
                        topColor = scrim,
                        middleColor = Color.WHITE,
                        bottomColor = scrim,
                        topHeight = statusBarInsets.top.toFloat(),
                        bottomHeight = navigationBarInsets.bottom.toFloat(),
                    )

                view.setBackground(background)

                // Turn on light status and navigation if ui supports dark/light
                WindowInsetsControllerCompat(window, view).apply {
                    // Light bar appearance (dark icons) is used only outside night mode, to sit on
                    // the light scrim.
                    isAppearanceLightStatusBars = !isDark
                    isAppearanceLightNavigationBars = !isDark
                }

                // Insets are returned unconsumed so child views still receive them.
                windowInsets
            }
        } else {
            // Nothing is changed for other activities; only an error is logged.
            DLog.e(
                1,
                IllegalStateException(),
                "ActivityLifecycle: Edge-to-edge display not enabled: Activity${this.javaClass.name} is not a ComponentActivity",
            )
        }
    }

    /**
     * Update the status bar and top navigation (e.g. hamburger menu) color
     *
     * To make this most util observable, call this on the host activity
     */

    fun Activity.updateStatusBarColor(color: Int) {
        // Replaces any listener set by setEdgeToEdge. Only the top band takes the given colour,
        // and the bottom keeps the mode's scrim.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            val isDark =
                resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

            val statusBarInsets =
                insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarInsets =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            val navScrim = if (isDark) DefaultDarkScrim else DefaultLightScrim
            val background =
                TripleColorDrawable(
                    topColor = color,
                    middleColor = Color.WHITE,
                    bottomColor = navScrim,
                    topHeight = statusBarInsets.top.toFloat(),
                    bottomHeight = navigationBarInsets.bottom.toFloat(),
                )

            view.setBackground(background)

            // Keep the system's contrast enforcement on for the status and nav bar.
            window.setStatusBarContrastEnforced(true)
            window.setNavigationBarContrastEnforced(true)

            insets
        }
    }

    @ColorInt
    val DefaultLightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff)

    @ColorInt
    val DefaultDarkScrim = Color.argb(0xf0, 0x1b, 0x1b, 0x1b)
}
