/*
 * Maps text entry names to int identifiers, one public static field each, so other code can fetch
 * bag, review, rating and result strings by name.
 */
package app.resources;

/**
 * The fields are not final, so the values can be reassigned at run time.
 */
public abstract class StringRes {
    public static int accessibility_bag_item_count = 2131886080;
    public static int items_my_bag = 2131886088;
    public static int not_eligible_offers = 2131886092;
    public static int rating_value = 2131886093;
    public static int review_value = 2131886094;
    public static int reviews_star_count = 2131886095;
    public static int reviews_with_average_rating = 2131886096;
    public static int see_results_button_text = 2131886098;
    public static int user_number_of_products_text = 2131886099;
}
