/*
 * Reads a JSON asset of country code details and parses it with the shared Gson instance into a
 * list. If the asset text is null, an empty list is returned.
 */
package com.evtetec.tdstoo.utils.generators

import android.content.Context
import com.evtetec.tdstoo.ui.models.CountryCodeDetails
import com.evtetec.tdstoo.utils.GsonHelper
import com.evtetec.tdstoo.utils.Util
import com.google.gson.reflect.TypeToken

class CountryCodesGenerator {
    companion object {
        private const val COUNTRY_CODES_JSON = "countryCodesData.json"

        fun getCountryCodesData(context: Context): List<CountryCodeDetails> {

            val jsonString = Util.readAssetText(context, COUNTRY_CODES_JSON)

            jsonString?.let {
                // The anonymous TypeToken subclass keeps the generic element type available to
                // Gson at runtime.
                val type = object : TypeToken<Collection<CountryCodeDetails>>() {}.type
                type?.let {
                    return GsonHelper.getGson().fromJson(jsonString, it)
                }
            }

            return emptyList()
        }
    }

}
