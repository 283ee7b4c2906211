/*
 * Shows a read-only field that, when touched or focused, opens a dialog of countries with their
 * dial codes and puts the chosen country's formatted dial code into the field. loadContent must
 * run first: it stores the country list, builds a PhonePickerAdapter over a copy of it, and
 * creates the dialog; until then touch and focus open nothing. A dialog click goes through
 * setSelection, which sets selectedCountry and the field text from the same index, then tells
 * every registered listener. Selection by country, dial code or country code also ends in
 * setSelection but tells no listener.
 */
package com.evtetec.wdpro.paymentsui.view.input;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.international_phone_numbers.UICountry;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

public class DpayHyperionInternationalPhoneNumberPicker extends DpayHyperionAbstractFloatLabelTextField {

    /**
     * Returned by getFormattedDialCode for a null or empty dial code, so the field shows nothing
     * instead of a placeholder with no code in it.
     */
    private String EMPTY_STRING = "";
    /**
     * Stays null until loadContent builds it; the touch and focus handlers check for null before
     * showing it.
     */
    private AlertDialog titleDialog;
    private PhonePickerAdapter adapter;
    /**
     * A plain list, so a listener added twice is called twice per change.
     */
    private List<OnSelectionChangeListener> selectionChangeListeners = Lists.newArrayList();
    /**
     * Null until a selection is made and again after clear(); this is the value passed to
     * listeners.
     */
    private UICountry selectedCountry;
    /**
     * Empty until loadContent replaces it with the caller's list; its indexes match the dialog
     * rows because the adapter copies this same list at load time.
     */
    private List<UICountry> countries;
    /**
     * Caller's extra focus listener, run after this field's own focus handling has already opened
     * the dialog.
     */
    private View.OnFocusChangeListener editTextOnFocusChangeListener;
    @Override
    protected void appendAccessibilityTextBeforeValue(final ContentDescriptionBuilder builder) {
        // Adds the superclass's before-required text, then the phrase announcing a picker, in
        // place of the default before-value text.
        super.appendAccessibilityTextBeforeRequired(builder);
        builder.appendWithSeparator(R.string.accessibility_picker_text_field);
    }

    @Override
    protected void initializeAccessibility() {
    }

    public DpayHyperionInternationalPhoneNumberPicker(final Context context) {
        this(context, null, 0);
    }

    public DpayHyperionInternationalPhoneNumberPicker(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DpayHyperionInternationalPhoneNumberPicker(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor chains to this one, so init runs exactly once per instance.
        init(context);
    }

    @Override
    public void clear() {
        // The superclass clears the text first; then the selection is dropped and each listener is
        // told with null.
        super.clear();
        selectedCountry = null;
        notifySelectionChanged();
    }

    @Override
    protected String getContentDescriptionForEditText() {
        // Announces the raw dial code rather than the formatted text, but only once content is
        // loaded and a country is selected; otherwise the superclass description is used.
        if (countries != null && !countries.isEmpty() && selectedCountry != null) {
            return selectedCountry.getDialCode();
        }
        return super.getContentDescriptionForEditText();
    }

    private void init(final Context context) {
        countries = Lists.newArrayList();
        if (!isInEditMode()) {
            // TYPE_NULL stops typing into the field, so the dialog is the only way to change its
            // value. The layout editor skips this and gets no picker handlers.
            editText.setInputType(InputType.TYPE_NULL);
            enablePicker(getContext());
        }
        setEditTextImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        //Set the Image down arrow.
        final ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.gray_down_arrow));
        //Set background to transparent.
        imageView.setBackgroundResource(android.R.color.transparent);
        //Set the alignment of the imageview down arrow.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF, editTextLayout.getId());
        // Margins here are in pixels, so the arrow's gap scales with nothing.
        params.setMargins(0, 0, 35, 0);
        imageView.setLayoutParams(params);
        editTextLayout.addView(imageView);
    }

    /**
     * Passes the current selection, which is null after clear(), to each listener in the order
     * they were added.
     */
    private void notifySelectionChanged() {
        if (selectionChangeListeners != null) {
            for (final OnSelectionChangeListener listener : selectionChangeListeners) {
                listener.onSelectionChanged(selectedCountry);
            }
        }
    }

    /**
     * Supplies the dialog rows, one per country, each showing its name and formatted dial code.
     */
    class PhonePickerAdapter extends BaseAdapter {

        private List<UICountry> values = Lists.newArrayList();
        private LayoutInflater inflater;

        public PhonePickerAdapter(final Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Copies the given list into its own, so later additions or removals in the caller's list
         * don't change the rows.
         */
        public PhonePickerAdapter(final Context context, final List<UICountry> values) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.values.clear();
            this.values.addAll(values);
        }

        public void setValues(final List<UICountry> values) {
            // Unlike the constructor, this keeps the caller's list itself rather than a copy.
            this.values = values;
        }

        @Override
        public int getCount() {
            return values.size();
        }

        @Override
        public UICountry getItem(final int position) {
            return values.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View rowView = convertView;

            // reuse views
            if (rowView == null) {
                // Inflates a new row only when none is offered for reuse; a reused row gets its
                // texts and style reset below.
                rowView = inflater.inflate(R.layout.view_picker_phone_pop_up, parent, false);
            }

            //Set country name in the spinner.
            final TextView textViewCountryName = (TextView) rowView.findViewById(R.id.tv_spinner_country_name);
            textViewCountryName.setText(values.get(position).getName());
            ViewUtil.setTextAppearance(textViewCountryName, R.style.Payment_Hyperion_Dropdown_Item);

            //Set country code for editText field
            final TextView textViewCountryCode = (TextView) rowView.findViewById(R.id.tv_spinner_country_code);
            textViewCountryCode.setText(getFormattedDialCode(values.get(position).getDialCode()));
            ViewUtil.setTextAppearance(textViewCountryCode, R.style.Payment_Hyperion_Dropdown_Item);

            return rowView;
        }
    }

    public interface OnSelectionChangeListener<T> {
        public void onSelectionChanged(T entry);
    }

    public void setSelectedCountry(final UICountry country) {
        // Linear search by equals; the first match wins, no match leaves the selection and text
        // unchanged, and no listener is told.
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).equals(country)) {
                setSelection(i);
                break;
            }
        }
    }

    public void setSelectedCountryByDialCode(final String dialCode) {
        for (final UICountry country : countries) {
            // Compares ignoring case and hands the first match to setSelectedCountry; every listed
            // country needs a non-null dial code for this search.
            if (country.getDialCode().equalsIgnoreCase(dialCode)) {
                setSelectedCountry(country);
                break;
            }
        }
    }

    public void setSelectedCountryByCountryCode(final String countryCode) {
        for (final UICountry country : countries) {
            // Same search as by dial code, but on the country code, ignoring case.
            if (country.getCode().equalsIgnoreCase(countryCode)) {
                setSelectedCountry(country);
                break;
            }
        }
    }

    public UICountry getSelectedCountry() {
        return selectedCountry;
    }

    /**
     * Listeners receive the selected UICountry, or null after clear().
     */
    public void addOnEntryChangeListener(final OnSelectionChangeListener listener) {
        if (selectionChangeListeners != null) {
            selectionChangeListeners.add(listener);
        }
    }

    public void removeOnEntryChangeListener(final OnSelectionChangeListener listener) {
        if (selectionChangeListeners != null) {
            // Removes only the first occurrence when a listener was added more than once.
            selectionChangeListeners.remove(listener);
        }
    }

    private void setSelection(final int itemPosition) {
        // The index must be valid for countries; dialog clicks pass a row index, which lines up
        // because the adapter copied this same list.
        selectedCountry = countries.get(itemPosition);
        editText.setText(getFormattedDialCode(selectedCountry.getDialCode()));
    }

    public void loadContent(final List<UICountry> countries, final String countryDialog) {
        // A null list throws NullPointerException with the resource message; an empty list passes
        // and gives a dialog with no rows.
        Preconditions.checkNotNull(countries, getContext().getString(R.string.dsl_international_phone_numbers_empty_list_error));
        // Keeps the caller's list itself, so the search methods see later changes to it while the
        // dialog rows stay as copied.
        this.countries = countries;
        adapter = new PhonePickerAdapter(getContext(), this.countries);
        final TextView title = (TextView) View.inflate(getContext(), R.layout.view_picker_phone_title, null);
        title.setText(countryDialog);
        final AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
        adb.setCustomTitle(title);
        adb.setAdapter(adapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int index) {
                // Selection and text are set before listeners run, so a listener can read
                // getSelectedCountry().
                setSelection(index);
                notifySelectionChanged();
                dialog.dismiss();
            }
        });

        titleDialog = adb.create();
        // Once the dialog closes, focus is posted back to this view after the configured
        // accessibility delay.
        titleDialog.setOnDismissListener((dialog) -> AccessibilityUtil.getInstance(getContext()).sendPostDelayForFocus(this,
          getResources().getInteger(R.integer.accessibility_delay_to_focus)));
    }

    @Override
    protected int getEditTextImportantForAccessibilityOnFocus() {
        return View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    private String getFormattedDialCode(final String dialCode) {
        // For a dial code such as "44", the code is substituted into the placeholder resource;
        // null or empty gives the empty string.
        return Strings.isNullOrEmpty(dialCode) ? EMPTY_STRING :
          getContext().getString(R.string.dsl_country_code_placeholder, dialCode);
    }

    public void setEditTextOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        editTextOnFocusChangeListener = onFocusChangeListener;
    }

    private void enablePicker(Context context) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on finger lift, and only when a dialog exists and isn't already open,
                // so a touch that also moves focus here doesn't open it twice.
                if (MotionEvent.ACTION_UP == event.getAction() && titleDialog != null && !titleDialog.isShowing()) {
                    //Dismiss the keyboard and let the user choose the item from the dialog.
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    titleDialog.show();
                    editText.requestFocus();
                }
                // Returning false lets the text field handle the touch as usual, including taking
                // focus.
                return false;
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The background is refreshed on both gaining and losing focus.
                updateBackground();
                // Gaining focus by other means, such as keyboard or accessibility navigation,
                // opens the same dialog as a touch.
                if (hasFocus && titleDialog != null && !titleDialog.isShowing()) {
                    //Dismiss the keyboard and let the user choose the item from the dialog.
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    titleDialog.show();
                    editText.requestFocus();
                }

                if (editTextOnFocusChangeListener != null){
                    editTextOnFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
    }
}
