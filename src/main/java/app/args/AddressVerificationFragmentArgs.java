/*
 * Reads the address verification screen's navigation arguments out of a Bundle into a holder that
 * cannot be changed afterwards. The private constructor means fromBundle is the only way to build
 * one. fromBundle always stores a value for the purchase review flag, so the getter, equals,
 * hashCode and toString can unbox it without a null check.
 */
package app.args;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddressVerificationFragmentArgs implements NavArgs
{
  private final HashMap arguments = new HashMap();

  private AddressVerificationFragmentArgs()
  {
  }

  @SuppressWarnings("unchecked")
  public static AddressVerificationFragmentArgs fromBundle(@NonNull Bundle bundle)
  {
    AddressVerificationFragmentArgs __result = new AddressVerificationFragmentArgs();
    // The class loader is set on the Bundle before any value is read from it.
    bundle.setClassLoader(AddressVerificationFragmentArgs.class.getClassLoader());
    // A missing key yields false, so an empty Bundle gives an instance whose flag is false rather
    // than one with no map entry.
    if (bundle.containsKey("isPurchaseReviewFlow"))
    {
      boolean isPurchaseReviewFlow = bundle.getBoolean("isPurchaseReviewFlow");
      __result.arguments.put("isPurchaseReviewFlow", isPurchaseReviewFlow);
    }
    else
    {
      __result.arguments.put("isPurchaseReviewFlow", false);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "RedundantSuppression"})
  public boolean isPurchaseReviewFlow()
  {
    return (boolean)this.arguments.get("isPurchaseReviewFlow");
  }

  @Override
  public boolean equals(Object object)
  {
    if (this == object)
    {
      return true;
    }
    if (object == null || getClass() != object.getClass())
    {
      return false;
    }
    AddressVerificationFragmentArgs that = (AddressVerificationFragmentArgs)object;
    // fromBundle always stores the key, so this check never differs between instances it built,
    // and equality rests on the flag alone.
    if (arguments.containsKey("isPurchaseReviewFlow") != that.arguments.containsKey("isPurchaseReviewFlow"))
    {
      return false;
    }
    return (isPurchaseReviewFlow() == that.isPurchaseReviewFlow());
  }

  @Override
  public int hashCode()
  {
    int result = 1;

    // Example: a true flag gives 31 * 1 + 1 = 32 and a false flag gives 31, matching equals, which
    // compares only the flag.
    result = 31 * result + (isPurchaseReviewFlow() ? 1 : 0);
    return result;
  }

  @Override
  public String toString()
  {
    return "AddressVerificationFragmentArgs{"
        + "isPurchaseReviewFlow=" + isPurchaseReviewFlow()
        + "}";
  }

}
