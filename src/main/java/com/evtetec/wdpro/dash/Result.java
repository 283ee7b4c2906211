/*
 * Defines a list of results that can be loaded, reports success and notifies change listeners; the
 * three string constants are fixed key names.
 */
package com.evtetec.wdpro.dash;

import java.util.List;

public interface Result<E> extends List<E> {
    String LAST_UPDATE = "lastUpdate";
    String EXPIRATION_DOCUMENT = "doc_expiration";
    String LAST_OFFLINE_TRANSITION = "lastOfflineTransition";

    void addChangeListener(ChangeListener<Result<E>> listener);

    void removeChangeListeners();

    void load();

    boolean isSuccess();

    void removeChangeListener(ChangeListener<Result<E>> resultChangeListener);
}
