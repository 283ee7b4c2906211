// Stand-in for the Evergage (Marketing Cloud Personalization) Android SDK: com.evergage.android.Evergage.
// Plain stand-in: no personalisation service; no screen is tracked, so getScreenForActivity answers null.
package com.evergage.android;

import android.app.Activity;

public class Evergage {
    private static final Evergage INSTANCE = new Evergage();
    private String userId;

    public static Evergage getInstance() {
        return INSTANCE;
    }

    public Screen getScreenForActivity(Activity activity) {
        return null;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
