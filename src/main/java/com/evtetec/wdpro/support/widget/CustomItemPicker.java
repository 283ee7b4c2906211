/*
 * A compound view that lets the user step a whole-number count up or down between a lower and an
 * upper bound, showing it in a TextSwitcher that slides the new number in from the side of the
 * pressed button. The constructor inflates the layout, reads the text appearance attribute, builds
 * the switcher's text views and wires both buttons. Each click changes numberOfItems, clamps it
 * with validateItemRange (which also enables or disables each button at its bound), shows the new
 * count, then calls the optional delegate listener. Spoken descriptions for the buttons, the count
 * and the item row are rebuilt from the count, the plurals resource and the item name whenever the
 * name or description changes or a non-click accessibility event is populated. setMinItemNumber
 * and setMaxItemNumber only store bounds, so initializeValue must follow them for the bounds to
 * take effect.
 */
package com.evtetec.wdpro.support.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.AnimUtils;
import com.google.common.base.Strings;

/**
 * A customized item picker, to select the number of items. It's constrained by a
 * minimum number of items and a maximum number of items.
 */
public class CustomItemPicker extends LinearLayout {

	private static final int FADE_ANIMATION_DURATION = 200;
	private static final int SLIDE_ANIMATION_DURATION = 150;
	private static final int ZOOM_ANIMATION_DURATION = 300;
	private static final float NORMAL_SCALE = 1.0f;
	private static final float ZERO_SCALE = 0.0f;
	private static final float ZERO_ALPHA = 0.0f;
	private static final float COMPLETE_ALPHA = 1.0f;
	private static final int CONTENT_TEXT_VIEW_EMS = 1;
	/**
	 * Default lower bound; with maxItemNumber defaulting to Integer.MAX_VALUE the plus button has
	 * no practical upper limit until one is set.
	 */
	public static final int MIN_NUMBER_OF_ITEMS = 0;

	private final int contentTextStyle;
	private final TextSwitcher contentTextView;
	private final Button minusButton;
	private final Button plusButton;
	private final LinearLayout itemLayout;
	private final TextView itemName;
	private final TextView itemDescription;

	private String itemContentDescription;
	private int numberOfItems;
	private int minItemNumber = MIN_NUMBER_OF_ITEMS;
	private int maxItemNumber = Integer.MAX_VALUE;
	/**
	 * Plurals resource used for the quantity word in every spoken description built by this view.
	 */
	private int pluralsRes = R.plurals.items;

	private Animation plusIn;
	private Animation plusOut;
	private Animation minusIn;
	private Animation minusOut;

	/**
	 * Called only for clicks on an enabled button, and only after the count has been changed,
	 * clamped and displayed.
	 */
	private OnClickListener delegateClickListener;


    public String getItemContentDescription() {
        return itemContentDescription;
    }

    public void setItemDescription(int id){
        setItemDescription(getContext().getString(id));
    }

    public void setItemName(int id){
        setItemName(getContext().getString(id));
    }

    public void showItemDescription(int id){
        showItemDescription(getContext().getString(id));
    }

    public void setItemDescription(CharSequence charSequence){
        this.itemDescription.setText(charSequence);
        updateContentDescription();
    }

    public void setItemName(CharSequence charSequence){
        this.itemName.setText(charSequence);
        updateContentDescription();
    }

    /**
     * Makes the description visible before setting it, so a hidden description appears together
     * with its new text and refreshed spoken descriptions.
     */
    public void showItemDescription(CharSequence charSequence){
        if(this.itemDescription.getVisibility() != View.VISIBLE)
            this.itemDescription.setVisibility(View.VISIBLE);
        setItemDescription(charSequence);
    }

	public CustomItemPicker(final Context context, AttributeSet attrs) {
		super(context, attrs);
		final LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.custom_items_picker, this, true);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomItemPickerView, 0, 0);
		// Falls back to the library's large number style when the layout gives no
		// contentTextAppearance.
		this.contentTextStyle = array.getResourceId(R.styleable.CustomItemPickerView_contentTextAppearance,
				R.style.TWDCFont_Light_LargeNumberPicker);
		array.recycle();

		minusButton = findViewById(R.id.minus_button);
		plusButton = findViewById(R.id.plus_button);
		contentTextView = findViewById(R.id.content_text_view);
		itemLayout = findViewById(R.id.item_layout);
		itemName = findViewById(R.id.item_name);
		itemDescription = findViewById(R.id.item_description);

		// The factory makes the text views the switcher alternates between; each takes the style
		// read above, and setMinEms keeps each at least one em wide.
		this.contentTextView.setFactory(() -> {
			TextView createdTextView = new TextView(context);
			createdTextView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			createdTextView.setTextAppearance(CustomItemPicker.this.contentTextStyle);
			createdTextView.setMinEms(CONTENT_TEXT_VIEW_EMS);
			return createdTextView;
		});

		initAnimations();
		initListeners();

		// At construction the count is 0 and the lower bound is 0, so this disables minus and
		// enables plus.
		validateItemRange();
	}

	private void initAnimations() {
		Context context = getContext();
		plusIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
		plusOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
		// Minus uses the platform slides so the old number leaves to the right and the new one
		// enters from the left; plus uses the opposite direction.
		minusIn = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
		minusOut = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);

		minusIn.setDuration(SLIDE_ANIMATION_DURATION);
		minusOut.setDuration(SLIDE_ANIMATION_DURATION);
		plusIn.setDuration(SLIDE_ANIMATION_DURATION);
		plusOut.setDuration(SLIDE_ANIMATION_DURATION);
	}

	private void initListeners() {
		minusButton.setOnClickListener(view -> {
          // A disabled button makes no change and does not call the delegate, but the live-region
          // switch below still runs.
          if (view.isEnabled()) {
            // Animations are set before setText so this change slides in the direction of the
            // pressed button.
            contentTextView.setInAnimation(minusIn);
            contentTextView.setOutAnimation(minusOut);
            numberOfItems--;
            validateItemRange();
            contentTextView.setText(String.valueOf(numberOfItems));
            if (null != delegateClickListener) {
                delegateClickListener.onClick(view);
            }
          }
          // Only the last pressed button stays a polite live region, so changes to its description
          // are announced while the other button stays silent.
          plusButton.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
          minusButton.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
		});

		plusButton.setOnClickListener(view -> {
          if (view.isEnabled()) {
            contentTextView.setInAnimation(plusIn);
            contentTextView.setOutAnimation(plusOut);
            numberOfItems++;
            validateItemRange();
            contentTextView.setText(String.valueOf(numberOfItems));
            if (null != delegateClickListener) {
              delegateClickListener.onClick(view);
            }
          }
          minusButton.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
          plusButton.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
		});

        // On a click event the minus button and the count get text built from the current count:
        // for 2 items it is 2, the plural form for 2, the for-string and the item name, joined by
        // spaces; any other event type rebuilds all descriptions instead.
        minusButton.setAccessibilityDelegate(new AccessibilityDelegate() {
			@Override
			public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
				if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED){
					String accessibilityDescription = getValue() + " " + getResources()
							.getQuantityString(CustomItemPicker.this.pluralsRes, getValue()) + " " + getResources()
							.getString(R.string.for_string) + " " + getItemName();
					minusButton.setContentDescription(accessibilityDescription);
					contentTextView.setContentDescription(accessibilityDescription);
				} else {
					updateContentDescription();
				}
                super.onPopulateAccessibilityEvent(view, event);
			}
		});

        plusButton.setAccessibilityDelegate(new AccessibilityDelegate() {
			@Override
			public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
				if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED){
					String accessibilityDescription = getValue() + " " + getResources()
							.getQuantityString(CustomItemPicker.this.pluralsRes, getValue()) + " " + getResources()
							.getString(R.string.for_string) + " " + getItemName();
					plusButton.setContentDescription(accessibilityDescription);
					contentTextView.setContentDescription(accessibilityDescription);
				} else {
					updateContentDescription();
				}
                super.onPopulateAccessibilityEvent(view, event);
			}
		});
	}

	/**
	 * Grows both buttons back to full size over 300 ms; called after the fade in, when they start
	 * at zero scale.
	 */
	private void startButtonsAnimation() {
		minusButton.animate().scaleX(NORMAL_SCALE).scaleY(NORMAL_SCALE).setDuration(ZOOM_ANIMATION_DURATION);
		plusButton.animate().scaleX(NORMAL_SCALE).scaleY(NORMAL_SCALE).setDuration(ZOOM_ANIMATION_DURATION);

	}

	private void setButtonsNormalScale() {
		minusButton.setScaleY(NORMAL_SCALE);
		minusButton.setScaleX(NORMAL_SCALE);
		plusButton.setScaleY(NORMAL_SCALE);
		plusButton.setScaleX(NORMAL_SCALE);
	}

	/**
	 * Clamps the count and sets the buttons together: with bounds 1 to 5, a count of 6 becomes 5,
	 * keeps minus enabled and disables plus. When both bounds are equal both buttons end disabled,
	 * and if min exceeds max the max clamp runs last and wins.
	 */
	private void validateItemRange() {
		if (numberOfItems <= minItemNumber) {
			numberOfItems = minItemNumber;
			setMinusButtonEnabled(false);
		} else {
			setMinusButtonEnabled(true);
		}
		if (numberOfItems >= maxItemNumber) {
			numberOfItems = maxItemNumber;
			setPlusButtonEnabled(false);
		} else {
			setPlusButtonEnabled(true);
		}

	}

	/**
	 * Method used to add listeners to the buttons.
	 */
	public void addButtonListeners(OnClickListener delegateClickListener) {
		this.delegateClickListener = delegateClickListener;

	}

	public int getMaxItemNumber() {
		return maxItemNumber;
	}

	public int getMinItemNumber() {
		return minItemNumber;
	}

	public int getPluralsRes() {
		return pluralsRes;
	}

	public int getValue() {
		return numberOfItems;
	}

	/**
	 * Clamps before showing, so a value outside the bounds is displayed already corrected. Before
	 * any click no slide animation has been set, so the first display uses none.
	 */
	public void initializeValue(int numberOfItems) {
		this.numberOfItems = numberOfItems;
		validateItemRange();
		this.contentTextView.setText(String.valueOf(this.numberOfItems));
	}

	/**
	 * Stores only; the current count and button states stay as they are until initializeValue or a
	 * click runs validateItemRange.
	 */
	public void setMaxItemNumber(int maxItemNumber) {
		this.maxItemNumber = maxItemNumber;
	}

	public void setMinItemNumber(int minItemNumber) {
		this.minItemNumber = minItemNumber;
	}

	public void setItemContentDescription(String itemContentDescription) {
		this.itemContentDescription = itemContentDescription;
	}

	/**
	 * Fills a four-argument resource with the decrease word, item name, count and plural phrase,
	 * and sets it on the minus button.
	 */
	public void setMinusButtonContentDescription() {
		String itemsQuantity = getItemsQuantity();
		String itemName = getItemName();
        String minusButtonDescription = getContext().getString(R.string.item_cd_decrease);

        final String successContentDescription = getResources()
            .getString(R.string.item_picker_cd_button, minusButtonDescription, itemName, Integer.toString(getValue()), itemsQuantity);
		minusButton.setContentDescription(successContentDescription);
	}

    private String getItemsQuantity() {
        // The count is passed both as the quantity that picks the plural form and as its format
        // argument.
        return getResources().getQuantityString(pluralsRes, getValue(), getValue());
    }

	public void setMinusButtonEnabled(boolean enabled) {
		minusButton.setEnabled(enabled);
	}

	public void setPlusButtonContentDescription() {
		String itemName = getItemName();
		String itemsQuantity = getItemsQuantity();

        String plusButtonDescription = getContext().getString(R.string.item_cd_increase);
		final String successContentDescription = getResources()
            .getString(R.string.item_picker_cd_button, plusButtonDescription, itemName, Integer.toString(getValue()),
                       itemsQuantity);
		plusButton.setContentDescription(successContentDescription);
	}

    /**
     * A non-empty itemContentDescription takes priority over the text shown in the name view.
     */
    private String getItemName() {
        if(Strings.isNullOrEmpty(itemContentDescription)){
            return itemName.getText().toString();
        } else return itemContentDescription;
    }

    public void setPlusButtonEnabled(boolean enabled) {
		plusButton.setEnabled(enabled);
	}

	public void setPluralsRes(int pluralsRes) {
		this.pluralsRes = pluralsRes;
	}

	/**
	 * When system animations are on, both buttons drop to zero scale, the whole view fades from
	 * transparent to opaque over 200 ms, and the buttons then zoom back in. Otherwise the buttons
	 * are just set to full size. A null result counts as off.
	 */
	public void startFadeInAnimation() {
		final Boolean systemAnimationDurationEnabled = AnimUtils.isSystemAnimationDurationEnabled(getContext());

		if (Boolean.TRUE.equals(systemAnimationDurationEnabled)) {
				minusButton.setScaleX(ZERO_SCALE);
				minusButton.setScaleY(ZERO_SCALE);
				plusButton.setScaleX(ZERO_SCALE);
				plusButton.setScaleY(ZERO_SCALE);
				ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ALPHA, ZERO_ALPHA, COMPLETE_ALPHA);
				animator.setDuration(FADE_ANIMATION_DURATION);
				animator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						startButtonsAnimation();
					}
				});
				animator.start();
		} else {
				setButtonsNormalScale();
		}
	}

	/**
	 * Rebuilds every spoken description: the item row gets the name, the count gets the count,
	 * plural word, for-string and name, and each button gets its own formatted text.
	 */
	public void updateContentDescription() {
		itemLayout.setContentDescription(getItemName());
		contentTextView.setContentDescription(getValue() + " " + getResources()
				.getQuantityString(pluralsRes,getValue()) + " " + getResources()
				.getString(R.string.for_string) + " " + getItemName());

		setPlusButtonContentDescription();
		setMinusButtonContentDescription();
	}

}
