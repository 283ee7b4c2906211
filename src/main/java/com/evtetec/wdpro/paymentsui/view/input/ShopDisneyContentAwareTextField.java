/*
 * Extends the float-label text field with three optional extra phrases for accessibility services:
 * one at the beginning, one before the required part and one at the end of the content
 * description. Each slot takes either a string resource or a literal string. The resource is used
 * when it is set and the optional condition check passes; otherwise the literal text is used if it
 * is non-null. The six slot setters call setContentDescriptionWithEditTextMessage right after
 * storing, but the provided-resource, condition-flag and callback setters only store. At the end,
 * a provided phrase is added once the field is valid and holds text.
 */
package com.evtetec.wdpro.paymentsui.view.input;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

public class ShopDisneyContentAwareTextField extends ShopDisneyFloatLabelTextField {

    /**
     * Zero is not a valid Android resource id, so it marks a resource slot as unset.
     */
    private static final int NO_RESOURCE = 0;
    private int accessibilityExtraResourceBeforeRequired = NO_RESOURCE;
    private int accessibilityExtraResourceAtTheBeginning = NO_RESOURCE;
    private int accessibilityExtraResourceAtTheEnd = NO_RESOURCE;
    private String accessibilityExtraTextBeforeRequired;
    private String accessibilityExtraTextAtTheBeginning;
    private String accessibilityExtraTextAtTheEnd;
    /**
     * While false, the callback is never consulted and a set resource slot is always used.
     */
    private boolean evaluateAccessibilityConditions = false;
    /**
     * This is the default phrase spoken at the end when the field is valid and non-empty.
     */
    private int accessibilityProvidedResource = R.string.accessibility_common_provided;
    /**
     * Must be set before evaluateAccessibilityConditions is turned on, because
     * checkExtraAccessibilityConditions calls it without a null check.
     */
    private ExtraAccessibilityConditions extraAccessibilityConditions;

    public ShopDisneyContentAwareTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A false result does not silence a slot: callers then fall back to its literal text, if any.
     */
    private boolean checkExtraAccessibilityConditions() {
        if (evaluateAccessibilityConditions) {
            return extraAccessibilityConditions.evaluateConditions();
        }
        return true;
    }

    @Override
    protected void appendAccessibilityTextAtTheBeginning(ContentDescriptionBuilder builder) {
        // The extra phrase goes before the parent's beginning text. Example: the resource is set,
        // the conditions return false and the text is "Card", so "Card" is appended.
        if (accessibilityExtraResourceAtTheBeginning != NO_RESOURCE && checkExtraAccessibilityConditions()) {
            builder.appendWithSeparator(accessibilityExtraResourceAtTheBeginning);
        } else if (accessibilityExtraTextAtTheBeginning != null) {
            builder.appendWithSeparator(accessibilityExtraTextAtTheBeginning);
        }
        super.appendAccessibilityTextAtTheBeginning(builder);
    }

    @Override
    protected void appendAccessibilityTextAtTheEnd(ContentDescriptionBuilder builder) {
        // Here the parent's end text comes first and the extra phrase follows it.
        super.appendAccessibilityTextAtTheEnd(builder);
        if (accessibilityExtraResourceAtTheEnd != NO_RESOURCE && checkExtraAccessibilityConditions()) {
            builder.appendWithSeparator(accessibilityExtraResourceAtTheEnd);
        } else if (accessibilityExtraTextAtTheEnd != null) {
            builder.appendWithSeparator(accessibilityExtraTextAtTheEnd);
        }

        // The untrimmed text is checked, unlike in isEmpty, so a field holding only spaces still
        // gets the provided phrase when valid.
        if (isValid() && !editText.getText().toString().isEmpty()) {
            builder.appendWithSeparator(getContext().getString(accessibilityProvidedResource));
        }
    }

    @Override
    protected void appendAccessibilityTextBeforeRequired(ContentDescriptionBuilder builder) {
        // The parent's text comes first, then this slot, using the same resource-or-text choice as
        // the other two slots.
        super.appendAccessibilityTextBeforeRequired(builder);
        if (accessibilityExtraResourceBeforeRequired != NO_RESOURCE && checkExtraAccessibilityConditions()) {
            builder.appendWithSeparator(accessibilityExtraResourceBeforeRequired);
        } else if (accessibilityExtraTextBeforeRequired != null) {
            builder.appendWithSeparator(accessibilityExtraTextBeforeRequired);
        }
    }

    public boolean isEmpty() {
        // Trimming makes "   " count as empty.
        return getEditText().getText().toString().trim().isEmpty();
    }

    /**
     * Each slot setter stores its value, then calls setContentDescriptionWithEditTextMessage so
     * the new phrase is applied straight away.
     */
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

    /**
     * A null text clears the literal fallback for this slot.
     */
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

    public void setAccessibilityProvidedResource(int accessibilityProvidedResource) {
        // This setter only stores. The new phrase is used the next time the end text is appended.
        this.accessibilityProvidedResource = accessibilityProvidedResource;
    }

    public void setEvaluateAccessibilityConditions(boolean evaluateAccessibilityConditions) {
        // Turning this on requires setExtraAccessibilityConditions to have been called first.
        this.evaluateAccessibilityConditions = evaluateAccessibilityConditions;
    }

    public void setExtraAccessibilityConditions(ExtraAccessibilityConditions extraAccessibilityConditions) {
        this.extraAccessibilityConditions = extraAccessibilityConditions;
    }

    /**
     * Returning true lets the resource phrases be used. False falls back to the literal texts.
     */
    public interface ExtraAccessibilityConditions {
        boolean evaluateConditions();
    }

    /**
     * Sets the label read out for the field's content: the description of its edit text.
     */
    public void setContentLabel(String contentLabel) {
        editText.setContentDescription(contentLabel);
    }
}
