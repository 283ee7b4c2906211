/*
 * Supplies the carousel configuration as one CarouselCTAsModel through a single no-argument
 * getter.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.CarouselCTAsModel;

public interface CarouselCTAsConfigRepository {
    CarouselCTAsModel getCarouselConfiguration();
}
