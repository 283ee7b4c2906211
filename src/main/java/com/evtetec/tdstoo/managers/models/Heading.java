/*
 * Mutable holder for a single heading title, deprecated through Kotlin's annotation; the
 * constructor and the setter write the same field.
 */
package com.evtetec.tdstoo.managers.models;

@kotlin.Deprecated(message = "related to ShopSubCategoryListAdapter unused class")
public class Heading {

    private String headingTitle;

    public Heading(String heading) {
        headingTitle = heading;
    }

    public String getHeadingTitle() {
        return headingTitle;
    }

    public void setHeadingTitle(String headingTitle) {
        this.headingTitle = headingTitle;
    }
}
