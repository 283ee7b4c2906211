/*
 * Extends LinkTabModule with a list of manual entries. Each entry carries its own call-to-action,
 * error state, media link info, client-specified strings and text-entry fields. ErrorStates also
 * serves as the error-state type of the base class. Every member only returns what is stored;
 * there are no setters.
 */
package com.evtetec.wdpro.facility.model;

import java.util.List;

import javax.annotation.Nullable;

public class ManualLinkTabModule extends LinkTabModule {

    private List<ManualEntry> manualEntries;

    public List<ManualEntry> getManualEntries() {
        return manualEntries;
    }

    /**
     * minRequiredChars is a primitive int, so it reads as 0 when no value was set.
     */
    public static class TextEntry {

        private int minRequiredChars;

        private String entryHintText;

        public String getEntryHintText() {
            return entryHintText;
        }

        public int getMinRequiredChars() {
            return minRequiredChars;
        }
    }

    /**
     * All five values are strings marked nullable, including the colours, which are kept as text
     * rather than parsed.
     */
    public static class ErrorStates {

        private String icon;

        private String iconColor;

        private String iconBackground;

        private String text;

        private String textColor;

        public @Nullable
        String getIcon() {
            return icon;
        }

        public @Nullable
        String getIconBackground() {
            return iconBackground;
        }

        public @Nullable
        String getIconColor() {
            return iconColor;
        }

        public @Nullable
        String getText() {
            return text;
        }

        public @Nullable
        String getTextColor() {
            return textColor;
        }
    }

    public static class ManualEntry {

        /**
         * LinkCTA here resolves to LinkTabModule.LinkCTA, a member type inherited through the
         * extends clause.
         */
        private LinkCTA cta;

        /**
         * This entry exposes clientSpecified under its own name, whereas LinkCTA exposes its list
         * through getValidators.
         */
        private List<String> clientSpecified;

        private ErrorStates errorState;

        private MediaLinkInfo mediaLinkInfo;

        private List<TextEntry> textEntries;

        public List<String> getClientSpecified() {
            return clientSpecified;
        }

        public LinkCTA getCta() {
            return cta;
        }

        public @Nullable
        ErrorStates getErrorState() {
            return errorState;
        }

        public MediaLinkInfo getMediaLinkInfo() {
            return mediaLinkInfo;
        }

        public List<TextEntry> getTextEntries() {
            return textEntries;
        }
    }
}
