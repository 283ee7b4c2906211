/*
 * Adds caller-supplied accessibility text at the three hooks the float-label field calls while
 * building its content description: the beginning, before-required and the end. At each hook, a
 * string resource wins over plain text when it is set and the optional extra conditions pass;
 * otherwise the plain text, if any, is used. When the field is valid and holds text, a provided
 * announcement is added at the end. The setters for the six extras rebuild the description
 * immediately through setContentDescriptionWithEditTextMessage. The provided resource and the
 * condition settings take effect only at the next rebuild.
 */
package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

/**
 * Extension of FloatLabelTextField for keeping its content description in sync.
 */
public class ContentAwareTextField extends FloatLabelTextField {

    /**
     * Zero marks an unset resource; Android never assigns zero as a resource id, so it cannot
     * clash with a real string.
     */
    private static final int NO_RESOURCE = 0;

    private String accessibilityExtraTextAtTheBeginning;

    private int accessibilityExtraResourceAtTheBeginning = NO_RESOURCE;

    private String accessibilityExtraTextAtTheEnd;

    private int accessibilityExtraResourceAtTheEnd = NO_RESOURCE;

    private String accessibilityExtraTextBeforeRequired;

    private int accessibilityExtraResourceBeforeRequired = NO_RESOURCE;

    /**
     * While false, a set resource extra is always used. When true, extraAccessibilityConditions
     * must already be set, because it is called without a null check.
     */
    private boolean evaluateAccessibilityConditions = false;

    private ExtraAccessibilityConditions extraAccessibilityConditions;

    /**
     * Defaults to the common provided string; setAccessibilityProvidedResource changes it without
     * rebuilding the current description.
     */
    private int accessibilityProvidedResource = R.string.accessibility_common_provided;

    public ContentAwareTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean checkExtraAccessibilityConditions() {
        // With evaluation off this returns true, so only the NO_RESOURCE test decides whether a
        // resource is used.
        return evaluateAccessibilityConditions ? extraAccessibilityConditions.evaluateConditions() : true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void appendAccessibilityTextAtTheBeginning(ContentDescriptionBuilder contentDescriptionBuilder) {
        // Example: a resource is set, the text "Card" is set and the conditions fail, so "Card" is
        // added; with no text, nothing is added. At this hook the extras go before the base
        // class's own beginning text.
        if (accessibilityExtraResourceAtTheBeginning != NO_RESOURCE && checkExtraAccessibilityConditions()) {
            contentDescriptionBuilder.appendWithSeparator(accessibilityExtraResourceAtTheBeginning);
        } else if (accessibilityExtraTextAtTheBeginning != null) {
            contentDescriptionBuilder.appendWithSeparator(accessibilityExtraTextAtTheBeginning);
        }
        super.appendAccessibilityTextAtTheBeginning(contentDescriptionBuilder);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void appendAccessibilityTextAtTheEnd(ContentDescriptionBuilder contentDescriptionBuilder) {
        super.appendAccessibilityTextAtTheEnd(contentDescriptionBuilder);
        // Here the base class's text goes first and the extras follow, the reverse of the order
        // used at the beginning hook.
        if (accessibilityExtraResourceAtTheEnd != NO_RESOURCE && checkExtraAccessibilityConditions()) {
            contentDescriptionBuilder.appendWithSeparator(accessibilityExtraResourceAtTheEnd);
        } else if (accessibilityExtraTextAtTheEnd != null) {
            contentDescriptionBuilder.appendWithSeparator(accessibilityExtraTextAtTheEnd);
        }
        // The check uses the raw text, so a field holding only spaces counts as filled here,
        // unlike in isEmpty; the field must also pass isValid.
        if (isValid() && !editText.getText().toString().isEmpty()) {
            contentDescriptionBuilder.appendWithSeparator(getContext().getString(accessibilityProvidedResource));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void appendAccessibilityTextBeforeRequired(ContentDescriptionBuilder contentDescriptionBuilder) {
        super.appendAccessibilityTextBeforeRequired(contentDescriptionBuilder);
        // Same choice as the other hooks, placed after the base class's before-required text.
        if (accessibilityExtraResourceBeforeRequired != NO_RESOURCE && checkExtraAccessibilityConditions()) {
            contentDescriptionBuilder.appendWithSeparator(accessibilityExtraResourceBeforeRequired);
        } else if (accessibilityExtraTextBeforeRequired != null) {
            contentDescriptionBuilder.appendWithSeparator(accessibilityExtraTextBeforeRequired);
        }
    }

    /**
     * Checks if the {@link FloatLabelTextField} is empty. A field is considered empty if the inner
     * {@code EditText}'s trimmed text is empty.
     * @return if it's empty.
     */
    public boolean isEmpty() {
        return getEditText().getText().toString().trim().isEmpty();
    }

    public void setAccessibilityExtraResourceAtTheBeginning(int accessibilityExtraResourceAtTheBeginning) {
        this.accessibilityExtraResourceAtTheBeginning = accessibilityExtraResourceAtTheBeginning;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraResourceAtTheEnd(int accessibilityExtraResourceAtTheEnd) {
        this.accessibilityExtraResourceAtTheEnd = accessibilityExtraResourceAtTheEnd;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraResourceBeforeRequired(int accessibilityExtraResourceBeforeRequired) {
        this.accessibilityExtraResourceBeforeRequired = accessibilityExtraResourceBeforeRequired;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraTextAtTheBeginning(String accessibilityExtraTextAtTheBeginning) {
        this.accessibilityExtraTextAtTheBeginning = accessibilityExtraTextAtTheBeginning;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraTextAtTheEnd(String accessibilityExtraTextAtTheEnd) {
        this.accessibilityExtraTextAtTheEnd = accessibilityExtraTextAtTheEnd;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraTextBeforeRequired(String accessibilityExtraTextBeforeRequired) {
        this.accessibilityExtraTextBeforeRequired = accessibilityExtraTextBeforeRequired;
        setContentDescriptionWithEditTextMessage();
    }

    /**
     * Only stored; the new string is used the next time the description is built.
     */
    public void setAccessibilityProvidedResource(int accessibilityProvidedResource) {
        this.accessibilityProvidedResource = accessibilityProvidedResource;
    }

    /**
     * Only stored; enabling it does not rebuild the current description, and the conditions object
     * must be set before the next rebuild.
     */
    public void setEvaluateAccessibilityConditions(boolean evaluateAccessibilityConditions) {
        this.evaluateAccessibilityConditions = evaluateAccessibilityConditions;
    }

    public void setExtraAccessibilityConditions(ExtraAccessibilityConditions extraAccessibilityConditions) {
        this.extraAccessibilityConditions = extraAccessibilityConditions;
    }

    /**
     * Lets the owner decide whether the resource extras apply. It is asked again at each hook of
     * each rebuild, so its answer may differ between rebuilds.
     */
    public interface ExtraAccessibilityConditions {

        boolean evaluateConditions();
    }
}
