/*
 * Adapts a content tile asset into a module item: it picks the image, colors, text and logo
 * positions and link details for the current device type, and builds the tile's view. Most getters
 * read the asset directly and fall back to a default, or to the other device's value, when the
 * first is empty. The image URL helper is created once in the constructor. The logo and
 * text-position checks read the builder that getView stores, so getView must run before
 * isBottomOrTopTextPosition, isLogoPresent or getLogoUrlImage.
 */
package com.evtetec.tdstoo.ui.models;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evtetec.tdstoo.network.models.ocapimodels.ContentLinkStyle;
import com.evtetec.tdstoo.network.models.ocapimodels.TileAsset;
import com.evtetec.tdstoo.ui.wedgits.modules.ContentItemView;
import com.evtetec.tdstoo.ui.wedgits.modules.ModuleItemBuilder;
import com.evtetec.tdstoo.utils.ColorUtil;
import com.evtetec.tdstoo.utils.Util;

import androidx.annotation.Nullable;

import app.ui.interaction.DeviceUtils2;
import app.ui.interaction.NavigationBundleFactory;
import app.ui.interaction.ProductImageUrl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentViewModel implements ModuleItemViewModel {
    /**
     * isMainNavigationEnable turns main navigation off once getExtraTargets holds this many
     * entries or more.
     */
    private static final int LINK_AMOUNT_LIMIT = 3;

    private final int layoutType;
    private final String aspectRatio;
    private TileAsset content;
    /**
     * Set only by getView and null before then.
     */
    private ModuleItemBuilder itemViewBuilder;
    private ProductImageUrl imageFocusCropHelper;

    public ContentViewModel(TileAsset content, int layoutType, String aspectRatio) {
        this.content = content;
        this.layoutType = layoutType;
        this.aspectRatio = aspectRatio;
        // getImageUrl keeps the image chosen at construction, while hasValidImageUrl runs the
        // selection again on each call.
        imageFocusCropHelper = new ProductImageUrl(getTileAssetImage());
    }

    private String getTileAssetImage() {
        String imageTablet = content.getMobileImage();
        String imageMobile = content.getMainImage();
        // Returns getMainImage on a tablet or when getMobileImage is empty, and getMobileImage
        // otherwise.
        return (DeviceUtils2.isTablet() || TextUtils.isEmpty(imageTablet)) ? imageMobile : imageTablet;
    }

    @Nullable
    @Override
    public String getAspectRatio() {
        return aspectRatio;
    }

    @Nullable
    @Override
    public String getAssetId() {
        return content.getAssetId();
    }

    @Override
    public Integer getLayoutType() {
        return layoutType;
    }

    @Override
    public int getType() {
        return CONTENT;
    }

    public Boolean isVideo() {
        return content.isVideo();
    }

    @Override
    public String getMobileTextPosition() {
        String mobileBannerTextPosition = content.getMobileBannerTextPosition();
        // An empty or null position becomes NONE.
        return TextUtils.isEmpty(mobileBannerTextPosition) ? "NONE" : mobileBannerTextPosition;
    }

    public String getImageUrl() {
        return imageFocusCropHelper.getJpegUrl();
    }

    @Override
    public boolean hasValidImageUrl() {
        return !TextUtils.isEmpty(getTileAssetImage());
    }

    public String getLinkTargetType() {
        return content.getLinkTargetType();
    }

    public String getLinkTarget() {
        return content.getLinkTarget();
    }

    private boolean isTextExternalAndLogoFollowsText() {
        // True when the builder's style is not 1 and the logo position is p0; it reads
        // itemViewBuilder, so it needs getView to have run.
        return isBottomOrTopTextPosition() && getLogoPosition().equals("p0");
    }

    public Map<String, String> getExtraTargets() {
        Map<String, String> extras = new HashMap<>();
        // Both a comma and a colon must appear, so a lone entry such as a:b yields an empty map.
        if (content.getExtraTargets().contains(",") && content.getExtraTargets().contains(":")) {
            List<String> extraTargets = Arrays.asList(content.getExtraTargets().split(","));

            if (!Util.isArrayNullOrEmpty(extraTargets)) {
                for (String extra : extraTargets) {
                    List<String> target = Arrays.asList(extra.split(":"));
                    // The key is the part after the colon and the value the part before: a:b,c:d
                    // becomes {b=a, d=c}, and a repeated key keeps its last value.
                    extras.put(target.get(1), target.get(0));
                }
            }
        }

        return extras;
    }

    @Nullable
    public ContentLinkStyle getLinkStyle() {
        // Tablets use the tablet style only; phones fall back to the tablet style when no mobile
        // style is set, and the result may still be null.
        if (DeviceUtils2.isTablet()) {
            return content.getTabletLinkStyle();
        } else {
            ContentLinkStyle linkStyle = content.getMobileLinkStyle();
            if (linkStyle == null) {
                linkStyle = content.getTabletLinkStyle();
            }

            return linkStyle;
        }
    }

    @Override
    public Bundle getNavigationInfo() {
        return NavigationBundleFactory.createBundle(content.getLinkTargetType(), content.getLinkTarget(), content.getMainText());
    }

    public String getLinkText() {
        return content.getLinkText();
    }

    public String getUrgencyLabelText() {
        return content.getUrgencyLabel();
    }

    public String getTitle() {
        return content.getMainText();
    }

    public String getSubtitle() {
        return content.getSubText();
    }

    @Nullable
    public String getLinkColor() {
        String linkColor;
        if (DeviceUtils2.isTablet()) {
            linkColor = content.getLinkTabletColor();
        } else {
            linkColor = content.getLinkMobileColor();

            if (TextUtils.isEmpty(linkColor)) {
                linkColor = content.getLinkTabletColor();
            }
        }

        // An empty color is returned as null, so callers check for one kind of absent value.
        return TextUtils.isEmpty(linkColor) ? null : linkColor;
    }

    public String getUrgencyLabelMobileColor() {
        return content.getUrgencyLabelMobileColor();
    }

    public String getUrgencyLabelTabletColor() {
        // Falls back to the mobile urgency color when the tablet one is empty.
        return content.getUrgencyLabelTabletColor().isEmpty() ? getUrgencyLabelMobileColor() : content.getUrgencyLabelTabletColor();
    }

    public int getBackgroundColor() {
        return ColorUtil.parse(content.getBackgroundColor());
    }

    public int getTextColor() {
        return DeviceUtils2.isTablet() ? ColorUtil.parse(content.getTextColor()) : ColorUtil.parse(content.getMobileTextColor());
    }

    public String getTextPosition() {
        if (DeviceUtils2.isTablet()) {
            String position = content.getTextPosition();
            // Tablets default to mc when no position is given; phones get the mobile value as it
            // is, with no default.
            return position.isEmpty() ? "mc" : position;
        } else {
            return content.getMobileBannerTextPosition();
        }
    }

    public String getLogoPosition() {
        String altPosition = content.getAltLogoPosition();
        // Defaults to p8 when no alternate position is set.
        return altPosition.isEmpty() ? "p8" : altPosition;
    }

    public String getLogoUrlImage() {
        return isLogoPresent() ? DeviceUtils2.buildImageUrl(content.getOptionalLogo()) : null;
    }

    public boolean isBottomOrTopTextPosition() {
        // Only style 1 gives false; itemViewBuilder stays null until getView has run.
        return itemViewBuilder.getStyle() != 1;
    }

    public boolean isLogoPresent() {
        // The empty-logo check runs first and short-circuits, so the builder's style is read only
        // when a logo exists.
        return !TextUtils.isEmpty(content.getOptionalLogo()) && !isTextExternalAndLogoFollowsText();
    }

    @Override
    public boolean isMainNavigationEnable() {
        // Example: two extra targets keep main navigation on, three turn it off.
        if (getExtraTargets().size() >= LINK_AMOUNT_LIMIT) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public View getView(Context context, ModuleItemBuilder itemViewBuilder) {
        // Kept so the style-dependent getters can read the builder after the view is created.
        this.itemViewBuilder = itemViewBuilder;
        ContentItemView contentItemView = new ContentItemView(context);
        contentItemView.bind(itemViewBuilder);
        return contentItemView;
    }

    public String getVideoUrl() {
        String imageTablet = content.getMobileImage();
        String imageMobile = content.getMainImage();
        String videoUrlPrefix = "https://cdn-ssl.store.example/is/content/Store/";

        // Appends the same image choice as getTileAssetImage to a fixed content prefix.
        return videoUrlPrefix + ((DeviceUtils2.isTablet() || TextUtils.isEmpty(imageTablet)) ? imageMobile : imageTablet);
    }
}
