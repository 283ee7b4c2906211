package com.evtetec.tdstoo;

/**
 * The build constants the Android build would generate for this app.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.evtetec.tdstoo";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "13.5.0";
}
