package messaging;

/**
 * An in-app messaging CampaignRequest, identified by its id.
 */
public class CampaignRequest {
    private final String id;

    public CampaignRequest(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
