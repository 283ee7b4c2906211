/*
 * Wraps one Homepage module for display, exposing its ModuleJSON settings (texts, link and button
 * targets, colors, paddings) and keeping a few scroll and visibility flags that the UI writes
 * back. Most getters read through homepage.getModuleJSON() on every call, so they see later
 * changes to that object and need it to be non-null. Calling see(true) switches off both
 * auto-scroll checks. lastVisibleItem lets a caller restore the position of the child items, which
 * are held as the list passed in.
 */
package com.evtetec.tdstoo.ui.models;

import android.text.TextUtils;

import com.evtetec.tdstoo.network.models.ocapimodels.ContentLinkStyle;
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage;
import com.evtetec.tdstoo.network.models.ocapimodels.ModuleJSON;
import com.evtetec.tdstoo.utils.ColorUtil;

import app.ui.interaction.DeviceUtils2;

import androidx.annotation.Nullable;

import java.util.List;

public class HomepageViewModel {

    private List<ModuleItemViewModel> itemViewModels;
    private Homepage homepage;

    /**
     * Index of the last visible child item, 0 until setLastVisibleItem is called.
     */
    private int lastVisibleItem = 0;
    private boolean textOnTop;
    private boolean wasSeen;
    /**
     * Local auto-scroll switch, on by default; isAutoScrollable also requires that the module was
     * not seen yet.
     */
    private boolean autoScrollable = true;

    public HomepageViewModel(Homepage homepage, List<ModuleItemViewModel> itemViewModels) {
        this.itemViewModels = itemViewModels;
        this.homepage = homepage;
    }

    public int getType() {
        return homepage.getLayoutType();
    }

    public Homepage getHomepage() {
        return homepage;
    }

    public List<ModuleItemViewModel> getItemViewModels() {
        return itemViewModels;
    }

    public String getTitle() {
        return homepage.getModuleJSON().getTitle();
    }

    public String getSubtitle() {
        return homepage.getModuleJSON().getSubText();
    }

    public int getHeaderTextColor() {
        return ColorUtil.parse(homepage.getModuleJSON().getTextColor());
    }

    public int getBackgroundColor() {
        return ColorUtil.parse(homepage.getModuleJSON().getBackgroundColor());
    }

    @Nullable
    public ContentLinkStyle getLinkStyle() {
        return homepage.getModuleJSON().getLinkStyle();
    }

    public String getLinkText() {
        return homepage.getModuleJSON().getLinkText();
    }

    public String getLinkTargetType() {
        return homepage.getModuleJSON().getLinkTargetType();
    }

    public String getLinkTarget() {
        return homepage.getModuleJSON().getLinkTarget();
    }

    /**
     * Tablets use only the tablet color, while phones try the mobile color first and fall back to
     * the tablet color. For example, on a phone with mobile "" and tablet "#FFFFFF" the result is
     * "#FFFFFF". When both are null or empty the result is null rather than an empty string.
     */
    @Nullable
    public String getLinkColor() {
        String color;
        ModuleJSON moduleJSON = homepage.getModuleJSON();
        if (DeviceUtils2.isTablet()) {
            color = moduleJSON.getLinkTabletColor();
        } else {
            color = moduleJSON.getLinkMobileColor();
            if (TextUtils.isEmpty(color)) {
                color = moduleJSON.getLinkTabletColor();
            }
        }
        return TextUtils.isEmpty(color) ? null : color;
    }

    public String getButtonTargetType() {
        return homepage.getModuleJSON().getButtonTargetType();
    }

    public String getButtonTarget() {
        return homepage.getModuleJSON().getButtonTarget();
    }

    public String getButtonText() {
        return homepage.getModuleJSON().getButtonText();
    }

    public String getButtonStyle() {
        return homepage.getModuleJSON().getButtonStyle();
    }

    public boolean showHorizontalRule() {
        return homepage.getModuleJSON().getModuleHRule();
    }

    public boolean isFullWidth() {
        return homepage.getModuleJSON().isFullWidth();
    }

    /**
     * False by default; it changes only through setTextOnTop.
     */
    public boolean isTextOnTop() {
        return textOnTop;
    }

    /**
     * Marks the module as seen; while this flag is true, both isAutoScrollable and shouldScroll
     * return false.
     */
    public void see(boolean wasSeen) {
        this.wasSeen = wasSeen;
    }

    public boolean wasSeen() {
        return wasSeen;
    }

    public int getLastVisibleItem() {
        return lastVisibleItem;
    }

    public void setLastVisibleItem(int lastVisibleItem) {
        this.lastVisibleItem = lastVisibleItem;
    }

    public boolean isAutoScrollEnable() {
        return homepage.getModuleJSON().isAutoScrollEnabled();
    }

    /**
     * True only while the local switch is on and the module is unseen; after see(true) it stays
     * false until see(false) is called.
     */
    public boolean isAutoScrollable() {
        return autoScrollable && !wasSeen;
    }

    public void setAutoScrollable(boolean autoScrollable) {
        this.autoScrollable = autoScrollable;
    }

    /**
     * Unlike isAutoScrollable, this reads the auto-scroll setting from ModuleJSON, but the seen
     * flag blocks it in the same way.
     */
    public boolean shouldScroll() {
        return isAutoScrollEnable() && !wasSeen;
    }

    public void setTextOnTop(boolean textOnTop) {
        this.textOnTop = textOnTop;
    }

    public String getUrgencyLabelMobileColor() {
        return homepage.getModuleJSON().getUrgencyLabelMobileColor();
    }

    /**
     * Falls back to the mobile color when the tablet color is null or empty; the mobile getter has
     * no fallback in the other direction.
     */
    public String getUrgencyLabelTabletColor() {
        String color = homepage.getModuleJSON().getUrgencyLabelTabletColor();
        if (TextUtils.isEmpty(color)) {
            return homepage.getModuleJSON().getUrgencyLabelMobileColor();
        }
        return color;
    }

    public String getUrgencyLabelText() {
        return homepage.getModuleJSON().getUrgencyLabel();
    }

    /**
     * -1 marks a missing or unparseable value. For example, "24" gives 24, while "", null or
     * "24dp" give -1; the other padding getters follow the same rule.
     */
    public int getMediumTopPaddingConfig() {
        if (TextUtils.isEmpty(homepage.getModuleJSON().getMediumTopPaddingConfig())) {
            return -1;
        }
        try {
            return Integer.parseInt(homepage.getModuleJSON().getMediumTopPaddingConfig());
        } catch (NumberFormatException ignore) {
            //ignore exception, just return -1
            return -1;
        }
    }

    /**
     * Same -1 rule as the medium top padding, applied to the mobile top setting.
     */
    public int getMobileTopPaddingConfig() {
        if (TextUtils.isEmpty(homepage.getModuleJSON().getMobileTopPaddingConfig())) {
            return -1;
        }
        try {
            return Integer.parseInt(homepage.getModuleJSON().getMobileTopPaddingConfig());
        } catch (NumberFormatException ignore) {
            //ignore exception, just return -1
            return -1;
        }
    }

    /**
     * Same -1 rule, applied to the mobile bottom setting.
     */
    public int getMobileBottomPaddingConfig() {
        if (TextUtils.isEmpty(homepage.getModuleJSON().getMobileBottomPaddingConfig())) {
            return -1;
        }
        try {
            return Integer.parseInt(homepage.getModuleJSON().getMobileBottomPaddingConfig());
        } catch (NumberFormatException ignore) {
            //ignore exception, just return -1
            return -1;
        }
    }

    /**
     * Same -1 rule, applied to the medium bottom setting.
     */
    public int getMediumBottomPaddingConfig() {
        if (TextUtils.isEmpty(homepage.getModuleJSON().getMediumBottomPaddingConfig())) {
            return -1;
        }
        try {
            return Integer.parseInt(homepage.getModuleJSON().getMediumBottomPaddingConfig());
        } catch (NumberFormatException ignore) {
            //ignore exception, just return -1
            return -1;
        }

    }
}
