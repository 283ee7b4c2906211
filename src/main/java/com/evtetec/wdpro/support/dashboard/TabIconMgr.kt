package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.drawable.FontDrawable
import com.google.android.material.tabs.TabLayout

/**
 * Helps with iconography and indicator colors for dashboard tabs.
 */
class TabIconMgr {
    // fields
    private val selectedColor = R.color.disney_blue
    private val unselectedColor = R.color.text_light_gray


    /**
     * Returns the item's selected drawable resource if one is set and loads,
     * otherwise the item's font icon as a FontDrawable in the selected color.
     */
    fun getSelectedIcon(context: Context, item: TodaysInfoItem): Drawable? {
        // -1 means no drawable resource is set, so the font icon is used instead.
        if (item.selectedIcon != -1) {
            try {
                // A resource that fails to load falls through to the font icon below instead of
                // throwing.
                return ResourcesCompat.getDrawable(context.resources, item.selectedIcon, null)
            } catch (e: Exception) {
            }
        }
        // Passes the color resource id itself, not a resolved color value.
        return FontDrawable(context, R.font.peptasia, item.icon, 30f, selectedColor)
    }

    /**
     * Returns the item's unselected drawable resource if one is set and loads,
     * otherwise the item's font icon as a FontDrawable in the unselected color.
     */
    fun getUnselectedIcon(context: Context, item: TodaysInfoItem): Drawable? {
        if (item.unselectedIcon != -1) {
            try {
                return ResourcesCompat.getDrawable(context.resources, item.unselectedIcon, null)
            } catch (e: Exception) {
            }
        }
        return FontDrawable(context, R.font.peptasia, item.icon, 30f, unselectedColor)
    }

    /**
     * Updates the selected tab indicator color from the item's color, if one is set.
     *
     * @param context
     * @param tabs
     * @param item description with color info
     */
    fun setSelectedTabColor(context: Context, tabs: TabLayout, item: TodaysInfoItem) {
        // -1 leaves the indicator color unchanged. Any other value is a color resource, resolved
        // before use.
        if (item.color != -1) {
            tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(context, item.color))
        }
    }
}
