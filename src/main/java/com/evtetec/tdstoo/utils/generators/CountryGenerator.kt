package com.evtetec.tdstoo.utils.generators

import com.evtetec.tdstoo.ui.models.Country
import com.evtetec.tdstoo.utils.generators.placeholder.EmptyAddressPlaceholder
import com.evtetec.tdstoo.utils.generators.placeholder.IAddressPlaceholder

class CountryGenerator {
    companion object {
        fun getCountries(addressPlaceholder: IAddressPlaceholder = EmptyAddressPlaceholder()): MutableList<Country> {
            // Order is fixed: 0 placeholder, 1 US, 2 USM, 3 CA. StateGenerator reads states by
            // these positions, so reordering changes what every countryPosition means.
            val countries = mutableListOf<Country>()

            // place holder
            countries.add(Country("", addressPlaceholder.countryPlaceholder, StateGenerator.getStates("", addressPlaceholder)))

            // add US ones
            countries.add(Country("US", "United States", StateGenerator.getStates("US", addressPlaceholder)))

            // add US military ones
            countries.add(Country("USM", "United States (Military APO/FPO)", StateGenerator.getStates("USM", addressPlaceholder)))

            // add canadian ones
            countries.add(Country("CA", "Canada", StateGenerator.getStates("CA", addressPlaceholder)))

            return countries
        }

        /**
         * This method returns the country object with the name passed in
         */
         private fun getCountryByName(name : String) : Country? {
            return getCountries().find{ country -> country.name.equals(name, true) }
        }

        /**
         * This method returns the country object with the code passed in
         * Defaults to getDefaultCountry() if no country is found with passed in code
         */
        fun getCountryByCode(code: String): Country {
            return getCountries().firstOrNull { country -> country.code == code } ?: this.getDefaultCountry()
        }

        /**
         * This method supports if a name or code is passed in and will return accordingly
         * Defaults to getDefaultCountry if neither name or code matches
         */
        fun getCountryByNameOrCode(codeOrName : String) : Country {
            // The name is tried first, ignoring case, then the code exactly; e.g. "canada" and
            // "CA" both give Canada, and anything unmatched gives the placeholder.
            return this.getCountryByName(codeOrName) ?: this.getCountryByCode(codeOrName)
        }

        /**
         * This method returns the default country object
         */
        fun getDefaultCountry() : Country {
           // Index 0 is the placeholder entry, so the default is not a real country.
           return this.getCountries().get(0)
        }

        /**
         * This method returns the position of the selected country in the list
         */
        fun getIndexByCode(code: String): Int {
            var indexSelectedCountry: Int = -1
            // Unlike getCountryByCode, an unknown code gives -1 rather than the default; "" gives
            // 0.
            val data = getCountries()
            var i = 0
            while (i < data.size) {
                if (data[i].code.equals(code)) {
                    indexSelectedCountry = i
                    i = data.size
                }
                ++i
            }
            return indexSelectedCountry
        }
    }
}
