package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.countdown.CountdownDigits;
import com.evtetec.wdpro.support.dashboard.countdown.Digit;
import com.evtetec.wdpro.support.util.ImageUtils;
import com.evtetec.wdpro.support.util.ViewUtil;

import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Renders a Countdown clock which automatically flips digits as time progresses.
 * <p>
 * It can be inflated as a layout resource or instantiated at runtime. It has no attributes nor styles.<br>
 * Call {@link #init(long, CountdownTimerListener, boolean, CountdownDigits)} to initialise and start the timer.
 */
public class CountdownClockView extends LinearLayout {

    /**
     * One tick is 1000 ms; every tick subtracts exactly this from millisLeft instead of re-reading
     * the clock.
     */
    private static final long COUNTDOWN_CLOCK_TICK_MILLIS = (long) 1e3;
    /**
     * The optional start delay is 1500 ms before the first tick.
     */
    private static final int COUNTDOWN_CLOCK_DELAY = (int) 1.5e3;
    private static final int COUNTDOWN_CLOCK_NO_DELAY = 0;

    private static final int DATE_TYPE = 0;
    private static final int TIME_TYPE = 1;

    /**
     * Digit positions, most significant first, matching the order splitNumberIntoNdigits returns.
     * They are also used to pick the zero image for a ticker.
     */
    private static final int HUNDRED = 0;
    private static final int TEN = 1;
    private static final int UNIT = 2;

    private final FlipTickerView daysUnits;
    private final FlipTickerView daysTens;
    private final FlipTickerView daysHundreds;

    private final FlipTickerView secondsUnits;
    private final FlipTickerView secondsTens;
    private final FlipTickerView minutesUnits;
    private final FlipTickerView minutesTens;
    private final FlipTickerView hoursUnits;
    private final FlipTickerView hoursTens;
    private final View daysHundredsCardView;

    /**
     * TimerTask.run executes on the Timer's background thread, so every view change it causes is
     * posted to the main looper.
     */
    private Timer timer = new Timer();

    /**
     * While true, the tickers jump without animation and are redrawn even when a digit equals its
     * previous value. It is cleared after the first full pass of setClockTicker.
     */
    private boolean firstFlip = true;

    private CountdownTimerListener listener;
    private AccessibilityCountdownTimerListener accessibilityCountdownTimerListener;
    private CountdownDigits digits;

    /**
     * Set from wall time in init and then only decremented by the timer thread. It is not
     * re-synced with the clock.
     */
    private long millisLeft = 0;

    private int[] days =                 new int[]{0, 0, 0};
    private int[] hours =                new int[]{0, 0};
    private int[] minutes =              new int[]{0, 0};
    private int[] seconds =              new int[]{0, 0};
    /**
     * The previous tick's digits, compared against the current ones so that only tickers whose
     * digit changed are flipped.
     */
    private int[] daysOld =              new int[]{0, 0, 0};
    private int[] hoursOld =             new int[]{0, 0};
    private int[] minutesOld =           new int[]{0, 0};
    private int[] secondsOld =           new int[]{0, 0};

    public CountdownClockView(final Context context) {
        this(context, null);
    }

    public CountdownClockView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownClockView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.countdown_clock_view, this);
        daysUnits = (FlipTickerView) findViewById(R.id.days_units);
        daysTens = (FlipTickerView) findViewById(R.id.days_tens);
        daysHundreds = (FlipTickerView) findViewById(R.id.days_hundreds);
        secondsUnits = (FlipTickerView) findViewById(R.id.seconds_units);
        secondsTens = (FlipTickerView) findViewById(R.id.seconds_tens);
        minutesUnits = (FlipTickerView) findViewById(R.id.minutes_units);
        minutesTens = (FlipTickerView) findViewById(R.id.minutes_tens);
        hoursUnits = (FlipTickerView) findViewById(R.id.hours_units);
        hoursTens = (FlipTickerView) findViewById(R.id.hours_tens);
        daysHundredsCardView = findViewById(R.id.days_hundreds_card_view);
        setAccessibilityDelegate(new AccessibilityDelegate());
    }

    /**
     * This initializes this component with the time to count down to.
     *
     * @param millisInFuture how many milliseconds in the future the countdown will finish
     * @param listener       {@link CountdownTimerListener}
     * @param delay          whether it should initialise with a delay of {@link #COUNTDOWN_CLOCK_DELAY}
     * @param countdownDigits configuration of the digits (colors and zero substitute images)
     */
    public void init(long millisInFuture, CountdownTimerListener listener, boolean delay,
                     CountdownDigits countdownDigits) {
        firstFlip = true;
        this.listener = listener;
        // This is negative when the target time has already passed.
        this.millisLeft = millisInFuture - System.currentTimeMillis();
        this.digits = countdownDigits;

        // With fewer than 100 days left the hundreds card starts hidden. For example, 45 days
        // splits to {0, 4, 5}. setClockTickerDays makes the card visible again on every tick.
        if (millisLeft >= 0) {
            int[] daysInFuture = splitNumberIntoNdigits(TimeUnit.MILLISECONDS.toDays(millisLeft), 3);
            if (daysInFuture[0] == 0) {
                daysHundredsCardView.setVisibility(GONE);
            }
        }

        // Tickers are reset to 0 without animation so there is a view to flip from before the
        // first tick arrives.
        daysUnits.flipToView(inflateViewForDigit(0, DATE_TYPE, countdownDigits.getDays(), UNIT));
        daysTens.flipToView(inflateViewForDigit(0, DATE_TYPE, countdownDigits.getDays(), TEN));
        daysHundreds.flipToView(inflateViewForDigit(0, DATE_TYPE, countdownDigits.getDays(), HUNDRED));

        secondsTens.flipToView(inflateViewForDigit(0, TIME_TYPE, countdownDigits.getSeconds(), TEN));
        secondsUnits.flipToView(inflateViewForDigit(0, TIME_TYPE, countdownDigits.getSeconds(), UNIT));

        minutesUnits.flipToView(inflateViewForDigit(0, TIME_TYPE, countdownDigits.getMinutes(), UNIT));
        minutesTens.flipToView(inflateViewForDigit(0, TIME_TYPE, countdownDigits.getMinutes(), TEN));

        hoursUnits.flipToView(inflateViewForDigit(0, TIME_TYPE, countdownDigits.getHours(), UNIT));
        hoursTens.flipToView(inflateViewForDigit(0, TIME_TYPE, countdownDigits.getHours(), TEN));

        // The first run comes after 0 or 1500 ms, then every 1000 ms. The decrement happens before
        // the tick, so the first value shown is one second below the initial difference.
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                millisLeft -= COUNTDOWN_CLOCK_TICK_MILLIS;
                onClockTick();
            }
        }, delay ? COUNTDOWN_CLOCK_DELAY : COUNTDOWN_CLOCK_NO_DELAY, COUNTDOWN_CLOCK_TICK_MILLIS);
    }

    /**
     * This initializes this component with the time to count down to.
     *
     * @param millisInFuture how many milliseconds in the future the countdown will finish
     * @param listener       {@link CountdownTimerListener}
     * @param accessibilityListener       {@link AccessibilityCountdownTimerListener}
     * @param delay          whether it should initialise with a delay of {@link #COUNTDOWN_CLOCK_DELAY}
     * @param countdownDigits configuration of the digits (colors and zero substitute images)
     */
    public void init(long millisInFuture, CountdownTimerListener listener, AccessibilityCountdownTimerListener accessibilityListener, boolean delay,
                     CountdownDigits countdownDigits) {
        firstFlip = true;
        this.listener = listener;
        this.digits = countdownDigits;
        this.accessibilityCountdownTimerListener = accessibilityListener;
        this.millisLeft = millisInFuture - System.currentTimeMillis();

        if (millisLeft >= 0) {
            int[] daysInFuture = splitNumberIntoNdigits(TimeUnit.MILLISECONDS.toDays(millisLeft), 3);
            if (daysInFuture[0] == 0) {
                daysHundredsCardView.setVisibility(GONE);
            }
        }

        daysUnits.flipToView(inflateViewForDigit(0, DATE_TYPE, countdownDigits.getDays(), UNIT));
        daysTens.flipToView(inflateViewForDigit(0, DATE_TYPE, countdownDigits.getDays(), TEN));
        daysHundreds.flipToView(inflateViewForDigit(0, DATE_TYPE, countdownDigits.getDays(), HUNDRED));

        secondsTens.flipToView(inflateViewForDigit(0, TIME_TYPE, countdownDigits.getSeconds(), TEN));
        secondsUnits.flipToView(inflateViewForDigit(0, TIME_TYPE, countdownDigits.getSeconds(), UNIT));

        minutesUnits.flipToView(inflateViewForDigit(0, TIME_TYPE, countdownDigits.getMinutes(), UNIT));
        minutesTens.flipToView(inflateViewForDigit(0, TIME_TYPE, countdownDigits.getMinutes(), TEN));

        hoursUnits.flipToView(inflateViewForDigit(0, TIME_TYPE, countdownDigits.getHours(), UNIT));
        hoursTens.flipToView(inflateViewForDigit(0, TIME_TYPE, countdownDigits.getHours(), TEN));

        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                millisLeft -= COUNTDOWN_CLOCK_TICK_MILLIS;
                onClockTick();
            }
        }, delay ? COUNTDOWN_CLOCK_DELAY : COUNTDOWN_CLOCK_NO_DELAY, COUNTDOWN_CLOCK_TICK_MILLIS);
    }

    /**
     * Prevent other child views from receiving touch events
     *
     * @param ev the touch event to dispatch.
     * @return true
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Consumes every touch event, so no child ever receives one.
        return true;
    }

    /**
     * Inflate the ViewFlipper TextView with the current Digit View containing the appropriate digit values.
     *
     * @param newDigitValue the digit value for this flip
     * @param type          TIME_TYPE or DATE_TYPE
     * @param digit         configuration object for digits to configure zero substitute images and colors
     * @param digitPosition digitPosition in the clock (i.e. hundreds - 0, tens - 1, units - 2)
     * @return the View to flip to
     */
    private View inflateViewForDigit(final int newDigitValue, final int type,
                                     final Digit digit, final int digitPosition) {
        int layout = type == DATE_TYPE ?
                R.layout.countdown_date_ticker_digit : R.layout.countdown_time_ticker_digit;
        LayoutInflater vi = LayoutInflater.from(getContext());
        // The view is inflated without a parent; the FlipTickerView it is passed to places it.
        View v = vi.inflate(layout, null);
        final TextView digitView = (TextView) v.findViewById(R.id.position_in_line_digit);
        final ImageView emojiIcon = (ImageView) v.findViewById(R.id.emoji_icon);
        // Single digits are hidden from accessibility. The view's AccessibilityDelegate announces
        // the whole remaining time instead.
        v.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        String fontColor = null;
        String zeroImage = null;

        boolean hasSubstituteForZero = false;

        if (digit != null) {
            fontColor = digit.getColor();
            hasSubstituteForZero = inflateViewForDigitHasSubstituteForZero(digit);
            zeroImage = inflateViewForDigitGetZeroImage(digit, type, digitPosition);
        }

        // The per-position image from the digit config takes priority; the global zero image from
        // the CountdownDigits set in init is only the fallback.
        if (zeroImage == null && digits != null) {
            zeroImage = digits.getZeroImage();
        }

        digitView.setText(String.valueOf(newDigitValue));

        int effectiveColor = ViewUtil.computeEffectiveColor(getContext(), fontColor, R.color.countdown_ticker_default_text_color);
        digitView.setTextColor(effectiveColor);

        // The pixel dimension divided by density gives back the dp number, which is then applied
        // as pixels. For example, 8dp at density 2 is 16px / 2 = 8px.
        int padding = (int) (getResources().getDimension(R.dimen.countdown_clock_emoji_padding) / getResources().getDisplayMetrics().density);
        // A zero is replaced only when its value is 0, the substitute flag is true and a non-empty
        // image exists. The text is made INVISIBLE rather than GONE so the cell keeps its size.
        if (newDigitValue == 0 && hasSubstituteForZero && zeroImage != null && !zeroImage.isEmpty()) {
            ImageUtils.loadImage(getContext(), zeroImage, emojiIcon, null, null, false);
            emojiIcon.setPadding(padding, 0, padding, 0);
            digitView.setVisibility(INVISIBLE);
            emojiIcon.setVisibility(VISIBLE);
        } else {
            digitView.setVisibility(VISIBLE);
            emojiIcon.setVisibility(INVISIBLE);
        }

        v.setTag(String.valueOf(newDigitValue));
        return v;
    }

    private boolean inflateViewForDigitHasSubstituteForZero(Digit digit) {
        // A null flag counts as false.
        return digit.getHasSubstituteForZero() != null ? digit.getHasSubstituteForZero() : false;
    }

    @Nullable
    private String inflateViewForDigitGetZeroImage(Digit digit, int type, int digitPosition) {
        String image = null;

        if (digit.getZeroImages() != null) {

            // Days hundreds use the hundreds image. Days tens and units, and time tens, use the
            // tens image. Only time units use the ones image.
            if (type == DATE_TYPE && digitPosition == HUNDRED) {
                image = digit.getZeroImages().getHundredsImage();
            } else if (type == DATE_TYPE || (type == TIME_TYPE && digitPosition == TEN)) {
                image = digit.getZeroImages().getTensImage();
            } else if (type == TIME_TYPE && digitPosition == UNIT) {
                image = digit.getZeroImages().getOnesImage();
            }
        }

        return image;
    }

    /**
     * On each clock tick we re-calculate the digits of each unit (days, hours, minutes, seconds)
     * and then flip the appropriate tickers.
     * <br>
     * Notifies the listener once one second or less is left.
     */
    private void onClockTick() {
        // More than one tick left is a normal update. Otherwise the last value is drawn once,
        // clamped to zero, and the listener is notified on the main thread.
        if (millisLeft > COUNTDOWN_CLOCK_TICK_MILLIS) {
            updateCountdownClock();
        } else {
            if (millisLeft >= 0) {
                updateCountdownClock();
            }

            // The timer is cancelled here, so this branch runs only once per init().
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.countdownFinished();
                    }
                });
            }
            timer.cancel();
        }
    }

    /**
     * Updates the ticker after every clock tick for all the time units of the day
     * in the following order:
     * <p>days hundreds - days tens - days units - hours tens - hours units -
     * minutes tens - minutes units - seconds tens - seconds units</p>
     */
    private void setClockTicker() {
        // Days are only flipped when a days config exists. digits itself must already have been
        // set by init.
        if (days.length >= 3 && digits.getDays() != null) {
            setClockTickerDays();
        }
        if (hours.length >= 2) {
            setClockTickerHours();
        }
        if (minutes.length >= 2) {
            setClockTickerMinutes();
        }
        if (seconds.length >= 2) {
            setClockTickerSeconds();
        }
        if (firstFlip) {
            firstFlip = false;
        }
    }

    /**
     * Flips the ticker of the days in the following order:
     * <p>days hundreds - days tens - days units </p>
     */
    private void setClockTickerDays() {
        // This undoes the GONE set by init whenever a days config is present.
        daysHundredsCardView.setVisibility(VISIBLE);
        // With leading zeros hidden, the hundreds are hidden when 0, and the tens only when both
        // tens and hundreds are 0. For example, 7 days shows "7" and 40 days shows "40".
        if (digits.getDays().getHideNonSignificantZeros() != null && digits.getDays().getHideNonSignificantZeros() && days[HUNDRED] == 0) {
            daysHundreds.setVisibility(GONE);
        } else {
            if (daysOld[HUNDRED] != days[HUNDRED] || firstFlip) {
                daysHundreds.setVisibility(VISIBLE);
                flip(daysHundreds, days[HUNDRED], DATE_TYPE, digits.getDays(), HUNDRED);
            }
        }
        if (digits.getDays().getHideNonSignificantZeros() != null && digits.getDays().getHideNonSignificantZeros() && days[TEN] == 0 && days[HUNDRED] == 0) {
            daysTens.setVisibility(GONE);
        } else {
            if (daysOld[TEN] != days[TEN] || firstFlip) {
                daysTens.setVisibility(VISIBLE);
                flip(daysTens, days[TEN], DATE_TYPE, digits.getDays(), TEN);
            }
        }
        if (daysOld[UNIT] != days[UNIT] || firstFlip) {
            flip(daysUnits, days[UNIT], DATE_TYPE, digits.getDays(), UNIT);
        }
    }

    /**
     * Flips the ticker of the hours in the following order:
     * <p>hours tens - hours units </p>
     */
    private void setClockTickerHours() {
        if (hoursOld[TEN] != hours[TEN] || firstFlip) {
            flip(hoursTens, hours[TEN], TIME_TYPE, digits.getHours(), TEN);
        }
        if (hoursOld[UNIT] != hours[UNIT] || firstFlip) {
            flip(hoursUnits, hours[UNIT], TIME_TYPE, digits.getHours(), UNIT);
        }
    }

    /**
     * Flips the ticker of the minutes in the following order:
     * <p>minutes tens - minutes units </p>
     */
    private void setClockTickerMinutes() {
        if (minutesOld[TEN] != minutes[TEN] || firstFlip) {
            flip(minutesTens, minutes[TEN], TIME_TYPE, digits.getMinutes(), TEN);
        }
        if (minutesOld[UNIT] != minutes[UNIT] || firstFlip) {
            flip(minutesUnits, minutes[UNIT], TIME_TYPE, digits.getMinutes(), UNIT);
        }
    }

    /**
     * Flips the ticker of the seconds in the following order:
     * <p>seconds tens - seconds units </p>
     */
    private void setClockTickerSeconds() {
        if (secondsOld[TEN] != seconds[TEN] || firstFlip) {
            flip(secondsTens, seconds[TEN], TIME_TYPE, digits.getSeconds(), TEN);
        }
        // The seconds unit is flipped on every tick without comparing it to secondsOld.
        flip(secondsUnits, seconds[UNIT], TIME_TYPE, digits.getSeconds(), UNIT);
    }

    private void flip(FlipTickerView flipTickerView, int digitValue, int type, Digit digit, int digitPosition) {
        // The first pass jumps straight to the digit; later passes animate.
        if (firstFlip) {
            flipTickerView.flipToView(inflateViewForDigit(digitValue, type, digit, digitPosition));
        } else {
            flipTickerView.smoothFlipToView(inflateViewForDigit(digitValue, type, digit, digitPosition));
        }
    }

    /**
     * Splits the numbers into individual digits. I.e. 107 would turn into an array of length 3 = new int[]{1, 0, 7}
     *
     * @param number the number to split into individual digits
     * @param n      the minimum amount of digits the array of this number should have
     * @return the number split into at least "n" individual digits
     */
    private int[] splitNumberIntoNdigits(long number, int n) {
        // The number is zero-padded to at least n digits and grows past n when larger: 1234 with n
        // = 3 gives {1, 2, 3, 4}. It must be non-negative, because a minus sign would make
        // parseInt throw; both callers check or clamp first.
        String string = String.format("%0" + n + "d", number);
        // The lookbehind splits after every character, so "045" becomes ["0", "4", "5"].
        String[] parts = string.split("(?<=.)");
        int[] output = new int[parts.length];
        int idx = 0;
        for (String c : parts) {
            output[idx++] = Integer.parseInt(c);
        }
        return output;
    }

    /**
     * Takes the current milliseconds left on the timer
     * and splits them in an individual integer number arrays:
     * <p>
     * days = new int[]{0, 0, 0};
     * hours = new int[]{0, 0};
     * minutes = new int[]{0, 0};
     * seconds = new int[]{0, 0};
     */
    private void setTimeLeft() {

        // A local copy clamped at zero keeps the negative values of the final ticks out of the
        // formatting.
        long millisLeft = this.millisLeft;
        if (millisLeft < 0)
            millisLeft = 0;
        // The old arrays just take the previous references. This works because each tick builds
        // new arrays rather than changing existing ones.
        daysOld = days;
        hoursOld = hours;
        minutesOld = minutes;
        secondsOld = seconds;
        days = splitNumberIntoNdigits(TimeUnit.MILLISECONDS.toDays(millisLeft), 3);
        // Each unit is the total minus the whole larger units. For example, 90,061,000 ms gives 1
        // day, 25 - 24 = 1 hour, 1 minute and 1 second.
        hours = splitNumberIntoNdigits(TimeUnit.MILLISECONDS.toHours(millisLeft) -
                TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft)), 2);
        minutes = splitNumberIntoNdigits(TimeUnit.MILLISECONDS.toMinutes(millisLeft) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft)), 2);
        seconds = splitNumberIntoNdigits(TimeUnit.MILLISECONDS.toSeconds(millisLeft) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft)), 2);
    }

    /**
     * Calls a runnable on the UI thread which flips the custom view tickers.
     */
    private void updateCountdownClock() {
        // This is called from the Timer thread, while views may only be touched on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setTimeLeft();
                setClockTicker();
                if (accessibilityCountdownTimerListener != null) {
                    accessibilityCountdownTimerListener.countdownUpdated();
                }
            }
        });
    }

    /**
     * This reads digits, so it needs init to have been called first.
     */
    public void initZeroState() {
        daysUnits.flipToView(inflateViewForDigit(0, DATE_TYPE, digits.getDays(), UNIT));
        daysTens.flipToView(inflateViewForDigit(0, DATE_TYPE, digits.getDays(), TEN));
        daysHundreds.flipToView(inflateViewForDigit(0, DATE_TYPE, digits.getDays(), HUNDRED));

        secondsTens.flipToView(inflateViewForDigit(0, TIME_TYPE, digits.getSeconds(), TEN));
        secondsUnits.flipToView(inflateViewForDigit(0, TIME_TYPE, digits.getSeconds(), UNIT));

        minutesUnits.flipToView(inflateViewForDigit(0, TIME_TYPE, digits.getMinutes(), UNIT));
        minutesTens.flipToView(inflateViewForDigit(0, TIME_TYPE, digits.getMinutes(), TEN));

        hoursUnits.flipToView(inflateViewForDigit(0, TIME_TYPE, digits.getHours(), UNIT));
        hoursTens.flipToView(inflateViewForDigit(0, TIME_TYPE, digits.getHours(), TEN));
    }

    public void removeCallbacks() {
        // A cancelled Timer accepts no new tasks, so a later init() on this view creates a new
        // one.
        timer.cancel();
    }

    /**
     * Announces the time left when a child of the countdown requests to send an
     * accessibility focus event.
     */
    public class AccessibilityDelegate extends View.AccessibilityDelegate {

        @Override
        public boolean onRequestSendAccessibilityEvent(final ViewGroup host, final View child, final AccessibilityEvent
                event) {
            // The full time left is recomputed and announced each time any child takes
            // accessibility focus. Returning false keeps the child's own event from being sent.
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                setAccessibilityDescription();
            }
            return false;
        }

        private void setAccessibilityDescription() {
            // The text comes from millisLeft at the moment focus arrives, using the same day,
            // hour, minute and second split as setTimeLeft.
            final long millisLeft = Math.max(0, CountdownClockView.this.millisLeft);
            final String daysAnnouncement = getResources().getQuantityString(R.plurals.days_number,
                    (int) TimeUnit.MILLISECONDS.toDays(millisLeft),
                    (int) TimeUnit.MILLISECONDS.toDays(millisLeft));
            final String hoursAnnouncement = getResources().getQuantityString(R.plurals.hours_number,
                    (int) (TimeUnit.MILLISECONDS.toHours(millisLeft) - TimeUnit.DAYS.toHours(TimeUnit
                            .MILLISECONDS.toDays
                                    (millisLeft))),
                    (int) (TimeUnit.MILLISECONDS.toHours(millisLeft) - TimeUnit.DAYS.toHours(TimeUnit
                            .MILLISECONDS.toDays
                                    (millisLeft))));
            final String minutesAnnouncement = getResources().getQuantityString(R.plurals.minutes_number,
                    (int) (TimeUnit.MILLISECONDS.toMinutes(millisLeft) - TimeUnit.HOURS.toMinutes(TimeUnit
                            .MILLISECONDS.toHours(millisLeft))),
                    (int) (TimeUnit.MILLISECONDS.toMinutes(millisLeft) - TimeUnit.HOURS.toMinutes(TimeUnit
                            .MILLISECONDS.toHours(millisLeft))));
            final String secondsAnnouncement = getResources().getQuantityString(R.plurals.seconds_number,
                    (int) (TimeUnit.MILLISECONDS.toSeconds(millisLeft) - TimeUnit.MINUTES.toSeconds(TimeUnit
                            .MILLISECONDS.toMinutes(millisLeft))),
                    (int) (TimeUnit.MILLISECONDS.toSeconds(millisLeft) - TimeUnit.MINUTES.toSeconds(TimeUnit
                            .MILLISECONDS.toMinutes(millisLeft))));
            final String announcement = getResources().getString(R.string.accessibility_countdown_clock,
                    daysAnnouncement,
                    hoursAnnouncement,
                    minutesAnnouncement,
                    secondsAnnouncement);
            CountdownClockView.this.announceForAccessibility(announcement);
        }
    }

    /**
     * Listener to communicate with the outside when the countdown has finished
     */
    public interface CountdownTimerListener {
        void countdownFinished();
    }

    /**
     * Listener to communicate with the outside when the countdown has been updated
     */
    public interface AccessibilityCountdownTimerListener {
        void countdownUpdated();
    }

}
