package com.evtetec.tdstoo.ui.wedgits.modules;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.tdstoo.network.models.ocapimodels.ContentLinkStyle;

import java.util.Map;

/**
 * Mutable holder filled by chained setters that each return this. Only the layout and container id
 * are fixed at construction.
 */
public final class ModuleConfig {

    private String linkUrl;
    private int linkType;
    private String contentId;
    private int contentType;
    private int width;
    private final ConstraintLayout constraintLayout;
    private final int containerId;

    private String theme;

    private String title;
    private String caption;
    private String subtitle;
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
        // Defaults mean headerTitle and theme are non-null until setHeaderTitleAndTheme passes
        // other values, which may be null.
        headerTitle = "";
        theme = "white-ui";
        labelEmpty = true;
        // The index stays -1 until setIndex is called.
        index = -1;
    }

    /**
     * Returns -1 when setIndex was never called.
     */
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

    /**
     * Each call overwrites all seven fields at once, including with nulls. Until it is called,
     * title, caption, subtitle, metadata, linkStyle and linkText are null and textStyle is 0.
     */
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

    public final ModuleConfig setLink(String linkUrl, int linkType) {
        this.linkUrl = linkUrl;
        this.linkType = linkType;
        return this;
    }

    /**
     * Only this setter writes linkIndex. setLink leaves the previous value, or 0 if none was set.
     */
    public final ModuleConfig setLinkWithIndex(String linkUrl, int linkType, int index) {
        this.linkUrl = linkUrl;
        this.linkType = linkType;
        this.linkIndex = index;
        return this;
    }

    public final ModuleConfig setContent(String contentId, int contentType) {
        this.contentId = contentId;
        this.contentType = contentType;
        return this;
    }

    /**
     * Only this setter writes width. setContent leaves the previous width, or 0.
     */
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
        // TextUtils.isEmpty treats null as empty, so a null label also counts as empty.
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

    /**
     * The grid fields stay 0 until this is called.
     */
    public final ModuleConfig setGridSize(int gridColumns,int gridRows, int gridGap) {
        this.gridColumns = gridColumns;
        this.gridRows = gridRows;
        this.gridGap = gridGap;
        // This always forces labelEmpty to true, whatever label holds. Call order matters:
        // setLabel afterwards recomputes it from the label, while setGridSize afterwards overrides
        // it.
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

}
