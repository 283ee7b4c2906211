package inappmessage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import internal.EvergageSdkImpl;

/**
 * Used to interact with in-app messages.
 * <p>
 * No interaction will work until the {@link #initialize(Application)} has been called.
 */
public abstract class EvergageSdk {

    /**
     * Gets the shared instance of {@link EvergageSdk}
     *
     * @return instance of {@link EvergageSdk}
     */
    public static EvergageSdk getInstance() {
        // Returns the shared implementation instance; per the class doc, nothing works until
        // initialize has been called.
        return EvergageSdkImpl.getInstance();
    }

    /**
     * @param context
     *            The parent context.
     */
    public static void initialize(Application context) {
        // Must run before any other interaction, as the class doc states that nothing works until
        // then.
        EvergageSdkImpl.initialize(context);
    }

    /**
     * Short log tag shared with subclasses.
     */
    protected static final String TAG = "e";

    /**
     * @param activity
     *            the {@link Activity} the handler is used for.
     * @return a {@link InAppMessageHandler} instance
     */
    public abstract InAppMessageHandler getMessageHandler(Activity activity);

    /**
     * @param intent
     *            the intent received by your activity
     * @return {@code true} if this intent was consumed, {@code false} otherwise
     */
    public abstract boolean handleIntent(Intent intent);

    /**
     * @param campaignId
     *            : The unique identifier of the campaign.
     */
    public abstract void startCampaign(String campaignId);

    /**
     * @param campaignId
     *            : The unique identifier of the campaign.
     */
    public abstract void dismissCampaign(String campaignId);

    /**
     * @param message
     *            : In-app message to be shown.
     */
    public abstract void showMessage(InAppMessage message);
}
