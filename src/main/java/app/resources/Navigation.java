/*
 * Holds two consecutive ints, 2131820544 and 2131820545, one per name.
 */
package app.resources;

public abstract class Navigation {
    public static int checkout_flow = 2131820544;

    public static int main_nav_graph = 2131820545;
}
