package com.evtetec.wdpro.aligator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One navigation step: a target (an Intent to start, a fragment to show) plus how to get there
 * (animations, whether it goes on the back stack). Entries are built with a Builder, run by a
 * {@link Navigator} and can be parceled, so an entry can wait in an Intent extra.
 */
public abstract class NavigationEntry<T> implements Parcelable {

    /**
     * Enter and exit animations (animation resource ids) of a navigation, and for fragments the
     * ones of popping back.
     */
    public static class CustomAnimations implements Parcelable {
        public final int enter;
        public final int exit;
        public final int popEnter;
        public final int popExit;

        public CustomAnimations(int enter, int exit) {
            this(enter, exit, 0, 0);
        }

        public CustomAnimations(int enter, int exit, int popEnter, int popExit) {
            this.enter = enter;
            this.exit = exit;
            this.popEnter = popEnter;
            this.popExit = popExit;
        }

        protected CustomAnimations(Parcel in) {
            this(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(enter);
            out.writeInt(exit);
            out.writeInt(popEnter);
            out.writeInt(popExit);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CustomAnimations> CREATOR = new Creator<CustomAnimations>() {
            @Override
            public CustomAnimations createFromParcel(Parcel in) {
                return new CustomAnimations(in);
            }

            @Override
            public CustomAnimations[] newArray(int size) {
                return new CustomAnimations[size];
            }
        };
    }

    /**
     * Base builder; B is the concrete builder type, so chained calls keep it.
     */
    public abstract static class Builder<B extends Builder<B, T>, T> {
        protected final Navigator navigator;
        protected T target;
        protected CustomAnimations animations;
        protected boolean push = true;

        protected Builder(Navigator navigator, T target) {
            this.navigator = navigator;
            this.target = target;
        }

        protected Builder(NavigationEntry<T> entry) {
            this.navigator = null;
            this.target = entry.target;
            this.animations = entry.animations;
            this.push = entry.push;
        }

        protected abstract B self();

        public abstract NavigationEntry<T> build();

        public B withAnimations(CustomAnimations animations) {
            this.animations = animations;
            return self();
        }

        /** The navigation is not added to the back stack. */
        public B noPush() {
            this.push = false;
            return self();
        }

        /** Builds the entry and hands it to the navigator this builder came from. */
        public void navigate() {
            if (navigator == null) {
                throw new IllegalStateException("This builder was not created by a Navigator");
            }
            navigator.navigateTo(build());
        }
    }

    protected T target;
    private final CustomAnimations animations;
    private final boolean push;

    protected NavigationEntry(Builder<?, T> builder) {
        this.target = builder.target;
        this.animations = builder.animations;
        this.push = builder.push;
    }

    /** Reads the base fields in the order writeToParcel writes them; the target comes from the subclass. */
    protected NavigationEntry(Parcel in, T target) {
        this.target = target;
        this.animations = in.readParcelable(CustomAnimations.class.getClassLoader());
        this.push = in.readInt() != 0;
    }

    public T getTarget() {
        return target;
    }

    public CustomAnimations getAnimations() {
        return animations;
    }

    public boolean isPush() {
        return push;
    }

    /** The class of the screen this entry leads to. */
    public abstract Class<?> getInternalTargetClass() throws ClassNotFoundException;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(animations, flags);
        out.writeInt(push ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
