/*
 * Holds named int values as public static fields, with no methods, read as DimenResources.name.
 * The values strictly rise in declaration order from 2131427337 to 2131427494 but skip numbers, so
 * no value can be worked out by counting from a neighbour. No field is final, so none is a
 * compile-time constant: reads aren't folded into callers, the names can't be switch case labels,
 * and an assignment anywhere replaces the value for later reads.
 */
package app.resources;

public abstract class DimenResources {
    /**
     * Lowest value in this class; category_grid_span_count follows 4 higher at 2131427341.
     */
    public static int bag_drawers_limit = 2131427337;

    public static int category_grid_span_count = 2131427341;

    public static int drawer_and_dialog_width_percent = 2131427348;

    public static int drawer_top_notch = 2131427350;

    /**
     * Sorts before first_drawer_height_percent, so its value 2131427355 is one below that field's
     * 2131427356, as 'fif' comes before 'fir' by character code.
     */
    public static int fifty_percent = 2131427355;

    public static int first_drawer_height_percent = 2131427356;

    public static int first_drawer_peek_height_percent = 2131427357;

    public static int first_drawer_width_percent = 2131427358;

    public static int five = 2131427359;

    public static int forty_five_percent = 2131427361;

    public static int four = 2131427362;

    public static int fourUpSquareHeightPercentage = 2131427363;

    /**
     * Jumps 34 above fourUpSquareHeightPercentage, from 2131427363 to 2131427397, the widest gap
     * between neighbouring fields in this class.
     */
    public static int mainItemSpan = 2131427397;

    public static int more_details_visibility = 2131427421;

    public static int nine = 2131427443;

    public static int notification_drawer_height_percent = 2131427444;

    public static int notification_drawer_limit = 2131427445;

    public static int offset_recommendations_bag = 2131427446;

    public static int one = 2131427447;

    /**
     * oneFourUpSquareColumns, oneUpSquareHeightPercentage and one_hundred_height_percent take
     * 2131427448, 2131427450 and 2131427451 in that order, because 'F' and 'U' have lower
     * character codes than '_'.
     */
    public static int oneFourUpSquareColumns = 2131427448;

    public static int oneFourUpSquareRows = 2131427449;

    public static int oneUpSquareHeightPercentage = 2131427450;

    public static int one_hundred_height_percent = 2131427451;

    public static int one_hundred_width_percent = 2131427452;

    public static int pdp_review_author_letter_spacing = 2131427453;

    public static int pdp_review_submission_letter_spacing = 2131427454;

    public static int pdp_review_text_letter_spacing = 2131427455;

    public static int phone_dialog_width_percent = 2131427456;

    public static int product_list_grid_span_count = 2131427459;

    public static int product_list_grid_span_size = 2131427460;

    public static int syviDexItemsToShow = 2131427461;

    public static int recentlyViewedItemPercentage = 2131427462;

    public static int recentlyViewedItemsToShow = 2131427463;

    public static int recommendationsItemPercentage = 2131427464;

    public static int recommendationsItemsToShow = 2131427465;

    public static int refinement_fragment_duration_transition = 2131427467;

    public static int second_drawer_height_percent = 2131427468;

    public static int second_drawer_width_percent = 2131427469;

    public static int sixty_percent = 2131427471;

    public static int squareCarouselItemPercentage = 2131427473;

    public static int squareCarouselItems = 2131427474;

    public static int text_size_price_range = 2131427476;

    public static int three = 2131427477;

    public static int threeUpOffsetColumns = 2131427478;

    public static int threeUpOffsetItemRegularWidth = 2131427479;

    public static int threeUpRectangularColumns = 2131427480;

    public static int threeUpRectangularHeightPercentage = 2131427481;

    public static int threeUpShortOffsetHeightPercentage = 2131427482;

    public static int trendingCollaborationsItemPercentage = 2131427483;

    public static int trendingCollaborationsItemsToShow = 2131427484;

    public static int two = 2131427485;

    public static int twoUpOffsetColumns = 2131427486;

    public static int twoUpOffsetItemLargeWidth = 2131427487;

    public static int twoUpOffsetItemRegularWidth = 2131427488;

    public static int twoUpShortOffsetHeightPercentage = 2131427489;

    public static int wishListRecommendationsItemsToShow = 2131427491;

    public static int wish_list_grid_span_count = 2131427492;

    /**
     * Highest value here, 2131427494; DrawableResources values stay below 2131231984 and
     * FontResources values below 2131296288, so no value in this class repeats one from the other
     * two.
     */
    public static int zero = 2131427494;
}
