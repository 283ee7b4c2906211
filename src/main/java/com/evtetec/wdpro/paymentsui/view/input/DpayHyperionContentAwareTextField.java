/*
 * Extends the float-label field with optional extra phrases spoken at three points of its
 * description: at the beginning, before the required part, and at the end. At each point a string
 * resource is used when one is set and the condition check agrees; otherwise a plain text is used
 * if one is set. Each of the six phrase setters calls setContentDescriptionWithEditTextMessage
 * right after storing its value, while the provided-resource and condition setters only store
 * theirs. At the end, a "provided" phrase is added when the field is valid and holds text.
 */
package com.evtetec.wdpro.paymentsui.view.input;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

public class DpayHyperionContentAwareTextField extends DpayHyperionFloatLabelTextField {

    /**
     * Zero marks an unset resource; Android never assigns zero as a resource id.
     */
    private static final int NO_RESOURCE = 0;
    private int accessibilityExtraResourceBeforeRequired = NO_RESOURCE;
    private int accessibilityExtraResourceAtTheBeginning = NO_RESOURCE;
    private int accessibilityExtraResourceAtTheEnd = NO_RESOURCE;
    private String accessibilityExtraTextBeforeRequired;
    private String accessibilityExtraTextAtTheBeginning;
    private String accessibilityExtraTextAtTheEnd;
    /**
     * When true, extraAccessibilityConditions must be set before any description is built, because
     * it is then called unconditionally.
     */
    private boolean evaluateAccessibilityConditions = false;
    /**
     * Spoken once the field is valid and non-empty; it can be replaced through
     * setAccessibilityProvidedResource.
     */
    private int accessibilityProvidedResource = R.string.accessibility_common_provided;

    public interface ExtraAccessibilityConditions {
        boolean evaluateConditions();
    }

    private ExtraAccessibilityConditions extraAccessibilityConditions;

    public DpayHyperionContentAwareTextField(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean checkExtraAccessibilityConditions() {
        if (evaluateAccessibilityConditions) {
            return extraAccessibilityConditions.evaluateConditions();
        }
        // With evaluation off, a set resource phrase is always allowed.
        return true;
    }

    @Override
    protected void appendAccessibilityTextAtTheBeginning(final ContentDescriptionBuilder descriptionBuilder) {
        // Example: if the resource is set but the conditions return false and a text is set, the
        // text is spoken; if the resource is 0 and the text is null, nothing is added.
        if (accessibilityExtraResourceAtTheBeginning != NO_RESOURCE && checkExtraAccessibilityConditions()) {
            descriptionBuilder.appendWithSeparator(accessibilityExtraResourceAtTheBeginning);
        } else if (accessibilityExtraTextAtTheBeginning != null) {
            descriptionBuilder.appendWithSeparator(accessibilityExtraTextAtTheBeginning);
        }

        // The extra phrase goes in before the parent's, so it is the very first thing read.
        super.appendAccessibilityTextAtTheBeginning(descriptionBuilder);
    }

    @Override
    protected void appendAccessibilityTextAtTheEnd(final ContentDescriptionBuilder descriptionBuilder) {
        // Order at the end: the parent's text, then the extra phrase, then the provided phrase.
        super.appendAccessibilityTextAtTheEnd(descriptionBuilder);

        if (accessibilityExtraResourceAtTheEnd != NO_RESOURCE && checkExtraAccessibilityConditions()) {
            descriptionBuilder.appendWithSeparator(accessibilityExtraResourceAtTheEnd);
        } else if (accessibilityExtraTextAtTheEnd != null) {
            descriptionBuilder.appendWithSeparator(accessibilityExtraTextAtTheEnd);
        }

        // Unlike isEmpty, this check does not trim, so content of only spaces that passes isValid
        // still counts as provided.
        if (isValid() && !editText.getText().toString().isEmpty()) {
            descriptionBuilder.appendWithSeparator(getContext().getString(accessibilityProvidedResource));
        }
    }

    @Override
    protected void appendAccessibilityTextBeforeRequired(final ContentDescriptionBuilder descriptionBuilder) {
        // At this point the extra phrase follows whatever the parent adds.
        super.appendAccessibilityTextBeforeRequired(descriptionBuilder);

        if (accessibilityExtraResourceBeforeRequired != NO_RESOURCE && checkExtraAccessibilityConditions()) {
            descriptionBuilder.appendWithSeparator(accessibilityExtraResourceBeforeRequired);
        } else if (accessibilityExtraTextBeforeRequired != null) {
            descriptionBuilder.appendWithSeparator(accessibilityExtraTextBeforeRequired);
        }
    }

    public boolean isEmpty() {
        // Trims first, so a field holding only spaces counts as empty.
        return getEditText().getText().toString().trim().isEmpty();
    }

    public void setAccessibilityExtraResourceAtTheBeginning(final int accessibilityExtraResourceAtTheBeginning) {
        this.accessibilityExtraResourceAtTheBeginning = accessibilityExtraResourceAtTheBeginning;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraResourceAtTheEnd(final int accessibilityExtraResourceAtTheEnd) {
        this.accessibilityExtraResourceAtTheEnd = accessibilityExtraResourceAtTheEnd;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraResourceBeforeRequired(final int accessibilityExtraResourceBeforeRequired) {
        this.accessibilityExtraResourceBeforeRequired = accessibilityExtraResourceBeforeRequired;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraTextAtTheBeginning(final String accessibilityExtraTextAtTheBeginning) {
        this.accessibilityExtraTextAtTheBeginning = accessibilityExtraTextAtTheBeginning;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraTextAtTheEnd(final String accessibilityExtraTextAtTheEnd) {
        this.accessibilityExtraTextAtTheEnd = accessibilityExtraTextAtTheEnd;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraTextBeforeRequired(final String accessibilityExtraTextBeforeRequired) {
        this.accessibilityExtraTextBeforeRequired = accessibilityExtraTextBeforeRequired;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityProvidedResource(final int accessibilityProvidedResource) {
        this.accessibilityProvidedResource = accessibilityProvidedResource;
    }



    public void setEvaluateAccessibilityConditions(final boolean evaluateAccessibilityConditions) {
        this.evaluateAccessibilityConditions = evaluateAccessibilityConditions;
    }

    public void setExtraAccessibilityConditions(final ExtraAccessibilityConditions extraAccessibilityConditions) {
        this.extraAccessibilityConditions = extraAccessibilityConditions;
    }

    /**
     * Sets the label read out for the field's content: the description of its edit text.
     */
    public void setContentLabel(String contentLabel) {
        editText.setContentDescription(contentLabel);
    }
}
