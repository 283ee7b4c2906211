package com.evtetec.wdpro.commons;

import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;

/**
 * Map settings of the host app that the commons library reads.
 */
public interface CommonsMapConfiguration {

    /** Bounds of the destination's property; a location inside them counts as on property. */
    LatitudeLongitudeBounds getDestinationPropertyBounds();
}
