/*
 * Builds navigation actions for two destinations. Static factories create an action object whose
 * private map holds its arguments, and a caller can hand that object to the navigation library.
 * The library then reads getActionId for the destination id from ViewIds and getArguments for a
 * Bundle of those arguments. Each action class fills the Bundle from its map and writes defaults
 * for keys the map lacks. Each also defines equals and hashCode over the argument values plus the
 * action id, so two identical requests compare equal. The outer class is abstract and only hosts
 * the factories and nested classes.
 */
package navigation;

import android.os.Bundle;

import app.resources.ViewIds;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class NavigationDirections {
    /**
     * Passes category_id through unchecked, so null is accepted and later written to the Bundle as
     * a null string.
     */
    public static ToHomeClpAction toHomeClp(String category_id) {
        return new ToHomeClpAction(category_id);
    }

    /**
     * Arguments map to the constructor by position; only source_type is rejected when null, by an
     * IllegalArgumentException thrown from the constructor.
     */
    public static ToProductListAction toProductList(String target_navigation, String filter_navigation, String category_name, String source_type) {
        return new ToProductListAction(target_navigation, filter_navigation, category_name, source_type);
    }

    /**
     * Holds category_id in its map. This class never puts error_message or trigger_queue_it there,
     * so those two only appear as the defaults written in getArguments.
     */
    public static class ToHomeClpAction implements NavDirections {
        /**
         * Raw map keyed by the Bundle argument names; each getter casts its value back, which is
         * why the unchecked warnings are suppressed.
         */
        private final HashMap values = new HashMap();

        @Override
        public int getActionId() {
            return ViewIds.toHomeCLP;
        }

        @SuppressWarnings("unchecked")
        private ToHomeClpAction(String category_id) {
            this.values.put("category_id", category_id);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, so changing the result does not touch this
            // action's map.
            Bundle __result = new Bundle();
            if (this.values.containsKey("category_id")) {
                String category_id = (String) this.values.get("category_id");
                __result.putString("category_id", category_id);
            }
            // With no map entry, the else branches write an empty string and false, so the
            // receiving screen always finds both keys.
            if (this.values.containsKey("error_message")) {
                String errorMessage = (String) this.values.get("error_message");
                __result.putString("error_message", errorMessage);
            } else {
                __result.putString("error_message", "");
            }
            if (this.values.containsKey("trigger_queue_it")) {
                boolean triggerQueueIt = (boolean) this.values.get("trigger_queue_it");
                __result.putBoolean("trigger_queue_it", triggerQueueIt);
            } else {
                __result.putBoolean("trigger_queue_it", false);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public String getCategoryId() {
            return (String) values.get("category_id");
        }

        /**
         * Reads the map directly, so it returns null where getArguments supplies the empty-string
         * default.
         */
        @SuppressWarnings("unchecked")
        public String getErrorMessage() {
            return (String) values.get("error_message");
        }

        /**
         * Boolean.TRUE.equals turns a missing entry into false instead of failing while unboxing a
         * null.
         */
        @SuppressWarnings("unchecked")
        public boolean getTriggerQueueIt() {
            return Boolean.TRUE.equals(values.get("trigger_queue_it"));
        }

        /**
         * Compares, for each argument, whether its key is present and then its value with a
         * null-safe equals, and finally the action id; a null category_id matches only another
         * null.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToHomeClpAction that = (ToHomeClpAction) object;
            if (values.containsKey("category_id") != that.values.containsKey("category_id")) {
                return false;
            }
            if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
                return false;
            }
            if (values.containsKey("error_message") != that.values.containsKey("error_message")) {
                return false;
            }
            if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
                return false;
            }
            if (values.containsKey("trigger_queue_it") != that.values.containsKey("trigger_queue_it")) {
                return false;
            }
            if (getTriggerQueueIt() != that.getTriggerQueueIt()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With a null category id, a null error message and a false flag, the fold goes 1, 31,
            // 961, 29791, then ends at 923521 plus the action id.
            int result = 1;
            result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
            result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
            result = 31 * result + (getTriggerQueueIt() ? 1 : 0);
            // Mixing in getActionId() keeps actions with equal arguments but different destination ids from
            // hashing alike.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the getter values, so a missing error message shows as null rather than as
            // the empty Bundle default.
            return "ToHomeCLP(actionId=" + getActionId() + "){"
                    + "categoryId=" + getCategoryId()
                    + ", " + "errorMessage=" + getErrorMessage()
                    + ", " + "triggerCaldaTra=" + getTriggerQueueIt()
                    + "}";
        }
    }

    /**
     * Holds four string arguments. The constructor puts all of them in the map, so every
     * containsKey check in getArguments and equals is true for instances built here.
     */
    public static class ToProductListAction implements NavDirections {
        private final HashMap values = new HashMap();

        @Override
        public int getActionId() {
            return ViewIds.toProductListFragment;
        }

        @SuppressWarnings("unchecked")
        private ToProductListAction(String target_navigation, String filter_navigation, String category_name, String source_type) {
            // target_navigation, filter_navigation and category_name are stored even when null;
            // only source_type is checked.
            this.values.put("target_navigation", target_navigation);
            this.values.put("filter_navigation", filter_navigation);
            this.values.put("category_name", category_name);
            // The three earlier puts have already run, but the throw discards the half-built
            // object, so no action escapes with a null source_type.
            if (source_type == null) {
                throw new IllegalArgumentException("Argument \"source_type\" is marked as non-null but was passed a null value.");
            }
            this.values.put("source_type", source_type);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Copies all four entries; a null value is written under its key as a null string
            // rather than left out.
            Bundle __result = new Bundle();
            if (this.values.containsKey("target_navigation")) {
                String targetNavigation = (String) this.values.get("target_navigation");
                __result.putString("target_navigation", targetNavigation);
            }
            if (this.values.containsKey("filter_navigation")) {
                String filterNavigation = (String) this.values.get("filter_navigation");
                __result.putString("filter_navigation", filterNavigation);
            }
            if (this.values.containsKey("category_name")) {
                String categoryName = (String) this.values.get("category_name");
                __result.putString("category_name", categoryName);
            }
            if (this.values.containsKey("source_type")) {
                String sourceType = (String) this.values.get("source_type");
                __result.putString("source_type", sourceType);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public String getTargetNavigation() {
            return (String) values.get("target_navigation");
        }

        @SuppressWarnings("unchecked")
        public String getFilterNavigation() {
            return (String) values.get("filter_navigation");
        }

        @SuppressWarnings("unchecked")
        public String getCategoryName() {
            return (String) values.get("category_name");
        }

        @SuppressWarnings("unchecked")
        public String getSourceType() {
            return (String) values.get("source_type");
        }

        /**
         * Follows the same order as ToHomeClpAction: key presence and a null-safe value comparison
         * for each argument in constructor order, then the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToProductListAction that = (ToProductListAction) object;
            if (values.containsKey("target_navigation") != that.values.containsKey("target_navigation")) {
                return false;
            }
            if (getTargetNavigation() != null ? !getTargetNavigation().equals(that.getTargetNavigation()) : that.getTargetNavigation() != null) {
                return false;
            }
            if (values.containsKey("filter_navigation") != that.values.containsKey("filter_navigation")) {
                return false;
            }
            if (getFilterNavigation() != null ? !getFilterNavigation().equals(that.getFilterNavigation()) : that.getFilterNavigation() != null) {
                return false;
            }
            if (values.containsKey("category_name") != that.values.containsKey("category_name")) {
                return false;
            }
            if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null) {
                return false;
            }
            if (values.containsKey("source_type") != that.values.containsKey("source_type")) {
                return false;
            }
            if (getSourceType() != null ? !getSourceType().equals(that.getSourceType()) : that.getSourceType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Java 31-multiplier fold, wrapping on int overflow. With all four fields null it
            // gives 31^4 = 923521, then 31*923521 + getActionId() = 28629151 + getActionId().
            result = 31 * result + (getTargetNavigation() != null ? getTargetNavigation().hashCode() : 0);
            result = 31 * result + (getFilterNavigation() != null ? getFilterNavigation().hashCode() : 0);
            result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
            result = 31 * result + (getSourceType() != null ? getSourceType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToProductListFragment(actionId=" + getActionId() + "){"
                    + "targetNavigation=" + getTargetNavigation()
                    + ", " + "filterNavigation=" + getFilterNavigation()
                    + ", " + "categoryName=" + getCategoryName()
                    + ", " + "sourceType=" + getSourceType()
                    + "}";
        }
    }
}
