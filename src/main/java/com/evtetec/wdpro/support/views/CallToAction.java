package com.evtetec.wdpro.support.views;

import android.content.Context;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.support.R;

import androidx.annotation.Nullable;

/**
 * This class defines a call to action object that contains the text or CTA and its associated icon.
 */
public abstract class CallToAction {

    public static final int DRAWABLE_NOT_SET_VALUE = -1;

    protected boolean subtitleBold;
    protected boolean textBold;

    protected String subtitle;
    protected String text;

    /**
     * Follows text(context), so an explicitly set text also becomes the content description.
     */
    public String contentDescription(final Context context) {
        return text(context);
    }

    public int contentDescriptionResource() {
        return textResource();
    }

    public boolean isTextBold() {
        return textBold;
    }

    public boolean isSubtitleBold() {
        return subtitleBold;
    }


    /**
     *
     * @return text string resource
     */
    public abstract int textResource();

    /**
     * Text can change depending on your own circumstances.
     *
     * @return text string
     */
    public String text(final Context context){

        // A non-null text field takes precedence; textResource() is only read when text is null.
        return  text != null ? text : context.getString(textResource());
    }

    /**
     *
     * @return subtitle string resource defaults to empty string
     */
    public int subtitleResource() {
        // The default resource lets subtitle(context) always resolve a string, even when a
        // subclass sets none.
        return R.string.empty_string;
    }

    /**
     * Subtitle can change depending on your own circumstances.
     *
     * @return subtitle string
     */
    public String subtitle(final Context context) {
        return subtitle != null ? subtitle : context.getString(subtitleResource());
    }

    /**
     * @return navigation related with a CTA
     */
    public abstract @Nullable NavigationEntry getNavigationEntry();

    /**
     * The icon for a CTA, subclasses should override this method if required
     * custom icon
     *
     * @return icon drawable resource, defaults to DRAWABLE_NOT_SET_VALUE
     */
    @Deprecated
    public int iconResource() {
        return DRAWABLE_NOT_SET_VALUE;
    }

    /**
     * Return the icon string if its resource is not equal to the empty string resource.
     * @return icon string, or null
     */
    public String iconString(final Context context) {


        // This compares resource ids, not text. Another resource id is resolved even if its string
        // is blank.
        if(iconStringResource() != R.string.empty_string){
            return context.getString(iconStringResource());
        } else {
            return null;
        }
    }

    /**
     * The icon for a CTA as a string resource, subclasses should override this method if required
     * custom icon
     *
     * @return icon string resource, defaults to empty string
     */
    public int iconStringResource() {
        return R.string.empty_string;
    }

    /**
     * The default is the runtime class name, so two instances of the same subclass compare as
     * equal in CTASection. Override it to tell them apart.
     */
    public String getIdentifier() {
        return getClass().getName();
    }
}
