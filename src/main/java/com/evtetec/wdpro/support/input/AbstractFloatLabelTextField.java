/*
 * A vertical LinearLayout holding a label, an edit text and an error line, in that order, with the
 * label visible only while the edit text holds text. Every text change reruns updateLabel,
 * validate and the content description rebuild. The error line changes only in
 * displayValidationStatus and clear. valid and errorMessage are shared by validate,
 * displayValidationStatus, updateBackground and the accessibility hooks, so they reflect the last
 * validate call. Subclasses adjust the field through initializeEditText, initialize and the append
 * hooks, which run from this constructor before the subclass's own fields are initialised.
 */
package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.validation.AbstractValidator;
import com.evtetec.wdpro.support.input.validation.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the float label fields: a label that floats above an inner EditText once it holds text,
 * the validators run on its value and an error line shown under it, and the content description
 * built from label, value, required marker and error.
 */
public abstract class AbstractFloatLabelTextField extends LinearLayout {

    /**
     * Kind of data the field takes; subclasses set the input type of the edit text from it.
     */
    public enum DataType {
        TEXT, NAME, NUMERIC, ALPHANUMERIC, PASSWORD, EMAIL, PHONE
    }

    protected EditText editText;

    protected TextView labelTextView;

    protected TextView errorTextView;

    /**
     * Run in insertion order; the first one that fails supplies the error message.
     */
    private final List<Validator> validators = new ArrayList<>();

    private DataType dataType = DataType.TEXT;

    private String label;

    /**
     * Null after a passing validation, after an empty-value failure, or when the failing validator
     * is not an AbstractValidator.
     */
    private String errorMessage;

    private boolean emptyAllowed = true;

    /**
     * Starts true, so the field counts as valid until the first validation.
     */
    private boolean valid = true;

    /**
     * False only for the duration of clearWithoutAnnouncingAccessibilityError.
     */
    private boolean announceErrors = true;

    public AbstractFloatLabelTextField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractFloatLabelTextField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        labelTextView = new TextView(context);
        // Runs before any subclass field is initialised, so an override cannot rely on them.
        editText = initializeEditText(context);
        errorTextView = new TextView(context);
        errorTextView.setVisibility(GONE);
        addView(labelTextView);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(errorTextView);
        if (attrs != null) {
            // the layout's hint is the label: its text, or the string it names
            int hintId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", 0);
            CharSequence hint = hintId != 0 ? context.getText(hintId)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint");
            // A raw value beginning with "@" is left out, so a reference string is never shown as
            // the label.
            if (hint != null && !hint.toString().startsWith("@")) {
                setLabel(hint.toString());
            }
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validation runs before the rebuild so the description uses the current valid and
                // errorMessage. Typing updates validity but leaves the error line as it is.
                updateLabel();
                validate();
                setContentDescriptionWithEditTextMessage();
            }
        });
        // Runs after a hint has been copied into label, so initialize can reuse it.
        initialize();
        initializeAccessibility();
        // Hides the label at first when the field starts empty.
        updateLabel();
    }

    /**
     * Builds the inner edit text; subclasses return their own kind (e.g. an AutoCompleteTextView).
     */
    protected EditText initializeEditText(Context context) {
        return new EditText(context);
    }

    /**
     * Applies the settings that depend on the data type; subclasses refine it.
     */
    protected void initialize() {
        // setLabel already set the hint; here only a non-empty label overwrites it.
        if (!TextUtils.isEmpty(label)) {
            editText.setHint(label);
        }
    }

    protected void initializeAccessibility() {
        editText.setImportantForAccessibility(getEditTextImportantForAccessibilityOnFocus());
        setContentDescriptionWithEditTextMessage();
    }

    protected void appendAccessibilityTextAtTheBeginning(ContentDescriptionBuilder contentDescriptionBuilder) {
        if (!TextUtils.isEmpty(label)) {
            contentDescriptionBuilder.appendWithSeparator(label);
        }
    }

    protected void appendAccessibilityTextBeforeRequired(ContentDescriptionBuilder contentDescriptionBuilder) {
    }

    protected void appendAccessibilityTextBeforeValue(ContentDescriptionBuilder contentDescriptionBuilder) {
        appendAccessibilityTextBeforeRequired(contentDescriptionBuilder);
    }

    protected void appendAccessibilityTextAtTheEnd(ContentDescriptionBuilder contentDescriptionBuilder) {
        // The error is spoken only when the last validation failed, announcements are on and a
        // message exists.
        if (!valid && announceErrors && !TextUtils.isEmpty(errorMessage)) {
            contentDescriptionBuilder.appendWithSeparator(errorMessage);
        }
    }

    protected String getContentDescriptionForEditText() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    protected int getEditTextImportantForAccessibilityOnFocus() {
        return View.IMPORTANT_FOR_ACCESSIBILITY_YES;
    }

    protected void enableInnerElementsAccessibility(boolean enable) {
        // Turning it off removes the edit text from accessibility, so only this view's combined
        // description is read.
        editText.setImportantForAccessibility(enable ? getEditTextImportantForAccessibilityOnFocus()
            : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Errors of an unfocused field are shown only when this answers true.
     */
    protected boolean shouldDisplayErrorWhenHasNoFocus() {
        return true;
    }

    /**
     * Rebuilds this view's content description from label, value, required marker and error.
     */
    protected void setContentDescriptionWithEditTextMessage() {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
        appendAccessibilityTextAtTheBeginning(builder);
        appendAccessibilityTextBeforeValue(builder);
        String value = getContentDescriptionForEditText();
        if (!TextUtils.isEmpty(value)) {
            builder.appendWithSeparator(value);
        }
        if (!emptyAllowed) {
            // The required marker follows the value, and any error comes last.
            builder.appendWithSeparator(R.string.accessibility_required_for_asterisk);
        }
        appendAccessibilityTextAtTheEnd(builder);
        setContentDescription(builder.toString());
    }

    public void setEditTextImportantForAccessibility(int mode) {
        editText.setImportantForAccessibility(mode);
    }

    private void updateLabel() {
        boolean hasText = editText.getText() != null && editText.getText().length() > 0;
        labelTextView.setText(label);
        // INVISIBLE rather than GONE keeps the label's space, so the edit text does not move when
        // the first character is typed.
        labelTextView.setVisibility(hasText && !TextUtils.isEmpty(label) ? VISIBLE : INVISIBLE);
    }

    /**
     * Refreshes the field background (the edit text's activated state) after focus or validity
     * changes.
     */
    protected void updateBackground() {
        // The activated state marks an invalid field, so a state-list background can draw the
        // error look.
        editText.setActivated(!valid);
    }

    /**
     * Runs the validators on the current value; an empty value passes only when empty is allowed.
     */
    public boolean validate() {
        String value = editText.getText() == null ? "" : editText.getText().toString();
        valid = true;
        errorMessage = null;
        // Whitespace alone counts as empty. Example: "  " with empty not allowed is invalid with a
        // null message, so displayValidationStatus keeps the error line hidden.
        if (value.trim().isEmpty()) {
            valid = emptyAllowed;
        } else {
            for (Validator validator : validators) {
                // The first failure ends the loop, so later validators are not run.
                if (!validator.validate(value)) {
                    valid = false;
                    if (validator instanceof AbstractValidator) {
                        errorMessage = ((AbstractValidator) validator).getErrorMessage();
                    }
                    break;
                }
            }
        }
        return valid;
    }

    /**
     * Shows or hides the error line for the current validity.
     */
    public void displayValidationStatus() {
        validate();
        // Example: with an invalid value, the field unfocused and a subclass answering false, the
        // line stays hidden. It is also hidden when the message is null or empty.
        boolean show = !valid && (editText.hasFocus() || shouldDisplayErrorWhenHasNoFocus());
        errorTextView.setText(errorMessage);
        errorTextView.setVisibility(show && !TextUtils.isEmpty(errorMessage) ? VISIBLE : GONE);
        updateBackground();
        setContentDescriptionWithEditTextMessage();
    }

    public void clear() {
        // setText fires afterTextChanged, which revalidates and rebuilds the description with
        // announceErrors as it is at that moment.
        editText.setText(null);
        updateLabel();
        errorTextView.setVisibility(GONE);
    }

    public void clearWithoutAnnouncingAccessibilityError() {
        // Mutes the error in the description rebuilt during clear, then turns announcements back
        // on for later rebuilds.
        announceErrors = false;
        clear();
        announceErrors = true;
    }

    public void addValidator(Validator validator) {
        validators.add(validator);
    }

    public void removeValidator(Validator validator) {
        validators.remove(validator);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
        // Reruns initialize so a subclass can apply settings for the new data type.
        initialize();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        editText.setHint(label);
        // Refreshes the floating label's text and visibility for the new value.
        updateLabel();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isValid() {
        // Revalidates on every call, which also updates valid and errorMessage.
        return validate();
    }

    public boolean isEmptyAllowed() {
        return emptyAllowed;
    }

    public void setEmptyAllowed(boolean emptyAllowed) {
        // Does not revalidate; the setting takes effect at the next validate call.
        this.emptyAllowed = emptyAllowed;
    }
}
