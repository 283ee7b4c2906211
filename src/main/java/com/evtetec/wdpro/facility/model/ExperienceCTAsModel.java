package com.evtetec.wdpro.facility.model;

import java.util.List;
import java.util.Map;

import annotations.Nullable2;

/**
 * Mutable holder for an experience's call-to-action configuration. Every field may be null, and
 * setters keep the reference they are given, so later changes a caller makes to a passed list or
 * map show up here.
 */
public class ExperienceCTAsModel {

    @Nullable2
    private List<String> channels;

    /**
     * This map holds the nested ExperienceCTAsModel.CTASection, not ExperienceInfo.CTASection.
     * Both classes share a simple name but have different fields, so check imports when using
     * either one.
     */
    @Nullable2
    private Map<String, CTASection> ctas;

    @Nullable2
    private String id;

    /**
     * Update and version values are kept as plain strings. Nothing here parses or orders them, so
     * any min/max version comparison happens in the caller.
     */
    @Nullable2
    private String lastUpdate;

    @Nullable2
    private String maxAppVersion;

    @Nullable2
    private String minAppVersion;

    @Nullable2
    private String name;

    @Nullable2
    private String version;

    @Nullable2
    public List<String> getChannels() {
        return channels;
    }

    @Nullable2
    public Map<String, CTASection> getCtas() {
        return ctas;
    }

    @Nullable2
    public String getId() {
        return id;
    }

    @Nullable2
    public String getLastUpdate() {
        return lastUpdate;
    }

    @Nullable2
    public String getMaxAppVersion() {
        return maxAppVersion;
    }

    @Nullable2
    public String getMinAppVersion() {
        return minAppVersion;
    }

    @Nullable2
    public String getName() {
        return name;
    }

    @Nullable2
    public String getVersion() {
        return version;
    }

    public void setChannels(@Nullable2 List<String> channels) {
        this.channels = channels;
    }

    public void setCtas(@Nullable2 Map<String, CTASection> ctas) {
        this.ctas = ctas;
    }

    public void setId(@Nullable2 String id) {
        this.id = id;
    }

    public void setLastUpdate(@Nullable2 String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setMaxAppVersion(@Nullable2 String maxAppVersion) {
        this.maxAppVersion = maxAppVersion;
    }

    public void setMinAppVersion(@Nullable2 String minAppVersion) {
        this.minAppVersion = minAppVersion;
    }

    public void setName(@Nullable2 String name) {
        this.name = name;
    }

    public void setVersion(@Nullable2 String version) {
        this.version = version;
    }

    /**
     * Title is used for both the heading and the body, so each part of a tooltip carries its own
     * accessibility string next to its visible text.
     */
    public static class Tooltip {

        @Nullable2
        private Title text;

        @Nullable2
        private Title title;

        @Nullable2
        public Title getText() {
            return text;
        }

        @Nullable2
        public Title getTitle() {
            return title;
        }

        public void setText(@Nullable2 Title text) {
            this.text = text;
        }

        public void setTitle(@Nullable2 Title title) {
            this.title = title;
        }
    }

    /**
     * Display text and accessibility text are set independently, so either one can be null while
     * the other is present.
     */
    public static class Title {

        @Nullable2
        private String accessibility;

        @Nullable2
        private String text;

        @Nullable2
        public String getAccessibility() {
            return accessibility;
        }

        @Nullable2
        public String getText() {
            return text;
        }

        public void setAccessibility(@Nullable2 String accessibility) {
            this.accessibility = accessibility;
        }

        public void setText(@Nullable2 String text) {
            this.text = text;
        }
    }

    public static class Icon {

        @Nullable2
        private String hexCharacter;

        @Nullable2
        public String getHexCharacter() {
            return hexCharacter;
        }

        public void setHexCharacter(@Nullable2 String hexCharacter) {
            this.hexCharacter = hexCharacter;
        }
    }

    /**
     * This class has its own componentName and contentType, with the same names as the fields on
     * CTASection. The two levels are stored separately and nothing here reconciles them.
     */
    public static class DeeplinkCta {

        @Nullable2
        private String componentName;

        @Nullable2
        private String contentType;

        @Nullable2
        private String deepLink;

        @Nullable2
        public String getComponentName() {
            return componentName;
        }

        @Nullable2
        public String getContentType() {
            return contentType;
        }

        @Nullable2
        public String getDeepLink() {
            return deepLink;
        }

        public void setComponentName(@Nullable2 String componentName) {
            this.componentName = componentName;
        }

        public void setContentType(@Nullable2 String contentType) {
            this.contentType = contentType;
        }

        public void setDeepLink(@Nullable2 String deepLink) {
            this.deepLink = deepLink;
        }
    }

    public static class Analytics {

        @Nullable2
        private String action;

        /**
         * May be null rather than empty, so check it before iterating.
         */
        @Nullable2
        private Map<String, String> data;

        @Nullable2
        public String getAction() {
            return action;
        }

        @Nullable2
        public Map<String, String> getData() {
            return data;
        }

        public void setAction(@Nullable2 String action) {
            this.action = action;
        }

        public void setData(@Nullable2 Map<String, String> data) {
            this.data = data;
        }
    }

    /**
     * Every part of a section is optional. A section can arrive with only a title, for example, so
     * readers must null-check each getter before use.
     */
    public static class CTASection {

        @Nullable2
        private Analytics analytics;

        @Nullable2
        private String componentName;

        @Nullable2
        private String contentType;

        @Nullable2
        private DeeplinkCta deeplinkCta;

        @Nullable2
        private Icon icon;

        @Nullable2
        private Title title;

        @Nullable2
        private Tooltip tooltip;

        @Nullable2
        public Analytics getAnalytics() {
            return analytics;
        }

        @Nullable2
        public String getComponentName() {
            return componentName;
        }

        @Nullable2
        public String getContentType() {
            return contentType;
        }

        @Nullable2
        public DeeplinkCta getDeeplinkCta() {
            return deeplinkCta;
        }

        @Nullable2
        public Icon getIcon() {
            return icon;
        }

        @Nullable2
        public Title getTitle() {
            return title;
        }

        @Nullable2
        public Tooltip getTooltip() {
            return tooltip;
        }

        public void setAnalytics(@Nullable2 Analytics analytics) {
            this.analytics = analytics;
        }

        public void setComponentName(@Nullable2 String componentName) {
            this.componentName = componentName;
        }

        @Nullable2
        public void setContentType(@Nullable2 String contentType) {
            this.contentType = contentType;
        }

        public void setDeeplinkCta(@Nullable2 DeeplinkCta deeplinkCta) {
            this.deeplinkCta = deeplinkCta;
        }

        public void setIcon(@Nullable2 Icon icon) {
            this.icon = icon;
        }

        public void setTitle(@Nullable2 Title title) {
            this.title = title;
        }

        public void setTooltip(@Nullable2 Tooltip tooltip) {
            this.tooltip = tooltip;
        }
    }
}
