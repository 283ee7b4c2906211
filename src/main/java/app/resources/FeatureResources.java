/*
 * Names two fixed integer ids as public static fields for lookup by name.
 */
package app.resources;

public abstract class FeatureResources{

    public static int branchTestMode = 2131034115;
    public static int isTablet = 2131034120;
}
