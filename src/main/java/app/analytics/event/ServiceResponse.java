/*
 * Service reply contract: body, headers, optional content type and error body.
 */
package app.analytics.event;

import com.google.common.base.Optional;

import java.util.Map;

public interface ServiceResponse {
    Optional getErrorBody();

    Map getHeaders();

    String getBody();

    Optional getContentType();
}
