package com.evtetec.wdpro.commons.utils;

/**
 * This utility class contains helper methods to be used by various classes of the application.
 */
public class StringUtil {

  /**
   * 
   * Trim the give String and returns a camel case string
   * 
   * @param tobeCapitalized
   *          String to be capitalized
   * @param delimeterStr
   *          String delimeter
   * @return mutated string in camelcase
   */
  public static String trimCamelCase(String tobeCapitalized, String delimeterStr) {
    if (tobeCapitalized == null || delimeterStr == null) {
      return null;
    }

    StringBuilder builder = new StringBuilder(tobeCapitalized);
    boolean capitalizeNext = true;
    int size = builder.length();
    // Title-cases the first letter after any non-letter and lowercases the others: "hello_WORLD"
    // becomes "Hello_World", and "a1b" becomes "A1B".
    for (int index = 0; index < size; index++) {

      final char inbuilt = builder.charAt(index);
      if (capitalizeNext) {
        if (Character.isLetter(inbuilt)) {
          capitalizeNext = false;
          builder.setCharAt(index, Character.toTitleCase(inbuilt));
        }
      } else if (Character.isLetter(inbuilt)) {
        builder.setCharAt(index, Character.toLowerCase(inbuilt));
      } else {
        capitalizeNext = true;
      }
    }

    String finalResult = builder.toString();
    // The delimiter is removed only after casing, so it still marks word starts: "Hello_World"
    // becomes "HelloWorld".
    finalResult = finalResult.replace(delimeterStr, "");
    return finalResult;
  }

}
