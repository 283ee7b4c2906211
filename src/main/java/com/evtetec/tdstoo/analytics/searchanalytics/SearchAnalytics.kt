/*
 * Records one search's result count, keyword, search type, elapsed time, redirect and result type
 * in a mutable, serializable data class. Constructor arguments that are left out default to zero
 * or an empty string. The nested builder instead collects values through chained setters and
 * copies them into a new instance on build.
 */
package com.evtetec.tdstoo.analytics.searchanalytics

import java.io.Serializable

data class SearchAnalytics(
    var numberResults: Int = 0,
    var keyword: String = "",
    var typeSearch: String = "",
    var timeResults: Double = 0.0,
    var redirect: String = "",
    var typeResults: String = ""
) : Serializable {

    class SearchAnalyticsBuilder {
        private var numberResults = 0
        private var keyword: String = ""
        private var typeSearch: String = ""
        private var timeResults = 0.0
        private var redirect: String = ""
        private var typeResults: String = ""
        /**
         * Each setter overwrites its field and returns the same builder, so a repeated call wins:
         * setKeyword("a").setKeyword("b") builds with keyword "b".
         */
        fun setNumberResults(numberResults: Int): SearchAnalyticsBuilder {
            this.numberResults = numberResults
            return this
        }

        fun setKeyword(keyword: String): SearchAnalyticsBuilder {
            this.keyword = keyword
            return this
        }

        fun setTypeSearch(typeSearch: String): SearchAnalyticsBuilder {
            this.typeSearch = typeSearch
            return this
        }

        fun setTimeResults(timeResults: Double): SearchAnalyticsBuilder {
            this.timeResults = timeResults
            return this
        }

        fun setRedirect(redirect: String): SearchAnalyticsBuilder {
            this.redirect = redirect
            return this
        }

        /**
         * Each call creates a new instance from the current fields, so the builder can be reused.
         */
        fun build(): SearchAnalytics {
            return SearchAnalytics(
                numberResults,
                keyword,
                typeSearch,
                timeResults,
                redirect,
                typeResults
            )
        }
    }
}
