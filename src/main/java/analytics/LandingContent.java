package analytics;

import java.util.Map;

/**
 * One landing-page element as reported to analytics. The LandingContentFactory implementations
 * build a new map on every getMap call, so callers may change it.
 */
public interface LandingContent {
    /**
     * Returns trackingKey based on the category of the landing page
     *
     * Example: "homeLandingPage:featured", "categoryLandingPage:Home"
     *
     * @return trackingKey
     */
    String getTrackingKey();

    /**
     * Returns the tileType
     *
     * Example: "FeaturedProduct", "FeaturedTile", "Scroll"
     *
     * @return tileType
     */
    String getTileType();

    /**
     * Returns the page name of the page we're on.
     *
     * Example: "homeLandingPage", "categoryLandingPage"
     *
     * @return contentType
     */
    String getContentType();

    /**
     * Returns the layout code
     *
     * @return layoutCode
     */
    int getLayoutType();

    /**
     * Returns the analytics Map
     *
     * @return map
     */
    Map<String, Object> getMap();
}
