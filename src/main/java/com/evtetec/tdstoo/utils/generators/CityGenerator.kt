/*
 * Builds the military city list for selection, starting with a placeholder entry whose code is
 * empty, and finds a city's position in that list by code. getIndexByCode rebuilds the list with
 * the default placeholder on every call. Its positions still match a list built with any other
 * placeholder, because the placeholder only sets the first entry's name.
 */
package com.evtetec.tdstoo.utils.generators

import app.resources.AddressData2
import com.evtetec.tdstoo.ui.models.City
import com.evtetec.tdstoo.utils.generators.placeholder.EmptyAddressPlaceholder
import com.evtetec.tdstoo.utils.generators.placeholder.IAddressPlaceholder

class CityGenerator {
    companion object {

        /**
         * This method returns an updated list with the following:
         *  - A placeholder entry
         *  - The actual list of military cities
         */
        fun getMilitaryCities(addressPlaceholder: IAddressPlaceholder = EmptyAddressPlaceholder()): MutableList<City> {
            val cityList = mutableListOf<City>()

            val selectCityPlaceholder = addressPlaceholder.cityPlaceholder
            cityList.add(City(selectCityPlaceholder, ""))

            if (AddressData2.MILITARY_CITY_CODES.isNotEmpty()) {
                // Names and codes are read at the same index, so MILITARY_CITY_NAMES must have at
                // least as many entries as MILITARY_CITY_CODES.
                for (index in AddressData2.MILITARY_CITY_CODES.indices) {
                    val city = AddressData2.MILITARY_CITY_NAMES[index]
                    val code = AddressData2.MILITARY_CITY_CODES[index]
                    cityList.add(City(city, code))
                }
            }

            return cityList
        }


        /**
         * This method returns the position of the selected city inside the cityList
         */
        fun getIndexByCode(code: String): Int {
            var indexSelectedCity: Int = -1
            val data = getMilitaryCities()
            var i = 0
            while (i < data.size) {
                // An empty code matches the placeholder and returns 0. The first military city's
                // code returns 1. No match returns -1.
                if (data[i].code.equals(code)) {
                    indexSelectedCity = i
                    // Setting i to data.size ends the loop at the first match.
                    i = data.size
                }
                ++i
            }
            return indexSelectedCity
        }
    }
}
