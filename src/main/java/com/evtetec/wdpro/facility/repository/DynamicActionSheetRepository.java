/*
 * Supplies the dynamic action sheet items as a list annotated never null.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.DynamicActionSheetItem;

import java.util.List;

import javax.annotation.Nonnull;

public interface DynamicActionSheetRepository {

    @Nonnull
    List<DynamicActionSheetItem> getItems();

}
