package promotion;

/**
 * A promotion banner's content: its texts, the offer link and its colours (PromotionHeader builds
 * one from a home page tile; PromotionBanner shows it).
 */
public interface BannerPromotion {
    String getColorBackground();

    String getLinkOffer();

    String getLinkText();

    String getSubTitle();

    String getTextColor();

    String getTitle();
}
