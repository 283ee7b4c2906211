/*
 * Wraps an AppCompat AlertDialog.Builder so that showing an alert also records an analytics action
 * and restyles the dialog's text. The Builder's setters forward to the wrapped builder, and
 * setTitle and setMessage also keep plain-string copies for analytics. Builder.show creates a
 * private DisneyAlertDialog, whose constructor gets the AnalyticsHelper through the application
 * context. Its show method then tracks the action, shows the dialog, and applies the typefaces and
 * the touch-outside setting. Typefaces are set only after the dialog is shown, once its buttons
 * and text views exist.
 */
package com.evtetec.wdpro.support.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.google.common.collect.Maps;

public class DisneyAlertDialog {
    public static class Builder {
        private AlertDialog.Builder alertBuilder;
        private String message;
        private String title;
        /**
         * Defaults to true and is applied to the live dialog at the end of show, not through the
         * wrapped builder.
         */
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.alertBuilder = new AlertDialog.Builder(context);
        }

        public Builder(Context context, int theme) {
            this.alertBuilder = new AlertDialog.Builder(context, theme);
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setMessage(int messageId) {
            alertBuilder.setMessage(messageId);
            // Resolves the resource text here so the analytics entry gets the string rather than
            // the resource id.
            message = alertBuilder.getContext().getText(messageId).toString();
            return this;
        }

        public Builder setMessage(CharSequence message) {
            alertBuilder.setMessage(message);
            // A null message fails at toString, before anything is shown.
            this.message = message.toString();
            return this;
        }

        public Builder setTitle(int titleId) {
            alertBuilder.setTitle(titleId);
            title = alertBuilder.getContext().getText(titleId).toString();
            return this;
        }

        public Builder setTitle(CharSequence title) {
            alertBuilder.setTitle(title);
            // Kept separately because the wrapped builder exposes no getter for the title.
            this.title = title.toString();
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            alertBuilder.setPositiveButton(textId, listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence title, DialogInterface.OnClickListener listener) {
            alertBuilder.setNegativeButton(title, listener);
            return this;
        }

        public Builder setNeutralButton(CharSequence title, DialogInterface.OnClickListener listener) {
            alertBuilder.setNeutralButton(title, listener);
            return this;
        }

        public AlertDialog show() {
            // Each call builds a new wrapper and a new dialog from the same accumulated settings,
            // and tracks another analytics action.
            return new DisneyAlertDialog(this).show();
        }
    }

    private Builder builder;
    private AnalyticsHelper analyticsHelper;

    private DisneyAlertDialog(Builder builder) {
        this.builder = builder;
        // The application context must implement CommonsComponentProvider, or this cast throws
        // ClassCastException.
        analyticsHelper = ((CommonsComponentProvider) builder.alertBuilder.getContext().getApplicationContext())
                .getCommonsComponent().getAnalyticsHelper();
    }

    private AlertDialog show() {
        // Tracking runs before the dialog is shown; if setTitle or setMessage was never called,
        // that entry carries null.
        analyticsHelper.trackAction("User Alert", Maps.immutableEntry("alert.message", builder.message), Maps.immutableEntry("alert.title", builder.title));
        AlertDialog dialog = builder.alertBuilder.show();
        // Buttons and title use the heavy font, the message the roman font
        Typeface tween = DisneyFonts.getTWDCFontHeavyTypeface(dialog.getContext());
        Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setTypeface(tween);
        button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTypeface(tween);
        button = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        button.setTypeface(tween);

        Typeface type = DisneyFonts.getTWDCFontRomanTypeface(dialog.getContext());
        TextView tvMessage = (TextView) dialog.getWindow().findViewById(android.R.id.message);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.alertTitle);
        tvMessage.setTypeface(type);
        tvTitle.setTypeface(tween);
        // Set on the shown dialog instance, which overrides any touch-outside behaviour configured
        // on the wrapped builder.
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        return dialog;
    }
}
