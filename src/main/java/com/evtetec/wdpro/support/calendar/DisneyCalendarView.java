package com.evtetec.wdpro.support.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.anim.ResizeHeightAnimation;
import com.evtetec.wdpro.support.calendar.configurations.CalendarConfiguration;
import com.evtetec.wdpro.support.calendar.internal.DayModeAdapter;
import com.evtetec.wdpro.support.calendar.internal.DayModeRecyclerView;
import com.evtetec.wdpro.support.calendar.internal.HeaderAccessibilityDelegate;
import com.evtetec.wdpro.support.calendar.internal.MonthModeAdapter;
import com.evtetec.wdpro.support.calendar.internal.MonthModeRecyclerView;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.evtetec.wdpro.support.views.DebouncedOnClickListener;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 
 * View responsible to show the calendar in 2 options: months mode and a linear days mode. It shows the month and
 * year headers, the calendar cells, an optional mode toggle button and optional previous/next month buttons.
 * 
 * It is set up through the desired {@link CalendarConfiguration} given to {@link #configure(CalendarConfiguration)}.
 * 
 * Listeners get notified when a new date was selected through the {@link OnDateSelectedListener}.
 * 
 * The available {@link OnDateSelectedListener} callbacks should never be used in order to clear whole calendar selection.
 * For that, it should be used the {@link #clearSelection()} method instead.
 * 
 */
public class DisneyCalendarView extends FrameLayout implements OnMonthChangeListener, DataObserver {

	/**
	 * Debounce window for the toggle. The switch runs three sequential TRANSITION_TIME phases
	 * (fade out, resize, fade in): 3 × 200 = 600, the same as this value.
	 */
	private static final int TOGGLE_INTERVAL = 600;
	private static final int TRANSITION_TIME = 200;

	/**
	 * Callback interface for handling the calendar's current month updates.
	 */
	public interface OnMonthChangedListener {

		/**
		 * Receives the non-null month passed to onMonthChanged.
		 */
		void onChangedMonth(Calendar currentMonth);

	}

	/**
	 * Callback interface for handling the calendar's end of displayed calendar range.
	 */
	public interface OnEndOfCalendarDisplayedListener {

		/**
		 * Fired when onMonthChanged receives a null month.
		 */
		void onEndOfCalendarDisplayed();
	}

	/**
	 * Callback interface for handling calendar date selection.
	 */
	public interface OnDateSelectedListener {

		/**
		 * Called when calendar cell is selected
		 * 
		 * @param calendar
		 *            date selected
		 * @param dateCategory
		 *            category date cell
		 * @return true if the selection should be accepted, false otherwise
		 */
		boolean onDateSelected(Calendar calendar, @Nullable CalendarCategoryInformation dateCategory);

		/**
		 * Called when not selectable calendar cell is tapped
		 */
		void onNonSelectableDateTapped();

		/**
		 * Called after the selection was cleared.
		 */
		void onSelectionCleared();
	}

	/**
	 * Callback interface for handling calendar mode days selection.
	 */
	public interface CalendarDaySelectorHandler {
		/**
		 * Marks a day on the calendar to display the selected date.
		 * 
		 * @param date
		 */
		void markDateOnCalendar(Calendar date);
	}

	/**
	 * Callback interface for handling calendar mode days selection.
	 * 
	 * With this interface, selection can be handled for both month and day mode at the same time.
	 */
	public interface CalendarModeSelectionHandler {
		/**
		 * Scrolls to the given date.
		 */
		void scrollToDate(Calendar date);

		/**
		 * Returns the currently selected date, or null if there is none.
		 */
		Calendar getSelectedDate();

		/**
		 * Sets the selection to the given date.
		 */
		void setSelectedDate(Calendar date, boolean scroll);

		/**
		 * Returns the first visible date.
		 */
		Calendar getFirstVisibleDate();
	}

	private CalendarConfiguration configuration;
	private boolean dayModeOn = false; // contains the current mode of the calendar: true for days-mode and false as
										// default as months-mode
	private boolean toggleModeOn = false; // controls if the toggle button is on
	private OnMonthChangedListener onMonthChangedListener;
	private SimpleDateFormat yearFormatter;
	private SimpleDateFormat monthFormatter;
	private OnEndOfCalendarDisplayedListener onEndOfCalendarDisplayedListener;
	private DayModeAdapter dayModeAdapter;
	private MonthModeAdapter monthModeAdapter;
	private Animation fadeIn;
	private Animation fadeOut;
	private final MonthModeRecyclerView monthModeRecyclerView;
	private final DayModeRecyclerView dayModeRecyclerView;
	private final ImageButton toggleButton;
	private final LinearLayout rootLinearLayout;
	private final TextView monthHeader;
	private final TextView secondaryHeader;
	private final TextView yearHeader;
	private final FrameLayout legendsContainer;
	private final LinearLayout monthYearHeader;
	private final View calendarContainer;
	private final ImageButton previousButton;
	private final ImageButton forwardButton;

	public DisneyCalendarView(Context context) {
		this(context, null);
	}

	public DisneyCalendarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Constructor of the DisneyCalendar
	 * 
	 * @param context
	 *            activity context
	 * @param attrs
	 *            view attributes
	 * @param defStyle
	 *            view style
	 */
	public DisneyCalendarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(getContext()).inflate(R.layout.disney_calendar_view, this);

		rootLinearLayout = findViewById(R.id.lin_root_calendar_container);
		monthHeader = findViewById(R.id.calendar_month_header);
		yearHeader = findViewById(R.id.calendar_year_header);
		secondaryHeader = findViewById(R.id.calendar_secondary_header);
		monthModeRecyclerView = findViewById(R.id.calendar_month_mode_recycler);
		dayModeRecyclerView = findViewById(R.id.calendar_day_mode_recycler);
		legendsContainer = findViewById(R.id.calendar_legends_container);
		monthYearHeader = (LinearLayout) findViewById(R.id.calendar_month_year_header);
		calendarContainer = findViewById(R.id.calendar_container);

		toggleButton = (ImageButton) findViewById(R.id.calendar_mode_toggle);
		toggleButton.setOnClickListener(new DebouncedOnClickListener(TOGGLE_INTERVAL) {

			@Override
			public void onDebouncedClick(View v) {
				// Reads the mode being left: if month mode is visible, the tap switches to day
				// mode. From here on dayModeOn holds the target mode, and every smooth* helper and
				// transferSelectedDate relies on that.
				dayModeOn = monthModeRecyclerView.getVisibility() == View.VISIBLE;
				updateSwitchButtonState();
				smoothToggleCalendarMode(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						// nothing
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
						// nothing
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Order matters: visibility is settled for the new mode first, then
						// transferSelectedDate reads the view just left, then the new mode is
						// announced.
						toggleCalendarMode();
						transferSelectedDate();
						announceModeChanged();
					}

				});
			}
		});

		previousButton = (ImageButton) findViewById(R.id.calender_previous_btn);
		forwardButton = (ImageButton) findViewById(R.id.calender_forward_btn);

		ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);
		builder.append(getResources().getString(R.string.calendar_accessibility_previous_month)).append(
				getResources().getString(R.string.accessibility_button_suffix));
		previousButton.setContentDescription(builder.toString());

		builder = new ContentDescriptionBuilder(context);
		builder.append(getResources().getString(R.string.calendar_accessibility_next_month)).append(
				getResources().getString(R.string.accessibility_button_suffix));
		forwardButton.setContentDescription(builder.toString());

		// These buttons drive only the month-mode recycler.
		previousButton.setOnClickListener(v -> monthModeRecyclerView.performSmoothScrollAction(R.id.action_previous_month));
		forwardButton.setOnClickListener(v -> monthModeRecyclerView.performSmoothScrollAction(R.id.action_next_month));
	}

	/**
	 * Clears current selection, if any, and notify the adapters to clear cell selections on current view
	 */
	public void clearSelection() {
		clearSelection(true);
	}

	/**
	 * Clears current selection, if any.
	 * <p/>
	 * 
	 * @param notifyListeners
	 *            If true, the {@link OnDateSelectedListener#onSelectionCleared()}} listener will be notified from within the
	 *            adapters. If false, you must let the View restore its previous state if needed without
	 *            notifying observers.
	 */
	public void clearSelection(boolean notifyListeners) {
		// These conditions mirror the ones in initializeCalendars that create each adapter. Keep
		// them in step, or the call reaches an adapter that was never built. Requires configure to
		// have run.
		if (dayModeOn || toggleModeOn) { // clear day mode selection
			dayModeAdapter.clearSelection(notifyListeners);
		}

		if (!dayModeOn || toggleModeOn) { // clear month mode selection
			monthModeAdapter.clearSelection(notifyListeners);
		}
	}

	/**
	 * Announce when switches the mode
	 */
	private void announceModeChanged() {
		int stringMode = dayModeOn ? R.string.calendar_accessibility_mode_day : R.string.calendar_accessibility_mode_month;
		Object[] mode = { getResources().getString(stringMode) };

		String announce = getResources().getString(R.string.calendar_accessibility_mode_switch_announce, mode);
		toggleButton.announceForAccessibility(announce);
	}

	/**
	 * Defines the fade in-out animations used then smooth called.
	 */
	private void initAnimation() {
		fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(TRANSITION_TIME);
		fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(TRANSITION_TIME);
	}

	/**
	 * Initializes the calendar's months or days views, given the calendar configuration previously applied.
	 */
	private void initializeCalendars() {
		TimeZone timeZone = configuration.getTimeZone();
		int firstDayOfWeek = configuration.getFirstDayOfWeek();
		// Both bounds use the configured zone and first day of week, so the range and the selected
		// dates compare alike.
		Calendar minCalendar = DisneyCalendarUtils.sanitizeDate(configuration.getStartDate(), timeZone, firstDayOfWeek);
		Calendar maxCalendar = DisneyCalendarUtils.sanitizeDate(configuration.getEndDate(), timeZone, firstDayOfWeek);

		DateRange dateRange = new DateRange(minCalendar, maxCalendar);

		// Registers this view so adapter data changes reach onDataSetChange.
		configuration.getAdapter().bindDataObserver(this);

		if (configuration.getMonthCellViewAdapter() != null) {
			configuration.getMonthCellViewAdapter().bindDataObserver(this);
		}

		// With toggle mode on, both day and month views are built, so either can be shown without
		// re-initializing.
		if (dayModeOn || toggleModeOn) {
			dayModeAdapter = new DayModeAdapter(getContext(), dateRange, configuration);
			dayModeRecyclerView.init(dayModeAdapter, this);

			if (configuration.getMainHeaderLabel() != null) {
				TextView dayModeMainHeader = (TextView) findViewById(R.id.calendar_day_mode_main_header);
				dayModeMainHeader.setText(configuration.getMainHeaderLabel());
				dayModeMainHeader.setVisibility(View.VISIBLE);

				ViewUtil.setTextAppearance(dayModeMainHeader, R.style.CalendarMonthHeader);
				// changes monthYear text alignment
				monthYearHeader.setGravity(Gravity.END);
			}
		}

		if (!dayModeOn || toggleModeOn) {
			secondaryHeader.setVisibility(configuration.hasMainHeader() ? View.VISIBLE : View.GONE);
			ViewUtil.setTextAppearance(secondaryHeader, configuration.getMainHeaderStyle());
			secondaryHeader.setText(configuration.getMainHeaderLabel());

			ViewCompat.setAccessibilityDelegate(monthYearHeader, new HeaderAccessibilityDelegate(getContext(),
					monthModeRecyclerView, R.string.calendar_accessibility_header_hint));

			monthModeAdapter = monthModeRecyclerView.setUpAdapter(dateRange, this, configuration, legendsContainer);
		}
		// Previous/next buttons exist only in pure month mode. The previous button starts
		// disabled; onMonthChanged re-evaluates both buttons from the selected month's position.
		if (configuration.isPreviousForwardButtonOn() && (!dayModeOn && !toggleModeOn)) {
			ViewCompat.setAccessibilityDelegate(monthYearHeader, new HeaderAccessibilityDelegate(getContext(),
					monthModeRecyclerView, R.string.calendar_accessibility_header_hint));

			monthModeAdapter = monthModeRecyclerView.setUpAdapter(dateRange, this, configuration, legendsContainer);

			previousButton.setVisibility(View.VISIBLE);
			forwardButton.setVisibility(View.VISIBLE);
			previousButton.setEnabled(false);

			monthYearHeader.setGravity(Gravity.CENTER);
		}

		// Applies initial visibility from dayModeOn as read from the configuration.
		toggleCalendarMode();
	}

	/**
	 * Checks that given date is between start date and end date
	 */
	private boolean isDateWithinRange(Calendar date) {
		Calendar minCalendar = DisneyCalendarUtils.sanitizeDate(configuration.getStartDate(),
				configuration.getTimeZone(), configuration.getFirstDayOfWeek());
		Calendar maxCalendar = DisneyCalendarUtils.sanitizeDate(configuration.getEndDate(),
				configuration.getTimeZone(), configuration.getFirstDayOfWeek());
		// && binds tighter than ||, so this reads (min < date < max) || date == min || date ==
		// max, an inclusive range. Calendar.equals also compares zone and week settings, so the
		// date must be sanitized the same way as the bounds for the equality branches to match.
		return minCalendar.before(date) && maxCalendar.after(date) || minCalendar.equals(date)
				|| maxCalendar.equals(date);
	}

	/**
	 * Refresh adapters with current data
	 *
	 * @param clearSelection
	 *            true in order to remove any selected date.
	 */
	private void notifyAdapterDataChange(boolean clearSelection) {
		// A data refresh never notifies onSelectionCleared, even when the selection is dropped.
		if (clearSelection) {
			clearSelection(false);
		}

		if (dayModeOn || toggleModeOn) {
			dayModeAdapter.notifyDataSetChanged();
		}

		if (!dayModeOn || toggleModeOn) {
			monthModeRecyclerView.updateStyles();
		}
	}

	/**
	 * Shift focus to header when voice over is on.
	 */
	private void refreshHeaderFocus() {
		AccessibilityUtil accessibilityUtil = AccessibilityUtil.getInstance(getContext());
		if (accessibilityUtil.isVoiceOverEnabled()) {
			monthYearHeader.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
			monthYearHeader.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
		}
	}

	private void smoothHideRecyclerViews(AnimationListener listener) {
		fadeOut.setAnimationListener(listener);
		// dayModeOn already names the target mode, so the view that fades out is the other one:
		// switching to day mode fades out the month view.
		if (dayModeOn) {
			monthModeRecyclerView.startAnimation(fadeOut);
		} else {
			dayModeRecyclerView.startAnimation(fadeOut);
		}
	}

	private void smoothResizeContainer(AnimationListener listener) {

		// The outgoing view is removed from layout here, after its fade-out, so the resize
		// measures only the incoming content.
		if (dayModeOn) {
			monthModeRecyclerView.setVisibility(View.GONE);
		} else {
			dayModeRecyclerView.setVisibility(View.GONE);
		}

		AnimationSet animations = new AnimationSet(false);
		animations.setInterpolator(new DecelerateInterpolator());

		// Height animates from the outgoing view to the incoming one. On the month side, the
		// selected month view is measured rather than the whole recycler.
		View firstView = monthModeRecyclerView.findSelectedView();
		int fromHeight, toHeight;
		if (dayModeOn) {
			fromHeight = ViewUtil.getRealHeight(firstView);
			toHeight = ViewUtil.getRealHeight(dayModeRecyclerView);
		} else {
			fromHeight = ViewUtil.getRealHeight(dayModeRecyclerView);
			toHeight = ViewUtil.getRealHeight(firstView);
		}

		Animation scaleAnimation = new ResizeHeightAnimation(calendarContainer, fromHeight, toHeight);
		scaleAnimation.setDuration(TRANSITION_TIME);
		animations.addAnimation(scaleAnimation);

		animations.setAnimationListener(listener);
		calendarContainer.startAnimation(animations);
	}

	private void smoothShowRecyclerViews(AnimationListener listener) {

		if (dayModeOn) {
			// The incoming view is INVISIBLE rather than GONE, so it keeps its place in layout
			// during the fade. toggleCalendarMode makes it VISIBLE in the final end listener.
			dayModeRecyclerView.setVisibility(View.INVISIBLE);
			dayModeRecyclerView.startAnimation(fadeIn);
		} else {
			monthModeRecyclerView.setVisibility(View.INVISIBLE);
			monthModeRecyclerView.startAnimation(fadeIn);
		}

		// fadeIn and fadeOut are shared fields, so each toggle replaces the listener attached on
		// the previous run.
		fadeIn.setAnimationListener(listener);

	}

	/**
	 * Chains fade-out, container resize and fade-in; each phase starts from the previous one's end
	 * callback, and the caller's listener fires only after the fade-in.
	 */
	private void smoothToggleCalendarMode(final AnimationListener animationEndListener) {

		smoothHideRecyclerViews(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// nothing
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// nothing
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				smoothResizeContainer(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						// nothing
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
						// nothing
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						smoothShowRecyclerViews(animationEndListener);
					}

				});
			}

		});
	}

	/**
	 * Toggles, between day mode and month mode, the view that will treat the clicks and movements
	 */
	private void toggleCalendarMode() {
		if (dayModeOn) {
			dayModeRecyclerView.setVisibility(View.VISIBLE);
			dayModeAdapter.notifyDataSetChanged();
			monthModeRecyclerView.setVisibility(View.GONE);
		} else {
			monthModeRecyclerView.setVisibility(View.VISIBLE);
			dayModeRecyclerView.setVisibility(View.GONE);
		}
	}

	/**
	 * Transfers the selected date from the previously active view to the newly active view.
	 */
	private void transferSelectedDate() {
		// Runs after dayModeOn was flipped, so currentView is the view being left and otherView
		// the one now shown. With no selection, the new view scrolls to the old view's first
		// visible date instead.
		final CalendarModeSelectionHandler currentView = dayModeOn ? monthModeRecyclerView : dayModeRecyclerView;
		final CalendarModeSelectionHandler otherView = dayModeOn ? dayModeRecyclerView : monthModeRecyclerView;

		final Calendar selectedDate = currentView.getSelectedDate();

		if (selectedDate != null) {
			otherView.setSelectedDate(selectedDate, false);
		} else {
			otherView.scrollToDate(currentView.getFirstVisibleDate());
		}
	}

	/**
	 * Defines the icon and description displayed for the view switch button
	 */
	private void updateSwitchButtonState() {
		// The icon and description name the mode the button switches to, not the current one: in
		// day mode it shows the month icon.
		final int drawableId = dayModeOn ? R.drawable.icon_calendar_month_mode : R.drawable.icon_calendar_day_mode;
		toggleButton.setImageDrawable(ViewUtil.getDrawable(getContext(), drawableId));

		int stringMode = dayModeOn ? R.string.calendar_accessibility_mode_month : R.string.calendar_accessibility_mode_day;
		Object[] mode = { getResources().getString(stringMode) };
		toggleButton.setContentDescription(getResources().getString(R.string.calendar_accessibility_mode_switch, mode));
	}

	/**
	 * Configures the calendar view: it hides/shows the different parts of the view calendar, according to the
	 * configuration, as the month and year headers and the toggle button.
	 * 
	 * If the configuration is set as toggleModeOn to true, the toggle button is visible. After that, it initiates
	 * necessary animations and initializes the calendars.
	 * 
	 * @param calendarConfiguration
	 */
	public void configure(CalendarConfiguration calendarConfiguration) {
		// Must run before any other public method, since they all dereference configuration or the
		// adapters created in initializeCalendars. Fields are set in this order because
		// initializeCalendars branches on dayModeOn and toggleModeOn, and onMonthChanged needs the
		// formatters.
		configuration = calendarConfiguration;

		final Locale locale = calendarConfiguration.getLocale();
		final TimeZone timeZone = calendarConfiguration.getTimeZone();

		monthHeader.setVisibility(calendarConfiguration.hasMonthHeader() ? View.VISIBLE : View.GONE);
		ViewUtil.setTextAppearance(monthHeader, calendarConfiguration.getMonthHeaderStyle());
		monthFormatter = new SimpleDateFormat(getResources().getString(calendarConfiguration.getMonthHeaderFormatId()), locale);
		monthFormatter.setTimeZone(timeZone);

		yearFormatter = new SimpleDateFormat(getResources().getString(calendarConfiguration.getYearHeaderFormatId()), locale);
		yearFormatter.setTimeZone(timeZone);
		yearHeader.setVisibility(calendarConfiguration.hasMonthHeader() ? View.VISIBLE : View.GONE);
		ViewUtil.setTextAppearance(yearHeader, calendarConfiguration.getYearHeaderStyle());

		dayModeOn = calendarConfiguration.isDayModeOn();
		toggleModeOn = calendarConfiguration.isToggleModeOn();

		toggleButton.setVisibility(toggleModeOn ? View.VISIBLE : View.GONE);
		initAnimation();
		initializeCalendars();
		updateSwitchButtonState();
	}

	@Override
	public void onDataSetChange() {
		// Whether the selection survives a data change is decided by the configuration.
		notifyAdapterDataChange(configuration.isClearCalendarSelectionEnabled());
	}

	/**
	 * Handles calendar month changed by month-mode view.
	 * <p/>
	 * 
	 * Updates calendar month header and notifies {@linkplain OnMonthChangedListener}.
	 * <p/>
	 * 
	 * 
	 * @param month
	 */
	@Override
	public void onMonthChanged(Calendar month) {
		// A null month signals that the end of the displayed range was reached; only the
		// end-of-calendar listener is notified then.
		if (month != null) {
			final String editMonth = monthFormatter.format(month.getTime());
			final String editYear = yearFormatter.format(month.getTime());
			// Headers are rewritten only when their text changes. Accessibility focus moves to the
			// header only on a month change, so it is not re-sent for the same month.
			if (!editYear.contentEquals(yearHeader.getText())) {
				yearHeader.setText(editYear);
			}
			if (!editMonth.contentEquals(monthHeader.getText())) {
				monthHeader.setText(editMonth);
				refreshHeaderFocus();
			}
			if (onMonthChangedListener != null) {
				onMonthChangedListener.onChangedMonth(month);
			}

			if (configuration.isPreviousForwardButtonOn() && (!dayModeOn && !toggleModeOn)) {
				previousButton.setEnabled(!monthModeRecyclerView.isFirstChild(monthModeRecyclerView
						.findSelectedView()));
				forwardButton.setEnabled(!monthModeRecyclerView.isLastChild(monthModeRecyclerView
						.findSelectedView()));
			}
		} else if (onEndOfCalendarDisplayedListener != null) {
			onEndOfCalendarDisplayedListener.onEndOfCalendarDisplayed();
		}
	}

	/**
	 * Sets the end date of the calendar view and triggers update of displayed months accordingly
	 *
	 * @param endDate
	 */
	public void setEndDate(Calendar endDate) {
		// Clears without notifying listeners, then writes the new end into the shared
		// configuration so later range checks use it. Only the month-mode adapter is rebuilt with
		// the new range here.
		clearSelection(false);
		configuration.setEndDate(endDate);
		final TimeZone timeZone = configuration.getTimeZone();
		final int firstDayOfWeek = configuration.getFirstDayOfWeek();
		Calendar minCalendar = DisneyCalendarUtils.sanitizeDate(configuration.getStartDate(),
				timeZone, firstDayOfWeek);
		Calendar maxCalendar = DisneyCalendarUtils.sanitizeDate(configuration.getEndDate(),
				timeZone, firstDayOfWeek);
		DateRange dateRange = new DateRange(minCalendar, maxCalendar);
		monthModeAdapter = monthModeRecyclerView.setUpAdapter(dateRange, this, configuration, legendsContainer);
		monthModeRecyclerView.smoothAdjustComponentHeight();
	}

	/**
	 * Sets the provided listener as the listener to be notified of calendar date selection events
	 */
	public void setOnDateSelectedListener(OnDateSelectedListener listener) {
		// dayModeAdapter exists only after configure with day or toggle mode, so call this after
		// configure.
		if (dayModeOn || toggleModeOn) {
			dayModeAdapter.setOnDateSelectedListener(listener);
		}
		if (!dayModeOn || toggleModeOn) {
			monthModeRecyclerView.setOnDateSelectedListener(listener);
		}
	}

	/**
	 * Sets the provided listener as the listener to be notified of the displayed end of calendar event
	 */
	public void setOnEndOfCalendarDisplayedListener(
			OnEndOfCalendarDisplayedListener onEndOfCalendarDisplayedListener) {
		this.onEndOfCalendarDisplayedListener = onEndOfCalendarDisplayedListener;
	}

	/**
	 * Sets the provided listener as the listener to be notified of changed months
	 * 
	 * @param listener
	 */
	public void setOnMonthChangedListener(OnMonthChangedListener listener) {
		onMonthChangedListener = listener;
	}

	/**
	 * Sets root layout padding left, top, right and bottom
	 * 
	 * @param start
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setRootLayoutPadding(int start, int top, int right, int bottom) {
		rootLinearLayout.setPadding(start, top, right, bottom);
	}

	/**
	 * Override the selected date with the given date.
	 * <p/>
	 * 
	 * The given date should be within the calendar range, otherwise the request is ignored.
	 * 
	 * @param date
	 *            the date to set selected
	 */
	public void setSelectedDate(Calendar date) {
		// Sanitized like the range bounds; a date outside the range is ignored without any
		// callback.
		final Calendar selectedDate = DisneyCalendarUtils.sanitizeDate(date, configuration.getTimeZone(),
				configuration.getFirstDayOfWeek());
		if (isDateWithinRange(selectedDate)) {
			final CalendarModeSelectionHandler displayedMode = dayModeOn ? dayModeRecyclerView
					: monthModeRecyclerView;
			displayedMode.setSelectedDate(selectedDate, true);
		}
	}

	/**
	 * Marks the given date on the displayed calendar.
	 * <p/>
	 * 
	 * The given date should be within the calendar range, otherwise the request is ignored.
	 * 
	 * @param date
	 *            the date to update selection
	 */
	public void updateSelectedDate(Calendar date) {
		final Calendar selectedDate = DisneyCalendarUtils.sanitizeDate(date, configuration.getTimeZone(),
				configuration.getFirstDayOfWeek());
		if (isDateWithinRange(selectedDate)) {
			final CalendarDaySelectorHandler dateSelector = dayModeOn ? dayModeRecyclerView
					: monthModeRecyclerView;

			if (dateSelector != null) {
				dateSelector.markDateOnCalendar(selectedDate);
			}
		}
	}

}
