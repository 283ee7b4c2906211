/*
 * Marks a header row in the suggestion list that shows a title string resource and leads nowhere.
 */
package com.evtetec.tdstoo.ui.models;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class HeaderDividerViewModel implements SuggestionViewModel, Serializable {
    private int titleIdRes;

    public HeaderDividerViewModel(int titleIdRes) {
        this.titleIdRes = titleIdRes;
    }

    @Override
    public int getType() {
        return HEADER_DIVIDER;
    }

    @Nullable
    @Override
    public Bundle getNavigationInfo() {
        // A header has no navigation target, so callers receive null instead of a Bundle.
        return null;
    }

    public int getTitleIdRes() {
        return titleIdRes;
    }

    @Override
    public boolean isRoot() {
        // A header is never reported as a root entry.
        return false;
    }
}
