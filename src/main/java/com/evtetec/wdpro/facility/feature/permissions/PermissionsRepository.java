/*
 * Resolves a FlowModel for a LOB key; the key and the result may both be null.
 */
package com.evtetec.wdpro.facility.feature.permissions;

import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel;

import javax.annotation.Nullable;

public interface PermissionsRepository {
    @Nullable
    FlowModel getLOB(@Nullable String lob);
}
