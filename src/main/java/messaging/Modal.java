package messaging;

import inappmessage.InAppMessage;

/**
 * An in-app message as it is shown: the message and whether it is on screen.
 */
public class Modal {
    private final InAppMessage message;
    private boolean showing;

    public Modal(InAppMessage message) {
        this.message = message;
    }

    public InAppMessage getMessage() {
        return message;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
