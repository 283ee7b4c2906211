// Stand-in for the reCAPTCHA Android SDK (com.google.android.recaptcha; served only by Google Maven).
// Plain: no client is ever made, so no token is produced.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {

    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forException(new IllegalStateException("reCAPTCHA is not available"));
    }
}
