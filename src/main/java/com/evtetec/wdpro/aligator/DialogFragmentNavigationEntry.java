/*
 * Wraps a DialogFragment as a navigation entry with an optional tag that can be written to and
 * rebuilt from a Parcel. Rather than parcelling the fragment itself, it stores the fragment's
 * class and argument Bundle and later builds a new fragment from them. The Builder creates entries
 * directly or copies an existing one. The Parcel constructor must read values in the same order
 * writeToParcel wrote them.
 */
package com.evtetec.wdpro.aligator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evtetec.wdpro.dlog.DLog;

public class DialogFragmentNavigationEntry extends NavigationEntry<DialogFragment> {

    /**
     * The tag is optional and stays null unless withTag is called.
     */
    public static class Builder extends NavigationEntry.Builder<DialogFragmentNavigationEntry.Builder, DialogFragment> {
        private String tag;

        public Builder(final DialogFragment fragment) {
            // Passes a null navigator to the base builder.
            this(null, fragment);
        }

        @Override
        protected DialogFragmentNavigationEntry.Builder self() {
            return this;
        }

        protected Builder(Navigator navigator, DialogFragment fragment) {
            super(navigator, fragment);
        }

        @Override
        public DialogFragmentNavigationEntry build() {
            return new DialogFragmentNavigationEntry(this);
        }

        public Builder(DialogFragmentNavigationEntry entry) {
            super(entry);

            // Use a fresh fragment instance of the same type and arguments
            target = createFragment(target.getClass(), target.getArguments());
            tag = entry.tag;
        }

        public String getTag() {
            return tag;
        }

        public DialogFragmentNavigationEntry.Builder withTag(final String tag) {
            this.tag = tag;
            return this;
        }
    }

    public static final Parcelable.Creator<DialogFragmentNavigationEntry> CREATOR
            = new Parcelable.Creator<DialogFragmentNavigationEntry>() {
        @Override
        public DialogFragmentNavigationEntry createFromParcel(Parcel in) {
            return new DialogFragmentNavigationEntry(in);
        }

        @Override
        public DialogFragmentNavigationEntry[] newArray(int size) {
            return new DialogFragmentNavigationEntry[size];
        }
    };

    private String tag;

    DialogFragmentNavigationEntry(DialogFragmentNavigationEntry.Builder builder) {
        super(builder);
        this.tag = builder.getTag();
    }

    DialogFragmentNavigationEntry(Parcel in) {
        // restoreFragment runs as the super-call argument, so the fragment class and arguments are
        // read before the base class reads its own fields, matching the write order.
        super(in, restoreFragment(in));
        tag = (String) in.readValue(null);
    }

    /**
     * The class needs an accessible no-argument constructor. On InstantiationException or
     * IllegalAccessException the error is logged and null is returned.
     */
    private static DialogFragment createFragment(final Class fragmentClass, final Bundle arguments) {
        DialogFragment fragment = null;
        try {
            fragment = (DialogFragment) fragmentClass.newInstance();
            fragment.setArguments(arguments);
        } catch (InstantiationException e) {
            DLog.e(e, "Error restoring DialogFragment");
        } catch (IllegalAccessException e) {
            DLog.e(e, "Error restoring DialogFragment");
        }

        return fragment;
    }

    private static DialogFragment restoreFragment(Parcel in) {
        final Class fragmentType = (Class) in.readValue(null);
        final Bundle arguments = (Bundle) in.readValue(null);

        return createFragment(fragmentType, arguments);
    }

    /**
     * Only the class and arguments are written, so fragment state held outside its arguments is
     * not carried across.
     */
    private void storeFragment(Fragment fragment, Parcel out) {
        out.writeValue(fragment.getClass());
        out.writeValue(fragment.getArguments());
    }

    @Override
    public Class<?> getInternalTargetClass() throws ClassNotFoundException {
        // Gives the wrapped fragment's runtime subclass, not DialogFragment itself.
        return getTarget().getClass();
    }

    protected String getTag() {
        return tag;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fragment data goes first, then base fields, then the tag, which is the order the Parcel
        // constructor reads.
        storeFragment(getTarget(), out);
        super.writeToParcel(out, flags);
        out.writeValue(tag);
    }
}
