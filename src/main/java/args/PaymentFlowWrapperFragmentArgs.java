package args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of PaymentFlowWrapperFragment. The purchase review opens the payment flow inline
 * (PurchaseFragmentDirections.ToPaymentFlow puts "isPurchaseReviewFlow"); any other entry leaves
 * it false.
 */
public class PaymentFlowWrapperFragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap();

    private PaymentFlowWrapperFragmentArgs() {
    }

    public static PaymentFlowWrapperFragmentArgs fromBundle(Bundle bundle) {
        PaymentFlowWrapperFragmentArgs args = new PaymentFlowWrapperFragmentArgs();
        bundle.setClassLoader(PaymentFlowWrapperFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isPurchaseReviewFlow")) {
            args.arguments.put("isPurchaseReviewFlow", Boolean.valueOf(bundle.getBoolean("isPurchaseReviewFlow")));
        } else {
            args.arguments.put("isPurchaseReviewFlow", Boolean.FALSE);
        }
        return args;
    }

    public boolean isInlineFlow() {
        return ((Boolean) this.arguments.get("isPurchaseReviewFlow")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return isInlineFlow() == ((PaymentFlowWrapperFragmentArgs) obj).isInlineFlow();
    }

    public int hashCode() {
        return 31 + (isInlineFlow() ? 1 : 0);
    }

    public String toString() {
        return "PaymentFlowWrapperFragmentArgs{isPurchaseReviewFlow=" + isInlineFlow() + "}";
    }
}
