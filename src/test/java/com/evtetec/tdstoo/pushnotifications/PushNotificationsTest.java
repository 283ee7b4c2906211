/*
 * Builds the app's two messaging services with Robolectric, feeds them RemoteMessages and reads
 * the posted notifications from the shadow notification manager. The first two tests check that
 * the manifest routes the messaging event to the service. Each shown notification is then followed
 * through its content intent to the activity it opens, and through its delete intent to the
 * dismissal receiver. The third test shows that the marketing-cloud service posts nothing for a
 * push without the _sid marker.
 */
package com.evtetec.tdstoo.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.evtetec.tdstoo.receiver.NotificationDismissedReceiver;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.activities.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages reaching the app's messaging services become notifications that open the app and report dismissal. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The shadow records every notification posted through the system service.
     */
    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
    }

    /** Sends the notification's delete intent; the manifest's NotificationDismissedReceiver must take it. */
    private void dismiss(Notification notification) throws Exception {
        // The saved intent is what the PendingIntent will fire, and it names
        // NotificationDismissedReceiver explicitly.
        Intent dismissal = shadowOf(notification.deleteIntent).getSavedIntent();
        assertEquals(NotificationDismissedReceiver.class.getName(), dismissal.getComponent().getClassName());
        // The manifest must also declare the receiver, or the broadcast would not be delivered.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(dismissal, 0);
        assertEquals(NotificationDismissedReceiver.class.getName(), receivers.get(0).activityInfo.name);
        notification.deleteIntent.send();
        // Runs the queued broadcast on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The first recorded broadcast carries the message id d-1, given as _m.
        assertEquals("d-1", shadowOf(app).getBroadcastIntents().get(0).getStringExtra("_m"));
    }

    /** Firebase hands a push to the services the manifest declares for its messaging event. */
    private void declaredForPushes(Class<?> service) {
        // The query is limited to the app's package, so only its own services can match.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertTrue(app.getPackageManager().queryIntentServices(event, 0).stream()
                .anyMatch(info -> service.getName().equals(info.serviceInfo.name)));
    }

    @Test
    public void messageBecomesNotificationOpeningMainActivity() throws Exception {
        // Pushes reach only services declared for the messaging event, so this one must be
        // declared.
        declaredForPushes(ShopDisneyMessagingService.class);
        ShopDisneyMessagingService service = Robolectric.buildService(ShopDisneyMessagingService.class).create().get();

        service.onMessageReceived(new RemoteMessage.Builder("app")
                .addData("title", "Summer sale").addData("alert", "20% off plush").addData("_m", "d-1").build());

        // The service posted the notification under id 0.
        Notification notification = notifications().getNotification(0);
        assertEquals("Summer sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("20% off plush", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The content intent starts an activity rather than sending a broadcast.
        assertTrue(shadowOf(notification.contentIntent).isActivity());
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The message id travels on to MainActivity in the _m extra.
        assertEquals("d-1", open.getStringExtra("_m"));
        dismiss(notification);
    }

    @Test
    public void marketingCloudMessageIsShownThroughTheSdkWithItsLink() throws Exception {
        declaredForPushes(DisneyStoreMessagingService.class);
        DisneyStoreMessagingService service = Robolectric.buildService(DisneyStoreMessagingService.class).create().get();

        // The _sid value marks the message for the marketing-cloud service.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("_sid", "SFMC")
                .addData("title", "New arrivals").addData("alert", "Hoodies are in").addData("_m", "d-1").build());

        // Exactly one notification means the message was shown once.
        assertEquals(1, notifications().size());
        Notification notification = notifications().getAllNotifications().get(0);
        assertEquals("New arrivals", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The open intent carries a deep link that is not part of the message data.
        assertEquals("shopapp://featured", open.getDataString());
        ResolveInfo target = app.getPackageManager().resolveActivity(open, 0);
        // The link resolves to SplashActivity, which handles it.
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        dismiss(notification);
    }

    @Test
    public void otherPushesAreNotShownByTheMarketingCloudService() {
        DisneyStoreMessagingService service = Robolectric.buildService(DisneyStoreMessagingService.class).create().get();

        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Not ours").build());

        // A message without _sid is left alone by this service.
        assertEquals(0, notifications().size());
    }
}
