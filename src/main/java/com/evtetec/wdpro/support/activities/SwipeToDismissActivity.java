package com.evtetec.wdpro.support.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.KeyboardUtil;
import com.evtetec.wdpro.support.views.DisneySlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import androidx.annotation.Nullable;

/**
 * Base class which adds swipe down behavior to an activity to act like a bottom sheet modal.
 */
@Deprecated
public class SwipeToDismissActivity extends BaseActivity implements SlidingUpPanelLayout.PanelSlideListener, TouchSlidingPanelConfig {

    protected static final String PENDING_NAVIGATION_KEY = "SwipeToDismissActivity.PendingNavigation";

    /**
     * Boolean intent extra for disabling the pull bar sliding panel.
     */
    protected static final String DISABLE_DRAGGING = "SwipeToDismissActivity.DisableDragging";

    /**
     * String intent extra for user-assigned Activity title to announce on start.
     */
    protected static final String ACTIVITY_TITLE = "SwipeToDismissActivity.ActivityTitle";

    /**
     * Time to wait before moving accessibility focus to the dismiss button.
     */
    private static final int ACCESSIBILITY_DISMISS_BAR_FOCUS_DELAY = 1000;

    /**
     * View that is used to pull to dismiss the activity.
     */
    protected View pullDownBar;

    /**
     * Wrapper for the panel to alow disabling of the sliding.
     */
    protected DisneySlidingUpPanelLayout slidingUpPanelLayout;

    /**
     * Used if the activity is the third level of navigation and should dismiss to the appropriate parent activity.
     */
    protected boolean thirdLevelNavigationEnabled;

    /**
     * When set, all touch events are consumed without being dispatched.
     */
    protected boolean disableSlidingPanel;

    private Class<?> parentClass;

    private int finishExitAnimation = R.anim.pull_down_to_bottom;

    private int finishEnterAnimation = R.anim.do_nothing;

    protected boolean shouldAnimateOnDismiss;


    /**
     * creates an appropriate intent for new instance of SwipeToDismissActivity
     *
     * @param context             the context creating the intent
     * @param pendingNavigation   the script representing navigation actions to be performed after starting the activity
     * @param activityDescription the user-assigned activity description to be announced by TalkBack on start
     */
    public static Intent newIntent(final Context context, @Nullable FragmentNavigationEntry pendingNavigation,
                                   String activityDescription) {
        Intent intent = newIntent(context, pendingNavigation);
        intent.putExtra(ACTIVITY_TITLE, activityDescription);
        return intent;
    }

    /**
     * creates an appropriate intent for new instance of SwipeToDismissActivity
     *
     * @param context           the context creating the intent
     * @param pendingNavigation the script representing navigation actions to be performed after starting the activity
     */
    public static Intent newIntent(final Context context, @Nullable FragmentNavigationEntry pendingNavigation) {
        Intent intent = new Intent(context, SwipeToDismissActivity.class);
        // A null entry adds no extra, and onCreate then performs no initial navigation.
        if (pendingNavigation != null) {
            intent.putExtra(SwipeToDismissActivity.PENDING_NAVIGATION_KEY, pendingNavigation);
        }
        return intent;
    }

    /**
     * creates an appropriate intent for new instance of SwipeToDismissActivity
     *
     * @param context           the context creating the intent
     * @param pendingNavigation the script representing navigation actions to be performed after starting the activity
     * @param disableDragging   whether or not disable dragging functionality
     */
    public static Intent newIntent(final Context context, @Nullable FragmentNavigationEntry pendingNavigation,
                                   boolean disableDragging) {
        Intent intent = newIntent(context, pendingNavigation);
        intent.putExtra(SwipeToDismissActivity.DISABLE_DRAGGING, disableDragging);
        return intent;
    }

    /**
     * creates an appropriate intent for new instance of SwipeToDismissActivity with title (for accessibility).
     *
     * @param context           the context creating the intent
     * @param pendingNavigation the script representing navigation actions to be performed after starting the activity
     * @param disableDragging   whether or not disable dragging functionality
     * @param activityTitle     the user-assigned activity title to be announced by TalkBack on start
     */
    public static Intent newIntent(final Context context, @Nullable FragmentNavigationEntry pendingNavigation,
                                   String activityTitle, boolean disableDragging) {
        Intent intent = newIntent(context, pendingNavigation, disableDragging);
        intent.putExtra(SwipeToDismissActivity.ACTIVITY_TITLE, activityTitle);
        return intent;
    }

    protected int getLayoutResourceId() {
        return R.layout.activity_swipe_to_dismiss_base;
    }

    /**
     * Sets an activity title that can be used by talkback. Use this method when you want to give
     * dynamic names to your subactivities. I.e "Multiple Offer Cancelled" etc.
     *
     * @param activityDescription the title of the activity to be read by talkback
     */
    public void announceScreenName(String activityDescription) {
        // Null or empty descriptions are skipped, so an ACTIVITY_TITLE extra holding null
        // announces nothing.
        if (!TextUtils.isEmpty(activityDescription)) {
            AccessibilityUtil.setTitleAndAnnounceScreen(this, activityDescription);
        }
    }

    protected void trackDismiss() {
        analyticsHelper.trackAction("Dismiss");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResourceId());

        KeyboardUtil.setSoftInputStateHidden(this.getWindow());

        checkActivityTheme();

        // Pending navigation runs only on first creation. After recreation the restored fragment
        // state is used rather than navigating again.
        if (savedInstanceState == null && getIntent().hasExtra(SwipeToDismissActivity.PENDING_NAVIGATION_KEY)) {
            FragmentNavigationEntry pendingNavigation = getIntent()
                    .getParcelableExtra(SwipeToDismissActivity.PENDING_NAVIGATION_KEY);

            navigator.navigateTo(pendingNavigation);
        }

        if (getIntent().hasExtra(ACTIVITY_TITLE)) {
            announceScreenName(getIntent().getStringExtra(ACTIVITY_TITLE));
        }

        slidingUpPanelLayout = (DisneySlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        pullDownBar = findViewById(R.id.img_pulldown_button);

        // Dragging stays enabled unless the intent explicitly carries DISABLE_DRAGGING as true.
        slidingUpPanelLayout
                .setTouchEnabled(!getIntent().getBooleanExtra(DISABLE_DRAGGING, false));
        slidingUpPanelLayout.setDragView(pullDownBar);
        // With a panel height of 0, the collapsed panel is fully hidden, so collapsing is what
        // dismisses the activity.
        slidingUpPanelLayout.setPanelHeight(0);
        slidingUpPanelLayout.addPanelSlideListener(this);

        pullDownBar.setOnClickListener(view -> onPullDownBarClick());
    }

    protected void onPullDownBarClick() {
        // Collapsing triggers onPanelStateChanged, which performs the dismissal, so a tap and a
        // drag both end in onDismiss.
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so focus returns to the pull bar after returning from another
        // screen, not only on first start.
        focusDismissBarForAccessibility();
    }

    /**
     * On collapse will cause the dismiss animation to finish activity.
     */
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState state) {
        // Only the final COLLAPSED state dismisses. Intermediate states such as DRAGGING are
        // ignored.
        if (SlidingUpPanelLayout.PanelState.COLLAPSED == state) {
            onDismiss();
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // Noop
    }


    protected void onDismiss() {
        trackDismiss();
        KeyboardUtil.hideKeyboard(this);
        if (thirdLevelNavigationEnabled) {
            dismissWithParentActivity();
        } else {
            supportFinishAfterTransition();
        }
    }

    @Override
    public void finish() {
        // With exit animations enabled, finish never collapses the panel first. The activity
        // closes at once, and the transition override must come right after super.finish() to
        // apply to this exit.
        if (shouldAnimateOnDismiss) {
            super.finish();
            overridePendingTransition(finishEnterAnimation, finishExitAnimation);
        } else {
            // An expanded panel is collapsed instead of finishing. The COLLAPSED state reaches
            // onPanelStateChanged, and the dismissal there calls finish again. By then the panel
            // is not expanded, so that second call really finishes.
            if (isSlidingUpPanelExpanded() && !thirdLevelNavigationEnabled) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                super.finish();
                // Third-level exits reach here from dismissWithParentActivity, so they keep the
                // pull-down animation even though the panel never collapsed.
                if (thirdLevelNavigationEnabled) {
                    overridePendingTransition(R.anim.do_nothing, R.anim.pull_down_to_bottom);
                } else {
                    overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
                }
            }
        }

    }

    protected void enableSwipe() {
        pullDownBar.setClickable(true);
        // Re-reads the intent extra, so re-enabling swipe never overrides dragging that was
        // disabled at launch.
        slidingUpPanelLayout.setTouchEnabled(
                !getIntent().getBooleanExtra(DISABLE_DRAGGING, false));
        pullDownBar.setAlpha(1.0f);
    }

    /**
     * alpha dims the bar to show it is inactive. Touch and click are both turned off, so neither
     * drag nor tap can dismiss.
     */
    protected void disableSwipe(float alpha) {
        pullDownBar.setClickable(false);
        pullDownBar.setAlpha(alpha);
        slidingUpPanelLayout.setTouchEnabled(false);
    }

    private void setThirdLevelEntryExitAnimations() {
        finishExitAnimation = R.anim.slide_out_to_right;
        finishEnterAnimation = R.anim.slide_in_from_left;
        shouldAnimateOnDismiss = true;
    }

    private void dismissWithParentActivity() {
        Intent intent = new Intent(this, parentClass);
        // CLEAR_TOP with SINGLE_TOP brings an existing parent instance forward and finishes
        // whatever sits above it, instead of stacking a new parent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // This goes through the overridden finish(), which picks the exit animation from
        // shouldAnimateOnDismiss.
        finish();
    }

    /**
     * Call this before any dismissal. It sets parentClass and the flag together, so
     * dismissWithParentActivity never runs with a null parentClass.
     */
    protected void supportThirdLevelNavigation(Class<?> parentClass) {
        this.parentClass = parentClass;
        thirdLevelNavigationEnabled = true;
    }

    /**
     * After this, shouldAnimateOnDismiss stays true for the rest of the activity's life, since
     * nothing resets it.
     */
    protected void useThirdLevelAnimationsOnExit() {
        setThirdLevelEntryExitAnimations();
    }

    protected boolean isSlidingUpPanelExpanded() {
        return slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    }

    protected void focusDismissBarForAccessibility() {
        AccessibilityUtil.getInstance(this).sendPostDelayForFocus(pullDownBar,
                ACCESSIBILITY_DISMISS_BAR_FOCUS_DELAY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true consumes every touch on the whole window, content included, not just the
        // sliding panel.
        if (disableSlidingPanel) {
            return true;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public void disableTouchSlidingUpPanel(boolean disable) {
        this.disableSlidingPanel = disable;
    }

    /**
     * Mismatches are only logged. The activity still starts with whatever theme it has.
     */
    private void checkActivityTheme() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);
        if (typedValue.resourceId != R.color.transparent) {
            DLog.w("Activity Theme needs to include a transparent windowBackground");
        }

        getTheme().resolveAttribute(android.R.attr.colorBackgroundCacheHint, typedValue, true);
        if (typedValue.string != null) {
            DLog.w("Activity Theme needs to include a null colorBackgroundCacheHint");
        }

        getTheme().resolveAttribute(android.R.attr.windowIsTranslucent, typedValue, true);
        if (typedValue.data == 0) {
            DLog.w("Activity Theme needs to include windowIsTranslucent set to true");
        }

        getTheme().resolveAttribute(android.R.attr.windowContentOverlay, typedValue, true);
        if (typedValue.string != null) {
            DLog.w("Activity Theme needs to include windowContentOverlay set to null");
        }
    }
}
