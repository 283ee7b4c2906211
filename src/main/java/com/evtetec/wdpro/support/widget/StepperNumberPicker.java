/*
 * Compound view that shows an integer between minus and plus buttons. Each press steps the integer
 * by one inside an inclusive range, and the new number slides in from the side that matches the
 * direction. Construction inflates the layout and wires the switcher, the slide animations and the
 * click handlers. It then either fades the whole view in and zooms the parts to full scale, or
 * shows them at once. Both paths end in setValue, which renders currentValue and enables each
 * button only while a step that way stays in range. Callers set bounds and values afterwards and
 * may register callbacks that run on button presses.
 */
package com.evtetec.wdpro.support.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Property;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.ViewUtil;

public class StepperNumberPicker extends RelativeLayout {

    /**
     * The fade-in animates the view's alpha from the starting to the ending value, that is from
     * fully transparent to opaque.
     */
    private static final Property<View, Float> PROPERTY_NAME = ALPHA;

    private static final float STARTING_ANIMATION_VALUE = 0f;
    private static final float ENDING_ANIMATION_VALUE = 1f;

    private static final float NORMAL_SCALE = 1.0F;

    private static final int DEFAULT_VALUE = 0;
    private static final int FADE_ANIMATION_DURATION = 800;
    private static final int ZOOM_ANIMATION_DURATION = 300;
    private static final int SLIDE_ANIMATION_DURATION = 150;

    /**
     * Slide animations are loaded once at construction. Before each step the minus pair or the
     * plus pair is installed in the switcher, so the text moves in the direction of the change.
     */
    private Animation minusIn;
    private Animation minusOut;

    private Animation plusIn;
    private Animation plusOut;

    private Button minusButton;
    private Button plusButton;

    private TextSwitcher numberTextView;

    private TextView displayText;

    /**
     * Starts at 0. The buttons keep it within minValue..maxValue, but setDefaultValue and setValue
     * write it directly.
     */
    private int currentValue;
    private int minValue = DEFAULT_VALUE;
    /**
     * The upper bound defaults to Integer.MAX_VALUE, so in practice plus stays enabled until a
     * caller sets a bound. The lower bound defaults to 0.
     */
    private int maxValue = Integer.MAX_VALUE;

    private MinusButtonClickListener minusButtonClickListener;
    private PlusButtonClickListener plusButtonClickListener;

    public StepperNumberPicker(Context context) {
        super(context);
        createNumberPickerView(context, null);
    }

    public StepperNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        createNumberPickerView(context, attrs);
    }

    public StepperNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createNumberPickerView(context, attrs);
    }

    private void addButtonListeners() {

        // Decrements only while above minValue. The in and out animations must be set before
        // setText, because TextSwitcher applies them on that call. The minus callback is called
        // whether or not the value changed.
        minusButton.setOnClickListener(view -> {
            if (currentValue > minValue) {
                numberTextView.setInAnimation(minusIn);
                numberTextView.setOutAnimation(minusOut);
                currentValue--;

                numberTextView.setText(String.valueOf(currentValue));
                // Both buttons are refreshed because a step can leave one bound and reach the
                // other. For example, going from 1 to 0 with min 0 disables minus, and stepping
                // down from max re-enables plus.
                setPlusButtonState();
                setMinusButtonState();
            }

            if (minusButtonClickListener != null) {
                minusButtonClickListener.onMinusButtonClicked();
            }
        });

        // Mirrors the minus handler: it increments only while below maxValue, uses the plus slide
        // pair, and always notifies the plus callback.
        plusButton.setOnClickListener(view -> {
            if (currentValue < maxValue) {
                numberTextView.setInAnimation(plusIn);
                numberTextView.setOutAnimation(plusOut);
                currentValue++;

                numberTextView.setText(String.valueOf(currentValue));
                setPlusButtonState();
                setMinusButtonState();
            }

            if (plusButtonClickListener != null) {
                plusButtonClickListener.onPlusButtonClicked();
            }
        });
    }

    private void createNumberPickerView(final Context context, AttributeSet attrs) {
        // With attachToRoot true the layout's children are added to this RelativeLayout and the
        // picker itself is returned, so the lookups below search its children.
        View currentView = LayoutInflater.from(context).inflate(R.layout.stepper_number_picker, this, true);

        minusButton = (Button) currentView.findViewById(R.id.minus_button);
        plusButton = (Button) currentView.findViewById(R.id.plus_button);

        numberTextView = (TextSwitcher) currentView.findViewById(R.id.content_text_view);
        displayText = (TextView) currentView.findViewById(R.id.display_text);


        // The factory must be set before any setText call. The switcher builds its two child
        // TextViews from it, each centered and styled for the large number.
        numberTextView.setFactory(() -> {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextAppearance(R.style.TWDCFont_Light_LargeNumberPicker);
            return textView;
        });

        plusIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
        plusOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);

        minusIn = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        minusOut = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);

        // Forces every slide to 150 ms, whatever duration the animation resources declare.
        minusIn.setDuration(SLIDE_ANIMATION_DURATION);
        minusOut.setDuration(SLIDE_ANIMATION_DURATION);

        plusIn.setDuration(SLIDE_ANIMATION_DURATION);
        plusOut.setDuration(SLIDE_ANIMATION_DURATION);

        addButtonListeners();

        // Fade-in is the default. It stays on when no attributes are passed, as with the
        // one-argument constructor, or when fade_in_animation is absent.
        boolean animate = true;

        if (attrs != null) {
            TypedArray attrArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StepperNumberPicker, 0, 0);

            try {
                animate = attrArray.getBoolean(R.styleable.StepperNumberPicker_fade_in_animation, true);
            } finally {
                // The TypedArray is recycled in finally, so it is released even if reading the
                // attribute throws.
                attrArray.recycle();
            }
        }

        if (animate) {
            showComponentsWithAnimation();
        } else {
            showComponents();
        }
    }

    /**
     * Minus is enabled only while a decrement would keep the value at or above minValue.
     */
    private void setMinusButtonState() {
        minusButton.setEnabled(currentValue > minValue);
    }

    private void setPlusButtonState() {
        plusButton.setEnabled(currentValue < maxValue);
    }

    /**
     * Non-animated path: sets full scale at once and renders currentValue immediately.
     */
    private void showComponents() {
        minusButton.setScaleX(NORMAL_SCALE);
        minusButton.setScaleY(NORMAL_SCALE);
        plusButton.setScaleX(NORMAL_SCALE);
        plusButton.setScaleY(NORMAL_SCALE);
        numberTextView.setScaleX(NORMAL_SCALE);
        numberTextView.setScaleY(NORMAL_SCALE);

        setValue(currentValue);
    }

    /**
     * Fades the picker from alpha 0 to 1 over 800 ms, then zooms both buttons and the switcher to
     * full scale over 300 ms. The value is rendered only when the fade ends, so a value written by
     * setDefaultValue during the fade is still shown.
     */
    private void showComponentsWithAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, PROPERTY_NAME, STARTING_ANIMATION_VALUE, ENDING_ANIMATION_VALUE);
        animator.setDuration(FADE_ANIMATION_DURATION);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                minusButton.animate().scaleX(NORMAL_SCALE).scaleY(NORMAL_SCALE).setDuration(ZOOM_ANIMATION_DURATION);
                plusButton.animate().scaleX(NORMAL_SCALE).scaleY(NORMAL_SCALE).setDuration(ZOOM_ANIMATION_DURATION);
                numberTextView.animate().scaleX(NORMAL_SCALE).scaleY(NORMAL_SCALE).setDuration(ZOOM_ANIMATION_DURATION);

                setValue(currentValue);
            }
        });

        animator.start();
    }

    /**
     * Attaches the watcher to each child TextView the switcher currently holds, so it sees text
     * changes whichever child is showing.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        for (int i = 0; i < numberTextView.getChildCount(); i++) {
            TextView child = (TextView) numberTextView.getChildAt(i);

            child.addTextChangedListener(textWatcher);
        }
    }

    /**
     * viewId is passed to ViewUtil.getDrawable, and the result becomes the minus button's
     * background.
     */
    public void changeMinusButtonBackground(int viewId) {
        setViewBackground(minusButton, viewId);
    }

    public void changePlusButtonBackground(int viewId) {
        setViewBackground(plusButton, viewId);
    }

    public TextView getDisplayText() {
        return displayText;
    }

    public TextSwitcher getNumberTextView() {
        return numberTextView;
    }

    public int getValue() {
        return currentValue;
    }

    /**
     * Writes the value without updating the text or the buttons. The value appears only when
     * setValue next runs, for example at the end of the construction fade-in.
     */
    public void setDefaultValue(int defaultValue) {
        this.currentValue = defaultValue;
    }

    public void setDisplayText(String text) {
        displayText.setText(text);
    }

    /**
     * Changing a bound does not refresh the buttons. Call updateButtonsState or setValue
     * afterwards so their enabled state matches.
     */
    public void setMaxValueSupported(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValueSupported(int minValue) {
        this.minValue = minValue;
    }

    public void setMinusButtonClickListener(MinusButtonClickListener minusButtonClickListener) {
        this.minusButtonClickListener = minusButtonClickListener;
    }

    public void setPlusButtonClickListener(PlusButtonClickListener plusButtonClickListener) {
        this.plusButtonClickListener = plusButtonClickListener;
    }

    /**
     * Values above maxValue are ignored and nothing changes; with max 10, setValue(11) leaves
     * everything as it was. Otherwise the text switches using whichever slide pair a button press
     * last installed, and both buttons are re-evaluated.
     */
    public void setValue(int value) {
        if (value <= maxValue) {
            numberTextView.setText(String.valueOf(value));
            this.currentValue = value;

            setMinusButtonState();
            setPlusButtonState();
        }
    }

    public void setViewBackground(View view, int viewId) {
        Drawable drawable = ViewUtil.getDrawable(getContext(), viewId);

        view.setBackground(drawable);
    }

    /**
     * Re-applies both enable rules against the current bounds, for use after changing min or max.
     */
    public void updateButtonsState() {
        setPlusButtonState();
        setMinusButtonState();
    }

    public interface MinusButtonClickListener {
        void onMinusButtonClicked();
    }

    public interface PlusButtonClickListener {
        void onPlusButtonClicked();
    }
}
