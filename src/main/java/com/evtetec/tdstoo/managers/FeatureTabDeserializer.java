/*
 * Turns a homepage feature response body into an ordered list of homepage modules. parseResponse
 * cleans the raw text into JSON and parses it with Gson into a FeatureResponse. It then walks the
 * response's keyed map: the shop tab module goes to the remote configuration cache, the footer
 * slot is dropped, and each other entry goes into a sorted map keyed by the digits in its key. The
 * sorted values become homepageList, which is returned and kept as the last successful result.
 */
package com.evtetec.tdstoo.managers;

import android.text.TextUtils;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;
import com.evtetec.tdstoo.network.models.FeatureResponse;
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage;
import com.evtetec.tdstoo.utils.StringUtil;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

@Instrumented
public class FeatureTabDeserializer {
    private static final String TAG = "FeaturedTabDeserializer";
    /**
     * Two-digit padding keeps string order equal to numeric order for indexes 0 to 99, so the
     * TreeMap puts "02" before "10".
     */
    private static final String HOMEPAGE_SORT_FORMAT = "00";
    private static final String SHOP_TAB_MODULE = "shopTab-1";
    private static final String FOOTER_VISA_SLOT = "Footer-Visa-SLot";
    private static final String PROMO_BANNER = "header-banner-m";
    private static final DecimalFormat decimalFormatter = new DecimalFormat(HOMEPAGE_SORT_FORMAT);

    private final RemoteConfigurationCache remoteConfigStore;
    private final Gson gson;

    private List<Homepage> homepageList;

    public FeatureTabDeserializer(RemoteConfigurationCache remoteConfigStore, Gson gson) {
        this.remoteConfigStore = remoteConfigStore;
        this.gson = gson;
    }

    private String getIndexFromKey(Map.Entry<String, Homepage> obj) {
        // Keeps only the digits, so "module-12" gives "12" and "header-banner-m" gives "". That is
        // why the banner is forced to "0" and marked as a promotion.
        String indexKey = obj.getKey().replaceAll("[^0-9]", "");
        if (obj.getKey().equals(PROMO_BANNER)) {
            obj.getValue().setPromotion(true);
            indexKey = "0";
        }
        return indexKey;
    }

    private TreeMap<String, Homepage> getSortedFeatureResponse(FeatureResponse featureResponse) {
        TreeMap<String, Homepage> treemap = new TreeMap<String, Homepage>();

        for (Map.Entry<String, Homepage> entry : featureResponse.getHomepageMap().entrySet()) {
            Homepage homepage = entry.getValue();
            // The shop tab key is matched ignoring case, while the footer key must match exactly.
            if (SHOP_TAB_MODULE.equalsIgnoreCase(entry.getKey())) {
                setShopTabModule(homepage);
            } else if(!FOOTER_VISA_SLOT.equals(entry.getKey())) {
                String indexKey = getIndexFromKey(entry);
                setHomePageWithOrderByKey(treemap, indexKey, homepage);
            }
        }
        return treemap;
    }

    private void setHomePageWithOrderByKey(TreeMap<String, Homepage> treemap, String indexKey, Homepage homepage) {
        // Keys without digits are dropped. For example "module-7" becomes 7 and is stored under
        // "07" with index 7. Keys that share a number, such as "a-3" and "b-03", both map to "03",
        // and the later one replaces the earlier. A digit run too large for an int makes parseInt
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(indexKey)) {
            int key = Integer.parseInt(indexKey);
            indexKey = decimalFormatter.format(key);
            homepage.setIndex(key);
            treemap.put(indexKey, homepage);
        }
    }

    private void setShopTabModule(Homepage homepage) {
        remoteConfigStore.setShopTabModule(homepage);
    }

    public List<Homepage> parseResponse(ResponseBody response) {
        try {
            // Wraps the body as the value of a result field after stripping HTML comments. Because
            // "." does not match line breaks, a comment that spans several lines stays in the
            // text.
            String responseString = String.format("%s%s%s", "{result:", response.string().replaceAll("<!--.*?-->", ""), "}");
            // Pretty-formatting runs before the removal below, and that pattern's ".*" cannot
            // match across line breaks.
            String jsonOutput = StringUtil.jsonToPrettyFormat(responseString);
            // Remove the conversation_id field from the response
            jsonOutput = jsonOutput.replaceAll("\\s*\\\"conversation_id\\\" *: *\\\".*\\\"(,|(?=\\s+\\}))", "");

            FeatureResponse featureResponse = gson == null ? gson.fromJson(jsonOutput, FeatureResponse.class) :
                    GsonInstrumentation.fromJson(gson, jsonOutput, FeatureResponse.class);
            TreeMap<String, Homepage> sortmap = getSortedFeatureResponse(featureResponse);
            // Values come out in key order, so the list is sorted by index with the promotion
            // banner first.
            homepageList = new ArrayList<Homepage>(sortmap.values());

        } catch (IOException e) {
            LogInstrumentation.i(TAG, e.toString());
            e.printStackTrace();
        }
        // After an IOException this returns the previous list, which is null until a parse has
        // succeeded.
        return homepageList;
    }

}
