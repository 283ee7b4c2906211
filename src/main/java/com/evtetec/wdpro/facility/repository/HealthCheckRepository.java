/*
 * Supplies the data models for three health screens, guidelines, advisory and thank-you, each
 * through its own no-argument getter.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.HealthAdvisoryModel;
import com.evtetec.wdpro.facility.model.HealthGuidelines;
import com.evtetec.wdpro.facility.model.ThankYouModel;

public interface HealthCheckRepository {

    HealthGuidelines getDataForHealthGuidelinesScreen();

    HealthAdvisoryModel getDataForHealthAdvisoryScreen();

    ThankYouModel getDataForThankYouScreen();
}
