/*
 * Holds a CTA configuration as a mutable bean: metadata strings, a channel list and a map from
 * string keys to CTASection entries. Each CTASection is built from the nested Analytics,
 * DeeplinkCta, Icon, Title and Tooltip types, and a Tooltip holds two Title values. Every field
 * may be null and is read or replaced only through plain getters and setters. No method validates,
 * copies or derives anything, so callers must null-check every level while walking from getCtas
 * down to a leaf string.
 */
package com.evtetec.wdpro.facility.model;

import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

public class ExperienceCTAsModel {

    /**
     * setChannels stores the given list reference, so later changes the caller makes to that list
     * show through getChannels.
     */
    @Nullable
    private List<String> channels;

    /**
     * Map.get returns null both for a missing key and for a key mapped to null, so a lookup alone
     * cannot tell the two cases apart; containsKey can.
     */
    @Nullable
    private Map<String, CTASection> ctas;

    @Nullable
    private String id;

    @Nullable
    private String lastUpdate;

    /**
     * Both version bounds stay raw text; nothing in this class parses or compares them, so no
     * ordering between min and max is enforced here.
     */
    @Nullable
    private String maxAppVersion;

    @Nullable
    private String minAppVersion;

    @Nullable
    private String name;

    @Nullable
    private String version;

    @Nullable
    public List<String> getChannels() {
        return channels;
    }

    @Nullable
    public Map<String, CTASection> getCtas() {
        return ctas;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getLastUpdate() {
        return lastUpdate;
    }

    @Nullable
    public String getMaxAppVersion() {
        return maxAppVersion;
    }

    @Nullable
    public String getMinAppVersion() {
        return minAppVersion;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getVersion() {
        return version;
    }

    public void setChannels(@Nullable List<String> channels) {
        this.channels = channels;
    }

    public void setCtas(@Nullable Map<String, CTASection> ctas) {
        this.ctas = ctas;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    public void setLastUpdate(@Nullable String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setMaxAppVersion(@Nullable String maxAppVersion) {
        this.maxAppVersion = maxAppVersion;
    }

    public void setMinAppVersion(@Nullable String minAppVersion) {
        this.minAppVersion = minAppVersion;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setVersion(@Nullable String version) {
        this.version = version;
    }

    /**
     * Pairs two Title values, so a tooltip's heading and its body each carry their own display
     * text and accessibility text.
     */
    public static class Tooltip {

        @Nullable
        private Title text;

        @Nullable
        private Title title;

        @Nullable
        public Title getText() {
            return text;
        }

        @Nullable
        public Title getTitle() {
            return title;
        }

        public void setText(@Nullable Title text) {
            this.text = text;
        }

        public void setTitle(@Nullable Title title) {
            this.title = title;
        }
    }

    /**
     * Keeps the visible text apart from its accessibility string; either one may be null without
     * the other.
     */
    public static class Title {

        @Nullable
        private String accessibility;

        @Nullable
        private String text;

        @Nullable
        public String getAccessibility() {
            return accessibility;
        }

        @Nullable
        public String getText() {
            return text;
        }

        public void setAccessibility(@Nullable String accessibility) {
            this.accessibility = accessibility;
        }

        public void setText(@Nullable String text) {
            this.text = text;
        }
    }

    /**
     * The icon is a single string in hexCharacter; no conversion to a character happens in this
     * type.
     */
    public static class Icon {

        @Nullable
        private String hexCharacter;

        @Nullable
        public String getHexCharacter() {
            return hexCharacter;
        }

        public void setHexCharacter(@Nullable String hexCharacter) {
            this.hexCharacter = hexCharacter;
        }
    }

    /**
     * Repeats the componentName and contentType fields of CTASection; the two copies are set
     * separately, so a CTA can hold different values at each level.
     */
    public static class DeeplinkCta {

        @Nullable
        private String componentName;

        @Nullable
        private String contentType;

        @Nullable
        private String deepLink;

        @Nullable
        public String getComponentName() {
            return componentName;
        }

        @Nullable
        public String getContentType() {
            return contentType;
        }

        @Nullable
        public String getDeepLink() {
            return deepLink;
        }

        public void setComponentName(@Nullable String componentName) {
            this.componentName = componentName;
        }

        public void setContentType(@Nullable String contentType) {
            this.contentType = contentType;
        }

        public void setDeepLink(@Nullable String deepLink) {
            this.deepLink = deepLink;
        }
    }

    /**
     * setData stores the map as given, with no copy, so entries later added to the caller's map
     * also appear through getData.
     */
    public static class Analytics {

        @Nullable
        private String action;

        @Nullable
        private Map<String, String> data;

        @Nullable
        public String getAction() {
            return action;
        }

        @Nullable
        public Map<String, String> getData() {
            return data;
        }

        public void setAction(@Nullable String action) {
            this.action = action;
        }

        public void setData(@Nullable Map<String, String> data) {
            this.data = data;
        }
    }

    /**
     * One value of the ctas map, and a separate class from the CTASection nested in
     * ExperienceInfo. All seven parts are optional and set one at a time, so a partly filled
     * instance is a normal state.
     */
    public static class CTASection {

        @Nullable
        private Analytics analytics;

        @Nullable
        private String componentName;

        @Nullable
        private String contentType;

        @Nullable
        private DeeplinkCta deeplinkCta;

        @Nullable
        private Icon icon;

        @Nullable
        private Title title;

        @Nullable
        private Tooltip tooltip;

        @Nullable
        public Analytics getAnalytics() {
            return analytics;
        }

        @Nullable
        public String getComponentName() {
            return componentName;
        }

        @Nullable
        public String getContentType() {
            return contentType;
        }

        @Nullable
        public DeeplinkCta getDeeplinkCta() {
            return deeplinkCta;
        }

        @Nullable
        public Icon getIcon() {
            return icon;
        }

        @Nullable
        public Title getTitle() {
            return title;
        }

        @Nullable
        public Tooltip getTooltip() {
            return tooltip;
        }

        public void setAnalytics(@Nullable Analytics analytics) {
            this.analytics = analytics;
        }

        public void setComponentName(@Nullable String componentName) {
            this.componentName = componentName;
        }

        @Nullable
        public void setContentType(@Nullable String contentType) {
            this.contentType = contentType;
        }

        public void setDeeplinkCta(@Nullable DeeplinkCta deeplinkCta) {
            this.deeplinkCta = deeplinkCta;
        }

        public void setIcon(@Nullable Icon icon) {
            this.icon = icon;
        }

        public void setTitle(@Nullable Title title) {
            this.title = title;
        }

        public void setTooltip(@Nullable Tooltip tooltip) {
            this.tooltip = tooltip;
        }
    }
}
