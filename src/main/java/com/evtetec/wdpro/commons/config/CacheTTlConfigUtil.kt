package com.evtetec.wdpro.commons.config

import android.content.Context
import com.evtetec.wdpro.commons.Mockable
import com.evtetec.wdpro.commons.R
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtilityWrapper
import com.evtetec.wdpro.facility.model.CacheTTLSection
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Utility used to obtain cache configuration
 */
@Mockable
@Singleton
open class CacheTTlConfigUtil @Inject constructor(private val appContext: Context, private val sharedPreferenceUtilityWrapper: SharedPreferenceUtilityWrapper) {

    companion object {
        private const val SAVED_CACHE_KEY = "savedCacheTTLKey"
        /**
         * Minutes, used when nothing is saved or the saved field is null.
         */
        private const val DEFAULT_CACHE = 5
    }

    /**
     * Get the right default region spec cache. If no saved value, default to 5 mins
     *
     * @return the default region spec string value
     */
    open fun getDefaultRegionCache() =
            this.getRegionSpec(getSavedCacheTTL()?.defaultTime ?: DEFAULT_CACHE)


    /**
     * Get the Park reservation Cache TTl. If no saved value, default to 5 mins
     *
     * @return the park reservation region spec string value
     */
    open fun getParkReservationRegionCache() =
            this.getRegionSpec(getSavedCacheTTL()?.parkReservations ?: DEFAULT_CACHE)

    /**
     * Format a region spec cache key configuration string
     * @param expireAfterMinutes an integer representing the number of minutes in the expireAfterWrite segment of the configuration
     * @return the region spec configuration string
     */
    open fun getRegionSpec(expireAfterMinutes: Int): String =
            appContext.getString(R.string.region_spec_expire_after_write, expireAfterMinutes)

    /**
     * Get the last saved CacheTTlSection if any
     */
    open fun getSavedCacheTTL() = sharedPreferenceUtilityWrapper.getObject(appContext, SAVED_CACHE_KEY, null,
        CacheTTLSection::class.java) as CacheTTLSection?

    /**
     * Save CacheTTlSection
     */
    open fun saveCacheTTL(cacheTtlSection: CacheTTLSection) = sharedPreferenceUtilityWrapper.putObject(appContext, SAVED_CACHE_KEY,
            cacheTtlSection, CacheTTLSection::class.java)

}
