/*
 * Shows a short message as a dialog fragment whose settings travel in its arguments bundle, so
 * they survive when the fragment is recreated. Builder collects the message, tag, host activity
 * and two flags, and build packs them into the bundle. show and showBanner add the fragment under
 * the tag after dismissing any dialog fragment already there. onCreate reads the cancelable flag,
 * onCreateDialog the message and onStart the auto-dismiss flag; the timer posted in onStart is
 * removed in onStop, so it only runs while the banner is started.
 */
package com.evtetec.wdpro.support.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * A message banner shown over the screen (errors, "not supported"), as a dialog fragment under
 * its tag. Built with {@link Builder}: cancelable lets the user dismiss it, autoDismissEnabled
 * closes it by itself after {@link #AUTO_DISMISS_MS}.
 */
public class Banner extends DialogFragment {

    public static final long AUTO_DISMISS_MS = 4000L;

    private static final String ARG_MESSAGE = "banner_message";
    private static final String ARG_AUTO_DISMISS = "banner_auto_dismiss";
    private static final String ARG_CANCELABLE = "banner_cancelable";

    /**
     * Bound to the main looper, so the delayed dismissal runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in onStop matches exactly what postDelayed
     * queued. dismissAllowingStateLoss does not throw if the state was already saved.
     */
    private final Runnable autoDismiss = this::dismissAllowingStateLoss;

    public static Builder from(String message, String tag, Activity activity) {
        return new Builder(message, tag, activity);
    }

    /**
     * Shows the banner under the tag, replacing one already shown under it.
     */
    public static void showBanner(Builder builder, FragmentManager fragmentManager, String tag) {
        // instanceof is false for null, so when nothing is under the tag the new banner is shown
        // straight away.
        if (fragmentManager.findFragmentByTag(tag) instanceof DialogFragment) {
            ((DialogFragment) fragmentManager.findFragmentByTag(tag)).dismissAllowingStateLoss();
        }
        builder.build().show(fragmentManager, tag);
    }

    public String getMessage() {
        Bundle arguments = getArguments();
        // Null for a banner created without arguments, for example one not made by build.
        return arguments == null ? null : arguments.getString(ARG_MESSAGE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments count as not cancelable, so such a banner cannot be dismissed by the
        // user.
        setCancelable(arguments != null && arguments.getBoolean(ARG_CANCELABLE));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(getMessage())
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean(ARG_AUTO_DISMISS)) {
            // Each start posts a fresh full delay, so a banner that is stopped and started again
            // waits the whole 4000 ms again.
            handler.postDelayed(autoDismiss, AUTO_DISMISS_MS);
        }
    }

    @Override
    public void onStop() {
        // Cancels a pending auto-dismiss so it cannot fire while stopped; the next onStart posts
        // it again.
        handler.removeCallbacks(autoDismiss);
        super.onStop();
    }

    public static class Builder {
        private final String message;
        private final String tag;
        private final Activity activity;
        private boolean autoDismiss;
        private boolean cancelable;

        public Builder(String message, String tag, Activity activity) {
            this.message = message;
            this.tag = tag;
            this.activity = activity;
        }

        public Builder autoDismissEnabled() {
            autoDismiss = true;
            return this;
        }

        public Builder cancelable() {
            cancelable = true;
            return this;
        }

        public Banner build() {
            Bundle arguments = new Bundle();
            arguments.putString(ARG_MESSAGE, message);
            arguments.putBoolean(ARG_AUTO_DISMISS, autoDismiss);
            arguments.putBoolean(ARG_CANCELABLE, cancelable);
            Banner banner = new Banner();
            banner.setArguments(arguments);
            return banner;
        }

        /**
         * Shows the banner in the builder's activity; an activity without fragments gets nothing.
         */
        public void show() {
            // Any other kind of activity gets no banner and no error.
            if (activity instanceof FragmentActivity) {
                showBanner(this, ((FragmentActivity) activity).getSupportFragmentManager(), tag);
            }
        }
    }
}
