/*
 * Builds SearchAnalytics records for auto-suggested searches, replacing each null argument with a
 * default before it reaches the builder.
 */
package com.evtetec.tdstoo.analytics.searchanalytics;

public final class SearchAnalyticsFactory {
    /**
     * Null numberResults becomes 0, null keyword becomes an empty string and null timeResults
     * becomes 0.0, so (null, "shoes", 1.5) yields 0 results, keyword shoes and time 1.5; redirect
     * is always "1".
     */
    private final SearchAnalytics.SearchAnalyticsBuilder createBuilder(Integer numberResults, String keyword, Double timeResults) {
        if (numberResults == null) {
            numberResults = 0;
        }
        // Unboxing cannot throw here because null was replaced just above.
        int intValue = numberResults.intValue();
        if (keyword == null) {
            keyword = "";
        }
        Double timeResultsValue = timeResults;
        if (timeResults == null) {
            timeResultsValue = 0.0d;
        }
        return new SearchAnalytics.SearchAnalyticsBuilder().setNumberResults(intValue).setKeyword(keyword).setTimeResults(timeResultsValue.doubleValue()).setRedirect("1");
    }

    public final SearchAnalytics createAutoSuggested(Integer numberResults, String keyword, Double timeResults) {
        return createBuilder(numberResults, keyword, timeResults).setTypeSearch("AutoSuggested").build();
    }
}
