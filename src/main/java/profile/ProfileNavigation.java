package profile;

import app.resources.ToAddressBookDirections;

import h7.v_2;

public abstract class ProfileNavigation {
    /**
     * Always returns the address-book action, whatever the caller's state.
     */
    public static v_2 getNavigation() {
        return ToAddressBookDirections.toAddressBook();
    }
}
