package messaging;

/**
 * An in-app messaging MessageEvent, identified by its id.
 */
public class MessageEvent {
    private final String id;

    public MessageEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
