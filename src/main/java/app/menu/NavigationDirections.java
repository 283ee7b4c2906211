/*
 * Builds navigation actions for the menu screens. Destinations without arguments get a plain
 * ActionOnlyNavDirections that carries only an id from ViewIds. Three destinations get their own
 * NavDirections classes, which keep their arguments in a private HashMap and copy them into a
 * Bundle in getArguments. ToGuestSupport and ToContactUs need a non-null analytics path at
 * construction, while ToOrderHistoryFragment starts empty and takes an optional app-link flag
 * through a chained setter. Each class bases equals and hashCode on its stored arguments together
 * with its action id.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources.ViewIds;

import java.util.HashMap;

public abstract class NavigationDirections
{
    @NonNull
    public static ToGuestSupport toGuestSupport(@NonNull String analyticsPath)
    {
        return new ToGuestSupport(analyticsPath);
    }

    /**
     * These destinations take no arguments, so ActionOnlyNavDirections supplies an empty Bundle
     * along with the id from ViewIds.
     */
    public static NavDirections toAddressBookFragment()
    {
        return new ActionOnlyNavDirections(ViewIds.toAddressBookFragment);
    }

    public static NavDirections toPaymentCardsFragment()
    {
        return new ActionOnlyNavDirections(ViewIds.toPaymentCardsFragment);
    }

    public static NavDirections toCustomAppIconFragment()
    {
        return new ActionOnlyNavDirections(ViewIds.toCustomAppIconFragment);
    }

    @NonNull
    public static ToContactUs toContactUs(@NonNull String analyticsPath)
    {
        return new ToContactUs(analyticsPath);
    }

    public static NavDirections toAboutFragment()
    {
        return new ActionOnlyNavDirections(ViewIds.toAboutFragment);
    }

    /**
     * Returns the concrete type so that callers can chain setFromAppLink before navigating.
     */
    @NonNull
    public static ToOrderHistoryFragment toOrderHistoryFragment()
    {
        return new ToOrderHistoryFragment();
    }

    /**
     * The action to guest support, with one string argument stored under the key analytics_path.
     * Its private constructor means instances come only from toGuestSupport.
     */
    public static class ToGuestSupport implements NavDirections
    {
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressLint("UnknownNullness")
        private ToGuestSupport(@NonNull String analyticsPath)
        {
            // @NonNull is not enforced at runtime, so a null path is rejected here with an
            // IllegalArgumentException; after this the map always holds the key.
            if (analyticsPath == null)
            {
                throw new IllegalArgumentException("Argument \"analytics_path\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("analytics_path", analyticsPath);
        }

        @SuppressLint("UnknownNullness")
        @SuppressWarnings({"unchecked", "RedundantSuppression"})
        @NonNull
        public String getAnalyticsPath()
        {
            return (String)this.arguments.get("analytics_path");
        }

        @Override
        public int getActionId()
        {
            return ViewIds.toGuestSupport;
        }

        @SuppressLint("UnknownNullness")
        @Override
        public boolean equals(Object object)
        {
            if (this == object)
            {
                return true;
            }
            if (object == null || getClass() != object.getClass())
            {
                return false;
            }
            ToGuestSupport that = (ToGuestSupport) object;
            // Key presence is compared first so that an absent key never equals a stored one.
            // Because the constructor always stores the key, in practice the path comparison below
            // decides.
            if (this.arguments.containsKey("analytics_path") != that.arguments.containsKey("analytics_path"))
            {
                return false;
            }
            // A null-safe string comparison: two null paths count as equal, and a null path
            // against a non-null one does not.
            if (getAnalyticsPath() != null ? !getAnalyticsPath().equals(that.getAnalyticsPath()) : that.getAnalyticsPath() != null)
            {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @SuppressLint("UnknownNullness")
        @NonNull
        @Override
        public Bundle getArguments()
        {
            Bundle __result = new Bundle();
            // Only stored keys are copied, so after normal construction the Bundle holds a single
            // string entry named analytics_path.
            if (this.arguments.containsKey("analytics_path"))
            {
                String analyticsPath = (String)this.arguments.get("analytics_path");
                __result.putString("analytics_path", analyticsPath);
            }
            return __result;
        }

        @Override
        public int hashCode()
        {
            int result = 1;
            // Example: with a path hash h and an action id a, the result is 31 * (31 + h) + a =
            // 961 + 31h + a, wrapping around on int overflow.
            result = 31 * result + (getAnalyticsPath() != null ? getAnalyticsPath().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressLint("UnknownNullness")
        @Override
        public String toString()
        {
            return "ToGuestSupport(actionId=" + getActionId() + "){"
                    + "analyticsPath=" + getAnalyticsPath()
                    + "}";
        }
    }

    /**
     * The action to contact us. It mirrors ToGuestSupport in its argument key, null check,
     * equality and Bundle layout, and differs only in the action id it reports.
     */
    public static class ToContactUs implements NavDirections
    {
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressLint("UnknownNullness")
        private ToContactUs(@NonNull String analyticsPath)
        {
            if (analyticsPath == null)
            {
                throw new IllegalArgumentException("Argument \"analytics_path\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("analytics_path", analyticsPath);
        }

        @SuppressLint("UnknownNullness")
        @SuppressWarnings({"unchecked", "RedundantSuppression"})
        @NonNull
        public String getAnalyticsPath()
        {
            return (String)this.arguments.get("analytics_path");
        }

        @Override
        public int getActionId()
        {
            return ViewIds.toContactUs;
        }

        @SuppressLint("UnknownNullness")
        @Override
        public boolean equals(Object object)
        {
            if (this == object)
            {
                return true;
            }
            if (object == null || getClass() != object.getClass())
            {
                return false;
            }
            ToContactUs that = (ToContactUs) object;
            if (this.arguments.containsKey("analytics_path") != that.arguments.containsKey("analytics_path"))
            {
                return false;
            }
            if (getAnalyticsPath() != null ? !getAnalyticsPath().equals(that.getAnalyticsPath()) : that.getAnalyticsPath() != null)
            {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @SuppressLint("UnknownNullness")
        @NonNull
        @Override
        public Bundle getArguments()
        {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("analytics_path"))
            {
                String analyticsPath = (String)this.arguments.get("analytics_path");
                __result.putString("analytics_path", analyticsPath);
            }
            return __result;
        }

        @Override
        public int hashCode()
        {
            int result = 1;
            result = 31 * result + (getAnalyticsPath() != null ? getAnalyticsPath().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressLint("UnknownNullness")
        @Override
        public String toString()
        {
            return "ToContactUs(actionId=" + getActionId() + "){"
                    + "analyticsPath=" + getAnalyticsPath()
                    + "}";
        }
    }

    /**
     * The action to order history. Its map field actionId holds only the optional fromAppLink
     * flag; the id returned by getActionId comes from ViewIds.
     */
    public static class ToOrderHistoryFragment implements NavDirections
    {
        @NonNull
        private final HashMap actionId = new HashMap();

        private ToOrderHistoryFragment()
        {
        }

        /**
         * Returns this so that calls can chain, as in
         * toOrderHistoryFragment().setFromAppLink(true); calling it again overwrites the stored
         * flag.
         */
        public ToOrderHistoryFragment setFromAppLink(boolean isFromAppLink)
        {
            this.actionId.put("fromAppLink", isFromAppLink);
            return this;
        }

        @SuppressWarnings({"unchecked", "RedundantSuppression"})
        public boolean isFromAppLink()
        {
            // Boolean.TRUE.equals treats an unset flag as false, so the getter works before
            // setFromAppLink is ever called.
            return Boolean.TRUE.equals(this.actionId.get("fromAppLink"));
        }

        @Override
        public int getActionId()
        {
            return ViewIds.toOrderHistoryFragment;
        }

        @SuppressLint("UnknownNullness")
        @Override
        public boolean equals(Object object)
        {
            if (this == object)
            {
                return true;
            }
            if (object == null || getClass() != object.getClass())
            {
                return false;
            }
            ToOrderHistoryFragment that = (ToOrderHistoryFragment) object;
            // An instance whose flag was set explicitly to false is unequal to one that never had
            // it set, even though both report false from isFromAppLink.
            if (this.actionId.containsKey("fromAppLink") != that.actionId.containsKey("fromAppLink"))
            {
                return false;
            }
            if (isFromAppLink() != that.isFromAppLink())
            {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @SuppressLint("UnknownNullness")
        @NonNull
        @Override
        public Bundle getArguments()
        {
            Bundle __result = new Bundle();
            // fromAppLink is always written, so the destination receives false when the setter was
            // never called.
            if (this.actionId.containsKey("fromAppLink"))
            {
                boolean fromAppLink = (boolean)this.actionId.get("fromAppLink");
                __result.putBoolean("fromAppLink", fromAppLink);
            }
            else
            {
                __result.putBoolean("fromAppLink", false);
            }
            return __result;
        }

        @Override
        public int hashCode()
        {
            int result = 1;
            // Example: a true flag with action id a gives 31 * (31 + 1) + a = 992 + a, and a false
            // flag gives 961 + a.
            result = 31 * result + (isFromAppLink() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        @Override
        public String toString()
        {
            return "ToOrderHistoryFragment(actionId=" + getActionId() + "){"
                    + "fromAppLink=" + isFromAppLink()
                    + "}";
        }
    }
}
