/*
 * Review sort choices, each paired with a string resource id for its label; NONE uses the
 * empty-string resource.
 */
package app.review;

import app.resources.StringResources;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReviewSortOrder {
    DATE_NEWEST(StringResources.most_recent),
    DATE_OLDEST(StringResources.least_recent),
    RATING_HIGHEST(StringResources.highest_rated),
    RATING_LOWEST(StringResources.lowest_rated),
    MOST_HELPFUL(StringResources.most_helpful),
    NONE(StringResources.empty_string);

    /**
     * Built once from values(), so getEntries lists the constants in declaration order,
     * DATE_NEWEST first and NONE last.
     */
    private static final EnumEntries<ReviewSortOrder> entries = EnumEntriesKt.enumEntries(values());
    private final int resId;

    private ReviewSortOrder(int i) {
        this.resId = i;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getResId() {
        return this.resId;
    }
}
