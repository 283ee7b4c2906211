/*
 * A float label field used as a country picker that shows the chosen country's formatted dial code
 * instead of typed text. loadContent keeps the country list, builds a row adapter from a copy of
 * it and creates the dialog. A finger-up touch or a focus gain opens the dialog, and a row click
 * goes through setSelection, which sets the field text, before the listeners are notified. The
 * setSelectedCountry methods find a country by equality, by country code or by dial code and
 * select it without notifying. Until loadContent runs the list is empty, so those lookups find
 * nothing.
 */
package com.evtetec.wdpro.support.international_phone_numbers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

public class InternationalPhoneNumberPicker extends AbstractFloatLabelTextField {

  private static final String EMPTY_STRING = "";
  private PhonePickerAdapter adapter;
  /**
   * The list passed to loadContent, held by reference; dialog positions and every
   * setSelectedCountry lookup index into it.
   */
  private List<UICountry> countries;
  /**
   * Listeners fire on a dialog pick and on clear, not on the setSelectedCountry methods.
   */
  private final List<OnSelectionChangeListener<UICountry>> selectionChangeListeners = Lists.newArrayList();
  private OnFocusChangeListener editTextOnFocusChangeListener;
  private AlertDialog titleDialog;
  private UICountry selectedCountry;

  public InternationalPhoneNumberPicker(final Context context) {
    // Chains to the three-argument constructor with null attributes and a zero default style.
    this(context, null, 0);
  }

  public InternationalPhoneNumberPicker(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public InternationalPhoneNumberPicker(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);

    init();
  }

  /**
   * Basically disables the cursor to retrieve a non editable field and use it
   * as a button to open the picker
   */
  @SuppressLint("ClickableViewAccessibility")
  private void enablePicker(final Context context) {

    editText.setOnTouchListener(new OnTouchListener() {

      @Override
      public boolean onTouch(final View v, final MotionEvent event) {
        // Only finger-up opens the dialog; returning false leaves normal touch handling in place.
        if (MotionEvent.ACTION_UP == event.getAction()) {
          if (null != titleDialog && !titleDialog.isShowing()) {
            final InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            titleDialog.show();
            // Focus is requested after show, so the focus listener sees the dialog already showing
            // and does not open it again.
            editText.requestFocus();
          }
        }
        return false;
      }
    });

    editText.setOnFocusChangeListener(new OnFocusChangeListener() {

      @Override
      public void onFocusChange(final View v, final boolean hasFocus) {
        // No visited flag is kept here; the background is only refreshed on every focus change.
        updateBackground();

        if (hasFocus) {

          if (null != titleDialog && !titleDialog.isShowing()) {

            final InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            titleDialog.show();
            editText.requestFocus();
          }
        }

        // The outside listener runs last, after the picker's own handling.
        if (null != editTextOnFocusChangeListener) {
          editTextOnFocusChangeListener.onFocusChange(v, hasFocus);
        }

      }
    });
  }

  private String getFormattedDialCode(String dialCode) {
    // A null or empty code gives an empty string; any other code fills the
    // dsl_country_code_placeholder resource, used for both the field text and the dialog rows.
    return Strings.isNullOrEmpty(dialCode) ? EMPTY_STRING :
            getContext().getString(R.string.dsl_country_code_placeholder, dialCode);
  }

  private void init() {

    countries = Lists.newArrayList();

    if (!isInEditMode()) {
      editText.setInputType(InputType.TYPE_NULL);
      enablePicker(getContext());
    }
    setEditTextImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  private void notifySelectionChanged() {
    if (null != selectionChangeListeners) {
      for (final OnSelectionChangeListener entry : selectionChangeListeners) {
        entry.onSelectionChanged(selectedCountry);
      }
    }
  }

  private void setSelection(int selection) {
    // selection must be a valid index into countries, or get throws IndexOutOfBoundsException;
    // this sets the text but does not notify.
    selectedCountry = countries.get(selection);
    editText.setText(getFormattedDialCode(selectedCountry.getDialCode()));
  }

  public void addOnEntryChangeListener(final OnSelectionChangeListener onEntryChangeListener) {
    if (null != selectionChangeListeners) {
      selectionChangeListeners.add(onEntryChangeListener);
    }
  }

  @Override
  protected void appendAccessibilityTextBeforeValue(ContentDescriptionBuilder accessibilityText) {
    super.appendAccessibilityTextBeforeRequired(accessibilityText);
    accessibilityText.appendWithSeparator(R.string.accessibility_picker_text_field);
  }

  @Override
  public void clear() {
    super.clear();
    selectedCountry = null;
    notifySelectionChanged();
  }

  @Override
  protected String getContentDescriptionForEditText() {
    // Speaks the raw dial code, not the formatted text, once a country is picked and the list is
    // non-empty; otherwise the base description is used.
    return countries == null || countries.isEmpty() || selectedCountry == null ?
            super.getContentDescriptionForEditText() : selectedCountry.getDialCode();
  }

  @Override
  protected int getEditTextImportantForAccessibilityOnFocus() {
    return View.IMPORTANT_FOR_ACCESSIBILITY_NO;
  }

  public UICountry getSelectedCountry() {
    return selectedCountry;
  }

  @Override
  protected void initializeAccessibility() {
    // no-op
  }

  /**
   * Loads the content to be on the choice list
   *
   * @param entries
   * @param title
   */
  public void loadContent(final List<UICountry> entries, final String title) {
    // A null list throws NullPointerException with the resource message; an empty list is accepted
    // and gives an empty dialog.
    Preconditions.checkNotNull(entries, getContext().getString(R.string.dsl_international_phone_numbers_empty_list_error));
    countries = entries;
    // The adapter copies the list into its own, so the rows are fixed at this call, while
    // countries keeps the caller's reference.
    this.adapter = new PhonePickerAdapter(getContext(), countries);

    TextView customTitleView = (TextView) inflate(getContext(), R.layout.view_picker_phone_title, null);
    customTitleView.setText(title);

    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setCustomTitle(customTitleView);

    builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // which is a row position resolved against countries; rows and countries line up as long
        // as the caller's list is not changed after loading.
        setSelection(which);
        notifySelectionChanged();
        dialog.dismiss();
      }
    });

    titleDialog = builder.create();
    titleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(final DialogInterface arg0) {
        // Hands this view and the delay resource to the AccessibilityUtil post-delay focus helper
        // once the dialog closes.
        AccessibilityUtil.getInstance(getContext()).sendPostDelayForFocus(InternationalPhoneNumberPicker.this,
                getResources().getInteger(R.integer.accessibility_delay_to_focus));
      }
    });
  }

  public void removeOnEntryChangeListener(OnSelectionChangeListener onEntryChangeListener) {
    if (null != selectionChangeListeners) {
      selectionChangeListeners.remove(onEntryChangeListener);
    }
  }

  public void setEditTextOnFocusChangeListener(final OnFocusChangeListener editTextOnFocusChangeListener) {
    this.editTextOnFocusChangeListener = editTextOnFocusChangeListener;
  }

  public void setSelectedCountry(UICountry countryCodeConfiguration) {
    // Matches by equals and takes the first hit; no match leaves the current country and text
    // unchanged.
    for (int i = 0; i < countries.size(); i++) {
      if (countries.get(i).equals(countryCodeConfiguration)) {
        setSelection(i);
        break;
      }
    }
  }

  public void setSelectedCountryByCountryCode(String countryCode) {
    for (UICountry item : countries) {
      // Case-insensitive, so "us" matches a code of "US"; the found item is then searched again by
      // equals, so among equal duplicates the first one is selected.
      if (item.getCode().equalsIgnoreCase(countryCode)) {
        setSelectedCountry(item);
        break;
      }
    }
  }

  public void setSelectedCountryByDialCode(String dialCode) {
    for (UICountry item : countries) {
      // Same case-insensitive first-match rule, applied to the unformatted dial code.
      if (item.getDialCode().equalsIgnoreCase(dialCode)) {
        setSelectedCountry(item);
        break;
      }
    }
  }

  public static interface OnSelectionChangeListener<T> {

    void onSelectionChanged(final T entry);
  }

  class PhonePickerAdapter extends BaseAdapter {
    private final LayoutInflater inflater;

    /**
     * Starts empty; the two-argument constructor fills it with a copy of the given list.
     */
    private List<UICountry> values = Lists.newArrayList();

    public PhonePickerAdapter(final Context context) {
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public PhonePickerAdapter(final Context context, final List<UICountry> strings) {
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.values.clear();
      this.values.addAll(strings);
    }

    @Override
    public int getCount() {
      return values.size();
    }

    @Override
    public UICountry getItem(int item) {
      return values.get(item);
    }

    @Override
    public long getItemId(int position) {
      // The row id is just the position.
      return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
      // A recycled row is reused if one is given, otherwise a new one is inflated; text and
      // appearance are set on every call so a reused row shows this position's data.
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.view_picker_phone_pop_up, parent, false);
      }
      TextView countryName = (TextView) convertView.findViewById(R.id.tv_spinner_country_name);
      countryName.setText(values.get(position).getName());
      TextViewCompat.setTextAppearance(countryName, R.style.TWDCFont_Light_B2_B);

      TextView countryCode = (TextView) convertView.findViewById(R.id.tv_spinner_country_code);
      countryCode.setText(getFormattedDialCode(values.get(position).getDialCode()));
      TextViewCompat.setTextAppearance(countryCode, R.style.TWDCFont_Light_B2_G);

      return convertView;
    }

    public void setValues(List<UICountry> values) {
      // Replaces the list by reference, unlike the copying constructor.
      this.values = values;
    }
  }
}
