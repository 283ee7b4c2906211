package app.pool;

/**
 * The private constructor means only nested classes can extend this type.
 */
public abstract class ReleaseToken {

    /**
     * A private constructor to guarantee that ReleaseToken implementations are nested.
     */
    private ReleaseToken() {

    }

    /**
     * Creates a new {@link app.pool.ReleaseToken}
     */
    public static ReleaseToken create() {
        return new ReleaseTokenImpl();
    }

    /**
     * Resets the released state of an ReleaseToken.
     *
     * @param released {@code true} if the object is currently released.
     */
    abstract void setReleased(boolean released);

    /**
     * If an ReleaseToken was nested inside a freed object, this will throw {@link IllegalStateException}.
     */
    public abstract void throwIfReleased();

    private static class ReleaseTokenImpl extends ReleaseToken {
        /**
         * Volatile so a release on one thread is seen by throwIfReleased on another.
         */
        private volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void throwIfReleased() {
            // Throws from release until the next acquire clears the flag.
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
