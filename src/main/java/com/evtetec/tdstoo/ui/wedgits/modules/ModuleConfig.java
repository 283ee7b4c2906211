/*
 * A chainable settings holder for a homepage module and the views inside it. Each setter stores
 * its arguments in fields and returns the same instance, so callers can build it in one fluent
 * chain, and the getters hand the values back. Nothing is validated, and a later setter overwrites
 * an earlier one, even when two setters write the same field: setDetails and setTitle both write
 * title, and setDetails and the seven-argument setLink both write linkText and linkStyle. A few
 * getters compute their result instead of returning a field: isFlexible, isLogoTop and isLogoLeft.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.tdstoo.network.models.ocapimodels.ContentLinkStyle;

import app.ui.interaction.LogoPositionUtils;

import java.util.Map;

public final class ModuleConfig {

    private String linkUrl;
    private int linkType;
    private String contentId;
    private int contentType;
    private int width;
    /**
     * These two are final and set only by the constructor, and containerId is returned by both
     * getContainerId and getLayoutResId.
     */
    private final ConstraintLayout constraintLayout;
    private final int containerId;

    private String theme;

    private String title;
    private String caption;
    private String subtitle;
    /**
     * A raw Map stored by reference, so later changes the caller makes to that map show through
     * getMetadata.
     */
    private Map metadata;
    private ContentLinkStyle linkStyle;
    private String linkText;
    private int textStyle;

    private String label;
    private boolean labelEmpty;
    private int verticalSpacing;

    private int gridColumns;
    private int gridRows;
    private int gridGap;

    private int index;
    private String headerTitle;
    private boolean hasFooter;
    private boolean hasDivider;
    private int linkIndex;

    public ModuleConfig(ConstraintLayout constraintLayout, int containerId) {
        this.constraintLayout = constraintLayout;
        this.containerId = containerId;
        headerTitle = "";
        theme = "white-ui";
        labelEmpty = true;
        // These are the defaults: an empty header title, the "white-ui" theme, no label and index
        // -1, which getIndex returns until setIndex is called; most other fields keep Java
        // defaults (null, 0, false).
        index = -1;
    }

    public final int getIndex() {
        return index;
    }

    public final ModuleConfig setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
        return this;
    }

    public final ModuleConfig setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
        return this;
    }

    public final ModuleConfig setDetails(String title, String caption, String subtitle, Map metadata, ContentLinkStyle linkStyle, String linkText, int textStyle) {
        this.title = title;
        this.caption = caption;
        this.subtitle = subtitle;
        this.metadata = metadata;
        this.linkStyle = linkStyle;
        this.linkText = linkText;
        this.textStyle = textStyle;
        return this;
    }

    /**
     * Leaves linkIndex as it was, 0 unless setLinkWithIndex wrote it earlier.
     */
    public final ModuleConfig setLink(String linkUrl, int linkType) {
        this.linkUrl = linkUrl;
        this.linkType = linkType;
        return this;
    }

    public final ModuleConfig setLinkWithIndex(String linkUrl, int linkType, int index) {
        this.linkUrl = linkUrl;
        this.linkType = linkType;
        this.linkIndex = index;
        return this;
    }

    /**
     * Leaves width untouched, so a width from an earlier setContentWithWidth survives; width is 0
     * until one is set.
     */
    public final ModuleConfig setContent(String contentId, int contentType) {
        this.contentId = contentId;
        this.contentType = contentType;
        return this;
    }

    public final ModuleConfig setContentWithWidth(String contentId, int contentType, int width) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.width = width;
        return this;
    }

    public final ModuleConfig setHeaderTitleAndTheme(String headerTitle, String theme) {
        this.headerTitle = headerTitle;
        this.theme = theme;
        return this;
    }

    public final ModuleConfig setLabel(String label) {
        this.label = label;
        // TextUtils.isEmpty is true for both null and "", so either one counts as no label.
        labelEmpty = TextUtils.isEmpty(label);
        return this;
    }

    public final ModuleConfig setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        return this;
    }

    public final ModuleConfig setIndex(int index) {
        this.index = index;
        return this;
    }

    public final ModuleConfig setGridSize(int gridColumns,int gridRows, int gridGap) {
        this.gridColumns = gridColumns;
        this.gridRows = gridRows;
        this.gridGap = gridGap;
        // Forces labelEmpty back to true even when a non-empty label is stored, so setLabel must
        // come after this call if the label should count in isLabelEmpty.
        this.labelEmpty = true;
        return this;
    }

    public final ConstraintLayout getConstraintLayout() {
        return constraintLayout;
    }

    public final String getLabel() {
        return label;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final int getLinkIndex() {
        return linkIndex;
    }

    public final int getLinkType() {
        return linkType;
    }

    public final String getContentId() {
        return contentId;
    }

    public final int getContentType() {
        return contentType;
    }

    public final int getWidth() {
        return width;
    }

    public final String getHeaderTitle() {
        return headerTitle;
    }

    public final int getContainerId() {
        return containerId;
    }

    public final int getVerticalSpacing() {
        return verticalSpacing;
    }

    public final boolean isLabelEmpty() {
        return labelEmpty;
    }

    public final String getTheme() {
        return theme;
    }

    public final int getGridColumns() {
        return gridColumns;
    }

    public final int getGridRows() {
        return gridRows;
    }

    public final int getGridGap() {
        return gridGap;
    }

    public final boolean hasDivider() {
        return hasDivider;
    }

    public final boolean hasFooter() {
        return hasFooter;
    }

    public final String getTitle() {
        return title;
    }

    public final String getCaption() {
        return caption;
    }

    public final String getLinkText() {
        return linkText;
    }

    public final Map getMetadata() {
        return metadata;
    }

    public final ContentLinkStyle getLinkStyle() {
        return linkStyle;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    // Text module settings: the header of a module (GlobalModuleView) or the text over a content
    // tile (ContentItemView), read by TextModuleView. The second constructor argument is the
    // layout the text module inflates.

    private int titleColor;
    private int maxTitleLength;
    private int subtitleColor;
    private int maxSubtitleLength;
    private String linkTargetType;
    private String linkId;
    private Map<String, String> categories;
    private String linkDescription;
    private int linkGap;
    private String urgencyText;
    private String urgencyColor;
    private int logoMargin;
    /**
     * Starts at View.NO_ID, so isFlexible returns true until setLogoViewId is given another id.
     */
    private int logoId = View.NO_ID;
    private String textPosition;
    private boolean clickable;
    private boolean dimmed;
    private int topSpacing;
    private int sideSpacing;
    private int bottomSpacing;

    public final ModuleConfig setTitle(String title, int textColor) {
        // Passes maxLength 0 to the three-argument form.
        return setTitle(title, textColor, 0);
    }

    /**
     * A maxLength of 0 keeps the whole title.
     */
    public final ModuleConfig setTitle(String title, int textColor, int maxLength) {
        // Writes the same title field as setDetails, so whichever of the two is called last wins.
        this.title = title;
        this.titleColor = textColor;
        this.maxTitleLength = maxLength;
        return this;
    }

    public final ModuleConfig setSubtitle(String subtitle, int textColor) {
        // Passes maxLength 0 to the three-argument form, which writes the same subtitle field as
        // setDetails.
        return setSubtitle(subtitle, textColor, 0);
    }

    public final ModuleConfig setSubtitle(String subtitle, int textColor, int maxLength) {
        this.subtitle = subtitle;
        this.subtitleColor = textColor;
        this.maxSubtitleLength = maxLength;
        return this;
    }

    /**
     * additionalParams are the extra category links (id to label) shown after the main link.
     */
    public final ModuleConfig setLink(String linkText, String linkTargetType, String targetUrl,
            Map<String, String> additionalParams, ContentLinkStyle linkStyle, String colorHex, int gap) {
        // The arguments land in differently named fields: targetUrl in linkId, additionalParams in
        // categories and colorHex in linkDescription, which getLinkId, getCategories and
        // getLinkDescription return; linkText and linkStyle overwrite whatever setDetails stored.
        this.linkText = linkText;
        this.linkTargetType = linkTargetType;
        this.linkId = targetUrl;
        this.categories = additionalParams;
        this.linkStyle = linkStyle;
        this.linkDescription = colorHex;
        this.linkGap = gap;
        return this;
    }

    public final ModuleConfig setUrgencyLabel(String text, String color) {
        this.urgencyText = text;
        this.urgencyColor = color;
        return this;
    }

    public final ModuleConfig setMargin(int margin) {
        // Stored in logoMargin and read back through getLogoMargin.
        this.logoMargin = margin;
        return this;
    }

    public final ModuleConfig setTextPosition(String textPosition) {
        this.textPosition = textPosition;
        return this;
    }

    public final ModuleConfig setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public final ModuleConfig setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
        return this;
    }

    /**
     * Ties side of the view viewId to the text module's targetSide (for example the media's BOTTOM
     * to the text's TOP, the text below the media), as ContentItemView constrains the media.
     */
    public final ModuleConfig alignTo(int viewId, int side, int targetSide) {
        // The three ints go into the spacing fields rather than fields of their own: viewId to
        // sideSpacing, targetSide to topSpacing and side to bottomSpacing, so getSideSpacing,
        // getTopSpacing and getBottomSpacing return them, and all three are 0 if this is never
        // called.
        this.sideSpacing = viewId;
        this.topSpacing = targetSide;
        this.bottomSpacing = side;
        return this;
    }

    /**
     * The logo that shares the text's place; the text is then laid out next to it.
     */
    public final ModuleConfig setLogoViewId(int logoId) {
        this.logoId = logoId;
        return this;
    }

    /**
     * Returns the same value as getContainerId, the second constructor argument.
     */
    public final int getLayoutResId() {
        return containerId;
    }

    public final int getTitleColor() {
        return titleColor;
    }

    public final int getMaxTitleLength() {
        return maxTitleLength;
    }

    public final int getSubtitleColor() {
        return subtitleColor;
    }

    public final int getMaxSubtitleLength() {
        return maxSubtitleLength;
    }

    public final String getLinkTargetType() {
        return linkTargetType;
    }

    public final String getLinkId() {
        return linkId;
    }

    public final Map<String, String> getCategories() {
        return categories;
    }

    public final String getLinkDescription() {
        return linkDescription;
    }

    public final int getLinkGap() {
        return linkGap;
    }

    public final String getUrgencyText() {
        return urgencyText;
    }

    public final String getUrgencyColor() {
        return urgencyColor;
    }

    public final int getLogoMargin() {
        return logoMargin;
    }

    public final int getLogoId() {
        return logoId;
    }

    /**
     * The text's position, which the logo placed with the text shares.
     */
    public final String getLogoPosition() {
        // Returns textPosition exactly as setTextPosition stored it, null until that is called.
        return textPosition;
    }

    /**
     * Without a logo next to it, the text is placed freely (by alignTo).
     */
    public final boolean isFlexible() {
        // Passing View.NO_ID to setLogoViewId makes this true again.
        return logoId == View.NO_ID;
    }

    /**
     * On clickable and dimmed tiles the centre holds the text, so the logo goes above it.
     */
    public final boolean isLogoTop() {
        return clickable || dimmed;
    }

    public final boolean isLogoLeft() {
        // A null result from LogoPositionUtils.parseLogoPosition gives false; otherwise only the
        // second character counts, true only when it is 'l', so a non-null result needs at least
        // two characters or charAt throws.
        String position = LogoPositionUtils.parseLogoPosition(textPosition);
        return position != null && position.charAt(1) == 'l';
    }

    public final int getTopSpacing() {
        return topSpacing;
    }

    public final int getSideSpacing() {
        return sideSpacing;
    }

    public final int getBottomSpacing() {
        return bottomSpacing;
    }

}
