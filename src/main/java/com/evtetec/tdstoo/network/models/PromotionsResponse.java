/*
 * Gson model for promotion content delivered as marketing spots, alongside the ids from
 * BaseResponse. The nested classes mirror the JSON nesting: each espot holds espotData, whose
 * MarketingSpotData list holds activity data lists, whose MarketingContentDescription entries
 * carry the content string from xmktDesc_FileContents. Reaching content takes four list or object
 * steps, and each is null when its key is absent, so callers must check at every level.
 */
package com.evtetec.tdstoo.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionsResponse extends BaseResponse{

    @SerializedName("espots")
    private List<Espot> espots;

    public List<Espot> getEspots() {
        return espots;
    }

    public class Espot {

        @SerializedName("espotData")
        private EspotData espotData;

        public EspotData getEspotData() {
            return espotData;
        }
    }

    public class EspotData {

        @SerializedName("MarketingSpotData")
        private List<MarketingSpotData> marketingSpotData;

        public List<MarketingSpotData> getMarketingSpotData() {
            return marketingSpotData;
        }
    }

    public class MarketingSpotData {

        @SerializedName("baseMarketingSpotActivityData")
        private List<ActivityData> baseMarketingSpotActivityData;

        public List<ActivityData> getBaseMarketingSpotActivityData() {
            return baseMarketingSpotActivityData;
        }
    }

    public class ActivityData {

        @SerializedName("MarketingContentDescription")
        private List<MarketingContentDescription> marketingContentDescription;

        public List<MarketingContentDescription> getMarketingContentDescription() {
            return marketingContentDescription;
        }
    }

    public class MarketingContentDescription {

        @SerializedName("xmktDesc_FileContents")
        private String content;

        public String getContent() {
            return content;
        }
    }
}
