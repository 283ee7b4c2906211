/*
 * Supplies the data model for the Dpa card through one getter.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.DpaCardModule;

public interface DpaRepository {
    DpaCardModule getDataForDpaCardItem();
}
