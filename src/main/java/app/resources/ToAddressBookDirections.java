package app.resources;

import androidx.annotation.NonNull;

import h7.a_2;
import h7.v_2;

public abstract class ToAddressBookDirections {
  @NonNull
  public static v_2 toAddressBook() {
    // The action is built from the address book fragment id alone, and no arguments are passed.
    return new a_2(ViewIds.toAddressBookFragment);
  }
}
