/*
 * Holds a country's display name and code, plus a dial code that stays null when the two-argument
 * constructor is used. `toString` returns only the name, so any list that renders items through
 * `toString` shows the name.
 */
package com.evtetec.wdpro.support.international_phone_numbers;

/**
 * UICountry represents Country DTO used in {@link InternationalPhoneNumbersView} and {@link
 * InternationalPhoneNumberPicker}.
 */
public class UICountry {

  private final String name;
  private final String code;
  private String dialCode;

  public UICountry(String name, String code) {
    this.name = name;
    this.code = code;
  }

  public UICountry(String name, String code, String dialCode) {
    this.name = name;
    this.code = code;
    this.dialCode = dialCode;
  }

  public String getCode() {
    return code;
  }

  public String getDialCode() {
    return dialCode;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
