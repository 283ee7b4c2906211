/*
 * Receives lifecycle events for every activity in the application and drives app-wide work from
 * them. A started-activity counter, together with a configuration-change flag recorded at each
 * stop, finds when the app first becomes visible and when its last activity stops. The first
 * starts the remote configuration worker; the last stops that worker and applies any pending app
 * icon switch. While an activity is resumed, one event bus subscription shows error dialogs on it;
 * pausing clears that subscription and ends connection monitoring.
 */
package app.resources;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evtetec.tdstoo.managers.AdobeAnalyticsManager;
import com.evtetec.tdstoo.managers.ConnectionManager;
import com.evtetec.tdstoo.managers.PermissionManager;
import com.evtetec.tdstoo.managers.SessionHelper;
import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager;
import com.evtetec.tdstoo.model.appicons.AlternateIcons;
import com.evtetec.tdstoo.model.appicons.AppIcon;
import com.evtetec.tdstoo.network.NetworkErrorFactory;
import com.evtetec.tdstoo.utils.LoginOperationException;
import com.evtetec.tdstoo.utils.OperationRetryFailedException;
import com.evtetec.tdstoo.utils.crashhandling.CrashHelper;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import app.icons.AlternateIconsLoader;
import app.loading.LoadContext;
import app.queue.ErrorEvent;
import app.queue.EventBus;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity lifecycle callbacks that run app-wide work
 * (crash reporting, analytics, connectivity, remote configuration, app icon switching).
 */
public class DisneyLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private CrashHelper crashHelper;
    private Context context;
    private AdobeAnalyticsManager adobeAnalyticsManager;

    private final PermissionManager permissionManager;
    private RemoteConfigurationManager remoteConfigurationManager;
    private LoadContext loadContext;
    private SessionHelper sessionHelper;
    private Activity currentActivity;
    private CompositeSubscription subscriptions;
    private final String tag = "DisneyLifecycleCallbacks";
    private UserInformationStore userInformationStore;
    private AlternateIconsLoader appIconRepository;
    /**
     * Counts activities between onActivityStarted and onActivityStopped; the atomic increment and
     * decrement return the new count, which is tested against 1 and 0.
     */
    private AtomicInteger startedActivityCount = new AtomicInteger(0);
    /**
     * Set at each stop from isChangingConfigurations. When a lone activity rotates, its stop drops
     * the count to 0 with this flag true, so work keeps running. The recreated activity's start
     * then raises the count to 1 with the flag still true, so work is not started a second time.
     */
    private boolean changingConfigurations = false;

    @Inject
    public DisneyLifecycleCallbacks(
        CrashHelper crashHelper,
        Context context,
        AdobeAnalyticsManager adobeAnalyticsManager,
        PermissionManager permissionManager,
        RemoteConfigurationManager remoteConfigurationManager,
        LoadContext loadContext,
        SessionHelper sessionHelper,
        UserInformationStore userInformationStore,
        AlternateIconsLoader appIconRepository) {
        this.crashHelper = crashHelper;
        this.context = context;
        this.adobeAnalyticsManager = adobeAnalyticsManager;
        this.permissionManager = permissionManager;
        this.remoteConfigurationManager = remoteConfigurationManager;
        this.loadContext = loadContext;
        this.sessionHelper = sessionHelper;
        this.userInformationStore = userInformationStore;
        this.appIconRepository = appIconRepository;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs on every activity creation, not only the first, so the crash helper init and the
        // load below repeat for each new activity.
        crashHelper.init();

        // doNothing is passed as the callback argument, so nothing extra runs when the loader
        // invokes it.
        loadContext.load(DisneyLifecycleCallbacks::doNothing);
        adobeAnalyticsManager.collectLifecycleData();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        if (startedActivityCount.incrementAndGet() == 1 && !changingConfigurations) {
            startBackgroundWork();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        // clear unsubscribes the previous bus subscription but, unlike unsubscribe, leaves the
        // composite usable; one composite is reused and only the resumed activity receives events.
        if (subscriptions != null) {
            subscriptions.clear();
        } else {
            subscriptions = new CompositeSubscription();
        }
        subscribeToBus(subscriptions, activity);
        adobeAnalyticsManager.collectLifecycleData();
        currentActivity = activity;
        ConnectionManager.getInstance().initialize(activity);
        ConnectionManager.getInstance().updateInternetConnectionScreen();
        adobeAnalyticsManager.trackUserSettingsChanges();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        adobeAnalyticsManager.pauseCollectingLifecycleData();
        ConnectionManager.getInstance().terminate();
        // With the subscription cleared, no bus events are handled, and so no error dialogs are
        // shown, until the next resume subscribes again.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
        // Background work stops only when the last started activity stops for a reason other than
        // a configuration change.
        if (startedActivityCount.decrementAndGet() == 0 && !changingConfigurations) {
            stopBackgroundWork();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // no op
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // no op
    }

    private void stopBackgroundWork() {
        remoteConfigurationManager.stopRemoteConfigurationWorker();
        // The icon switch runs only once no activity is started.
        updateAppIcon();
    }

    private void startBackgroundWork() {
        remoteConfigurationManager.startRemoteConfigurationWorker(false);
    }

    private static void doNothing() {
        // no op
    }

    private void subscribeToBus(CompositeSubscription subscriptions, Activity activity) {
        // Events are received on the background scheduler and delivered on the main thread, where
        // an AlertDialog must be built and shown. Under the Rx contract the subscription ends
        // after the error handler runs, so no more events arrive until the next resume subscribes
        // again.
        subscriptions.add(EventBus.getInstance().toObservable()
            .subscribeOn(app.belvaren.Schedulers.scheduler())
            .observeOn(app.belvaren.Schedulers.mainThread())
            .subscribe(
                (event) -> onBusEvent(activity, event),
                throwable -> logError(throwable)
            ));
    }

    private void logError(Throwable throwable) {
        LogInstrumentation.e(tag, "RxBus observable exception - " + throwable.toString());
    }

    private void onBusEvent(Activity activity, Object event) {
        if (event instanceof ErrorEvent) {
            showErrorDialog(activity, ((ErrorEvent) event).getError());
        }
    }

    private void showErrorDialog(Activity activity, Throwable ex) {
        // Back presses and outside touches cannot dismiss the dialog, so the OK button is the only
        // way out; the message is built from the error and the stored context.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
            .setMessage(NetworkErrorFactory.createMessage(ex, context))
            .setCancelable(false);

        DialogInterface.OnClickListener onClickListener = null;

        // A login error gets a title and an OK action that launches login. A retry failure gets
        // its own title, and its OK only closes the dialog. Any other error shows the message with
        // no title.
        if (ex instanceof LoginOperationException) {
            builder.setTitle(StringResources.login_error_title);
            onClickListener = (dialog, which) -> onLoginDialogClick(dialog, which);
        } else if (ex instanceof OperationRetryFailedException) {
            builder.setTitle(StringResources.request_failed_title);
        }

        builder.setPositiveButton(StringResources.ok, onClickListener);
        builder.show();
    }

    private void onLoginDialogClick(DialogInterface dialog, int which) {
        sessionHelper.launchLogin();
    }

    private void disableComponent(String componentClassName) {
        // The component is resolved in the package name given here, not the running context's
        // package; DONT_KILL_APP keeps the process alive after the state change.
        ComponentName componentName = new ComponentName("com.evtetec.disneystore_goo",
            componentClassName);

        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP);
    }

    private void enableComponent(String componentClassName) {
        ComponentName componentName = new ComponentName("com.evtetec.disneystore_goo",
            componentClassName);

        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP);
    }

    private void disableAllAppIcons() {
        String splashActivity = "com.evtetec.tdstoo.ui.activities.SplashActivity_";

        // A null result leaves every component unchanged; otherwise each listed icon id is
        // appended to the splash activity class prefix and that component is disabled.
        AlternateIcons appIcons = appIconRepository.loadAlternateIcons();
        if (appIcons != null) {
            List<AppIcon> icons = appIcons.getAppIcons();
            for (AppIcon icon : icons) {
                String splashClassName = splashActivity + icon.getId();
                disableComponent(splashClassName);
            }
        }
    }

    private void updateAppIcon() {
        // Acts only when the store flags an update and a saved id exists. Every alternate splash
        // component is disabled first and the chosen one is enabled afterwards, so a chosen id
        // that is also in the list ends up enabled.
        if (userInformationStore.needsAppIconUpdate()) {
            String splashId = userInformationStore.getSavedAppIconId();
            if (splashId != null) {
                String splashActivity = "com.evtetec.tdstoo.ui.activities.SplashActivity_";
                disableAllAppIcons();
                // Keeps the text after the first hyphen, so a saved id of "icon-blue" enables
                // SplashActivity_blue. An id with no hyphen gives indexOf -1, a start of 0, and
                // the whole id.
                String resourceId = splashId.substring(splashId.indexOf("-") + 1);
                String componentName = splashActivity + resourceId;
                enableComponent(componentName);
                userInformationStore.isAppIconUpdated(false);
            }
        }
    }
}
