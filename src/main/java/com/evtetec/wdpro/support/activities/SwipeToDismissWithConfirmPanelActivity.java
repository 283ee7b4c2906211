/*
 * Adds a confirmation panel under the sliding panel of a swipe-to-dismiss screen, so that
 * finishing, dismissing or pressing back can first ask the user to confirm. Anchoring the sliding
 * layout reveals the panel and expanding it hides the panel again. The flags fromDismissPress,
 * fromBackPress and shouldDismissOnConfirm are set by finish, onDismiss, onBackPressed and the
 * pull-down bar, and the Yes handler reads them to pick its exit path. onCreate wires the panel
 * views before anything else, because enableConfirmPanel depends on them. The enabled and
 * prevent-back flags survive recreation through the saved instance state.
 */
package com.evtetec.wdpro.support.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import androidx.annotation.Nullable;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ConfirmPanelAccessibilityActions;
import com.evtetec.wdpro.support.accessibility.ConfirmPanelAccessibilityDelegate;
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelConfiguration;
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelListener;
import com.evtetec.wdpro.support.views.DisneySlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Modifies the base class {@link SwipeToDismissActivity} to include a confirm panel layout.
 * 
 */
@Deprecated
public class SwipeToDismissWithConfirmPanelActivity extends SwipeToDismissActivity implements
		ConfirmPanelConfiguration, ConfirmPanelAccessibilityActions {

	/**
	 * Largest rotation of the pull-down arrow in degrees, reached at the anchor point and capped
	 * below it.
	 */
	protected static final float DEGREE_180 = 180;
	/**
	 * Bundle keys written in onSaveInstanceState and read back in onCreate.
	 */
	protected static final String CONFIRM_PANEL_ENABLED = "SwipeToDismissActivity.ConfirmPanelEnabled";
	protected static final String PREVENT_BACK_PRESS = "SwipeToDismissActivity.PreventBackPress";

	/**
	 * The extra is added only for a non-null entry; any reader must use the same literal key
	 * string.
	 */
	public static Intent newIntent(Context context, @Nullable FragmentNavigationEntry pendingNavigation) {
		Intent intent = new Intent(context, SwipeToDismissWithConfirmPanelActivity.class);
		if (pendingNavigation != null) {
			intent.putExtra("SwipeToDismissActivity.PendingNavigation", pendingNavigation);
		}
		return intent;
	}

	/**
	 * Builds on the two-argument factory, so the pending navigation extra is handled the same way.
	 */
	public static Intent newIntent(Context context, @Nullable FragmentNavigationEntry pendingNavigation,
			boolean disableDragging) {
		Intent intent = newIntent(context, pendingNavigation);
		intent.putExtra("SwipeToDismissActivity.DisableDragging", disableDragging);
		return intent;
	}

	public static Intent newIntent(Context context, @Nullable FragmentNavigationEntry pendingNavigation, String title) {
		Intent intent = newIntent(context, pendingNavigation);
		intent.putExtra("SwipeToDismissActivity.ActivityTitle", title);
		return intent;
	}

	/**
	 * Chains through the dragging overload and then adds the title, so all three extras can be set
	 * together.
	 */
	public static Intent newIntent(Context context, @Nullable FragmentNavigationEntry pendingNavigation, String title,
			boolean disableDragging) {
		Intent intent = newIntent(context, pendingNavigation, disableDragging);
		intent.putExtra("SwipeToDismissActivity.ActivityTitle", title);
		return intent;
	}

	/**
	 * Holds a resolved color value rather than a resource id, because ContextCompat.getColor has
	 * already run on it; disableConfirmPanel restores it as the covered fade color.
	 */
	private int defaultFadeColorRes;
	/**
	 * Cleared by disableConfirmPanel, so every use is null-checked.
	 */
	private ConfirmPanelListener confirmPanelListener;

	private LinearLayout confirmPanel;
	private View panelGoBackTouch;
	private TextView confirmPanelTitle;
	private TextView confirmPanelYesButton;
	private TextView confirmPanelNoButton;
	private ImageView pullDownImage;
	private View closeButton;

	private boolean confirmPanelEnabled = false;
	/**
	 * When true, onDismiss skips the panel and dismisses at once; the Yes button sets it and the
	 * No path clears it.
	 */
	private boolean shouldDismissOnConfirm;
	private boolean fromDismissPress;
	/**
	 * Records whether the panel was opened by a back or dismiss action, which the Yes handler uses
	 * to choose between popping a fragment and finishing.
	 */
	private boolean fromBackPress = false;
	private boolean preventBackPressWithConfirmPanel = false;

	/**
	 * Fraction of the screen height where the panel stops when anchored, measured after layout.
	 */
	private float anchorPoint = 0.0f;

	/**
	 * Stays null until the first layout pass after enableConfirmPanel, which is why onPanelSlide
	 * checks it.
	 */
	private ArrowAngleFunction arrowAngleFunction;

	/**
	 * Delegates are installed only while touch exploration is on, and each call creates a fresh
	 * delegate.
	 */
	private void initAccessibility() {
		AccessibilityManager accessibilityManager = (AccessibilityManager) confirmPanel.getContext().getSystemService(
				Context.ACCESSIBILITY_SERVICE);
		boolean isAccessibilityEnabled = accessibilityManager.isEnabled();
		boolean isExploreByTouchEnabled = accessibilityManager.isTouchExplorationEnabled();

		if (isAccessibilityEnabled && isExploreByTouchEnabled) {
			ConfirmPanelAccessibilityDelegate accessibilityDelegate = new ConfirmPanelAccessibilityDelegate(this);
			ViewCompat.setAccessibilityDelegate(confirmPanelTitle, accessibilityDelegate);
			ViewCompat.setAccessibilityDelegate(confirmPanelYesButton, accessibilityDelegate);
			ViewCompat.setAccessibilityDelegate(confirmPanelNoButton, accessibilityDelegate);
			ViewCompat.setAccessibilityDelegate(panelGoBackTouch, accessibilityDelegate);
		}
	}

	private void setAccessibilityFocusCloseButton() {
		closeButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	private void setAccessibilityFocusReturnConfirm() {
		View view = confirmPanel.findViewById(R.id.confirm_panel_title);
		view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	private void setUpConfirmPanel() {
		confirmPanel = (LinearLayout) findViewById(R.id.confirm_panel);
		confirmPanelTitle = (TextView) confirmPanel.findViewById(R.id.confirm_panel_title);
		confirmPanelYesButton = (TextView) confirmPanel.findViewById(R.id.confirm_panel_yes);
		confirmPanelYesButton.setContentDescription(getString(
				R.string.confirm_panel_yes_button_text_content_description_format, confirmPanelYesButton.getText()));

		// Yes has four paths: finish a pending dismiss, pop one fragment, leave with third-level
		// animations, or dismiss.
		confirmPanelYesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (confirmPanelListener != null) {
					confirmPanelListener.onYesCancel();
				}

				// Clearing confirmPanelEnabled first lets finish skip the panel, and the true flag
				// lets onDismiss fall through to the base class.
				if (fromDismissPress) {
					shouldDismissOnConfirm = true;
					confirmPanelEnabled = false;
					onDismiss();
				}
				// ensure that we should return to a fragment and make sure we're not trying to return from the root
				// fragment
				else if (fromBackPress && getSupportFragmentManager().getBackStackEntryCount() != 0) {
					// The one-shot listener waits until hideConfirmPanel expands the panel, then
					// pops a single back-stack entry and removes itself so later expansions do not
					// pop again.
					slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

						@Override
						public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
								SlidingUpPanelLayout.PanelState newState) {
							if (SlidingUpPanelLayout.PanelState.EXPANDED == newState) {
								getSupportFragmentManager().popBackStackImmediate();
								slidingUpPanelLayout.removePanelSlideListener(this);
							}
						}

						@Override
						public void onPanelSlide(View panel, float slideOffset) {
						}

					});
					hideConfirmPanel();
				} else if (fromBackPress && (thirdLevelNavigationEnabled || shouldAnimateOnDismiss)) {
					// The panel flag is cleared before finish so the overridden finish goes
					// straight to the base implementation.
					useThirdLevelAnimationsOnExit();
					confirmPanelEnabled = false;
					finish();
				} else {
					// The fallback dismisses unconditionally by setting shouldDismissOnConfirm,
					// which makes onDismiss call the base dismissal.
					shouldDismissOnConfirm = true;
					onDismiss();
				}
			}
		});

		// Shared by the No button and the area outside the panel, so both cancel in the same way.
		View.OnClickListener returnPanelListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (confirmPanelListener != null) {
					confirmPanelListener.onNoReturn();
				}

				// Resetting both flags makes a later dismiss ask for confirmation again.
				shouldDismissOnConfirm = false;
				fromDismissPress = false;
				hideConfirmPanel();
			}
		};

		confirmPanelNoButton = (TextView) confirmPanel.findViewById(R.id.confirm_panel_no);
		confirmPanelNoButton.setContentDescription(getString(
				R.string.confirm_panel_no_button_text_content_description_format, confirmPanelNoButton.getText()));
		confirmPanelNoButton.setOnClickListener(returnPanelListener);
		panelGoBackTouch = findViewById(R.id.panel_go_back_touch);
		panelGoBackTouch.setOnClickListener(returnPanelListener);
	}

	/**
	 * Expanding the sliding layout hides the panel, because onPanelStateChanged sets the panel
	 * views to GONE on EXPANDED.
	 */
	private void hideConfirmPanel() {
		slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
		if (confirmPanelListener != null) {
			confirmPanelListener.onPanelClosed();
		}
		setAccessibilityFocusCloseButton();
	}

	/**
	 * Anchoring at anchorPoint reveals the panel below the content, and the origin of the request
	 * is stored for the Yes handler.
	 */
	private void showConfirmPanel(boolean isBackPress) {
		this.fromBackPress = isBackPress;
		slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
		if (confirmPanelListener != null) {
			confirmPanelListener.onPanelOpened();
		}
	}

	/**
	 * Back presses are blocked by default once the panel is on, and callers may relax this with
	 * preventBackPress(false).
	 */
	@Override
	public void enableConfirmPanel() {
		confirmPanelEnabled = true;
		preventBackPress(true);
		if (slidingUpPanelLayout.getCurrentParallaxOffset() != 0) {
			confirmPanel.setTranslationY(getResources().getDimensionPixelSize(R.dimen.sliding_panel_offset));
		}
		slidingUpPanelLayout.setParallaxOffset(0);
		confirmPanel.setVisibility(View.VISIBLE);
		// The anchor has to wait for layout because the panel's measured height is zero until
		// then.
		confirmPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				DisplayMetrics metrics = getResources().getDisplayMetrics();
				// Example: a 2000 px screen and a 500 px panel give (2000 - 500) / 2000 = 0.75.
				anchorPoint = (metrics.heightPixels - confirmPanel.getMeasuredHeight()) / (float) metrics.heightPixels;
				arrowAngleFunction = new ArrowAngleFunction(anchorPoint);
				// Removing the listener makes the calculation run once for each enableConfirmPanel
				// call.
				confirmPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				slidingUpPanelLayout.setAnchorPoint(anchorPoint);
			}

		});
		slidingUpPanelLayout.setPanelHeight(0);
		slidingUpPanelLayout.setReturnToAnchorEnabled(true);
		slidingUpPanelLayout.setShadowHeight(0);
		slidingUpPanelLayout.setCoveredFadeColor(ContextCompat.getColor(getApplicationContext(),
				R.color.transparent));
		slidingUpPanelLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),
				R.color.panel_gray));
		initAccessibility();
	}

	/**
	 * The listener is dropped, so callers must attach it again after enabling the panel again.
	 */
	@Override
	public void disableConfirmPanel() {
		confirmPanelListener = null;
		confirmPanel.setVisibility(View.GONE);
		slidingUpPanelLayout.setPanelHeight(0);
		slidingUpPanelLayout.setCoveredFadeColor(defaultFadeColorRes);
		slidingUpPanelLayout.setShadowHeight(getResources().getDimensionPixelSize(
				R.dimen.sliding_panel_shadow_height_without_return_panel));
		slidingUpPanelLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
		slidingUpPanelLayout.setReturnToAnchorEnabled(false);
		slidingUpPanelLayout.setParallaxOffset(getResources().getDimensionPixelSize(R.dimen.sliding_panel_offset));
		confirmPanelEnabled = false;
		preventBackPress(false);
	}

	/**
	 * While the panel is enabled, finishing from the expanded state shows the panel instead; any
	 * other state finishes with the pull-down exit animation.
	 */
	@Override
	public void finish() {
		if (confirmPanelEnabled) {
			if (isSlidingUpPanelExpanded()) {
				showConfirmPanel(fromBackPress);
			} else {
				super.finish();
				overridePendingTransition(R.anim.do_nothing, R.anim.pull_down_to_bottom);
			}
		} else {
			super.finish();
		}
	}

	/**
	 * All three arguments are string resource ids, and the content descriptions are rebuilt from
	 * the new texts.
	 */
	@Override
	public void changeConfirmPanelTexts(int panelTitleId, int yesTextId, int noTextId) {
		String yesText = getString(yesTextId);
		String noText = getString(noTextId);

		confirmPanelTitle.setText(panelTitleId);
		confirmPanelNoButton.setText(noText);
		confirmPanelYesButton.setText(yesText);
		confirmPanelTitle.setContentDescription(getString(panelTitleId));
		confirmPanelYesButton.setContentDescription(getString(
				R.string.confirm_panel_yes_button_text_content_description_format, yesText));
		confirmPanelNoButton.setContentDescription(getString(
				R.string.confirm_panel_no_button_text_content_description_format, noText));
	}

	@Override
	public void attachActionListener(ConfirmPanelListener listener) {
		this.confirmPanelListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The panel views are looked up only after the base creation has run.
		super.onCreate(savedInstanceState);
		setUpConfirmPanel();
		getResources();
		defaultFadeColorRes = ContextCompat.getColor(getApplicationContext(),
				R.color.default_color_fade_out);
		pullDownImage = (ImageView) findViewById(R.id.pulldown_image);
		closeButton = findViewById(R.id.img_pulldown_button);

		if (savedInstanceState != null) {
			confirmPanelEnabled = savedInstanceState.getBoolean(CONFIRM_PANEL_ENABLED, false);
			preventBackPressWithConfirmPanel = savedInstanceState.getBoolean(PREVENT_BACK_PRESS, false);
		}

		// enableConfirmPanel forces prevent-back to true, so the restored value is applied
		// afterwards.
		if (confirmPanelEnabled) {
			enableConfirmPanel();
			preventBackPress(preventBackPressWithConfirmPanel);
		}
	}

	@Override
	public void onPanelSlide(View panel, float slideOffset) {
		// The panel shows once the slide offset becomes positive, and the arrow turns to match the
		// offset.
		if (confirmPanelEnabled) {
			if (slideOffset > 0.0f) {
				confirmPanel.setVisibility(View.VISIBLE);
			}
			if (arrowAngleFunction != null) {
				pullDownImage.setRotation(arrowAngleFunction.getAngle(slideOffset));
			}
		}
	}

	@Override
	public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
			SlidingUpPanelLayout.PanelState newState) {
		// Reaching EXPANDED closes the panel, hides the outside touch area and clears the
		// back-press origin.
		if (SlidingUpPanelLayout.PanelState.EXPANDED == newState) {
			confirmPanel.setVisibility(View.GONE);
			panelGoBackTouch.setVisibility(View.GONE);
			fromBackPress = false;
		} else if (SlidingUpPanelLayout.PanelState.ANCHORED == newState) {
			// While the panel is enabled, the anchored state belongs to the panel, so focus moves
			// to its title instead of the base handling.
			if (confirmPanelEnabled) {
				setAccessibilityFocusReturnConfirm();
				panelGoBackTouch.setVisibility(View.VISIBLE);
			} else {
				super.onPanelStateChanged(panel, previousState, newState);
			}
		} else {
			super.onPanelStateChanged(panel, previousState, newState);
		}
	}

	@Override
	protected void onPullDownBarClick() {
		// Not expanded means the panel is open, so the bar closes it; when expanded with the panel
		// enabled, it asks without marking a back press.
		if (!isSlidingUpPanelExpanded()) {
			hideConfirmPanel();
		} else if (confirmPanelEnabled) {
			showConfirmPanel(false);
		} else {
			super.onPullDownBarClick();
		}
	}

	@Override
	protected void onDismiss() {
		// The flag is set before the check so that Yes, pressed later, knows a dismiss is pending.
		fromDismissPress = true;

		if (confirmPanelEnabled && !shouldDismissOnConfirm) {
			showConfirmPanel(true);
		} else {
			super.onDismiss();
		}
	}

	@Override
	public void onBackPressed() {
		// Back order: close an open panel, ask for confirmation when blocked, pop a fragment,
		// leave with animations, or collapse and dismiss.
		if (!isSlidingUpPanelExpanded()) {
			fromDismissPress = false;
			shouldDismissOnConfirm = false;
			hideConfirmPanel();
		} else if (confirmPanelEnabled && preventBackPressWithConfirmPanel) {
			showConfirmPanel(true);
		} else if (getSupportFragmentManager().popBackStackImmediate()) {
			// don't do anything, we return to the previous fragment if there is one
		} else if (thirdLevelNavigationEnabled || shouldAnimateOnDismiss) {
			useThirdLevelAnimationsOnExit();
			// The panel is disabled before the base back handling so that finish does not open it
			// again.
			disableConfirmPanel();
			fromBackPress = true;
			super.onBackPressed();
		} else {
			// With no fragment to pop, the panel is turned off so onDismiss dismisses without
			// asking.
			disableConfirmPanel();
			slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
			onDismiss();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(CONFIRM_PANEL_ENABLED, confirmPanelEnabled);
		outState.putBoolean(PREVENT_BACK_PRESS, preventBackPressWithConfirmPanel);
	}

	public DisneySlidingUpPanelLayout getDisneySlidingUpPanelLayout() {
		return slidingUpPanelLayout;
	}

	/**
	 * Helper function that translate scroll of the panel into a angle to rotate the arrow
	 */
	private static class ArrowAngleFunction {

		private float slope;
		private float zeroIntersection;

		/**
		 * Maps the slide offset onto 180 at the anchor and 0 at full expansion; for example,
		 * anchor 0.75 gives slope 4 and intersection 3.
		 */
		private ArrowAngleFunction(float anchor) {
			slope = 1.0f / (1.0f - anchor);
			zeroIntersection = slope * anchor;
		}

		/**
		 * With anchor 0.75, an offset of 0.875 gives 180 × (1 − 0.5) = 90; an offset of 0.5 gives
		 * 360, which is capped at 180.
		 */
		private float getAngle(float slideOffset) {
			float value = DEGREE_180 * (1.0f - (slope * slideOffset - zeroIntersection));
			return value <= DEGREE_180 ? value : DEGREE_180;
		}
	}

	/**
	 * Only onBackPressed reads this flag, and only while the panel is enabled.
	 */
	@Override
	public void preventBackPress(boolean state) {
		preventBackPressWithConfirmPanel = state;
	}

	@Override
	public void focusView(View view) {
		view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}
}
