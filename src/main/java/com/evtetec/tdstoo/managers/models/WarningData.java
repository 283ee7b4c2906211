/*
 * Gson model for a list of warning messages read from a data array, each message carrying a body,
 * a style string, an id and a name.
 */
package com.evtetec.tdstoo.managers.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarningData {

    @SerializedName("data")
    public List<WarningMessage> warningMessages;

    public List<WarningMessage> getWarningMessages() {
        return warningMessages;
    }


    public class WarningMessage {

        /**
         * Body and style come from the c_body and c_app_styles keys, and a key missing from the
         * JSON leaves its field null.
         */
        @SerializedName("c_body")
        public String body;

        @SerializedName("c_app_styles")
        public String CSSstyle;

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        public String getBody() {
            return body;
        }

        public String getCSSstyle() {
            return CSSstyle;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
