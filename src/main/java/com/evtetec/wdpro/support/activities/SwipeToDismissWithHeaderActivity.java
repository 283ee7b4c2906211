package com.evtetec.wdpro.support.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.AccessibilityListener;
import com.evtetec.wdpro.support.util.AnimUtils;
import com.evtetec.wdpro.support.widget.SnowballHeader;
import com.evtetec.wdpro.support.widget.SnowballHeaderActionsListener;

/**
 * Deprecated activity that hosts a fragment below a SnowballHeader. Only one header show or hide
 * animation is tracked at a time, in headerAnimation.
 */
@Deprecated
public class SwipeToDismissWithHeaderActivity extends SwipeToDismissWithConfirmPanelActivity implements AccessibilityListener, SnowballHeaderActionsListener {

    protected SnowballHeader snowballHeader;
    protected ViewGroup snowballHeaderContainer;
    protected View fragmentContainer;

    /**
     * Unlike the other extras, this key has no "SwipeToDismissActivity." prefix. It is read back
     * in onCreate.
     */
    private static final String SCREEN_TITLE = "EXTRA_SCREEN_TITLE";

    /**
     * Non-null only while a show or hide animation runs. Each animation's end callback sets it
     * back to null.
     */
    private AnimatorSet headerAnimation;

    /**
     * Creates a new {@linkplain Intent} which can be used to launch {@linkplain SwipeToDismissWithHeaderActivity}
     *
     * @param context The current (host) container.
     * @param pendingNavigation The navigation to present inside the container.
     */
    public static Intent newIntent(final Context context, @Nullable final FragmentNavigationEntry pendingNavigation) {
        final Intent intent = new Intent(context, SwipeToDismissWithHeaderActivity.class);

        if (pendingNavigation != null) {
            // The extra is left out entirely when there is no navigation, rather than stored as
            // null.
            intent.putExtra("SwipeToDismissActivity.PendingNavigation", pendingNavigation);
        }

        return intent;
    }

    /**
     * Creates a new {@linkplain Intent} which can be used to launch {@linkplain SwipeToDismissWithHeaderActivity}
     *
     * @param context The current (host) container.
     * @param pendingNavigation The navigation to present inside the container.
     * @param disableDragging Provide true if you don't want the user to be able to swipe to dismiss this activity
     */
    public static Intent newIntent(final Context context, @Nullable final FragmentNavigationEntry pendingNavigation, boolean disableDragging) {
        final Intent intent = newIntent(context, pendingNavigation);
        intent.putExtra("SwipeToDismissActivity.DisableDragging", disableDragging);
        return intent;
    }

    /**
     * Creates a new {@linkplain Intent} which can be used to launch {@linkplain SwipeToDismissWithHeaderActivity}
     *
     * @param context The current (host) container.
     * @param pendingNavigation The navigation to present inside the container.
     * @param activityTitle the activity title
     */
    public static Intent newIntent(final Context context, @Nullable final FragmentNavigationEntry pendingNavigation, String activityTitle) {
        final Intent intent = newIntent(context, pendingNavigation);
        intent.putExtra("SwipeToDismissActivity.ActivityTitle", activityTitle);
        return intent;
    }

    /**
     * Creates a new {@linkplain Intent} which can be used to launch {@linkplain SwipeToDismissWithHeaderActivity}
     *
     * @param context The current (host) container.
     * @param pendingNavigation The navigation to present inside the container.
     * @param screenTitle the screen title
     * @param activityTitle the activity title
     */
    public static Intent newIntent(final Context context, @Nullable final FragmentNavigationEntry pendingNavigation, String screenTitle, String activityTitle) {
        final Intent intent = newIntent(context, pendingNavigation);
        intent.putExtra("SwipeToDismissActivity.ActivityTitle", activityTitle);
        intent.putExtra(SCREEN_TITLE, screenTitle);
        return intent;
    }

    /**
     * Creates a new {@linkplain Intent} which can be used to launch {@linkplain SwipeToDismissWithHeaderActivity}
     *
     * @param context The current (host) container.
     * @param pendingNavigation The navigation to present inside the container.
     * @param activityTitle the activity title
     * @param disableDragging Provide true if you don't want the user to be able to swipe to dismiss this activity
     */
    public static Intent newIntent(final Context context, @Nullable final FragmentNavigationEntry pendingNavigation, String activityTitle, boolean disableDragging) {
        // This builds on the disableDragging overload, so both the dragging flag and the title end
        // up in the intent.
        final Intent intent = newIntent(context, pendingNavigation, disableDragging);
        intent.putExtra("SwipeToDismissActivity.ActivityTitle", activityTitle);

        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_swipe_to_dismiss_with_header;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header methods below dereference these fields, so none of them may be called before
        // onCreate.
        snowballHeaderContainer = (ViewGroup)findViewById(R.id.snowball_header_container);
        snowballHeader = (SnowballHeader)findViewById(R.id.snowball_header);

        fragmentContainer = findViewById(R.id.fragment_container);

        // getStringExtra returns null when the intent was built without a screen title, and that
        // null is passed on to the header.
        setScreenTitle(getIntent().getStringExtra(SCREEN_TITLE));
    }

    @Override
    public void setScreenTitle(CharSequence title) {
        snowballHeader.setHeaderTitle(title);
    }

    @Override
    @Deprecated
    public void hideHeaderDivider() {
        snowballHeader.getDividerView().setVisibility(View.GONE);
    }

    @Override
    @Deprecated
    public void showHeaderDivider() {
        snowballHeader.getDividerView().setVisibility(View.VISIBLE);
    }

    @Override
    public void showHeader() {
        // This runs when the header is hidden, or when any animation is in flight. An in-flight
        // hide is therefore replaced by a reveal. A visible, idle header is left alone.
        if (snowballHeaderContainer.getVisibility() != View.VISIBLE || headerAnimation != null) {
            if (headerAnimation != null) {
                // Cancelling an AnimatorSet still delivers onAnimationEnd. The old hide's callback
                // therefore runs here, setting GONE and nulling headerAnimation before the new set
                // starts.
                headerAnimation.cancel();
            }
            AnimatorSet set = AnimUtils.animateRevealDownAnimationWithOthers(snowballHeaderContainer, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    // The container becomes VISIBLE only once the reveal ends, and only then is
                    // the title focused for accessibility.
                    snowballHeaderContainer.setVisibility(View.VISIBLE);
                    snowballHeader.focusTitleInAccessibilityMode();
                    headerAnimation = null;
                }
            }, fragmentContainer);
            set.start();
            // This is assigned after the cancel above, so the cancelled animation's end callback
            // cannot clear the reference to this new set.
            headerAnimation = set;
        }
    }

    @Override
    public void showHeaderTitle() {
        snowballHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHeaderTitle() {
        snowballHeader.setVisibility(View.GONE);
    }

    @Override
    public void setScreenTitleContentDescription(String contentDescription) {
        snowballHeader.setTitleContentDescription(contentDescription);
    }

    @Override
    public void setHeaderOpacity(float value) {
        snowballHeader.setAlpha(value);
    }

    @Override
    public void setScreenTitleContentDescriptionWithoutHeading(String contentDescription) {
        snowballHeader.setScreenTitleContentDescriptionWithoutHeading(contentDescription);
    }

    @Override
    public void disableHeaderAndSwipe(float alpha) {
        // The same alpha dims both the swipe area and the header.
        disableSwipe(alpha);
        snowballHeader.disable(alpha);
    }

    @Override
    public void enableHeaderAndSwipe() {
        enableSwipe();
        snowballHeader.enable();
    }

    @Override
    public void hideHeader() {
        // This mirrors showHeader: it runs when the header is not GONE, or when any animation,
        // including a reveal, is in flight.
        if (snowballHeaderContainer.getVisibility() != View.GONE || headerAnimation != null) {
            if (headerAnimation != null) {
                headerAnimation.cancel();
            }
            AnimatorSet set = AnimUtils.animateHideUpAnimationWithOthers(snowballHeaderContainer, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    snowballHeaderContainer.setVisibility(View.GONE);
                    // This resets the offset the animation gave the fragment container, so content
                    // sits at the top once the header is gone.
                    fragmentContainer.setTranslationY(0);
                    headerAnimation = null;
                }
            }, fragmentContainer);
            set.start();
            headerAnimation = set;
        }
    }

    @Override
    public void hideHeaderNoAnimation() {
        // Unlike hideHeader, this does not reset the fragment container's translation.
        if (headerAnimation != null) {
            // The end callback sits on the header's return leg, which cancel() still starts from
            // the first leg's end listener, so that listener is dropped first.
            headerAnimation.getChildAnimations().get(0).removeAllListeners();
            headerAnimation.cancel();
            headerAnimation = null;
        }
        if (snowballHeaderContainer.getVisibility() != View.GONE) {
            snowballHeaderContainer.setVisibility(View.GONE);
        }
    }

}
