// Stand-in for the reCAPTCHA Android SDK (com.google.android.recaptcha; served only by Google Maven).
// Plain: no client is ever made, so no token is produced.
package com.google.android.recaptcha;

public final class RecaptchaAction {

    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }

    public String getAction() {
        return action;
    }
}
