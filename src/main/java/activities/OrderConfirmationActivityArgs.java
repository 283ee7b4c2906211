/*
 * Reads the required completed_order basket out of a navigation Bundle and holds it in a private
 * map; equals, hashCode and toString all depend on that one value. fromBundle is the only way to
 * build an instance, and it throws rather than return an object without a basket.
 */
package activities;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;

import java.io.Serializable;
import java.util.HashMap;

public class OrderConfirmationActivityArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private OrderConfirmationActivityArgs() {
    }

    @SuppressWarnings("unchecked")
    public static OrderConfirmationActivityArgs fromBundle(Bundle bundle) {
        OrderConfirmationActivityArgs __result = new OrderConfirmationActivityArgs();
        // Set before reading, so the stored OcapiBasket is unparceled with this app's class loader
        // instead of the framework's.
        bundle.setClassLoader(OrderConfirmationActivityArgs.class.getClassLoader());
        if (bundle.containsKey("completed_order")) {
            // Runtime guard on the class itself: if OcapiBasket implements neither Parcelable nor
            // Serializable, every call throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(OcapiBasket.class) &&
                    !Serializable.class.isAssignableFrom(OcapiBasket.class)) {
                throw new UnsupportedOperationException(OcapiBasket.class
                        .getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Bundle.get returns Object, so this cast throws ClassCastException if some other type
            // was stored under the key.
            OcapiBasket completedOrder = (OcapiBasket) bundle.get("completed_order");
            if (completedOrder == null) {
                throw new IllegalArgumentException(
                        "Argument \"completed_order\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("completed_order", completedOrder);
        } else {
            // A missing key is an error; there is no default basket.
            throw new IllegalArgumentException(
                    "Required argument \"completed_order\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public OcapiBasket getCompletedOrder() {
        return (OcapiBasket) arguments.get("completed_order");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        OrderConfirmationActivityArgs that = (OrderConfirmationActivityArgs) object;

        if (arguments.containsKey("completed_order") != that.arguments.containsKey("completed_order")) {
            return false;
        }
        // Compares the baskets with OcapiBasket.equals, so equality follows that class's own
        // definition.
        if (getCompletedOrder() != null ? !getCompletedOrder().equals(that.getCompletedOrder()) : that.getCompletedOrder() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null basket the result is 31*1+0 = 31; otherwise it is 31 plus the basket's hash.
        result = 31 * result + (getCompletedOrder() != null ? getCompletedOrder().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderConfirmationActivityArgs{" +
                "completedOrder=" + getCompletedOrder() +
                "}";
    }
}
