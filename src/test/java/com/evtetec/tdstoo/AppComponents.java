package com.evtetec.tdstoo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evtetec.tdstoo.managers.SessionHelper;
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse;
import com.evtetec.tdstoo.ui.activities.BaseActivity;
import com.evtetec.tdstoo.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import rx.subscriptions.CompositeSubscription;

/** Objects as the app's component hands them out: the fields it injects into a BaseActivity. */
public final class AppComponents {
    private AppComponents() {
    }

    /** A MainActivity (not started) after AndroidApplication.applicationComponent.inject(BaseActivity). */
    public static BaseActivity injected() {
        BaseActivity activity = new MainActivity();
        AndroidApplication.Companion.getApplicationComponent().inject(activity);
        return activity;
    }

    /** Starts the session as a screen does; signed out, the app opens a guest session and stores its basket id. */
    public static List<String> guestSession(BaseActivity injected) throws InterruptedException {
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        injected.sessionHelper.start(new SessionHelper.SessionManagerCallback() {
            @Override public void onLogoutCompleted() { events.add("logout"); }
            @Override public void onSessionOperationFailed(Throwable error) { events.add("failed " + error); }
            @Override public void onPreSessionFetch() { events.add("fetch"); }
            @Override public void onSessionEstablished() { events.add("established"); }
            @Override public void onLoginCompleted(LoginControllerResponse response) { events.add("login"); }
        }, new CompositeSubscription());
        await(() -> events.contains("established")
                && AndroidApplication.Companion.getAndroidApplication().userInfoStore.getBasketId() != null);
        return events;
    }

    /** Runs the main looper until the condition holds or ten seconds pass; answers the condition. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
