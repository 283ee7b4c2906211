/*
 * Value type pairing a language string and a region string, with equality, hashing and text form
 * all built from those two fields.
 */
package com.evtetec.wdpro.commons.i18n;

import java.util.Locale;

public class DisneyLocale {
    protected static String STRING_FORMAT = "%s_%s";
    private String language;
    private String region;

    /**
     * No null check happens here, but equals and hashCode dereference both fields, so both must be
     * non-null.
     */
    public DisneyLocale(String language, String region) {
        this.language = language;
        this.region = region;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof DisneyLocale) {
            DisneyLocale disneyLocale = (DisneyLocale) obj;
            if (this.language.equals(disneyLocale.getLanguage()) && this.region.equals(disneyLocale.getRegion())) {
                return true;
            }
        }
        return false;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getRegion() {
        return this.region;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Consistent with equals, since locales equal in both fields give the same hash: ("en",
        // "US") gives "en".hashCode() * 37 + "US".hashCode().
        return (this.language.hashCode() * 37) + this.region.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // Formats with a fixed Locale.US, so ("en", "US") prints "en_US" whatever the device
        // locale is.
        return String.format(Locale.US, STRING_FORMAT, this.language, this.region);
    }
}
