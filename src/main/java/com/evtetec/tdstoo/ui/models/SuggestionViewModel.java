/*
 * Common contract for search suggestion rows: an int type code from the constants here, a root
 * flag and an optional navigation bundle built with the shared argument keys.
 */
package com.evtetec.tdstoo.ui.models;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SuggestionViewModel {
    int CATEGORY = 1;
    int PRODUCT_PHRASE = 2;
    int PRODUCT = 3;
    int HEADER_DIVIDER = 4;

    String TERM_ARG = "TERM";
    String CATEGORY_ARG = "CATEGORY_ID";

    @Retention(RetentionPolicy.SOURCE)
    @interface SearchSuggestionType {}

    int getType();
    boolean isRoot();
    @Nullable Bundle getNavigationInfo();
}
