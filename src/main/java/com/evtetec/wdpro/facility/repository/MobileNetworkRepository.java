/*
 * Supplies three modules: a list of double card modules, the single videos and a video module.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.DoubleCardModule;
import com.evtetec.wdpro.facility.model.SingleVideoModule;
import com.evtetec.wdpro.facility.model.VideoModule;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface MobileNetworkRepository {

    @Nonnull
    public List<DoubleCardModule> getDoubleCardModules();

    /**
     * Nullable, unlike the list getter above, so callers must check for null.
     */
    @Nullable
    public SingleVideoModule getSingleVideos();

    public VideoModule getVideoModule();
}
