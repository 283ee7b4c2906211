package com.evtetec.wdpro.support.international_phone_numbers;

import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * UIPhone is a class containing Phone DTO information used by {@link InternationalPhoneNumbersView}
 * components for displaying and editing.
 */
public class UIPhone implements Serializable {

  private static final long serialVersionUID = 1L;

  public static final String TYPE_MOBILE = "MOBILE";
  /**
   * The home type is stored as the string "NIGHT". Compare against this constant rather than a
   * "HOME" literal.
   */
  public static final String TYPE_HOME = "NIGHT";

  /**
   * Filled only through the JSON "id" key. getId falls back to it when phoneGuid is null.
   */
  @SerializedName(value = "id")
  private String phoneId;
  private final String phoneGuid;
  private final String number;
  private final String type;
  private final Boolean preferred;
  private String internationalPrefix;


  public UIPhone(String phoneGuid, String number, String type, Boolean preferred) {
    this.phoneGuid = phoneGuid;
    this.number = number;
    this.type = type;
    this.preferred = preferred;
  }

  public String getId() {
    return this.phoneGuid == null ? phoneId : phoneGuid;
  }

  /**
   * To display the phone number correctly, we need to combine the prefix with the number
   */
  public String getInternationalPrefixNumber() {
    // Plain concatenation with no separator: prefix "+44" and number "2071234567" give
    // "+442071234567". A null or empty prefix returns the number alone.
    return Strings.isNullOrEmpty(internationalPrefix) ? number : internationalPrefix + number;
  }

  public String getNumber() {
    return number;
  }

  public String getType() {
    return type;
  }

  public Boolean isPreferred() {
    return preferred;
  }
}
