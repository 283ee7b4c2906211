package com.evtetec.wdpro.commons.security;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the SharedPreferences whose keys and values are stored encrypted.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SharedPreferencesEncrypted {
}
