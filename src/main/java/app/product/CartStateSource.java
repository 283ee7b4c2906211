/*
 * Declares a cart state source that reports availability, plus a nested cart state exposing an
 * item map and an active flag.
 */
package app.product;

import java.util.Map;

public interface CartStateSource {
    boolean isAvailable();

    interface CartState {
        Map getItems();

        boolean isActive();
    }
}
