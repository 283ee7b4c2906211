/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is stored in the injected
 * MessageHandler, tracked as an analytics event and shown as a system notification; new
 * registration tokens go to an optional TokenListener. The message must be stored first, because
 * every later step reads the payload back through getMessageData(). showNotification builds the
 * notification, attachImage adds a downloaded image when one is available, and postNotification
 * posts it. Tapping the notification opens the payload URL or MainActivity, and dismissing it
 * sends a broadcast; both intents carry the payload's extras.
 */
package com.evtetec.tdstoo.pushnotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import notifications.NotificationPayload;
import notifications.TokenListener;

import app.resources.DrawableResources;
import app.resources.StringResources;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.receiver.NotificationDismissedReceiver;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.utils.PicassoHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;

import analytics.CheckoutAnalyticsEvent;

public class ShopDisneyMessagingService extends FirebaseMessagingService {

    protected MessageHandler messageHandler;

    protected CheckoutAnalyticsManager analyticsManager;

    protected TokenListener tokenListener;

    final int defaultFlags = 0;

    /**
     * Used as the request code of both pending intents and as the notification id, so a new
     * notification replaces one that is still shown.
     */
    final int defaultRequestCode = 0;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so the component can supply the fields before
        // any message or token callback arrives.
        AndroidApplication.Companion.getApplicationComponent().inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // Must run first: trackMessageReceived and showNotification both read the payload from the
        // message the handler now holds.
        storeMessage(message);

        trackMessageReceived();
        showNotification();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Log.d("shopDMessagingService", "onNewToken:" + token);

        // The listener may be absent, in which case the token is only logged.
        if (tokenListener != null) {
            tokenListener.onNewToken(token);
        }
    }

    private void showNotification() {
        final NotificationPayload payload = getMessageData();

        final String title = payload.getTitle();
        final String message = payload.getBody();
        final String url = payload.getUrl();
        final Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Auto-cancel removes the notification once it is tapped. Nothing is posted here;
        // attachImage finishes the builder and posts it.
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getChannelId())
                .setSmallIcon(DrawableResources.ic_stat_notification_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(createContentIntent(url))
                .setDeleteIntent(createDismissIntent());

        attachImage(notificationBuilder);
    }

    private String getChannelId() {
        return getString(StringResources.default_notification_channel_id);
    }

    private PendingIntent createContentIntent(final String url) {

        Intent intent;
        // If our payload didn't include a URL let's create our own
        // setting the intent URI to point to our main activity
        if (TextUtils.isEmpty(url)) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        // Clear any activities above the target if it is already running.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The content and dismiss intents carry the same payload extras, so the receiving side
        // sees the same data either way.
        intent.putExtras(getMessageData().getExtras());

        // FLAG_ONE_SHOT lets the intent fire only once; FLAG_IMMUTABLE is one of the mutability
        // flags that Android 12 and later require.
        return PendingIntent.getActivity(
                this, defaultRequestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void attachImage(final NotificationCompat.Builder notificationBuilder) {
        final String url = getMessageData().getImageUrl();

        if (!TextUtils.isEmpty(url)) {

            Bitmap bitmap;
            try {
                // Picasso's get() blocks until the image loads; onMessageReceived runs off the
                // main thread, which get() needs.
                bitmap = PicassoHelper.getPicasso().load(url).get();
            } catch (IOException e) {
                Log.e("ShopDisneyMessaging", "Exception requesting image file");
                // A failed download leaves bitmap null, so the plain notification is used instead.
                bitmap = null;
            }

            //the file isn't available, so we just go ahead and display the standard notification.
            if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap);
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
            }
        }
        // Reached with or without an image, so the notification is still attempted when the
        // download fails.
        postNotification(notificationBuilder);
    }

    private void trackMessageReceived() {
        CheckoutAnalyticsEvent event = new CheckoutAnalyticsEvent(getMessageData());
        analyticsManager.track(event);
    }

    private NotificationPayload getMessageData() {
        return messageHandler.getPayload();
    }

    private void storeMessage(final RemoteMessage message) {
        messageHandler.setRemoteMessage(message);
    }

    private PendingIntent createDismissIntent() {
        final Intent dismissIntent = new Intent(this, NotificationDismissedReceiver.class);
        dismissIntent.putExtras(getMessageData().getExtras());

        // The broadcast goes to NotificationDismissedReceiver when the user clears the
        // notification.
        return PendingIntent.getBroadcast(
                getApplicationContext(), defaultRequestCode, dismissIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void postNotification(final NotificationCompat.Builder notificationBuilder) {
        final String name = getString(StringResources.app_name);

        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager, the notification is dropped without any log.
        if (notificationManager == null) {
            return;
        }
        // Creating a channel that already exists keeps its current importance, so repeating this
        // on every message does not reset the user's channel settings.
        notificationManager.createNotificationChannel(new NotificationChannel(getChannelId(), name, NotificationManager.IMPORTANCE_DEFAULT));
        notificationManager.notify(defaultRequestCode, notificationBuilder.build());
    }
}
