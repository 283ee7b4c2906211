// Stand-in for androidx.navigation:navigation-common (NavOptions): single-top, pop-up-to and animations of
// one navigation.
package androidx.navigation;

/**
 * equals and hashCode are Object's here, so two NavOptions with the same values are not equal,
 * unlike the library, which compares all fields.
 */
public final class NavOptions {
    private final boolean singleTop;
    private final int popUpToId;
    private final boolean popUpToInclusive;
    private final int enterAnim;
    private final int exitAnim;
    private final int popEnterAnim;
    private final int popExitAnim;

    NavOptions(boolean singleTop, int popUpToId, boolean popUpToInclusive, int enterAnim, int exitAnim,
            int popEnterAnim, int popExitAnim) {
        this.singleTop = singleTop;
        this.popUpToId = popUpToId;
        this.popUpToInclusive = popUpToInclusive;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }

    public boolean shouldLaunchSingleTop() {
        return singleTop;
    }

    public int getPopUpToId() {
        return popUpToId;
    }

    @Deprecated
    public int getPopUpTo() {
        return popUpToId;
    }

    public boolean isPopUpToInclusive() {
        return popUpToInclusive;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public int getPopEnterAnim() {
        return popEnterAnim;
    }

    public int getPopExitAnim() {
        return popExitAnim;
    }

    public static final class Builder {
        private boolean singleTop;
        private int popUpToId = -1;
        private boolean popUpToInclusive;
        private int enterAnim = -1;
        private int exitAnim = -1;
        private int popEnterAnim = -1;
        private int popExitAnim = -1;

        public Builder setLaunchSingleTop(boolean singleTop) {
            this.singleTop = singleTop;
            return this;
        }

        public Builder setPopUpTo(int destinationId, boolean inclusive) {
            this.popUpToId = destinationId;
            this.popUpToInclusive = inclusive;
            return this;
        }

        public Builder setEnterAnim(int enterAnim) {
            this.enterAnim = enterAnim;
            return this;
        }

        public Builder setExitAnim(int exitAnim) {
            this.exitAnim = exitAnim;
            return this;
        }

        public Builder setPopEnterAnim(int popEnterAnim) {
            this.popEnterAnim = popEnterAnim;
            return this;
        }

        public Builder setPopExitAnim(int popExitAnim) {
            this.popExitAnim = popExitAnim;
            return this;
        }

        public NavOptions build() {
            return new NavOptions(singleTop, popUpToId, popUpToInclusive, enterAnim, exitAnim, popEnterAnim,
                    popExitAnim);
        }
    }
}
