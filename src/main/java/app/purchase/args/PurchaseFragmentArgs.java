/*
 * Holds navigation arguments read from a Bundle: a single boolean, optInSelected, kept in a map
 * and set to false when the bundle lacks the key.
 */
package app.purchase.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PurchaseFragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap();

    private PurchaseFragmentArgs() {
    }

    public static PurchaseFragmentArgs fromBundle(Bundle bundle) {
        PurchaseFragmentArgs purchaseFragmentArgs = new PurchaseFragmentArgs();
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(PurchaseFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("optInSelected")) {
            purchaseFragmentArgs.arguments.put("optInSelected", Boolean.valueOf(bundle.getBoolean("optInSelected")));
        } else {
            purchaseFragmentArgs.arguments.put("optInSelected", Boolean.FALSE);
        }
        return purchaseFragmentArgs;
    }

    public boolean getOptInSelected() {
        // fromBundle always stores this key, so the cast and unboxing never meet null for objects
        // built through it.
        return ((Boolean) this.arguments.get("optInSelected")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PurchaseFragmentArgs purchaseFragmentArgs = (PurchaseFragmentArgs) obj;
        // Since fromBundle always inserts the key, the containsKey comparison always matches,
        // which leaves the boolean as the deciding test.
        return this.arguments.containsKey("optInSelected") == purchaseFragmentArgs.arguments.containsKey("optInSelected") && getOptInSelected() == purchaseFragmentArgs.getOptInSelected();
    }

    public int hashCode() {
        // Example: true hashes to 32 and false to 31.
        return 31 + (getOptInSelected() ? 1 : 0);
    }

    public String toString() {
        return "PurchaseFragmentArgs{optInSelected=" + getOptInSelected() + "}";
    }
}
