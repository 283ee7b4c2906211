/*
 * Parses a dash-separated discount range into a FacilityDiscountPercentage, and pulls the
 * lower-cased ";entityType=" value out of an id. Both return empty strings instead of failing when
 * the input doesn't fit.
 */
package com.evtetec.wdpro.facility.util;

import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.google.common.base.Splitter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FacilityUtils {

  /**
   * For example, "42;entityType=Attraction;x" captures "Attraction", stopping at the next ';' or
   * ':'.
   */
  private static final Pattern entityTypePattern = Pattern.compile(";entityType=([^;:]+)?");

  private FacilityUtils() {
  }

  public static FacilityDiscount.FacilityDiscountPercentage getFacilityDiscountPercentage(String discountInfo) {
    List<String> splitDiscountInfo = Splitter.on('-').trimResults().omitEmptyStrings().splitToList(discountInfo);

    String minDiscount = "";
    String maxDiscount = "";

    // "10 - 25" gives "10" and "25"; "10" or "10-20-30" leave both empty.
    if (splitDiscountInfo.size() == 2) {
      minDiscount = splitDiscountInfo.get(0);
      maxDiscount = splitDiscountInfo.get(1);
    }

    return new FacilityDiscount.FacilityDiscountPercentage(minDiscount, maxDiscount);
  }

  public static String getTypeFromId(String id) {
    Matcher entityTypeMatcher = entityTypePattern.matcher(id);
    // the entity type group is optional, so it may be absent after a match
    if (entityTypeMatcher.find() && entityTypeMatcher.group(1) != null) {
      return entityTypeMatcher.group(1).toLowerCase();
    }
    return "";
  }

}
