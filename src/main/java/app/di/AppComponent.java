package app.di;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.managers.PermissionManager;
import com.evtetec.tdstoo.managers.models.CheckoutValues;
import com.evtetec.tdstoo.pushnotifications.DisneyStoreMessagingService;
import com.evtetec.tdstoo.pushnotifications.ShopDisneyMessagingService;
import com.evtetec.tdstoo.receiver.NotificationDismissedReceiver;
import com.evtetec.tdstoo.ui.activities.BaseActivity;
import com.evtetec.tdstoo.ui.activities.SplashActivity;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.paymentsui.di.PaymentsComponent;

/**
 * The application's component, built once in AndroidApplication.initApplicationComponent
 * (AppComponentBase) and read through AndroidApplication.applicationComponent.
 */
public interface AppComponent {

  void injectAndroidApplication(AndroidApplication application);

  void inject(SplashActivity activity);

  void inject(BaseActivity activity);

  void injectNotificationDismissedReceiver(NotificationDismissedReceiver receiver);

  void inject(CheckoutValues checkoutValues);

  void injectMessagingService(DisneyStoreMessagingService service);

  void inject(ShopDisneyMessagingService service);

  PermissionManager permissionManager();

  CommonsComponent getCommonsComponent();

  PaymentsComponent getPaymentsComponent();
}
