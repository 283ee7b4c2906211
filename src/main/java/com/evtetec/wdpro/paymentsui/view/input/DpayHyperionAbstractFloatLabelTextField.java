package com.evtetec.wdpro.paymentsui.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.AbstractValidator;
import com.evtetec.wdpro.support.input.validation.Validator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The payments UI's float-label field (Hyperion style): the support field plus what the card forms
 * use: input filters added one by one, several focus listeners, a validator list the forms add to
 * directly, a forced "not valid" state with its own error message, a helper line under the field,
 * and a listener told after each validation.
 */
public abstract class DpayHyperionAbstractFloatLabelTextField extends AbstractFloatLabelTextField {

    /** Told after the field has been validated and its status shown. */
    public interface ValidationFieldListener {
        void onFieldValidated();
    }

    private final List<Validator> validators = new ArrayList<>();
    private final List<View.OnFocusChangeListener> focusListeners = new ArrayList<>();
    private ValidationFieldListener validationFieldListener;
    private String customErrorMessage;
    private boolean forcedNotValid;
    protected int validationColor;
    /** Background shown while the field is in error. */
    protected int errorBackgroundId;
    /** Whether an empty value passes; subclasses and forms set it directly. */
    public boolean isEmptyAllowed = true;
    /** Holds the edit text, so subclasses can place views (an arrow, a dial code) beside it. */
    protected RelativeLayout editTextLayout;
    protected TextView helperTextView;

    public DpayHyperionAbstractFloatLabelTextField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DpayHyperionAbstractFloatLabelTextField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        editTextLayout = new RelativeLayout(context);
        editTextLayout.setId(View.generateViewId());
        int index = indexOfChild(editText);
        removeView(editText);
        editText.setId(View.generateViewId());
        editTextLayout.addView(editText, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(editTextLayout, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        helperTextView = new TextView(context);
        helperTextView.setVisibility(GONE);
        addView(helperTextView);
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            for (View.OnFocusChangeListener listener : new ArrayList<>(focusListeners)) {
                listener.onFocusChange(view, hasFocus);
            }
            if (!hasFocus) {
                displayValidationStatus();
            }
        });
        // An edit ends a forced "not valid" state; the next validation decides again.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                forcedNotValid = false;
            }
        });
    }

    public void addFilter(InputFilter filter) {
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(editText.getFilters()));
        filters.add(filter);
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }

    public void clearFilters() {
        editText.setFilters(new InputFilter[0]);
    }

    public void addOnFocusChangeListener(View.OnFocusChangeListener listener) {
        focusListeners.add(listener);
    }

    /** The field's validators; the forms add to this list directly. */
    public List<Validator> getValidators() {
        return validators;
    }

    public void clearValidators() {
        validators.clear();
    }

    public void setValidationFieldListener(ValidationFieldListener listener) {
        this.validationFieldListener = listener;
    }

    public void setErrorMessage(String errorMessage) {
        this.customErrorMessage = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        String message = super.getErrorMessage();
        return message != null ? message : customErrorMessage;
    }

    /** Shows the field as not valid (with its error message) whatever its validators say, or clears that. */
    public void showNotValid(boolean notValid) {
        forcedNotValid = notValid;
        String message = getErrorMessage();
        errorTextView.setText(message);
        errorTextView.setVisibility(notValid && !TextUtils.isEmpty(message) ? VISIBLE : GONE);
        editText.setActivated(notValid);
    }

    /** The error shown on the field, or null when it shows none. */
    public String getError() {
        return forcedNotValid ? getErrorMessage() : null;
    }

    /** Shows the field in error with this message; null clears the error. */
    public void setError(String error) {
        if (error != null) {
            setErrorMessage(error);
        }
        showNotValid(error != null);
    }

    /** Shows the field as not valid with the given error message, or clears that. */
    public void showNotValid(boolean notValid, String errorMessage) {
        setErrorMessage(errorMessage);
        showNotValid(notValid);
    }

    @Override
    public boolean isEmptyAllowed() {
        return isEmptyAllowed;
    }

    @Override
    public void setEmptyAllowed(boolean emptyAllowed) {
        super.setEmptyAllowed(emptyAllowed);
        this.isEmptyAllowed = emptyAllowed;
    }

    @Override
    public boolean validate() {
        super.setEmptyAllowed(isEmptyAllowed);
        boolean valid = super.validate();
        if (valid && !getText().trim().isEmpty()) {
            for (Validator validator : validators) {
                if (!validator.validate(getText())) {
                    valid = false;
                    if (validator instanceof AbstractValidator) {
                        customErrorMessage = ((AbstractValidator) validator).getErrorMessage();
                    }
                    break;
                }
            }
        }
        return valid && !forcedNotValid;
    }

    @Override
    public boolean isValid() {
        return validate();
    }

    @Override
    public void displayValidationStatus() {
        super.displayValidationStatus();
        boolean valid = validate();
        showNotValid(!valid);
        if (validationFieldListener != null) {
            validationFieldListener.onFieldValidated();
        }
    }

    @Override
    public void updateBackground() {
        super.updateBackground();
    }

    public CharSequence getHelperText() {
        return helperTextView.getText();
    }

    public void setHelperText(CharSequence helperText) {
        helperTextView.setText(helperText);
        helperTextView.setVisibility(TextUtils.isEmpty(helperText) ? GONE : VISIBLE);
    }

    public void hideLabel() {
        labelTextView.setVisibility(GONE);
    }

    public void refreshFloatingLabel() {
        labelTextView.setVisibility(VISIBLE);
        labelTextView.setText(getLabel());
    }

    public int getValidationColor() {
        return validationColor;
    }

    public void setValidationColor(int validationColor) {
        this.validationColor = validationColor;
        errorTextView.setTextColor(validationColor);
    }
}
