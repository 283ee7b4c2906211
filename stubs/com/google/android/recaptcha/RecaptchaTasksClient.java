// Stand-in for the reCAPTCHA Android SDK (com.google.android.recaptcha; served only by Google Maven).
// Plain: no client is ever made, so no token is produced.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
