package inappmessage;

public class InAppMessage
{
    /**
     * Builder of {@link InAppMessage} objects
     */
    public static class Builder
    {
        /**
         * The instance being filled; build replaces it, so later setters never alter a returned
         * message.
         */
        private InAppMessage message;

        public Builder() {
            message = new InAppMessage();
        }

        public Builder withId(String id) {
            message.id = id;
            return this;
        }

        /**
         * Sets the title
         *
         * @param title
         *            Custom title
         */
        public Builder withTitle(String title) {
            this.message.title = title;
            return this;
        }

        /**
         * Sets the dismissible flag
         *
         * @param dismissible
         *            whether the message is dismissible.
         */
        public Builder withDismissible(Boolean dismissible) {
            this.message.dismissible = dismissible;
            return this;
        }

        public InAppMessage build() {
            InAppMessage built = message;
            // Resets the builder, so each build returns a distinct message and the builder starts
            // again from empty.
            message = new InAppMessage();
            return built;
        }
    }

    private String id;

    private String title;

    /**
     * Boxed, so null means the flag was never set.
     */
    private Boolean dismissible;

    private InAppMessage() {
        // Use Builder to construct
    }

    /**
     * Gets the ID of this message.
     *
     * @return The message ID.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getDismissible() {
        return dismissible;
    }
}
