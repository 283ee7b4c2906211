/*
 * An empty public class with no fields or methods; ParkAppConfiguration.Builder.build rejects a
 * null instance of it.
 */
package com.evtetec.wdpro.commons;

public class AppBuildConfig {
}
