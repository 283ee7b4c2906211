/*
 * Builds the query parameters for a product search from keyword, paging, sort and refinement
 * choices. Plain options go straight into params. Refinements are kept per attribute id in a
 * separate map, whose values may join several labels with a pipe. buildParams writes each
 * refinement as a numbered refine_N entry after the two fixed ones the constructor adds at
 * refine_0 and refine_1. It must therefore run after the refinements are set, and again after any
 * change.
 */
package com.evtetec.tdstoo.network.models.ocapimodels;

import android.text.TextUtils;

import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class ProductSearchBuilder {

    /**
     * refine_0 and refine_1 are reserved, so refinement slots run from START_INDEX_IN up to this
     * limit inclusive: indices 2 to 9, eight slots.
     */
    private static final int REFINE_INDEX_LIMIT = 9;
    /**
     * addNewRefinement accepts a new attribute only while the map holds at most this many, so it
     * stops at eight attributes, matching the eight slots.
     */
    private static final int REFINE_INDEX_LIMIT_INCLUDING_MANDATORY = 7;
    private static final int START_INDEX_IN = 2;
    private static final String COUNT = "count";
    private static final String EXPAND = "expand";
    private static final String IS_MOBILE_EXCLUDED = "c_isMobileExcluded";
    private static final String IS_PLP_EXCLUDE = "htype";
    private static final String KEYWORD = "q";
    private static final String PARAM_VALUE = "false";
    private static final String PARAM_VALUE_FALSE = "false";
    private static final String PRODUCT_MASTER_EXCLUSION = "product|master";
    private static final String REFINE_ = "refine_";
    private static final String REFINE_FORMAT = "refine_%d";
    private static final String REFINEMENT_FORMAT = "%s=%s";
    private static final String SORT = "sort";
    public static final String START = "start";

    /**
     * params holds the final key-value pairs. refinements maps an attribute id to its single value
     * or to its pipe-joined values.
     */
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String > refinements = new HashMap<>();

    public void removeRefinementBy(String attributeId) {
        this.refinements.remove(attributeId);
    }

    /**
     * Removes one value from a multi-value attribute. An attribute holding a single value is
     * dropped entirely, whatever that value is.
     */
    public void removeRefinementBy(RefinementInformation.Value value) {
        if (refinements.containsKey(value.getAttributeId())) {
            final String refinement = refinements.get(value.getAttributeId());
            replaceOrRemoveRefinement(value, refinement);
        }
    }

    /**
     * The two fixed refinements are set here once, and resetRefinementParams keeps them across
     * rebuilds.
     */
    public ProductSearchBuilder() {
        addMobileExcludeRefinement();
        addPLPExcludeRefinement();
    }

    private void addMandatoryRefineToParams(String attributeId, String attributeValue, String refine) {
        params.put(refine, String.format(REFINEMENT_FORMAT, attributeId, attributeValue));
    }

    private void addMobileExcludeRefinement() {
        addMandatoryRefineToParams(IS_MOBILE_EXCLUDED, PARAM_VALUE_FALSE, REFINE_ + 0);
    }

    /**
     * A new attribute that arrives once the cap is reached is not added.
     */
    private void addNewRefinement(RefinementInformation.Value value) {
        if (refinements.size() <= REFINE_INDEX_LIMIT_INCLUDING_MANDATORY) {
            refinements.put(value.getAttributeId(), value.getLabel());
        }
    }

    private void addOrReplaceOrConcatenateRefine(RefinementInformation.Value value) {
        if (refinements.containsKey(value.getAttributeId())) {
            replaceOrConcatenateRefinement(value);
        } else {
            addNewRefinement(value);
        }
    }

    private void addPLPExcludeRefinement () {
        addMandatoryRefineToParams(IS_PLP_EXCLUDE, PRODUCT_MASTER_EXCLUSION, REFINE_ + 1);
    }

    /**
     * Locale.US keeps the index digits in ASCII whatever the device locale, so the key always
     * reads refine_N.
     */
    private void addRefineToParams(int currentIndex, String attributeId, String attributeValue) {
        params.put(String.format(Locale.US, REFINE_FORMAT, currentIndex), String.format(Locale.US, REFINEMENT_FORMAT, attributeId, attributeValue));
    }

    /**
     * Joins the labels in list order with a pipe, so S, M and L give "S|M|L". An empty list gives
     * an empty string.
     */
    private String concatValuesByPipe(List<RefinementInformation.Value> values) {
        final StringBuilder refinementValue = new StringBuilder();

        for (int index = 0; index < values.size(); index++) {
            String value = values.get(index).getLabel();

            if (index != 0) {
                refinementValue.append("|");
            }

            refinementValue.append(value);
        }

        return refinementValue.toString();
    }

    private void concatenateRefinementValue(RefinementInformation.Value value) {
        refinements.computeIfPresent(value.getAttributeId(), (key, oldValue) -> oldValue.concat("|").concat(value.getLabel()));
    }

    /**
     * Parses "attribute=value" into a Value whose id and label are both the value. "size=" yields
     * an empty label. A string without "=" gives null, which addRefinement ignores.
     */
    @Nullable
    private RefinementInformation.Value getValue(String refine) {
        if (refine.contains("=")) {
            String[] refinesSplit = refine.split("=");
            String attributeId = refinesSplit[0];
            String attributeValue = refinesSplit.length > 1 ? refinesSplit[1] : "";

            return new RefinementInformation.Value(attributeId, attributeValue, attributeValue, null);
        }

        return null;
    }

    /**
     * Deletes the first of "|label", "label|" or "label". Removing "M" from "S|M|L" gives "S|L".
     * The label is quoted before it is placed into the regex.
     */
    @NotNull
    private String replaceOldValueWithEmptyString(RefinementInformation.Value oldValue, String currentRefinementsForAttribute) {
        final String oldValuePattern = "\\|%s|%s\\||%s";
        final String oldValueLabel = Pattern.quote(oldValue.getLabel());
        final String replaceRegex =  String.format(oldValuePattern, oldValueLabel, oldValueLabel, oldValueLabel);

        return currentRefinementsForAttribute.replaceFirst(replaceRegex, "");
    }

    /**
     * Only cgid and price take a single value, so a new one replaces the old. Any other attribute
     * gains the label after a pipe, so size "S" plus "M" becomes "S|M".
     */
    private void replaceOrConcatenateRefinement(RefinementInformation.Value attribute) {
        final String currentAttribute = attribute.getAttributeId();
        final boolean isSingleValueAttribute = currentAttribute.equals("cgid") || currentAttribute.equals("price");

        if (isSingleValueAttribute) {
            replaceRefinement(attribute);
        } else {
            concatenateRefinementValue(attribute);
        }
    }

    /**
     * With several values, the label is cut out of the joined string and the remainder is stored
     * back. The filtered string is passed in the position that replaceRefinement reads as the
     * label.
     */
    private void replaceOrRemoveRefinement(RefinementInformation.Value oldValue, String currentRefinementsForAttribute) {
        if (currentRefinementsForAttribute.contains("|")) {
            final String refinedValues = replaceOldValueWithEmptyString(oldValue, currentRefinementsForAttribute);

            replaceRefinement(new RefinementInformation.Value(oldValue.getAttributeId(), oldValue.getId(), refinedValues, null));
        } else {
            removeRefinementBy(oldValue.getAttributeId());
        }
    }

    private void replaceRefinement(RefinementInformation.Value attribute) {
        refinements.compute(attribute.getAttributeId(), (refinementId, currentValue) ->  attribute.getLabel());
    }

    /**
     * Drops refine_N entries written by an earlier build but keeps the two fixed ones, so a
     * removed refinement does not linger in params.
     */
    private void resetRefinementParams() {
        params.entrySet().removeIf(entry -> !entry.getKey().equals(REFINE_ + 0) && !entry.getKey().equals(REFINE_ + 1) && entry.getKey().contains(REFINE_));
    }

    public void addRefinement(String refine) {
        final RefinementInformation.Value value = getValue(refine);

        if (value != null) {
            addOrReplaceOrConcatenateRefine(value);
        }
    }

    /**
     * Replaces any previous value of the attribute with all given labels joined by pipes. This
     * path does not apply the attribute cap.
     */
    public void addRefinements(List<RefinementInformation.Value> values, String attributeId) {
        removeRefinementBy(attributeId);

        refinements.put(attributeId, concatValuesByPipe(values));
    }

    public Map<String, String> buildParams() {
        resetRefinementParams();

        final AtomicInteger currentIndex = new AtomicInteger(START_INDEX_IN);

        // HashMap iteration order decides which attribute gets which index, so the numbering does
        // not follow insertion order. Attributes past index 9 are left out of params, though the
        // counter still advances.
        refinements.forEach((key, value) -> {
                    if (currentIndex.get() <= REFINE_INDEX_LIMIT) {
                        addRefineToParams(currentIndex.get(), key, value);
                    }

                    currentIndex.getAndIncrement();
                }
        );

        return params;
    }

    /**
     * Only the refinement map is cleared. Stale refine_N params disappear at the next buildParams.
     */
    public void clearAllRefinements() {
        refinements.clear();
    }

    public void clearKeyword() {
        params.remove(KEYWORD);
    }

    @Nullable
    public String findRefinementBy(String attributeId) {
        if (refinements.containsKey(attributeId)) {
            return refinements.get(attributeId);
        }

        return null;
    }

    public ProductSearchBuilder withEnd(int end) {
        params.put(COUNT, String.valueOf(end));
        return this;
    }

    public ProductSearchBuilder withExpand(String expand) {
        if (!TextUtils.isEmpty(expand)) {
            params.put(EXPAND, expand);
        }

        return this;
    }

    public ProductSearchBuilder withKeyword(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            params.put(KEYWORD, keyword);
        }

        return this;
    }

    public ProductSearchBuilder withRefines(Collection<String> refines) {
        for (String refine : refines) {
            addRefinement(refine);
        }

        return this;
    }

    /**
     * A non-empty sort option overwrites any earlier one, and an empty one leaves the current sort
     * in place.
     */
    public ProductSearchBuilder withSort(String sortOption) {
        if (!TextUtils.isEmpty(sortOption)) {
            params.compute(SORT, (key, oldValue) -> sortOption);
        }

        return this;
    }

    public ProductSearchBuilder withStart(int start) {
        params.put(START, String.valueOf(start));
        return this;
    }

}
