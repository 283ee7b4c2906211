/*
 * Delegates to StaticLocaleManager, so every instance returns the same shared LiveData.
 */
package com.evtetec.wdpro.commons.managers;

import androidx.lifecycle.LiveData;

public class LocaleManagerWrapper implements ILocaleManager {
    @Override
    public LiveData locale() {
        return StaticLocaleManager.locale();
    }
}
