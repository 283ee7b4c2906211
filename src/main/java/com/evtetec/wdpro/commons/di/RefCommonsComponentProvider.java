/*
 * Declares a single accessor through which a dependency graph hands out its Time object.
 */
package com.evtetec.wdpro.commons.di;

import com.evtetec.wdpro.commons.Time;

public interface RefCommonsComponentProvider {

	Time getTime();

}
