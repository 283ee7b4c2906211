/*
 * Contract for gathering a result list from a context object and naming the keys covered.
 */
package app.crypto;

import java.util.List;
import java.util.Set;

// CHECKSTYLE:SKIP file

public interface Collector {
    List collect(Object context);

    Set keys();

    public interface Source {
        Object getValue();

        List getItems();
    }
}
