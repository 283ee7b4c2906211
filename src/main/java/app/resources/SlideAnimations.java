/*
 * Names two slide animation integer ids as public static fields.
 */
package app.resources;

public abstract class SlideAnimations {
    public static int slide_in_from_bottom = 2132213760;
    public static int slide_out_from_top = 2132213761;
}
