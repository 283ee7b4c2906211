/*
 * Abstraction over a source of locale changes delivered as LiveData.
 */
package com.evtetec.wdpro.commons.managers;

import androidx.lifecycle.LiveData;

public interface ILocaleManager {

    LiveData locale();

}
