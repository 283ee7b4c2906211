/*
 * Static setters that each copy one dependency into its own field of an existing
 * AndroidApplication instance, so an injector can fill in the application's collaborators from
 * outside. Every method writes a different field, so the calls can run in any order. None of them
 * checks its arguments, so passing null just leaves that field null.
 */
package app.resources;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.SessionHelper;
import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.managers.oneid.OneIdSessionManager;
import com.evtetec.tdstoo.utils.medallia.MedalliaHelper;
import dagger.MembersInjector;
import androidx.hilt.work.HiltWorkerFactory;

/**
 * Abstract and made only of static methods, so callers reach it through the class name and never
 * through an instance.
 */
public abstract class AndroidApplicationMembersInjector implements MembersInjector {
    public static void injectCheckoutAnalyticsManager(AndroidApplication instance, CheckoutAnalyticsManager checkoutAnalyticsManager) {
        instance.analyticsManager = checkoutAnalyticsManager;
    }

    public static void injectOneIdSessionManager(AndroidApplication instance, OneIdSessionManager oneIdSessionManager) {
        instance.oneIdSessionManager = oneIdSessionManager;
    }

    /**
     * The value written is the lifecycle callbacks object, stored in activityLifecycle; no
     * configuration object is involved despite the method name.
     */
    public static void injectConfigurationHolder(AndroidApplication instance, DisneyLifecycleCallbacks appLifecycleCallbacks) {
        instance.activityLifecycle = appLifecycleCallbacks;
    }

    public static void injectSessionHelper(AndroidApplication instance, SessionHelper sessionHelper) {
        instance.sessionHelper = sessionHelper;
    }

    public static void injectUserInformationStore(AndroidApplication instance, UserInformationStore userInformationStore) {
        instance.userInfoStore = userInformationStore;
    }

    public static void injectAppConfiguration(AndroidApplication instance, EnvironmentConfiguration environmentConfiguration) {
        instance.environmentConfiguration = environmentConfiguration;
    }

    public static void injectMedalliaHelper(AndroidApplication instance, MedalliaHelper medalliaHelper) {
        instance.medalliaHelper = medalliaHelper;
    }

    /**
     * Receives a HiltWorkerFactory and stores it in workerFactory; no other field is touched.
     */
    public static void injectServiceLocator(AndroidApplication instance, HiltWorkerFactory serviceLocator) {
        instance.workerFactory = serviceLocator;
    }
}
