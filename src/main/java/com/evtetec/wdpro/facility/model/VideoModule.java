/*
 * Builds a view model of a video section from three deserialized lists. The Jackson creator
 * constructor walks the description modules, picking out primary and secondary CTAs, the header
 * title and subtitle, and a deeplink, then reads the analytics list value and hands the card
 * modules to getVideosFromDTO. That method turns each module's CardDTO entries into Card objects,
 * each carrying a CardCTA whose JSON payload is assembled from the card's deeplinks, media and
 * item configuration, and files the resulting list under the in-park or off-park variant by module
 * id. There are no setters, so every field is fixed once the constructor returns.
 */
package com.evtetec.wdpro.facility.model;

import android.net.Uri;

import com.evtetec.wdpro.facility.dto.CardDTO;
import com.evtetec.wdpro.facility.dto.ConfigurationsDTO;
import com.evtetec.wdpro.facility.dto.DscribeDeeplinkDTO;
import com.evtetec.wdpro.facility.dto.DscribeMediaDTO;
import com.evtetec.wdpro.facility.dto.ModuleDTO;
import com.evtetec.wdpro.facility.dto.VideoConfigurationDTO;
import com.evtetec.wdpro.facility.dto.VideoItemConfigurationDTO;
import com.evtetec.wdpro.facility.dto.VideoModuleDTO;
import com.evtetec.wdpro.facility.dto.VideoSectionDTO;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.List;

public class VideoModule implements Serializable {
    /**
     * Filled by getVideosFromDTO only for a card module whose id is inParkVideos or offParkVideos;
     * each stays null if no such module is present, and a later module with the same id replaces
     * an earlier one.
     */
    private CardsListVariant  inPark, offPark;
    private static final String IN_PARK_VIDEOS = "inParkVideos";
    private static final String OFF_PARK_VIDEOS = "offParkVideos";
    private static final String PRIMARY_CTA = "primaryCta";
    private static final String SECONDARY_CTA = "secondaryCta";
    private static final String HEADER = "header";
    /**
     * Query parameter name looked for in a card deeplink; its presence makes that card's CardCTA
     * carry no JSON payload.
     */
    private static final String VIDEO_CTX_PARAM = "CTX";
    private String title;
    private String subtitle;
    private CTA primaryCta, secondaryCta;
    /**
     * Reassigned for every description module, so after construction it holds the id of the last
     * one; getVideosFromDTO passes this value to every Card it builds.
     */
    private String id;
    private String analyticsListValue;
    /**
     * Taken from the first deeplink of each description module that has a deeplink list, so the
     * last such module wins.
     */
    private String deeplink;
    /**
     * Overwritten for each card that has a deeplink with id card, so after construction these hold
     * the last such card's href and title, or stay null if none had one.
     */
    private String cardDeepLink = null;
    private String cardTitle = null;
    private Card card;

    /**
     * Jackson calls this with the descriptions, configurations and modules properties; all three
     * must be non-null, or the loop, getAnalyticsListValue or getVideosFromDTO throws
     * NullPointerException. The steps run in this order so that id already holds the last
     * description id when cards are built.
     */
    @JsonCreator
    public VideoModule(
            @JsonProperty(value = "descriptions") List<ModuleDTO<VideoSectionDTO, VideoConfigurationDTO>> moduleDtos,
            @JsonProperty(value = "configurations") ConfigurationsDTO configurations,
            @JsonProperty(value = "modules")  List<VideoModuleDTO>  videoModules) {
        for(ModuleDTO moduleDto : moduleDtos) {
            this.id = moduleDto.getId();
            // A switch on a String throws NullPointerException for a null value, so every
            // description module needs an id; ids other than the three constants only feed the
            // deeplink step below.
            switch (this.id) {
                case PRIMARY_CTA:
                    // The CTA cases cast the sections to VideoSectionDTO and read deeplink zero,
                    // so these modules need a non-empty deeplink list; an empty one throws
                    // IndexOutOfBoundsException.
                    primaryCta = new CTA(((VideoSectionDTO) moduleDto.getSections()).getAccessibleText(),
                            ((VideoSectionDTO) moduleDto.getSections()).getAnalyticsAction(),
                            ((VideoSectionDTO) moduleDto.getSections()).getText(),
                            ((DscribeDeeplinkDTO) moduleDto.getDeepLinks().get(0)).href);
                    break;
                case SECONDARY_CTA:
                    secondaryCta = new CTA(((VideoSectionDTO) moduleDto.getSections()).getAccessibleText(),
                            ((VideoSectionDTO) moduleDto.getSections()).getAnalyticsAction(),
                            ((VideoSectionDTO) moduleDto.getSections()).getText(),
                            ((DscribeDeeplinkDTO) moduleDto.getDeepLinks().get(0)).href);
                    break;
                case HEADER:
                    title = ((VideoSectionDTO) moduleDto.getSections()).getTitle();
                    subtitle = ((VideoSectionDTO) moduleDto.getSections()).getSubtitle();
                    break;
            }
            // Runs for every description, including CTA and header modules; a non-null but empty
            // list still throws at get(0), while a null first entry leaves deeplink unchanged.
            if (moduleDto.getDeepLinks() != null) {
                DscribeDeeplinkDTO deeplinkDTO = (DscribeDeeplinkDTO) moduleDto.getDeepLinks().get(0);
                if (deeplinkDTO != null) {
                    deeplink = deeplinkDTO.href;
                }
            }
        }
        analyticsListValue = configurations.getAnalyticsListValue();
        getVideosFromDTO(videoModules);
    }

    /**
     * Returns true when the link parses to a Uri that has a CTX query parameter; for example a
     * link ending in ?CTX=abc gives true, a link with no query gives false, and null gives false
     * without parsing.
     */
    private boolean deeplinkHasCTXQueryParam(String deepLink) {
        if (deepLink != null) {
            Uri uri = Uri.parse(deepLink);
            String param = uri.getQueryParameter(VIDEO_CTX_PARAM);
            return param != null;
        } else {
            return false;
        }
    }

    /**
     * Each module's card list is built eagerly by toList, which runs the function once per CardDTO
     * in order; videoModules and each module's modules list must be non-null.
     */
    private void getVideosFromDTO(List<VideoModuleDTO> videoModules) {
        for (VideoModuleDTO videoModule:  videoModules) {
            ImmutableList cards = FluentIterable.from(videoModule.modules)
                    .transform(new Function<CardDTO, Card>() {
                        @Override
                        public Card apply(CardDTO input) {
                            // Every local starts null so that a card missing its sections,
                            // configurations or deeplinks still builds, with the matching keys
                            // left out of the CTA JSON.
                            String title = null;
                            String subtitle = null;
                            String lob = null;
                            String campaignCode = null;
                            String analyticsTitle = null;
                            String videoDeepLink = null;
                            List<Float> chapterBreaks = null;
                            ArrayNode additionalCtas = null;
                            if (input.getSections() != null) {
                                title = input.getSections().getTitle();
                                subtitle = input.getSections().getSubtitle();
                            }
                            List<DscribeMediaDTO> mediaDTOs = input.getMedia();
                            VideoItemConfigurationDTO itemConfigs = input.getConfigurations();
                            analyticsTitle = itemConfigs != null ? itemConfigs.getAnalyticsTitle() : null;
                            if (itemConfigs != null) {
                                lob = itemConfigs.getLob();
                                campaignCode = itemConfigs.getCampaignCode();
                                chapterBreaks = itemConfigs.getChapterBreaks();
                            }
                            // A new ObjectMapper is created for each card and used only as a
                            // factory for the JSON nodes assembled below.
                            ObjectMapper mapper = new ObjectMapper();
                            additionalCtas = mapper.createArrayNode();
                            ObjectNode ctaNode = mapper.createObjectNode();
                            boolean ctaHasCTXQueryParam = false;
                            // getDeepLinks must be non-null, and a null deeplink id throws in the
                            // switch. A cta id sets the main CTA keys, a card id supplies the
                            // video deeplink and the CTX check, and an additionalCtas id appends
                            // one entry to the array; other ids are ignored, and a repeated cta or
                            // card id overwrites the earlier values.
                            for (DscribeDeeplinkDTO deepLinkDTO : input.getDeepLinks()) {
                                switch (deepLinkDTO.id) {
                                    case "cta":
                                        ctaNode.put("ctaDeeplink", deepLinkDTO.href);
                                        ctaNode.put("ctaText", deepLinkDTO.title);
                                        break;
                                    case "card":
                                        videoDeepLink = deepLinkDTO.href;
                                        ctaHasCTXQueryParam = deeplinkHasCTXQueryParam(videoDeepLink);
                                        cardDeepLink = videoDeepLink;
                                        cardTitle = deepLinkDTO.title;
                                        break;
                                    case "additionalCtas":
                                        ObjectNode additionalCta = mapper.createObjectNode();
                                        additionalCta.put("ctaDeeplink", deepLinkDTO.href);
                                        additionalCta.put("ctaText", deepLinkDTO.title);
                                        additionalCtas.add(additionalCta);
                                        break;
                                }
                            }
                            // Optional keys are added only when they carry data, so an empty
                            // additionalCtas array, a null campaign code or an empty chapter list
                            // never appears in the payload.
                            if (additionalCtas.size() > 0) {
                                ctaNode.putPOJO("additionalCtas", additionalCtas);
                            }
                            if (campaignCode != null) {
                                ctaNode.put("campaignCode", campaignCode);
                            }
                            if (chapterBreaks != null && !chapterBreaks.isEmpty()) {
                                ctaNode.putPOJO("chapterBreaks", chapterBreaks);
                            }
                            if (analyticsTitle != null) {
                                ctaNode.put("analyticsTitle", analyticsTitle);
                            }
                            if (title != null) {
                                ctaNode.put("title", title);
                            }
                            if (subtitle != null) {
                                ctaNode.put("subtitle", subtitle);
                            }
                            // Media are matched by id in the same way; mediaDTOs must be non-null,
                            // and for a repeated id the last url wins, so media thumbnail a then
                            // thumbnail b leaves thumbnailUrl as b.
                            String thumbnailAnimationUrl = null;
                            String thumbnailUrl = null;
                            for (DscribeMediaDTO media : mediaDTOs) {
                                switch (media.id) {
                                    case "video":
                                        ctaNode.put("videoURL", media.getUrl());
                                        break;
                                    case "thumbnailGif":
                                        thumbnailAnimationUrl = media.getUrl();
                                        break;
                                    case "thumbnail":
                                        thumbnailUrl = media.getUrl();
                                        break;
                                }
                            }
                            // When the card deeplink has a CTX parameter the assembled node is
                            // dropped and null is passed instead; a card href ending in ?CTX=1
                            // gives a CardCTA with no JSON but still the deeplink, campaign code
                            // and title.
                            CardCTA cta = new CardCTA(ctaHasCTXQueryParam ? null : ctaNode, videoDeepLink, campaignCode, title);
                            // id here is the enclosing object's id field, the last description id
                            // set by the constructor, not a value from the card.
                            return new Card(cta, thumbnailAnimationUrl, thumbnailUrl, campaignCode, analyticsTitle,
                                                title, id, lob);
                        }
                    }).toList();
            // getId must be non-null, and getConfigurations must be non-null for the two matched
            // ids; cards built for a module with any other id are discarded.
            if (videoModule.getId().equals(IN_PARK_VIDEOS)) {
                this.inPark = new CardsListVariant(cards, videoModule.getConfigurations().getVisible());
            } else if (videoModule.getId().equals(OFF_PARK_VIDEOS)) {
                this.offPark = new CardsListVariant(cards, videoModule.getConfigurations().getVisible());
            }
        }
    }

    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getId() {
        return id;
    }

    public CardsListVariant getInPark() {
        return inPark;
    }

    public CardsListVariant getOffPark() {
        return offPark;
    }

    public CTA getPrimaryCta() {
        return primaryCta;
    }

    public CTA getSecondaryCta() {
        return secondaryCta;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
