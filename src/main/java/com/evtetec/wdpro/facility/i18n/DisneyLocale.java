/*
 * Deprecated language and region pair, compared by value and printed as language_region.
 */
package com.evtetec.wdpro.facility.i18n;

import java.util.Locale;

/**
 * Please use com.evtetec.wdpro.commons.i18n.DisneyLocale in commons.
 */
@Deprecated
public class DisneyLocale {
  private String language;
  private String region;

  public DisneyLocale(String language, String region) {
    this.language = language;
    this.region = region;
  }

  @Override
  public boolean equals(Object object) {
    boolean areEqual = false;
    if (object instanceof DisneyLocale) {
      DisneyLocale otherLocale = (DisneyLocale) object;
      // Equal only when both language and region match; any other type, including null, gives
      // false.
      areEqual = language.equals(otherLocale.getLanguage()) &&
          region.equals(otherLocale.getRegion());
    }
    return areEqual;
  }

  public String getLanguage() {
    return language;
  }

  public String getRegion() {
    return region;
  }

  @Override
  public int hashCode() {
    // For language "en" and region "US": 3241 * 37 = 119917, plus 2718 gives 122635. Equal pairs
    // therefore hash alike, and int overflow simply wraps.
    int hash = language.hashCode() * 37;
    hash += region.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    // Locale.US keeps the output independent of the device locale.
    return String.format(Locale.US, "%s_%s", language, region);
  }
}
