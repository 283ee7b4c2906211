package com.evtetec.tdstoo.network.models.ocapimodels;

import android.text.TextUtils;

import com.evtetec.tdstoo.utils.Util;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class PersonalizationItem implements Serializable {

    @SerializedName("personalizationAttributeValueId")
    private String id;

    @SerializedName("label")
    private String label;

    @SerializedName("position")
    private int position;

    @SerializedName("display")
    private boolean display;

    @SerializedName("mandatory")
    private boolean mandatory;

    @SerializedName("filter")
    private String filter;

    @SerializedName("limit")
    private int limit;

    @SerializedName("limitLabel")
    private String limitLabel;

    @SerializedName("regex")
    private String regex;

    @SerializedName("hiddenData")
    private String hiddenData;

    @SerializedName("hiddenDefaultValue")
    private String hiddenDefaultValue;

    @SerializedName("pattern")
    private String pattern;

    /**
     * Both hiddenData and regex must equal this text for a hidden date value to be produced.
     */
    private final String DATE_STRING = "date";

    public String getFilter() {
        return filter;
    }

    public String getHiddenData() {
        return hiddenData;
    }

    public String getHiddenDefaultValue() { return hiddenDefaultValue; }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getLimit() {
        return limit;
    }

    public String getLimitLabel() {
        return limitLabel;
    }

    public boolean isDisplay() {
        return display;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public String getPattern() { return pattern; }

    public int getPosition() {
        return position;
    }

    public String getRegex() {
        return regex;
    }

    /**
     * Returns the date hidden field value
     *
     * @return String date, or an empty string when the field is not a hidden date
     */
    public String getValueDateHiddenField() {
        // hiddenData and regex may be null, in which case the field is not a hidden date.
        boolean hiddenDateParameters = DATE_STRING.equals(getHiddenData())
                && DATE_STRING.equals(getRegex());

        // A non-empty hiddenDefaultValue wins over today's date. The date is computed even when
        // the result is discarded below.
        String hiddenValueDate = !TextUtils.isEmpty(hiddenDefaultValue)
                ? getHiddenDefaultValue()
                : Util.formatDate(new Date());

        // Returns "" unless both hidden-date markers match.
        return hiddenDateParameters
                ? hiddenValueDate
                : "";
    }

    /**
     * Extracting the individual string based upon the Id
     * from the attributes values HashMap
     *
     * @param personalizationAttributeValues hash containing the single string
     *                                       values for every personalization values
     * @return {@link String}
     */
    public String getValueSingleField(Map<String, String> personalizationAttributeValues) {
        // A missing or empty entry becomes "", so the result is never null. The map itself must be
        // non-null.
        String value = personalizationAttributeValues.get(id);
        value = TextUtils.isEmpty(value) ? "" : value;

        // Surrounding whitespace is dropped, e.g. "  Ann " becomes "Ann", and a value of only
        // spaces becomes "".
        return value.trim();
    }
}
