// Stand-in for androidx.core:core (NotificationCompat): a Builder over the framework Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {
    public static final int PRIORITY_DEFAULT = 0;
    public static final int PRIORITY_LOW = -1;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_MAX = 2;
    public static final int DEFAULT_ALL = Notification.DEFAULT_ALL;
    public static final int VISIBILITY_PUBLIC = Notification.VISIBILITY_PUBLIC;
    public static final String CATEGORY_PROMO = Notification.CATEGORY_PROMO;

    public static class Builder {
        final Notification.Builder mBuilder;

        public Builder(Context context, String channelId) {
            mBuilder = new Notification.Builder(context, channelId);
        }

        public Builder(Context context) {
            mBuilder = new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) {
            mBuilder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            mBuilder.setLargeIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            mBuilder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mBuilder.setContentText(text);
            return this;
        }

        public Builder setSubText(CharSequence text) {
            mBuilder.setSubText(text);
            return this;
        }

        public Builder setTicker(CharSequence text) {
            mBuilder.setTicker(text);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            mBuilder.setContentIntent(intent);
            return this;
        }

        public Builder setDeleteIntent(PendingIntent intent) {
            mBuilder.setDeleteIntent(intent);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            mBuilder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            mBuilder.setOngoing(ongoing);
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setSound(Uri sound) {
            mBuilder.setSound(sound);
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setPriority(int priority) {
            mBuilder.setPriority(priority);
            return this;
        }

        public Builder setColor(int argb) {
            mBuilder.setColor(argb);
            return this;
        }

        public Builder setCategory(String category) {
            mBuilder.setCategory(category);
            return this;
        }

        public Builder setVisibility(int visibility) {
            mBuilder.setVisibility(visibility);
            return this;
        }

        public Builder setChannelId(String channelId) {
            mBuilder.setChannelId(channelId);
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setDefaults(int defaults) {
            mBuilder.setDefaults(defaults);
            return this;
        }

        public Builder setStyle(Style style) {
            // The style is built here, so later changes to it are lost, and a null style keeps any
            // earlier one; NotificationCompat's Builder applies its style in build() and clears it
            // on null.
            if (style != null) {
                mBuilder.setStyle(style.build());
            }
            return this;
        }

        public Notification build() {
            return mBuilder.build();
        }
    }

    public abstract static class Style {
        abstract Notification.Style build();
    }

    public static class BigPictureStyle extends Style {
        private Bitmap mPicture;
        private CharSequence mSummary;
        private CharSequence mTitle;

        public BigPictureStyle() {
        }

        public BigPictureStyle bigPicture(Bitmap b) {
            mPicture = b;
            return this;
        }

        public BigPictureStyle setSummaryText(CharSequence cs) {
            mSummary = cs;
            return this;
        }

        public BigPictureStyle setBigContentTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        @Override
        Notification.Style build() {
            Notification.BigPictureStyle s = new Notification.BigPictureStyle().bigPicture(mPicture);
            if (mSummary != null) {
                s.setSummaryText(mSummary);
            }
            if (mTitle != null) {
                s.setBigContentTitle(mTitle);
            }
            return s;
        }
    }

    public static class BigTextStyle extends Style {
        private CharSequence mText;

        public BigTextStyle bigText(CharSequence cs) {
            mText = cs;
            return this;
        }

        @Override
        Notification.Style build() {
            return new Notification.BigTextStyle().bigText(mText);
        }
    }
}
