package com.evtetec.tdstoo.utils.generators

import app.resources.AddressData2
import com.evtetec.tdstoo.ui.models.Country
import com.evtetec.tdstoo.ui.models.State
import com.evtetec.tdstoo.utils.generators.placeholder.EmptyAddressPlaceholder
import com.evtetec.tdstoo.utils.generators.placeholder.IAddressPlaceholder

class StateGenerator {
    companion object {

        fun getStates(countryCode: String, addressPlaceholder: IAddressPlaceholder = EmptyAddressPlaceholder()): MutableList<State> {
            val states : MutableList<State> = mutableListOf()

            // This is the states to be used in case of a USM, US or CA country selected
            var stateNames: Array<String> = arrayOf()
            var stateCodes: Array<String> = arrayOf()

            // Any other country code leaves both arrays empty, so only the placeholder is
            // returned.
            when (countryCode) {
                "" -> {
                    // Default
                    stateNames = arrayOf("")
                    stateCodes = arrayOf("")
                }
                "US" -> {
                    stateNames =  AddressData2.US_STATE_NAMES
                    stateCodes =  AddressData2.US_STATE_CODES
                }
                "USM" -> {
                    stateNames = AddressData2.US_MILITARY_STATE_NAMES
                    stateCodes = AddressData2.US_MILITARY_STATE_CODES
                }
                "CA" -> {
                    stateNames = AddressData2.CA_PROVINCE_NAMES
                    stateCodes = AddressData2.CA_PROVINCE_CODES
                }
            }

            // State placeholder
            val selectStatePlaceholder = addressPlaceholder.statePlaceholder
            states.add(State(selectStatePlaceholder, ""))

            // An empty country code skips this loop, so the arrays set in the "" branch never
            // reach the list; the result is just the placeholder.
            if (countryCode.isNotEmpty()) {
                if (stateNames.isNotEmpty()) {
                    for (index in stateNames.indices) {
                        val name = stateNames[index]
                        // Codes are read by the names' indices, so each codes array must be at
                        // least as long as its names array.
                        val code = stateCodes[index]
                        states.add(State(code, name))
                    }
                }
            }
            return states
        }


        /**
         * This method returns the first state in the country's list whose name matches, ignoring case
         */
        fun getSelectedStateByName(countryPosition: Int, stateName: String): State? {
            // countryPosition follows CountryGenerator order (0 placeholder, 1 US, 2 USM, 3 CA);
            // outside 0..3 this throws instead of returning null.
            return CountryGenerator.getCountries().get(countryPosition).states.find { state -> state.name.equals(stateName, true) }
        }

        /**
         * This method returns the state object at the item in the list defined by the integer param
         */
        fun getStateSelectedByCountrySelected(countryPosition: Int, statePosition: Int): State {
            val data = CountryGenerator.getCountries()[countryPosition].states
            // Either index out of range throws; index 0 is always the placeholder.
            return data[statePosition]
        }

        /**
         * This method returns the position of the selected state in the stateList
         */
        fun getIndexByCode(code: String, countryPosition: Int): Int {
            var indexSelectedState: Int = -1
            val data = CountryGenerator.getCountries()[countryPosition].states
            var i = 0 // at beginning of the countryCodeList
            while (i < data.size) {
                if (data[i].code.equals(code)) {
                    indexSelectedState = i
                    i = data.size
                }
                ++i
            }
            // If no code matched, a second pass compares names exactly, case-sensitive, so a state
            // name passed in place of a code still resolves.
            if (indexSelectedState == -1) {
                i = 0
                while (i < data.size) {
                    if (data[i].name.equals(code)) {
                        indexSelectedState = i
                        i = data.size
                    }
                    ++i
                }
            }
            return indexSelectedState
        }

        /**
         * Gets the State for a given Country
         */
        fun getStateForCountry(country: Country?, state: String?): State? {
            // find the matching state for the selected country
            return country?.states?.find { candidate -> candidate.code == state || candidate.name.equals(state, ignoreCase = true) }
        }

    }
}
