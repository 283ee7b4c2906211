/*
 * Describes a fragment destination: the fragment, the container view it goes into and an optional
 * tag. Builders collect these values and build the entry. writeToParcel stores the fragment's
 * class name and arguments ahead of the base fields, and the container and tag after them. The
 * parcel constructor reads everything back in that same order, creating a fresh fragment instance
 * by reflection.
 */
package com.evtetec.wdpro.aligator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * Navigation entry that shows a fragment in a container of the current activity. The fragment is
 * parceled as its class plus arguments and recreated on restore.
 */
public class FragmentNavigationEntry extends NavigationEntry<Fragment> {

    /** Container used when the builder names none: the activity's content view. */
    public static final int DEFAULT_CONTAINER_ID = android.R.id.content;

    public static class Builder extends NavigationEntry.Builder<FragmentNavigationEntry.Builder, Fragment> {
        private int containerId = DEFAULT_CONTAINER_ID;
        private String tag;

        public Builder(Fragment fragment) {
            // An entry built through this constructor has no navigator, so navigate() throws and
            // only build() can be used.
            this(null, fragment);
        }

        protected Builder(Navigator navigator, Fragment fragment) {
            super(navigator, fragment);
        }

        @Override
        protected FragmentNavigationEntry.Builder self() {
            return this;
        }

        @Override
        public FragmentNavigationEntry build() {
            return new FragmentNavigationEntry(this);
        }

        public FragmentNavigationEntry.Builder withContainerId(int containerId) {
            this.containerId = containerId;
            return this;
        }

        public FragmentNavigationEntry.Builder withTag(String tag) {
            this.tag = tag;
            return this;
        }
    }

    public static final Parcelable.Creator<FragmentNavigationEntry> CREATOR = new Parcelable.Creator<FragmentNavigationEntry>() {
        @Override
        public FragmentNavigationEntry createFromParcel(Parcel in) {
            return new FragmentNavigationEntry(in);
        }

        @Override
        public FragmentNavigationEntry[] newArray(int size) {
            return new FragmentNavigationEntry[size];
        }
    };

    private final int containerId;
    private final String tag;

    FragmentNavigationEntry(FragmentNavigationEntry.Builder builder) {
        super(builder);
        this.containerId = builder.containerId;
        this.tag = builder.tag;
    }

    FragmentNavigationEntry(Parcel in) {
        // restoreFragment runs inside the super call. That way the class name and arguments are
        // consumed from the parcel before the base reads its animations and push flag.
        super(in, restoreFragment(in));
        this.containerId = in.readInt();
        this.tag = in.readString();
    }

    private static Fragment restoreFragment(Parcel in) {
        String className = in.readString();
        Bundle arguments = in.readBundle(FragmentNavigationEntry.class.getClassLoader());
        try {
            // The fragment class needs a public no-argument constructor. Only the arguments bundle
            // survives, so any other state set on the original instance is lost.
            Fragment fragment = (Fragment) Class.forName(className).getDeclaredConstructor().newInstance();
            fragment.setArguments(arguments);
            return fragment;
        } catch (ReflectiveOperationException e) {
            // A class that cannot be found or instantiated makes unparceling fail with an
            // IllegalStateException instead of giving a null fragment.
            throw new IllegalStateException("Cannot restore fragment " + className, e);
        }
    }

    public int getContainerId() {
        return containerId;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public Class<?> getInternalTargetClass() {
        return target.getClass();
    }

    /** Fragment data goes first, because the parcel constructor restores it before the base fields. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(target.getClass().getName());
        out.writeBundle(target.getArguments());
        super.writeToParcel(out, flags);
        out.writeInt(containerId);
        out.writeString(tag);
    }
}
