/*
 * Describes an activity destination as an Intent plus an optional options bundle. The builder's
 * flag and category methods change the very Intent it was given, so the caller's Intent shows
 * those changes too. When parceled, the Intent is written before the base fields and the options
 * after them. This matches the order in which the parcel constructor reads them.
 */
package com.evtetec.wdpro.aligator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Navigation entry that starts an activity from an Intent.
 */
public class IntentNavigationEntry extends NavigationEntry<Intent> {

    public static class Builder extends NavigationEntry.Builder<IntentNavigationEntry.Builder, Intent> {
        private Bundle activityOptions;

        public Builder(Intent intent) {
            this(null, intent);
        }

        protected Builder(Navigator navigator, Intent intent) {
            super(navigator, intent);
        }

        @Override
        protected IntentNavigationEntry.Builder self() {
            return this;
        }

        @Override
        public IntentNavigationEntry build() {
            return new IntentNavigationEntry(this);
        }

        public IntentNavigationEntry.Builder clearTop() {
            // Adds to the Intent's existing flags instead of replacing them, so clearTop and
            // singleTop can be combined.
            target.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return this;
        }

        public IntentNavigationEntry.Builder singleTop() {
            target.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }

        /** Leaves the uri to whatever app outside handles it (a browser for a web url). */
        public IntentNavigationEntry.Builder launchWithImplicitIntent() {
            target.addCategory(Intent.CATEGORY_BROWSABLE);
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return this;
        }

        public IntentNavigationEntry.Builder withActivityOptions(ActivityOptionsCompat options) {
            // The options are turned into a Bundle right away, so the entry can be parceled with
            // them. Passing null clears any options set earlier.
            this.activityOptions = options == null ? null : options.toBundle();
            return this;
        }
    }

    public static final Parcelable.Creator<IntentNavigationEntry> CREATOR = new Parcelable.Creator<IntentNavigationEntry>() {
        @Override
        public IntentNavigationEntry createFromParcel(Parcel in) {
            return new IntentNavigationEntry(in);
        }

        @Override
        public IntentNavigationEntry[] newArray(int size) {
            return new IntentNavigationEntry[size];
        }
    };

    private final Bundle activityOptions;

    IntentNavigationEntry(IntentNavigationEntry.Builder builder) {
        super(builder);
        this.activityOptions = builder.activityOptions;
    }

    IntentNavigationEntry(Parcel in) {
        super(in, (Intent) in.readParcelable(Intent.class.getClassLoader()));
        this.activityOptions = in.readBundle(getClass().getClassLoader());
    }

    /** Options bundle for startActivity, or null. */
    public Bundle getActivityOptions() {
        return activityOptions;
    }

    @Override
    public Class<?> getInternalTargetClass() throws ClassNotFoundException {
        // An implicit Intent, one that names only an action or data and no component, has no class
        // to report. In that case this throws ClassNotFoundException instead of returning null.
        if (target.getComponent() == null) {
            throw new ClassNotFoundException("Implicit intent: " + target);
        }
        // Class.forName resolves the name with this class's loader, so the component's class must
        // be loadable from this app.
        return Class.forName(target.getComponent().getClassName());
    }

    /** The Intent goes first, because the parcel constructor reads it before the base fields. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(target, flags);
        super.writeToParcel(out, flags);
        out.writeBundle(activityOptions);
    }
}
