/*
 * Builds argument-free navigation directions whose action id is ViewIds.toAddressBookFragment.
 */
package app.resources;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class ToAddressBookDirections {
  @NonNull
  public static NavDirections toAddressBook() {
    return new ActionOnlyNavDirections(ViewIds.toAddressBookFragment);
  }
}
