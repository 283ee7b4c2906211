/*
 * Shows a loading state as a message above a spinning wheel, and swaps the wheel for a warning
 * icon when loading fails. Both constructors resolve sizes, the text style and the padding.
 * Outside the layout editor, initialize then builds the child views once, in a fixed order, and
 * every later method relies on those children existing. showFailure and retry move between the
 * spinner and warning states by animating scale and alpha and switching visibility in listener
 * callbacks. close shrinks the whole loader to nothing.
 */
package com.evtetec.wdpro.support.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.evtetec.wdpro.support.util.ViewUtil;

public class Loader extends RelativeLayout {

    /**
     * Sentinel meaning that no wheel background colour was declared, in which case the wheel's
     * background is left untouched.
     */
    private static final int UNDEFINE_COLOR = -1;

    /**
     * Set once any custom padding has been applied; initialize then skips the default top padding.
     */
    private boolean customLayoutParams = false;

    private TextView textView;

    private String message;

    private final ProgressWheel spinnerImageView;
    private final int loaderImageMarginTopText;
    private final int loaderSize;
    private final int loaderMessageStyle;
    private final int loaderMessageFont;
    private ImageView warningImageView;

    /**
     * Height in pixels of an empty spacer placed under the spinner, which reserves room below it
     * inside the loader.
     */
    private final int distanceToBottom;

    public Loader(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray theme = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.Loader, 0, 0);

        message = theme.getString(R.styleable.Loader_loader_message);
        loaderMessageStyle = theme.getResourceId(R.styleable.Loader_loader_message_style, R.style.TWDCFont_Light_B2_D);
        loaderMessageFont = theme.getResourceId(R.styleable.Loader_loader_message_font, R.font.twdc_font_light);
        distanceToBottom = theme.getDimensionPixelSize(R.styleable.Loader_distance_to_bottom, 0);

        int loaderBackgroundColor = theme.getColor(R.styleable.Loader_progress_wheel_background, UNDEFINE_COLOR);
        loaderImageMarginTopText = theme.getDimensionPixelSize(R.styleable.Loader_loader_image_margin_top,
                getResources().getDimensionPixelSize(R.dimen.loader_image_margin_top));
        loaderSize = theme.getDimensionPixelSize(R.styleable.Loader_progress_wheel_size,
                getResources().getDimensionPixelSize(R.dimen.loader_width));

        // The wheel receives the loader's own attribute set.
        spinnerImageView = new ProgressWheel(context, attrs);

        if (loaderBackgroundColor != UNDEFINE_COLOR) {
            spinnerImageView.setBackgroundColor(loaderBackgroundColor);
        }

        // In the layout editor no padding or children are set up, so textView and warningImageView
        // stay null there.
        if (!isInEditMode()) {
            initializeCustomPadding(theme);
            initialize();
        }

        // Recycled only after initializeCustomPadding has finished reading from it.
        theme.recycle();
    }

    private void initializeCustomPadding(TypedArray theme) {
        if(null == theme){
            return;
        }

        // The all-sides padding attribute takes precedence over the per-side ones. If it is set,
        // its pixel value goes to all four sides and padding_left and the others are ignored.
        if(theme.hasValue(R.styleable.Loader_padding)){
            int[] customPadding = new int[4];
            int equalPadding =
                    theme.getDimensionPixelSize(R.styleable.Loader_padding, 0);
            for(int i = 0; i < 4; i++){
                customPadding[i] = equalPadding;
            }
            initializeCustomPadding(customPadding);

        }else{
            boolean hasLeftPadding = theme.hasValue(R.styleable.Loader_padding_left);
            boolean hasTopPadding = theme.hasValue(R.styleable.Loader_padding_top);
            boolean hasRightPadding = theme.hasValue(R.styleable.Loader_padding_right);
            boolean hasBottomPadding = theme.hasValue(R.styleable.Loader_padding_bottom);

            // Any single per-side value switches to custom padding, with unset sides at 0; if none
            // is set, customLayoutParams stays false and the default top padding applies.
            if(hasLeftPadding || hasTopPadding || hasRightPadding || hasBottomPadding){
                int leftPadding = theme.getDimensionPixelSize(R.styleable.Loader_padding_left, 0);
                int topPadding = theme.getDimensionPixelSize(R.styleable.Loader_padding_top, 0);
                int rightPadding =
                        theme.getDimensionPixelSize(R.styleable.Loader_padding_right, 0);
                int bottomPadding =
                        theme.getDimensionPixelSize(R.styleable.Loader_padding_bottom, 0);

                int[] customPadding = {leftPadding, topPadding, rightPadding, bottomPadding};
                initializeCustomPadding(customPadding);
            }

        }
    }

    /**
     * Expects at least four values, ordered left, top, right, bottom.
     */
    private void initializeCustomPadding(int[] customPadding){
        setPadding(customPadding[0], customPadding[1], customPadding[2], customPadding[3]);
        customLayoutParams = true;
    }

    public Loader(Context context, int distanceToBottom, int[] customPadding) {
        super(context);

        // In this path distanceToBottom is given in dp and truncated to whole pixels; for example
        // 10 dp at density 2.625 gives 26.25, stored as 26.
        this.distanceToBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) distanceToBottom, context.getResources().getDisplayMetrics());
        loaderImageMarginTopText = context.getResources().getDimensionPixelSize(R.dimen.loader_image_margin_top);
        loaderSize = context.getResources().getDimensionPixelSize(R.dimen.loader_width);

        spinnerImageView = new ProgressWheel(getContext());
        loaderMessageStyle = R.style.TWDCFont_Light_B2_D;
        loaderMessageFont = R.font.twdc_font_light;

        if (!isInEditMode()) {
            // Padding is always applied in this path, so customPadding must be a non-null array of
            // at least four values, and the default top padding is never used.
            initializeCustomPadding(customPadding);
            initialize();
        }
    }

    /**
     * Scales X and Y together from initial to last over duration milliseconds and returns the set
     * without starting it.
     */
    private AnimatorSet getScalingAnimatorSet(final View target, float initial, float last,
            int duration) {
        AnimatorSet scalingAnimatorSet = new AnimatorSet();

        ObjectAnimator animatorScaleX =
                ObjectAnimator.ofFloat(target, "scaleX", initial, last);
        ObjectAnimator animatorScaleY =
                ObjectAnimator.ofFloat(target, "scaleY", initial, last);

        scalingAnimatorSet.playTogether(animatorScaleX, animatorScaleY);
        scalingAnimatorSet.setDuration(duration);

        return scalingAnimatorSet;
    }

    private void initialize() {
        if (!customLayoutParams) {
            int paddingTop = getResources().getDimensionPixelSize(R.dimen.loader_padding_top);
            setPadding(0, paddingTop, 0, 0);
        }

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        textView = new TextView(getContext());

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The id has to be set before the spinner's BELOW rule reads textView.getId().
        ViewUtil.setIdToView(textView);
        textView.setTextAppearance(loaderMessageStyle);
        textView.setTypeface(DisneyFonts.getTypeface(getContext(), loaderMessageFont));
        // keep the text centered when it spans more than one line
        textView.setGravity(Gravity.CENTER);

        textView.setLayoutParams(params);

        if (null != message) {
            textView.setText(message);
        }

        LayoutParams imageparams =
                new LayoutParams(loaderSize, loaderSize);

        if (null != message) {
            // The gap between the text and the wheel appears only when a message was given at
            // construction; otherwise the wheel sits directly under the text.
            imageparams.setMargins(0, loaderImageMarginTopText, 0, 0);
        }

        imageparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Places the spinner under the text; CENTER_IN_PARENT also centres it horizontally.
        imageparams.addRule(RelativeLayout.BELOW, textView.getId());

        spinnerImageView.setLayoutParams(imageparams);
        ViewUtil.setIdToView(spinnerImageView);

        warningImageView = new ImageView(getContext());
        // The warning icon shares the spinner's params object, so it sits in the same spot, and a
        // margin change to one applies to both until showFailure assigns new params.
        warningImageView.setLayoutParams(imageparams);
        warningImageView.setVisibility(GONE);
        warningImageView.setImageResource(R.drawable.ic_alert_gray_big);

        // Zero-width spacer of height distanceToBottom, positioned under the spinner through the
        // id set just above.
        LayoutParams fakeViewParams = new LayoutParams(0, distanceToBottom);
        fakeViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fakeViewParams.addRule(RelativeLayout.BELOW,spinnerImageView.getId());
        View fakeView = new View(getContext());
        fakeView.setLayoutParams(fakeViewParams);

        // Children are added in this order, so the warning icon draws above the spinner where the
        // two overlap.
        addView(textView);
        addView(spinnerImageView);
        addView(warningImageView);
        addView(fakeView);
    }

    /**
     * Change the ProgressWheel view size
     */
    public void changeProgressWheelSizeFactor(float newSizeFactor) {
        spinnerImageView.changeSizeFactor(newSizeFactor);
    }

    /**
     * Grows the loader to 105% over 200 ms, then shrinks it to 0 over 400 ms, and the caller's
     * listener receives the end after about 600 ms. The scale is not restored afterwards.
     */
    public void close(final AnimatorListenerAdapter listenerAdapter) {
        AnimatorSet initialAnimatorSet = getScalingAnimatorSet(this, 1, 1.05f, 200);
        AnimatorSet scalingAnimatorSet = getScalingAnimatorSet(this, 1.05f, 0, 400);

        AnimatorSet completeScaleUp = new AnimatorSet();
        completeScaleUp.playSequentially(initialAnimatorSet, scalingAnimatorSet);
        completeScaleUp.addListener(listenerAdapter);
        completeScaleUp.start();
    }

    /**
     * Scaling the loader, as in close, uses the spinner's pivot values instead of the loader's
     * own.
     */
    @Override
    public float getPivotX() {
        return spinnerImageView.getPivotX();
    }

    @Override
    public float getPivotY() {
        return spinnerImageView.getPivotY();
    }

    /**
     * Animator to hide warnImageview and show spinnerImageView
     */
    public void retry() {
        ObjectAnimator textAppearance =
                ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);

        ObjectAnimator warnDisappear =
                ObjectAnimator.ofFloat(warningImageView, "alpha", 1f, 0f);

        AnimatorSet fadeOut = new AnimatorSet();
        fadeOut.playTogether(textAppearance, warnDisappear);
        fadeOut.setDuration(300);

        fadeOut.addListener(new AnimatorListenerAdapter() {
            // Only once the 300 ms fade ends is the warning hidden and its alpha set back to 1 for
            // the next failure; the wheel then grows from scale 0 to 1 over 100 ms and is reset.
            @Override
            public void onAnimationEnd(Animator animation) {
                warningImageView.setVisibility(GONE);
                warningImageView.setAlpha(1f);
                getScalingAnimatorSet(spinnerImageView, 0, 1, 100).start();
                spinnerImageView.reset();
                spinnerImageView.setVisibility(VISIBLE);
                // Restores the message read from XML at construction, which is null with the
                // programmatic constructor; setMessage and showFailure change only the text view,
                // never this field.
                textView.setText(message);
                textView.setAlpha(1f);
                super.onAnimationEnd(animation);
            }
        });
        fadeOut.start();
    }

    /**
     * Set the loader message.
     *
     * @param message
     *            the loader message
     */
    public void setMessage(String message) {
        // A null message leaves both the text and the margins as they are.
        if (null != message) {
            textView.setText(message);
            Loader.LayoutParams layoutParams =
                    (Loader.LayoutParams) spinnerImageView.getLayoutParams();
            // Adds the gap between the text and the wheel, which initialize leaves out when no
            // message was set at construction.
            layoutParams.setMargins(0, loaderImageMarginTopText, 0, 0);
            spinnerImageView.invalidate();
            textView.invalidate();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only the wheel and the text follow; the warning icon and the spacer keep their own
        // visibility.
        spinnerImageView.setVisibility(visibility);
        textView.setVisibility(visibility);
    }

    /**
     * Show the error icon and message.
     *
     * @param message
     *            the error message
     */
    public void showFailure(String message) {
        int topMargin = 0;

        // Without a message the previous text stays and the icon gets no top margin.
        if (null != message) {
            textView.setText(message);
            topMargin = getResources().getDimensionPixelOffset(R.dimen.loader_warning_margin_bottom);

        }

        final Loader.LayoutParams params =
                (Loader.LayoutParams) spinnerImageView.getLayoutParams();
        // Changes the spinner's current params, shared with the warning icon since initialize, so
        // both pick up the new margin.
        params.setMargins(0, topMargin, 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        AnimatorSet initialAnimatorSet =
                getScalingAnimatorSet(spinnerImageView, 1, 1.05f, 200);
        AnimatorSet scalingAnimatorSet =
                getScalingAnimatorSet(spinnerImageView, 1.05f, 0, 400);

        // The wheel grows to 105% over 200 ms, then shrinks to 0 over 400 ms.
        AnimatorSet completeScaleUp = new AnimatorSet();
        completeScaleUp.playSequentially(initialAnimatorSet, scalingAnimatorSet);

        final AnimatorSet warnInitialAnimatorSet =
                getScalingAnimatorSet(warningImageView, 1.05f, 1, 200);
        final AnimatorSet warnScalingAnimatorSet =
                getScalingAnimatorSet(warningImageView, 0, 1.05f, 400);

        final AnimatorSet warnCompleteScaleUp = new AnimatorSet();
        // The warning icon runs the reverse: from 0 to 105% over 400 ms, then back to 100% over
        // 200 ms.
        warnCompleteScaleUp.playSequentially(warnScalingAnimatorSet,
                warnInitialAnimatorSet);

        completeScaleUp.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The swap runs only after the wheel has shrunk to scale 0; both views get the
                // same params, so the icon takes the wheel's place.
                super.onAnimationEnd(animation);
                // change layout params
                spinnerImageView.setLayoutParams(params);
                warningImageView.setLayoutParams(params);
                // make them visible/gone
                spinnerImageView.setVisibility(GONE);
                warningImageView.setVisibility(VISIBLE);
                // start warning image animation
                warnCompleteScaleUp.start();
            }
        });
        completeScaleUp.start();
    }
}
