package messaging;

/**
 * An in-app messaging Campaign, identified by its id.
 */
public class Campaign {
    private final String id;

    public Campaign(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
