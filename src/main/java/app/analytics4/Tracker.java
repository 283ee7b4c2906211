/*
 * Declares analytics reporting: site section and content type as optional values, plus actions and
 * states with parameter maps.
 */
package app.analytics4;

import com.google.common.base.Optional;

import java.util.Map;

public interface Tracker {

    void setSiteSection(Optional siteSection);

    void setContentType(Optional contentType);

    void trackAction(String action, Map params);

    void trackState(String state, Map params);
}
