// Stand-in for androidx.activity:activity (IntentSenderRequest): an IntentSender to launch for a result.
package androidx.activity.result;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

/**
 * Unlike the library class, this stub does not implement Parcelable.
 */
public final class IntentSenderRequest {
    private final IntentSender mIntentSender;
    private final Intent mFillInIntent;
    private final int mFlagsMask;
    private final int mFlagsValues;

    IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        mIntentSender = intentSender;
        mFillInIntent = fillInIntent;
        mFlagsMask = flagsMask;
        mFlagsValues = flagsValues;
    }

    public IntentSender getIntentSender() {
        return mIntentSender;
    }

    public Intent getFillInIntent() {
        return mFillInIntent;
    }

    public int getFlagsMask() {
        return mFlagsMask;
    }

    public int getFlagsValues() {
        return mFlagsValues;
    }

    public static final class Builder {
        private final IntentSender mIntentSender;
        private Intent mFillInIntent;
        private int mFlagsMask;
        private int mFlagsValues;

        public Builder(IntentSender intentSender) {
            mIntentSender = intentSender;
        }

        public Builder(PendingIntent pendingIntent) {
            this(pendingIntent.getIntentSender());
        }

        public Builder setFillInIntent(Intent fillInIntent) {
            mFillInIntent = fillInIntent;
            return this;
        }

        public Builder setFlags(int values, int mask) {
            mFlagsValues = values;
            mFlagsMask = mask;
            return this;
        }

        public IntentSenderRequest build() {
            return new IntentSenderRequest(mIntentSender, mFillInIntent, mFlagsMask, mFlagsValues);
        }
    }
}
