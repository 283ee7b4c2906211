/*
 * Source-only marker annotation with no members, not kept in class files.
 */
package com.evtetec.wdpro.commons.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Visibility {}
