package inappmessage;

/**
 * Holds resource ID references.
 */
public abstract class ResourceIds {

    /**
     * Not final, so the value can be reassigned at runtime.
     */
    public static int evergage_in_app_message = 2131362706;

}
