/*
 * Creates LandingContent descriptors for landing page analytics, where a null shopId means the
 * home landing page and any other value means a category landing page. The tracking key, content
 * type and link category are all derived from shopId. For "Home" they are
 * "categoryLandingPage:Home", "categoryLandingPage" and "CategoryLanding"; for null they are
 * "homeLandingPage:featured", "homeLandingPage" and "Featured". The three variants differ in tile
 * type, in whether an asset id is used and in an extra check on the map. Each getMap call builds a
 * fresh map through a HomepageTracker.
 */
package analytics;

import com.evtetec.tdstoo.network.models.ocapimodels.Homepage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.resources.HomepageTracker;

public abstract class LandingContentFactory {

    /**
     * The tracker is given a one-element list holding this homepage. A non-null assetId selects
     * its withAssetId map; otherwise toAnalyticsMap is used. The result is copied into a new
     * HashMap before "link.category" is put, so the map the tracker returned is not written to and
     * any link.category it held is replaced.
     */
    private static Map<String, Object> buildLandingMap(final Homepage homepage, final String shopId, final String assetId) {
        List<Homepage> homepageList = new ArrayList<>();
        homepageList.add(homepage);

        HomepageTracker tracker = new HomepageTracker(homepageList);

        Map<String, Object> map;

        if (assetId != null) {
            map = new HashMap<>(tracker.withAssetId(assetId));
        } else {
            map = new HashMap<>(tracker.toAnalyticsMap());
        }

        map.put("link.category", getLinkCategory(shopId));

        return map;
    }

    private static String getLandingPage(String shopId) {
        return shopId != null ? "categoryLandingPage" : "homeLandingPage";
    }

    private static String getLinkCategory(String shopId) {
        return shopId != null ? "CategoryLanding" : "Featured";
    }

    private static String getContentTypeName(String shopId) {
        return getLandingPage(shopId);
    }

    private static String getPageKey(String shopId) {
        return getFullPageKey(shopId);
    }

    private static String getFullPageKey(String shopId) {
        return shopId != null ? "categoryLandingPage".concat(":").concat(shopId) : "homeLandingPage:featured";
    }

    public static LandingContent createFeaturedTile(final Homepage homepage, final String shopId, final String assetId) {
        return new LandingContent() {
            @Override
            public String getTrackingKey() {
                return getPageKey(shopId);
            }

            @Override
            public String getTileType() {
                return "FeaturedTile";
            }

            @Override
            public String getContentType() {
                return getContentTypeName(shopId);
            }

            @Override
            public int getLayoutType() {
                return homepage.getLayoutType();
            }

            @Override
            public Map<String, Object> getMap() {
                // requireNonNull throws NullPointerException when the built map has no non-null
                // "s.list1" value; otherwise the value is put back unchanged.
                Map<String, Object> map = buildLandingMap(homepage, shopId, assetId);
                String key = (String) map.get("s.list1");
                Objects.requireNonNull(key);
                map.put("s.list1", key);

                return map;
            }

        };
    }

    public static LandingContent createFeaturedContent(final Homepage homepage, final String shopId, final String assetId, final Boolean isTile) {
        return new LandingContent() {
            @Override
            public String getTrackingKey() {
                return getPageKey(shopId);
            }

            @Override
            public String getContentType() {
                return getContentTypeName(shopId);
            }

            @Override
            public int getLayoutType() {
                return homepage.getLayoutType();
            }

            @Override
            public Map<String, Object> getMap() {
                return buildLandingMap(homepage, shopId, assetId);
            }

            @Override
            public String getTileType() {
                // isTile is a boxed Boolean, so a null value throws NullPointerException here when
                // it is unboxed.
                return isTile ? "FeaturedTile" : "FeaturedProduct";
            }

        };
    }

    public static LandingContent createScrollContent(final Homepage homepage, final String shopId) {
        return new LandingContent() {
            @Override
            public String getTrackingKey() {
                return getPageKey(shopId);
            }

            @Override
            public String getTileType() {
                return "Scroll";
            }

            @Override
            public String getContentType() {
                return getContentTypeName(shopId);
            }

            @Override
            public int getLayoutType() {
                return homepage.getLayoutType();
            }

            @Override
            public Map<String, Object> getMap() {
                // Scroll content never uses an asset id, so its map always comes from
                // toAnalyticsMap.
                return buildLandingMap(homepage, shopId, null);
            }

        };
    }
}
