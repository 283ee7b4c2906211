/*
 * Builds a form section with a title and two phone entry rows, home and mobile, each made of a
 * country picker and a text field that formats digits as they are typed. `init` inflates the
 * layout, looks up every child view, registers the four fields in an ordered validation set and
 * reads the `display_home_number_first` attribute to decide which row sits on top. Callers then
 * fill each picker through `setHomeNumbersList` or `setMobileNumbersList`, read and write the
 * numbers, and toggle visibility. `getContentDescriptionForErrorMessages` walks the validation set
 * to build one spoken error string for accessibility.
 */
package com.evtetec.wdpro.support.international_phone_numbers;

import android.content.Context;
import android.content.res.TypedArray;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * UI Component to be used to display and edit International Phone Numbers.
 */
public class InternationalPhoneNumbersView extends FrameLayout {

  private LinearLayout containerHomeNumber;
  private InternationalPhoneNumberPicker pickerHomeNumber;
  private FloatLabelTextField tvHomeNumber;
  private LinearLayout containerMobileNumber;
  private InternationalPhoneNumberPicker pickerMobileNumber;
  private FloatLabelTextField tvMobileNumber;
  private TextView tvTitle;
  /**
   * Insertion-ordered set, so iteration and error order are fixed: home text, mobile text, home
   * picker, mobile picker.
   */
  private Set<AbstractFloatLabelTextField> fieldsToValidate;

  public InternationalPhoneNumbersView(Context context) {
    this(context, null);
  }

  public InternationalPhoneNumbersView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public InternationalPhoneNumbersView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Every constructor ends here, so all view fields are assigned once construction finishes; the
    // shorter constructors pass null attrs and style 0.
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    // Attaches the layout as children of this view; every `findViewById` below depends on it
    // having run first.
    inflate(getContext(), R.layout.view_international_phone_number, this);

    tvTitle = findViewById(R.id.dsl_phone_numbers_title);
    containerHomeNumber = findViewById(R.id.container_home_phone_number);
    containerMobileNumber = findViewById(R.id.container_mobile_phone_number);

    tvHomeNumber = findViewById(R.id.fltf_home_phone_number);
    // Phone input type brings up the dial-pad keyboard, and the formatting watcher rewrites the
    // text in place as the user types.
    tvHomeNumber.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
    tvHomeNumber.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher());

    tvMobileNumber = findViewById(R.id.fltf_mobile_phone_number);
    tvMobileNumber.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
    tvMobileNumber.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher());

    pickerHomeNumber = findViewById(R.id.picker_home_phone_number);
    pickerMobileNumber = findViewById(R.id.picker_mobile_phone_number);

    // A `LinkedHashSet` keeps the order given here, which `getContentDescriptionForErrorMessages`
    // relies on.
    fieldsToValidate = Sets.newLinkedHashSet(Lists.<AbstractFloatLabelTextField>newArrayList(
        tvHomeNumber, tvMobileNumber, pickerHomeNumber, pickerMobileNumber));

    // When attrs is null (the one-argument constructor), nothing is read, so the default `true`
    // applies and home is shown first.
    TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.InternationalPhoneNumbersView, 0, 0);
    boolean displayHomeNumberFirst = typedArray.getBoolean(R.styleable.InternationalPhoneNumbersView_display_home_number_first, true);
    // The `TypedArray` must be recycled once the boolean is read; it is not used after this.
    typedArray.recycle();

    if (displayHomeNumberFirst) {
      displayHomeNumberFirst();
    } else {
      displayMobileNumberFirst();
    }
  }

  public void addTextChangedListenerToHomeNumber(TextWatcher watcher) {
    tvHomeNumber.getEditText().addTextChangedListener(watcher);
  }

  public void addTextChangedListenerToMobileNumber(TextWatcher watcher) {
    tvMobileNumber.getEditText().addTextChangedListener(watcher);
  }

  /**
   * Each text field is cleared and then told to redraw its validation state, so error indicators
   * match the now-empty text.
   */
  public void clearAllFields() {
    tvMobileNumber.setText(null);
    tvMobileNumber.displayValidationStatus();

    tvHomeNumber.setText(null);
    tvHomeNumber.displayValidationStatus();

    pickerHomeNumber.clear();
    pickerMobileNumber.clear();
  }


  /**
   * Sets the phone numbers component into the layout position where home number is above mobile number.
   */
  public void displayHomeNumberFirst() {
    // These fresh params replace the mobile container's existing params, so any margins set on it
    // in XML are dropped; the home container is not touched.
    RelativeLayout.LayoutParams paramsMobileNumber = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);

    // The BELOW rule assumes both containers sit in a `RelativeLayout` parent, which is why
    // `RelativeLayout.LayoutParams` are used.
    paramsMobileNumber.addRule(RelativeLayout.BELOW, R.id.container_home_phone_number);
    containerMobileNumber.setLayoutParams(paramsMobileNumber);
  }

  /**
   * Sets the phone numbers component into the layout position where mobile number is above home number.
   */
  public void displayMobileNumberFirst() {
    // Only the home container gets new params here; the mobile container keeps whatever params it
    // already had.
    RelativeLayout.LayoutParams paramsHomeNumber = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    paramsHomeNumber.addRule(RelativeLayout.BELOW, R.id.container_mobile_phone_number);
    containerHomeNumber.setLayoutParams(paramsHomeNumber);
  }

  /**
   * Getter for the full error message, built from the error messages of all invalid fields.
   *
   * @return {@link ContentDescriptionBuilder#toString()}
   */
  public String getContentDescriptionForErrorMessages() {
    // For each invalid field, in set order, the accessibility prefix and then that field's error
    // are appended. For example, if the home text and the mobile picker fail, the result is prefix
    // + home error, then prefix + mobile picker error. When all fields are valid, nothing is
    // appended.
    ContentDescriptionBuilder stringBuilder = new ContentDescriptionBuilder(getContext());
    for (AbstractFloatLabelTextField field : fieldsToValidate) {
      if (!field.isValid()) {
        stringBuilder.append(R.string.accessibility_alert_prefix);
        stringBuilder.append(field.getErrorMessage());
      }
    }
    return stringBuilder.toString();
  }

  /**
   * Returns the internal set itself, so changes a caller makes to it change what is validated
   * here.
   */
  public Collection<AbstractFloatLabelTextField> getFieldsToValidate() {
    return fieldsToValidate;
  }

  public UICountry getHomeCountry() {
    return pickerHomeNumber.getSelectedCountry();
  }

  /**
   * The returned text is exactly what is displayed, including any separators the formatting
   * watcher inserted.
   */
  public String getHomeNumber() {
    return tvHomeNumber.getEditText().getText().toString();
  }

  public FloatLabelTextField getHomeNumberField() {
    return tvHomeNumber;
  }

  public InternationalPhoneNumberPicker getHomeNumberPicker() {
    return pickerHomeNumber;
  }

  public String getMobileNumber() {
    return tvMobileNumber.getEditText().getText().toString();
  }

  public UICountry getMobileNumberCountry() {
    return pickerMobileNumber.getSelectedCountry();
  }

  public FloatLabelTextField getMobileNumberField() {
    return tvMobileNumber;
  }

  public InternationalPhoneNumberPicker getMobileNumberPicker() {
    return pickerMobileNumber;
  }

  public TextView getTextViewTitle() {
    return tvTitle;
  }

  public void setHomeNumber(String number) {
    tvHomeNumber.setText(number);
  }

  public void setHomeNumbersList(List<UICountry> countries, String preferredCountryCode) {
    pickerHomeNumber.loadContent(countries, preferredCountryCode);
  }

  public void setMobileNumber(String number) {
    tvMobileNumber.setText(number);
  }

  public void setMobileNumbersList(List<UICountry> countries, String preferredCountryCode) {
    pickerMobileNumber.loadContent(countries, preferredCountryCode);
  }

  public void setTitle(String title) {
    tvTitle.setText(title);
  }

  /**
   * `GONE` removes the row from layout entirely rather than just hiding it.
   */
  public void showHomeNumber(boolean show) {
    containerHomeNumber.setVisibility(show ? VISIBLE : GONE);
  }

  public void showMobileNumber(boolean show) {
    containerMobileNumber.setVisibility(show ? VISIBLE : GONE);
  }

  public void showTitle(boolean show) {
    tvTitle.setVisibility(show ? VISIBLE : GONE);
  }
}
