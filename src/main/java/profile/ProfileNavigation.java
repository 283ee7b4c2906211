/*
 * Provides one static accessor that delegates to ToAddressBookDirections.toAddressBook and returns
 * its NavDirections.
 */
package profile;

import app.resources.ToAddressBookDirections;

import androidx.navigation.NavDirections;

public abstract class ProfileNavigation {
    public static NavDirections getNavigation() {
        return ToAddressBookDirections.toAddressBook();
    }
}
