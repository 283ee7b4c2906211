package com.evtetec.wdpro.commons;

import android.app.Activity;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.google.common.collect.Lists;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 *
 * Hooks to the bus on construct. Handles TakeOverEvent messages.
 */
public class TakeOverManager {

    /**
     * Null between onHide and the next onShow. Take-over events that arrive then are dropped.
     */
    private Activity currentActivity;

    private List<TakeOverConfiguration> actions;

    @Inject
    public TakeOverManager(TakeOverActions actions, Bus bus) {
        // Holds the builder's own list, not a copy, so actions added to it later are also used.
        this.actions = TakeOverActions.getActionList(actions);

        // Registering in the constructor means events can arrive before the first onShow, which is
        // why currentActivity is checked.
        bus.register(this);
    }

    private void showTakeOver(IntentNavigationEntry navigationEntry) {
        // Requires a non-null currentActivity. onTakeOver checks this before calling.
        currentActivity.startActivity(navigationEntry.getTarget());

        NavigationEntry.CustomAnimations animations = navigationEntry.getAnimations();
        if (animations != null) {
            // Replaces the default transition only when the entry defines custom animations.
            currentActivity.overridePendingTransition(animations.enter, animations.exit);
        }
    }

    /**
     * Informs actions that the activity is being hidden.
     */
    public void onHide(Activity activity) {
        // Matching uses the stored currentActivity, but the argument activity is what is passed to
        // each action.
        if (currentActivity != null) {
            for (TakeOverConfiguration action : actions) {
                if (action.shouldShow(currentActivity)) {
                    action.onHide(activity);
                }
            }
        }

        // Cleared even when no activity was current, so later events are ignored until onShow.
        currentActivity = null;
    }

    /**
     * Informs actions that the activity is being shown.
     */
    public void onShow(Activity activity) {
        // A null activity is accepted and simply clears the current one without notifying actions.
        currentActivity = activity;

        if (currentActivity != null) {
            for (TakeOverConfiguration action : actions) {
                if (action.shouldShow(currentActivity)) {
                    action.onShow(activity);
                }
            }
        }
    }

    @Subscribe
    public void onTakeOver(TakeOverEvent event) {
        // An event may arrive while no activity is shown, so currentActivity can be null.
        if (currentActivity != null) {
            for (TakeOverConfiguration action : actions) {
                if (action.getId().equals(TakeOverEvent.getEventId(event))) {
                    if (action.shouldShow(currentActivity)) {
                        // Activities that do not implement TakeOverListener always get the
                        // take-over. A listener returning false is assumed to have handled it
                        // itself.
                        if (!(currentActivity instanceof TakeOverListener)
                                || ((TakeOverListener) currentActivity).onTakeOver(action.getId(), TakeOverEvent
                                .getNavigationEntry(event))) {
                            showTakeOver(TakeOverEvent.getNavigationEntry(event));
                        }
                        // Only the first action matching both the id and the activity is handled.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Listen for take over events. If the calling activity return true, the take over will occur.
     * If it returns false it's assumed the application listener had done something to handle it.
     */
    public interface TakeOverListener {

        /**
         * Listens for take over events. If this returns true the take over will occur.
         *
         * @param id the unique string sent from the sender
         * @param navigationEntry the pending transition
         * @return true to show the take over.
         */
        boolean onTakeOver(String id, IntentNavigationEntry navigationEntry);
    }

    public static class TakeOverActions {

        private List<TakeOverConfiguration> actions = new ArrayList<>();

        static List getActionList(TakeOverActions actions) {
            return actions.getActions();
        }

        private List<TakeOverConfiguration> getActions() {
            return actions;
        }

        @SafeVarargs
        public final TakeOverActions addAction(TakeOverAction action, Class<? extends Activity>... activities) {
            actions.add(new TakeOverConfiguration(action, activities));
            return this;
        }
    }

    private static class TakeOverConfiguration implements TakeOverAction {

        private final List<Class<? extends Activity>> activities;

        private final TakeOverAction action;

        /**
         * Copies the varargs into a new list. With no activities listed, the action never matches.
         */
        public TakeOverConfiguration(TakeOverAction action, Class<? extends Activity>... activities) {
            this.activities = Lists.newArrayList(activities);
            this.action = action;
        }

        @Override
        public String getId() {
            return action.getId();
        }

        @Override
        public void onHide(Activity activity) {
            action.onHide(activity);
        }

        @Override
        public void onShow(Activity activity) {
            action.onShow(activity);
        }

        public boolean shouldShow(Activity activity) {
            // Exact class match, so subclasses of a listed activity do not qualify.
            return activities.contains(activity.getClass());
        }
    }

    public static class TakeOverEvent {

        private String id;

        private IntentNavigationEntry navigationEntry;

        public TakeOverEvent(String id, IntentNavigationEntry navigationEntry) {
            this.id = id;
            this.navigationEntry = navigationEntry;
        }

        static String getEventId(TakeOverEvent o) {
            return o.id;
        }

        static IntentNavigationEntry getNavigationEntry(TakeOverEvent o) {
            return o.navigationEntry;
        }
    }

}
