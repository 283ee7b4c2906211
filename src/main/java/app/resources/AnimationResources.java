/*
 * Maps animation names to fixed integer ids held in public static fields, so other code can refer
 * to each animation by name instead of by number; the class is abstract, so it is never
 * instantiated and only serves as a holder.
 */
package app.resources;

public abstract class AnimationResources{
    public static int alpha_transition_appear = 2130771980;
    public static int alpha_transition_disappear = 2130771981;
    public static int bag_enter_anim = 2130771982;
    public static int bag_exit_anim= 2130771983;
    public static int bag_icon_scale_anim = 2130771984;
    public static int bounce_zoom_in = 2130771985;
    public static int fade_in_transition = 2130772004;
    public static int fade_out_transition = 2130772006;
    public static int popup_hide = 2130772052;
    public static int popup_show = 2130772053;
    public static int push_down_in = 2130772057;
    public static int push_up_out = 2130772058;
}
