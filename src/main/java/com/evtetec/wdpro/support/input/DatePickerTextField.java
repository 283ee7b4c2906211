/*
 * Turns a float-label field into a date input: a tap hides the keyboard and opens a
 * DatePickerDialog, and a chosen date is formatted into the text and passed to registered
 * listeners. One Calendar, currentDate, holds the selection; it is created lazily, changed in
 * place on each pick, and seeds every rebuild of the dialog. The dialog is rebuilt after each
 * picked date and on each change of title or past-only mode, reapplying the stored limits, default
 * date and title, so a dialog passed to setDatePickerDialog lasts only until the next rebuild.
 */
package com.evtetec.wdpro.support.input;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Converts a normal text field to a date picker.
 */
public class DatePickerTextField extends AbstractFloatLabelTextField {

    /**
     * U.S. default format
     */
    public static final String DEFAULT_FORMAT = "MMMM dd, yyyy";

    /**
     * Used both for the month names in the formatted text and for the lazily created calendar, so
     * the text does not follow the device locale.
     */
    private static final Locale DEFAULT_LOCALE = Locale.US;

    /**
     * Set only by enableDatePicker, which the constructor calls outside edit mode; every later
     * rebuild reuses it.
     */
    private Context context;

    private String title;

    private String format;

    private boolean onlyPastDays = false;

    /**
     * Internal handler wired into every rebuilt dialog. Outside listeners go into the listeners
     * set, which this handler notifies after updating the text.
     */
    private DatePickerDialog.OnDateSetListener onSetListener;

    /**
     * A HashSet, so adding the same listener twice registers it once, and the order of
     * notification is not defined.
     */
    private Set<DatePickerDialog.OnDateSetListener> listeners;

    private DatePicker.OnDateChangedListener onChangedListener;

    private DialogInterface.OnShowListener onShowListener;

    /**
     * After setDefaultDate this is the same object as defaultDate, and after updateText(Calendar)
     * it is the caller's own calendar, so a later pick changes those objects as well.
     */
    private Calendar currentDate;

    /**
     * When set, every rebuild moves the dialog to this date after the limits are applied.
     */
    private Calendar defaultDate;

    private Calendar maxDate;

    private Calendar minDate;

    private DatePickerDialog datePickerDialog;

    private SimpleDateFormat simpleDateFormat;

    private void updateText() {
        // Uses whatever format is in force now; setFormat alone does not reformat text already
        // shown.
        editText.setText(simpleDateFormat.format(getCurrentDate().getTime()));

        // rebuild the dialog so it starts from the newly set date
        createDatePickerDialog(context);
    }

    /**
     * Keeps the caller's Calendar itself, not a copy.
     */
    public void updateText(Calendar calendar) {
        currentDate = calendar;
        updateText();
    }

    public DatePickerTextField(Context context, AttributeSet attrs) {
        // In edit mode only the accessibility flag below is applied, so the dialog, format and
        // listener set stay null.
        super(context, attrs);
        if (!isInEditMode()) {
            ((AbstractFloatLabelTextField) this).editText.setInputType(InputType.TYPE_NULL);
            format = DEFAULT_FORMAT;
            simpleDateFormat = new SimpleDateFormat(format, DEFAULT_LOCALE);
            listeners = new HashSet<>();
            enableDatePicker(context);
        }

        // The inner edit text is kept out of accessibility so it is not announced separately from
        // the field.
        setEditTextImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Creates the date picker dialog from the current date and the configured limits.
     */
    @SuppressLint("WrongConstant")
    private void createDatePickerDialog(Context context) {

        Calendar calendar = getCurrentDate();

        // The dialog starts from currentDate and reports its positive button to onSetListener.
        datePickerDialog = new DatePickerDialog(context, onSetListener, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // A null click listener leaves the cancel button only to close the dialog, with no date
        // set.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
        // init attaches the change listener so each date change rechecks the positive button, and
        // the show listener checks it once when the dialog opens.
        if (onlyPastDays) {
            datePickerDialog.getDatePicker().init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), onChangedListener);
            datePickerDialog.setOnShowListener(onShowListener);
        }
        // The stored limits are applied again on each rebuild, because the new dialog starts
        // without them.
        if (minDate != null) {
            this.datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            this.datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }

        // A default date overrides the currentDate used to build the dialog; after setDefaultDate
        // the two are the same object.
        if (defaultDate != null) {
            datePickerDialog.updateDate(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH));

        }

        if (this.title != null) {
            datePickerDialog.setTitle(title);
        }

        datePickerDialog.getDatePicker().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    private void disablePositiveButton(int year, int month, int day) {
        // getButton returns null before the dialog has been shown, hence the guard.
        Button positive = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // The calendar keeps the current time and only its date is replaced, so yesterday
            // enables the button and tomorrow disables it.
            positive.setEnabled(calendar.before(Calendar.getInstance()));

        }
    }

    /**
     * enable textField.
     */
    private void enableDatePicker(final Context context) {
        this.context = context;

        onShowListener = new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                DatePicker datePicker = datePickerDialog.getDatePicker();
                if (datePicker != null) {
                    disablePositiveButton(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        };

        onChangedListener = new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                disablePositiveButton(year, month, dayOfMonth);

            }
        };

        onSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Returns early when the picker is not on screen, so the field changes only for a
                // date chosen in a visible dialog.
                if (!view.isShown()) {
                    return;
                }
                // Writes into the shared currentDate object, so anything else holding that
                // Calendar sees the new date too.
                Calendar calendar = getCurrentDate();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // updateText also rebuilds the dialog, so the next opening starts from this date;
                // listeners are notified only after that.
                updateText();
                if (listeners != null) {
                    for (DatePickerDialog.OnDateSetListener listener : listeners) {
                        listener.onDateSet(view, year, month, dayOfMonth);
                    }
                }
            }
        };

        // Builds a dialog only when none exists yet.
        if (datePickerDialog == null) {
            createDatePickerDialog(context);

        }

        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acting only on ACTION_UP opens the dialog once per tap, and the isShowing check
                // prevents a second opening while it is up.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    if (!datePickerDialog.isShowing()) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        // currentDate is still null if no date has been set or read yet;
                        // updateDialogDate then leaves the dialog as it was built.
                        updateDialogDate(currentDate);
                        datePickerDialog.show();
                        editText.requestFocus();
                    }
                }
                return false; // so event can go further
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Redraws the background whenever focus enters or leaves the field.
                updateBackground();
            }
        });

    }

    private Calendar getCurrentDate() {
        if (currentDate == null) {
            // Created on first use at the current time, so an untouched field opens the dialog on
            // today.
            currentDate = Calendar.getInstance(DEFAULT_LOCALE);
        }
        return currentDate;

    }

    private void updateDialogDate(Calendar newDateToUpdate) {
        if (newDateToUpdate != null) {
            datePickerDialog.updateDate(newDateToUpdate.get(Calendar.YEAR), newDateToUpdate.get(Calendar.MONTH),
                newDateToUpdate.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * @param listener to be notified when a date is set
     */
    public void addOnSetListener(DatePickerDialog.OnDateSetListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void appendAccessibilityTextBeforeValue(ContentDescriptionBuilder contentDescriptionBuilder) {
        super.appendAccessibilityTextBeforeRequired(contentDescriptionBuilder);
        contentDescriptionBuilder.appendWithSeparator(R.string.accessibility_picker_text_field);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getEditTextImportantForAccessibilityOnFocus() {
        // Keeps the inner edit text out of accessibility even while focused, matching the
        // constructor.
        return View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    @Override
    protected void enableInnerElementsAccessibility(boolean enable) {
        //override to do nothing
    }

    /**
     * @return datePickerDialog
     */
    public DatePickerDialog getDatePickerDialog() {
        return datePickerDialog;
    }

    /**
     * @return the format actual day and date
     * @see DatePickerTextField#setFormat(String)
     */
    public String getFormat() {
        return format;
    }

    /**
     * @param listener to be removed if exist in the inside Set
     */
    public void removeOnSetListener(DatePickerDialog.OnDateSetListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void setDatePickerDialog(DatePickerDialog datePickerDialog) {
        // Replaces the dialog without changing the stored settings; the next rebuild discards it.
        this.datePickerDialog = datePickerDialog;
    }

    /**
     * @param title if necessary
     */
    public void setDatePickerTitle(String title) {
        this.title = title;
        // Rebuilds the dialog so the title appears, using the context stored by enableDatePicker.
        createDatePickerDialog(context);
    }

    /**
     * @param defaultDate the date that will appear in the beginning
     */
    public void setDefaultDate(Calendar defaultDate) {
        // Does not change the text; only the dialog is moved to the date, and the same object
        // becomes currentDate.
        this.defaultDate = defaultDate;
        currentDate = defaultDate;
        updateDialogDate(defaultDate);
    }

    /**
     * @param format sample: Day of week, code "EEEE", e.g. Saturday. Month of year, code "MMMM", e.g. January.
     *        Day of month, code "dd", e.g. 31. Year, "yyyy", e.g. 2014.
     */
    public void setFormat(String format) {
        this.format = format;
        // The new format applies from the next text update; text already shown keeps the old
        // format.
        simpleDateFormat = new SimpleDateFormat(format, DEFAULT_LOCALE);
    }

    /**
     * @param maxDate maxDate
     */
    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
        // Requires a non-null calendar. The limit is applied to the current dialog now and kept
        // for later rebuilds.
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
    }

    /**
     * @param minDate minDate
     */
    public void setMinDate(Calendar minDate) {
        this.minDate = minDate;
        // Requires a non-null calendar. Like setMaxDate, the limit is applied now and kept for
        // rebuilds.
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
    }

    /**
     * @param onlyPastDays if only past days are allowed
     */
    public void setOnlyPastDays(boolean onlyPastDays) {
        this.onlyPastDays = onlyPastDays;
        // Rebuilds the dialog so the past-only checks are attached or dropped.
        createDatePickerDialog(context);
    }
}
