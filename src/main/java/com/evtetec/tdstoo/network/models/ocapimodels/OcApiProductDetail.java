/*
 * Models one product that Gson reads from a JSON product response, maps its keys onto fields, and
 * exposes them through IProductDetail plus extra getters. Many getters turn absent data into
 * defaults: null Boolean flags read as false, several null strings become "", a missing quantity
 * limit becomes -1, and label, badge and promotion lists are joined into comma-separated text.
 * Inventory comes from the single inventory object or else the first of the inventories list, and
 * getStock derives a stock status from it. Some state is not taken from the response and is set by
 * callers instead, such as selected personalization values, flavor, product class and quantity.
 * getPersonalization combines the selected values with the personalization fields to build a
 * request object.
 */
package com.evtetec.tdstoo.network.models.ocapimodels;

import android.text.TextUtils;

import com.evtetec.tdstoo.network.deserializers.ProductPersonalizationDeserializer;
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail;
import com.evtetec.tdstoo.network.models.product.availability.ProductEnhancedAvailability;
import com.evtetec.tdstoo.network.models.product.badges.InformationBadge;
import com.evtetec.tdstoo.network.models.product.badges.ProductBadge;
import com.evtetec.tdstoo.network.models.request.Personalization;
import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute;
import com.evtetec.tdstoo.utils.StringUtil;
import com.evtetec.tdstoo.utils.Util;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public class OcApiProductDetail implements IProductDetail, Serializable {
    /**
     * Same text that getPersonalizationIdValue compares option value ids against when it skips
     * placeholder values.
     */
    public static final String NONE = "none";

    @SerializedName("name")
    private String name;

    @SerializedName("variants")
    private List<Variant> variants;

    @SerializedName("id")
    private String id;

    @SerializedName("long_description")
    private String longDescription;

    @SerializedName("short_description")
    private String shortDescription;

    @SerializedName("c_productSpecifications")
    private String specifications;

    @SerializedName("options")
    private List<Option> options;

    /**
     * This field and stepQuantity are primitive ints, so each stays 0 when its key is absent from
     * the JSON.
     */
    @SerializedName("min_order_quantity")
    private int minOrderQuantity;

    @SerializedName("step_quantity")
    private int stepQuantity;

    @SerializedName("c_variantAvailability")
    private Map<String, ProductEnhancedAvailability> variantsAvailability;

    @SerializedName("variation_values")
    private Map<String, String> variationValues;

    private Map<String, String> selectedValues = new HashMap<>();

    @SerializedName("master")
    private ProductMasterInfo masterInfo;

    @SerializedName("c_bvAverageRating")
    private String averageRating;

    @SerializedName("c_bvReviewCount")
    private String reviewCount;

    @SerializedName("c_bvRating")
    private String rating;

    @SerializedName("c_bvRatingCount")
    private String ratingCount;

    @SerializedName("c_extendedDescription")
    private String extendedDescription;

    @SerializedName("c_shippingMessage")
    private String shippingMessage;

    @SerializedName("c_shippingRestrictions")
    private String shippingRestrictions;

    /**
     * Boxed so that an absent key stays null, which getQuantityLimit then turns into -1.
     */
    @SerializedName("c_quantityLimit")
    private Integer quantityLimit;

    @SerializedName("c_sizeChartID")
    private String sizeChartId;

    @SerializedName("c_fitInfo")
    private String fitInfo;

    @SerializedName("c_kalturaVideoID")
    private String kalturaVideoId;

    @SerializedName("c_customizationURL")
    private String customizationUrl;

    @SerializedName("c_esrbRating")
    private String esrbImage;

    @SerializedName("c_esrbDescription")
    private String esrbDescription;

    /**
     * The boxed Boolean flags (hasSegments, excludeWishlistSFL, isMobileExcluded, isVideoFirst,
     * isReleaseSoon, showSoundBtn, isForceSellOut) may be null. Their boolean getters treat null
     * as false, while isWishlistSFLExcluded and isMobileExcluded return the raw value, null
     * included.
     */
    @SerializedName("c_hasSegments")
    private Boolean hasSegments;

    @SerializedName("c_excludeWishlistSFL")
    private Boolean excludeWishlistSFL;

    @SerializedName("c_pricing")
    private PricesOffered pricesOffered;

    @SerializedName("image_groups")
    private List<ImageGroups> imageGroups;

    @SerializedName("page_title")
    private String pageTitle;

    @SerializedName("c_availability")
    private ProductEnhancedAvailability enhancedAvailability;

    @SerializedName("c_isMobileExcluded")
    private Boolean isMobileExcluded;

    @SerializedName("c_promotions")
    private List<ProductPromotion> promotions;

    @SerializedName("product_promotions")
    private List<ProductPromotion> productPromotions;

    @SerializedName("c_labels")
    private List<InformationBadge> productLabels;

    @SerializedName("c_pdpVideoThumbnail")
    private String pdpVideoThumbnail;

    @SerializedName("c_badges")
    private List<ProductBadge> productBadges;

    @SerializedName("c_isToysForTots")
    private boolean isToysForTots;

    @SerializedName("c_isVideoFirst")
    private Boolean isVideoFirst;

    @SerializedName("c_isReleaseSoon")
    private Boolean isReleaseSoon;

    @SerializedName("c_pwp_title")
    private String pwpTitle;

    @SerializedName("c_pwp_subtitle")
    private String pwpSubtitle;

    @SerializedName("c_pwp_image")
    private String pwpImageId;

    @SerializedName("c_pwp_price")
    private String pwpPrice;

    /**
     * Single inventory object; getInventory prefers it over the inventories list below.
     */
    @SerializedName("inventory")
    private Inventory inventory;

    @SerializedName("inventories")
    private List<Inventory> inventories;

    /**
     * Drives hasVariants and, through it, isPurchaseWithPurchaseMobileValid.
     */
    @SerializedName("variation_attributes")
    private List<VariantAttribute> variantAttributes;

    @SerializedName("c_productStoreFrontUrl")
    private String productStoreFrontUrl;

    @SerializedName("c_pdpSVGSoundBtnColor")
    private String pdpSVGSoundBtnColor;

    @SerializedName("type")
    private Type type;

    @SerializedName("c_shortName")
    private String shortName;

    @SerializedName("c_showSoundBtn")
    private Boolean showSoundBtn;

    @SerializedName("c_sortName")
    private String sortName;

    @SerializedName("primary_category_id")
    private String primaryCategoryId;

    @SerializedName("c_forceSellOut")
    private Boolean isForceSellOut;

    @SerializedName("c_isPersonalizable")
    private boolean isPersonalizable;

    /**
     * Read through ProductPersonalizationDeserializer instead of Gson's default mapping; its
     * fields and price feed getPersonalization.
     */
    @JsonAdapter(ProductPersonalizationDeserializer.class)
    @SerializedName("c_personalizedProduct")
    private ProductPersonalization personalization;

    /**
     * Plain string map; hasSFLVariants treats a null map and an empty one alike.
     */
    @SerializedName("c_variation_attributes")
    private OcapiAttributes<String, String> sflVariants;

    /**
     * Filled from JSON and returned by getCProductClass; getProductClass reads the separate
     * productClass field instead.
     */
    @SerializedName("c_productClass")
    private String cProductClass;

    private String productClass = null;
    /**
     * Likewise matched only by a key named flavor; otherwise it is filled through setFlavor, and
     * getFlavor returns null until then.
     */
    private String flavor;

    @SerializedName("c_flavorImage")
    private String flavorId;

    /**
     * Starts at 1 unless setProductQuantity changes it; Gson keeps this initializer because the
     * class has an implicit no-argument constructor.
     */
    private int productQuantity = 1;

    @SerializedName("c_addHandlingCharge")
    private String handlingCharge;

    /**
     * Falls back to the first entry of inventories when the single inventory is null, and returns
     * null when both are absent or the list is empty.
     */
    @Override
    @Nullable
    public Inventory getInventory() {
        return inventory != null
               ? inventory
               : getProductFromInventories();
    }

    /**
     * Ids joined by getWarningIds; a null list and an empty one both mean no warnings.
     */
    @SerializedName("c_safetyWarning")
    private List<String> safetyWarning = null;

    private String warningMessage;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Maps each image group to the link of its first image, or to "" when the group is null or has
     * no images, then takes only the first mapped value. With no groups the default "" is
     * returned. Because Iterables.transform is lazy, later groups are never read: groups [one with
     * no images, one with link L] give "", not L.
     */
    @Override
    @NotNull
    public String getImageUrl() {
        return Iterables.getFirst(Iterables.transform(getImageGroups(), new Function<ImageGroups, String>() {
            @Override
            public String apply(final ImageGroups imageGroups) {
                return imageGroups != null && imageGroups.getImages() != null && !imageGroups.getImages().isEmpty()
                       ? imageGroups.getImages().get(0).getLink()
                       : "";
            }
        }), "");
    }

    /**
     * Joins each label's text with ", ", so labels A and B give "A, B"; a null or empty
     * productLabels gives "". hasFitInfo depends on this result.
     */
    @Override
    @NotNull
    public String getChartName() {
        return !Util.isArrayNullOrEmpty(productLabels)
               ? productLabels.stream()
                        .map(InformationBadge::getLabelText)
                        .collect(Collectors.joining(", "))
               : "";
    }

    /**
     * Same joining as getChartName, applied to the badge texts of productBadges.
     */
    @Override
    @NotNull
    public String getBadgeDescription() {
        return !Util.isArrayNullOrEmpty(productBadges)
               ? productBadges.stream()
                        .map(ProductBadge::getBadgeText)
                        .collect(Collectors.joining(", "))
               : "";
    }

    /**
     * Same joining as getChartName, applied to the promotion names.
     */
    @Override
    @NotNull
    public String getPromotionNames() {
        return !Util.isArrayNullOrEmpty(promotions)
               ? promotions.stream()
                        .map(ProductPromotion::getName)
                        .collect(Collectors.joining(", "))
               : "";
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * True only when reviewCount converts to a non-null integer above zero; the string is
     * converted twice, once for each call.
     */
    public boolean hasRating() {
        return getReviewCount() != null && getReviewCount() > 0;
    }

    public boolean hasSFLVariants() {
        return sflVariants != null && !sflVariants.isEmpty();
    }

    public boolean hasSizeChartId() {
        return getSizeChartId() != null;
    }

    public List<ProductPromotion> getProductPromotions() {
        return productPromotions;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getShippingMessage() {
        return shippingMessage;
    }

    public String getShippingRestrictions() {
        return shippingRestrictions;
    }

    /**
     * True when either shipping text is non-empty; TextUtils.isEmpty treats null as empty.
     */
    public boolean hasShippingDetails() {
        return !TextUtils.isEmpty(shippingMessage) || !TextUtils.isEmpty(shippingRestrictions);
    }

    public String getPdpVideoThumbnail() {
        return pdpVideoThumbnail;
    }

    public String getFlavorId() {
        return flavorId == null ? "" : flavorId;
    }

    @Nullable
    public String getFlavor() {
        return flavor;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    @Override
    @Nullable
    public PricesOffered getPricesOffered() {
        return pricesOffered;
    }

    public OcapiAttributes<String, String> getSFLVariants() {
        return sflVariants;
    }

    @Override
    public boolean isForceSellOut() {
        return isForceSellOut != null && isForceSellOut;
    }

    public String getPdpSVGSoundBtnColor() { return pdpSVGSoundBtnColor; }

    public String getShortName() { return shortName == null ? "" : shortName; }

    public String getSortName() { return sortName; }

    public Type getType() {
        return type;
    }

    /**
     * Keeps only the text before the first comma, so "a,b" gives "a"; a value without commas is
     * returned whole.
     */
    @Nullable
    public String getEsrbImage() {
        return esrbImage != null
               ? esrbImage.split(",")[0]
               : null;
    }

    public String getEsrbDescription() { return esrbDescription; }

    @Override
    public List<VariantAttribute> getVariantAttributes() { return variantAttributes; }

    @Override
    public List<Variant> getVariants() {
        return variants;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public List<Option> getOptions() {
        return options;
    }

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public int getStepQuantity() {
        return stepQuantity;
    }

    /**
     * Checks only the first promotion; later ones are not consulted even when the first cannot
     * display its long callout.
     */
    public boolean hasPromotions() {
        return !Util.isArrayNullOrEmpty(promotions) && promotions.get(0).longCalloutCanDisplay();
    }

    /**
     * Also reads only the first promotion and returns its callout, or "" when there are no
     * promotions; it does not check longCalloutCanDisplay.
     */
    public String getOfferTagDescription() {
        return !Util.isArrayNullOrEmpty(promotions)
               ? promotions.get(0).getCallout()
               : "";
    }

    @Nullable
    public List<ProductPromotion> getPromotions() {
        return promotions;
    }

    public String getLongDescription() {
        return longDescription == null ? "" : longDescription;
    }

    public String getExtendedDescription() {
        return extendedDescription == null ? "" : extendedDescription;
    }

    /**
     * IN_STOCK needs an inventory that is orderable with a stock level above zero. An orderable
     * record at 0.0, a record that is only backorderable or preorderable, or a missing inventory
     * all give OUT_OF_STOCK.
     */
    public String getStock() {
        Inventory stock = getInventory();
        return stock != null && stock.isOrderable() && stock.getStockLevel() > 0 ? "IN_STOCK" : "OUT_OF_STOCK";
    }

    public String getShortDescription() {
        return shortDescription == null ? "" : shortDescription;
    }

    public String getSpecifications() {
        return specifications == null ? "" : specifications;
    }

    public String getPrimaryCategoryId() {
        return primaryCategoryId;
    }

    @Nullable
    public String getCProductClass() {
        return cProductClass;
    }

    public String getProductStoreFrontUrl() {
        return productStoreFrontUrl;
    }

    public Map<String, String> getVariationValues() {
        return variationValues;
    }

    @Override
    @Nullable
    public ProductEnhancedAvailability getEnhancedAvailability() {
        return enhancedAvailability;
    }

    @Override
    @Nullable
    public Map<String, ProductEnhancedAvailability> getVariantsAvailability() {
        return variantsAvailability;
    }

    /**
     * The four rating getters convert their string fields through StringUtil on every call instead
     * of storing numbers.
     */
    @Nullable
    public Float getRating() {
        return StringUtil.getFloatFromString(rating);
    }

    @Nullable
    public Integer getRatingCount() {
        return StringUtil.getIntegerFromString(ratingCount);
    }

    @Nullable
    public Float getAverageRating() {
        return StringUtil.getFloatFromString(averageRating);
    }

    @Nullable
    public Integer getReviewCount() {
        return StringUtil.getIntegerFromString(reviewCount);
    }

    /**
     * Derived from productLabels through getChartName, not from the fitInfo field; it is true when
     * the joined label text is non-empty.
     */
    public boolean hasFitInfo() {
        return !getChartName().isEmpty();
    }

    public String getSizeChartId() {
        return sizeChartId;
    }

    /**
     * True when there is label text or any non-null sizeChartId, since hasSizeChartId checks only
     * for null and an empty id still counts.
     */
    @Override
    public boolean hasSizeInfo() {
        return hasFitInfo() || hasSizeChartId();
    }

    /**
     * Looks at variantAttributes, not the variants list, so a product with variants but no
     * variation attributes reports false.
     */
    @Override
    public boolean hasVariants() {
        return !Util.isArrayNullOrEmpty(variantAttributes);
    }

    public String getKalturaVideoId() {
        return kalturaVideoId;
    }

    @Nullable
    public String getCustomizationUrl() {
        return customizationUrl;
    }

    @Override
    @Nullable
    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(@Nullable String productClass) {
        this.productClass = productClass;
    }

    @Override
    public boolean isToysForTots() {
        return isToysForTots;
    }

    /**
     * Fixed answer whatever the JSON holds; isSFLaterProduct and isWishListProduct below likewise
     * always return false.
     */
    @Override
    public boolean isGiftWrappable() {
        return false;
    }

    @Override
    public boolean isPersonalizable() {
        return isPersonalizable;
    }

    @Override
    public boolean isSFLaterProduct() {
        return false;
    }

    @Override
    public boolean isWishListProduct() {
        return false;
    }

    @Nullable
    public Boolean isWishlistSFLExcluded() {
        return excludeWishlistSFL;
    }

    @Nullable
    public Boolean isMobileExcluded() {
        return isMobileExcluded;
    }

    /**
     * @return the quantity limit, or -1 when none is set
     */
    public int getQuantityLimit() {
        return quantityLimit != null
               ? quantityLimit
               : -1;
    }

    public boolean isVideoFirst() {
        return isVideoFirst != null && isVideoFirst;
    }

    public String getPwpTitle() {
        return pwpTitle;
    }

    public String getPwpSubtitle() {
        return pwpSubtitle;
    }

    public String getPwpImageId() {
        return pwpImageId;
    }

    public String getPwpPrice() {
        return pwpPrice;
    }

    /**
     * Gated status comes only from the nullable hasSegments flag, with null meaning not gated.
     */
    @Override
    public boolean isGatedProduct() {
        return getHasSegments();
    }

    private boolean getHasSegments() {
        return hasSegments != null && hasSegments;
    }

    public String getHandlingCharge() {
        return handlingCharge;
    }

    /**
     * Joins the ids with a bare comma, so ["a","b"] gives "a,b", and returns null rather than ""
     * when there are none. The jsoup StringUtil is written out in full because the app's own
     * StringUtil is the one imported.
     */
    public String getWarningIds() {
        return !Util.isArrayNullOrEmpty(safetyWarning)
               ? org.jsoup.internal.StringUtil.join(safetyWarning, ",")
               : null;
    }

    public boolean hasSafetyWarnings() {
        return safetyWarning != null && !safetyWarning.isEmpty();
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    @Nullable
    public String getWarningMessage() {
        return warningMessage;
    }

    /**
     * Returns the first inventory only; any further entries are ignored.
     */
    @Nullable
    public Inventory getProductFromInventories() {
        return !Util.isArrayNullOrEmpty(inventories)
               ? inventories.get(0)
               : null;
    }

    @Nullable
    public List<InformationBadge> getProductLabels() {
        return productLabels;
    }

    @Override
    @Nullable
    public List<ProductBadge> getProductBadges() {
        return productBadges;
    }

    public boolean shouldShowSoundBtn() {
        return showSoundBtn != null && showSoundBtn;
    }

    @Override
    public boolean isReleaseSoon() {
        return isReleaseSoon != null && isReleaseSoon;
    }

    /**
     * Valid only when all four conditions hold: no variation attributes, not mobile-excluded (null
     * counts as not excluded), not personalizable, and not release-soon.
     */
    public boolean isPurchaseWithPurchaseMobileValid() {
        return !hasVariants()
               && !Boolean.TRUE.equals(isMobileExcluded)
               && !isPersonalizable()
               && !isReleaseSoon();
    }

    @Override
    public int getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    @Nullable
    public ProductMasterInfo getMasterInfo() {
        return masterInfo;
    }

    /**
     * Stores the given map itself, so later changes by the caller show up in getPersonalization.
     * It must not be null, because each non-OG02 field calls get on it.
     */
    public void setSelectedValues(Map<String, String> selectedItems) {
        this.selectedValues = selectedItems;
    }

    /**
     * Builds the personalization request from the fields of getProductPersonalization, returning
     * null when there is no personalization or it has no fields. Each field becomes one attribute
     * carrying its label, id, value, position as text, and mandatory flag. The field with id OG02
     * takes its value from getValueDateHiddenField; every other field takes its selected value by
     * its own id, trimmed.
     */
    @Override
    @Nullable
    public Personalization getPersonalization() {
        List<PersonalizationAttribute> personalizationAttributes = new ArrayList<>();
        List<PersonalizationItem> personalizationItems = new ArrayList<>();

        if (getProductPersonalization() != null) {
            personalizationItems = getProductPersonalization().getFields();
        }

        if (Util.isArrayNullOrEmpty(personalizationItems)) {
            return null;
        }

        StringBuilder personalizationAttributeValues = new StringBuilder();

        for (PersonalizationItem item : personalizationItems) {
            String valueAttribute = ("OG02".equals(item.getId()))
                                    ? item.getValueDateHiddenField()
                                    : item.getValueSingleField(selectedValues);

            // Concatenating every value lets a single emptiness check cover them all: values ""
            // and "" leave the builder empty, while "" and "Ann" leave "Ann".
            personalizationAttributeValues.append(valueAttribute);
            personalizationAttributes.add(new PersonalizationAttribute(item.getLabel(),
                                                                       item.getId(),
                                                                       valueAttribute,
                                                                       String.valueOf(item.getPosition()),
                                                                       item.isMandatory()));
        }

        if (personalizationAttributes.isEmpty()) {
            return null;
        }

        // getProductPersonalization cannot be null here, because a null one made the method return
        // early above.
        return getPersonalizationByStringValues(personalizationAttributeValues,
                                                personalizationAttributes,
                                                getProductPersonalization().getPrice());
    }

    /**
     * Getting personalization List attributes and filter the empty values
     *
     * @param personalAttValues string built using all the personalization
     *                          attributes
     * @param personAttributes  personalization attributes list
     * @param totalPrice        personalization total price
     *
     * @return instance of {@link Personalization}
     */
    public Personalization getPersonalizationByStringValues(StringBuilder personalAttValues,
                                                            List<PersonalizationAttribute> personAttributes,
                                                            String totalPrice) {
        // When all values were empty, the attribute list is dropped and "" is passed in its place.
        // Otherwise the full list goes through, empty values included. Both cases use the id from
        // getPersonalizationIdValue and the given price.
        return personalAttValues.toString().isEmpty()
               ? new Personalization("personalization", getPersonalizationIdValue(), "", totalPrice)
               : new Personalization("personalization", getPersonalizationIdValue(), personAttributes, totalPrice);
    }

    /**
     * Scans options in order and returns the id of the first value that is not "none"; for
     * example, values [none, P1] give P1. Returns null when options is null or empty, or when
     * every value is none.
     */
    public String getPersonalizationIdValue() {
        if (!Util.isArrayNullOrEmpty(options)) {
            for (Option option : options) {
                for (Option.Value value : option.getValues()) {
                    if (!"none".equals(value.getId())) {
                        return value.getId();
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    public ProductPersonalization getProductPersonalization() {
        return personalization;
    }

    public void setProductPersonalization(ProductPersonalization productPersonalization) {
        this.personalization = productPersonalization;
    }

    /**
     * Never returns null: a null or empty list becomes Collections.emptyList(), which is
     * immutable, so callers must not add to it.
     */
    public List<ImageGroups> getImageGroups() {
        return Util.isArrayNullOrEmpty(imageGroups) ? Collections.emptyList() : imageGroups;
    }

    /**
     * Flags read from the JSON type object; each is false when its key is absent, and isCollection
     * reports the set flag.
     */
    public class Type implements Serializable {

        @SerializedName("item")
        private boolean item;

        @SerializedName("bundle")
        private boolean bundle;

        @SerializedName("master")
        private boolean master;

        @SerializedName("option")
        private boolean option;

        @SerializedName("set")
        private boolean set;

        @SerializedName("variant")
        private boolean variant;

        public boolean isItem() {
            return item;
        }

        public boolean isBundle() {
            return bundle;
        }

        public boolean isOption() {
            return option;
        }

        public boolean isMaster() {
            return master;
        }

        public boolean isCollection() {
            return set;
        }

        public boolean isVariant() {
            return variant;
        }
    }
}
