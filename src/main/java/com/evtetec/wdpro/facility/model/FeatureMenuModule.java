/*
 * Mutable Jackson-bound container for a feature menu that holds an optional header, a list of
 * sections and a sign-out entry, each of which stays null until it is set.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nullable;

public class FeatureMenuModule {

    @Nullable private FeatureMenuHeader header;
    @Nullable private List<FeatureMenuSection> sections;
    /**
     * The JSON key is snake_case sign_out, while the Java field and accessors use signOut;
     * renaming the annotation value would stop this entry from binding.
     */
    @JsonProperty(value = "sign_out")@Nullable private FeatureMenuSignOut signOut;


    @Nullable
    public FeatureMenuHeader getHeader() {
        return header;
    }

    @Nullable
    public List<FeatureMenuSection> getSections() {
        return sections;
    }

    @Nullable
    public FeatureMenuSignOut getSignOut() {
        return signOut;
    }

    public void setHeader(FeatureMenuHeader header) {
        this.header = header;
    }

    public void setSections(List<FeatureMenuSection> sections) {
        this.sections = sections;
    }

    public void setSignOut(FeatureMenuSignOut signOut) {
        this.signOut = signOut;
    }
}
