/*
 * Holds the two boolean navigation arguments of the contact info screen, which fromBundle reads
 * from a Bundle into a private map. A key missing from the bundle defaults to false. The getters,
 * equals, hashCode and toString can therefore unbox both values without null checks.
 */
package app.contactinfo;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ContactInfoFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; since the constructor is private, fromBundle is the only way
     * to fill it, and it always stores both keys.
     */
    private final HashMap arguments = new HashMap();

    private ContactInfoFragmentArgs() {
    }

    public static ContactInfoFragmentArgs fromBundle(Bundle bundle) {
        ContactInfoFragmentArgs __result = new ContactInfoFragmentArgs();
        bundle.setClassLoader(ContactInfoFragmentArgs.class.getClassLoader());
        // An absent key falls back to false, so an empty bundle yields optInSelected=false and
        // isPurchaseReviewFlow=false.
        if (bundle.containsKey("optInSelected")) {
            boolean optInSelected;
            optInSelected = bundle.getBoolean("optInSelected");
            __result.arguments.put("optInSelected", optInSelected);
        } else {
            __result.arguments.put("optInSelected", false);
        }
        if (bundle.containsKey("isPurchaseReviewFlow")) {
            boolean isPurchaseReviewFlow;
            isPurchaseReviewFlow = bundle.getBoolean("isPurchaseReviewFlow");
            __result.arguments.put("isPurchaseReviewFlow", isPurchaseReviewFlow);
        } else {
            __result.arguments.put("isPurchaseReviewFlow", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean isPurchaseReviewFlow() {
        // The cast unboxes the stored Boolean, which relies on fromBundle having put this key; a
        // missing key would throw NullPointerException here.
        return (boolean) arguments.get("isPurchaseReviewFlow");
    }

    @SuppressWarnings("unchecked")
    public boolean isOptInSelected() {
        return (boolean) arguments.get("optInSelected");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ContactInfoFragmentArgs that = (ContactInfoFragmentArgs) object;
        // Instances built by fromBundle always hold both keys, so these containsKey checks agree
        // and the value comparisons decide equality.
        if (arguments.containsKey("optInSelected") != that.arguments.containsKey("optInSelected")) {
            return false;
        }
        if (isOptInSelected() != that.isOptInSelected()) {
            return false;
        }
        if (arguments.containsKey("isPurchaseReviewFlow") != that.arguments.containsKey("isPurchaseReviewFlow")) {
            return false;
        }
        return isPurchaseReviewFlow() == that.isPurchaseReviewFlow();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds each flag in as 1 or 0 with the multiplier 31; with both flags true the result is
        // 31*(31*1+1)+1 = 993.
        result = 31 * result + (isOptInSelected() ? 1 : 0);
        result = 31 * result + (isPurchaseReviewFlow() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContactInfoFragmentArgs{"
                + "optInSelected=" + isOptInSelected()
                + ", isPurchaseReviewFlow=" + isPurchaseReviewFlow()
                + "}";
    }
}
