package app.callbacks3;

import java.util.List;

public interface ResultCallback {
    /**
     * Receives a list of unspecified element type with its response code.
     */
    void onResult(List<?> list, String responseCode);
}
