/*
 * Gson model for a size guide made of three sections, each holding a chart name, measurement
 * entries and size charts. The nested classes mirror the JSON objects field by field.
 */
package com.evtetec.tdstoo.managers.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SizeInfo {

    @SerializedName("section1")
    public Section section1;

    @SerializedName("section2")
    public Section section2;

    @SerializedName("section3")
    public Section section3;

    public class Section {

        @SerializedName("chartName")
        public String chartName;

        /**
         * The JSON key is spelled measurments, unlike the field's name, so this annotation is what
         * binds the list.
         */
        @SerializedName("measurments")
        public List<Measurement> measurements;

        @SerializedName("sizeCharts")
        public List<SizeChart> sizeCharts;
    }

    public class  Measurement{

        @SerializedName("title")
        public String title;

        @SerializedName("imageUrl")
        public String imageUrl;

        @SerializedName("headers")
        public List<String> headers;

        @SerializedName("description")
        public Description description;

    }

    public class Description {
        /**
         * Keys are matched with their capital first letters: Chest, Height, Waist and Hips.
         */
        @SerializedName("Chest")
        public String Chest;
        @SerializedName("Height")
        public String Height;
        @SerializedName("Waist")
        public String Waist;
        @SerializedName("Hips")
        public String Hips;
    }

    public class  SizeChart{

        @SerializedName("count")
        public String count;

        @SerializedName("title")
        public String title;

        @SerializedName("headers")
        public List<String> headers;

        /**
         * Each row stays a raw JsonObject, so its keys are read by the chart's user; count is kept
         * as text.
         */
        @SerializedName("values")
        public List<JsonObject> values;

    }

}
