package internal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import inappmessage.EvergageSdk;
import inappmessage.InAppMessageHandler;

/**
 * The in-app messaging engine behind EvergageSdk. There is no campaign service here: no campaign
 * starts, no intent is consumed, and messages asked to be shown are only kept as the last one.
 */
public final class EvergageSdkImpl extends EvergageSdk {

    private static EvergageSdkImpl instance;

    private final Application application;
    private inappmessage.InAppMessage lastMessage;

    private EvergageSdkImpl(Application application) {
        this.application = application;
    }

    public static synchronized void initialize(Application context) {
        if (instance == null) {
            instance = new EvergageSdkImpl(context);
        }
    }

    public static synchronized EvergageSdk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("EvergageSdk.initialize has not been called");
        }
        return instance;
    }

    @Override
    public InAppMessageHandler getMessageHandler(Activity activity) {
        return null;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return false;
    }

    @Override
    public void startCampaign(String campaignId) {
    }

    @Override
    public void dismissCampaign(String campaignId) {
    }

    @Override
    public void showMessage(inappmessage.InAppMessage message) {
        lastMessage = message;
    }
}
