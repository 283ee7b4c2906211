package com.evtetec.wdpro.support.calendar;

/**
 * Helper class for defining calendar legend styles.
 */
public class LegendCategoryStyle {
    /**
     * Values are distinct identifiers; declaration order does not follow numeric order.
     */
    public static final int SIDE_TEXT = 1;
    public static final int SIDE_TEXT_BOLD = 2;
    public static final int BOTTOM_TEXT = 5;
    public static final int BOTTOM_PRICE = 4;
    public static final int TOP_TEXT_AND_PRICE = 3;
    public static final int SIDE_AND_BOTTOM = 6;

    /**
     * Maximum number of the legends that can be placed on the one line.
     */
    public static final int MAX_LEGENDS_PER_LINE_CONFIGURABLE = 7;

    /**
     * Throwing blocks instantiation, even through reflection.
     */
    private LegendCategoryStyle() {
        throw new IllegalStateException("Utility class");
    }
}
