package com.evtetec.tdstoo.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.session.AuthenticationChecker;
import app.session.HighTrustChecker;
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore;
import com.evtetec.tdstoo.managers.AdobeAnalyticsManager;
import com.evtetec.tdstoo.managers.CartManager;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.PermissionManager;
import com.evtetec.tdstoo.managers.CaldaTraManager;
import com.evtetec.tdstoo.managers.SessionHelper;
import com.evtetec.tdstoo.managers.UserManager;
import com.evtetec.tdstoo.managers.mcp.MCPManager;
import com.evtetec.tdstoo.managers.payment.PaymentFlowWrapperManager;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager;
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;
import com.evtetec.tdstoo.network.OCApiAdapter;
import com.evtetec.tdstoo.network.ProductListApi;
import com.evtetec.tdstoo.network.RemoteConfigurationAdapter;
import com.evtetec.tdstoo.ui.models.UserProfile;
import com.evtetec.tdstoo.ui.models.WishListViewModel;
import com.evtetec.tdstoo.utils.medallia.MedalliaHelper;
import app.checkout.payments.PaymentAnalyticsTracker;
import app.checkout2.ClearBasket;
import app.checkout2.GetBasketItemCount;
import app.sdk.SdkVersionConfigResolver;
import app.sdk.SystemStatusGate;
import app.target.TargetViewModel;
import app.ui.interaction.MainActivityNavigator;

import app.di.AppComponent;

import com.evtetec.tdstoo.AndroidApplication;

import javax.inject.Inject;

/**
 * The activity every screen of the app extends. onCreate fills the injected fields below from the
 * application's component (activities/BaseActivityInjector sets them), before the subclass builds
 * its views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    public UserProfile userProfile;

    @Inject
    public WishListViewModel.Factory wishListViewModelFactory;

    @Inject
    public AdobeAnalyticsManager adobeAnalyticsManager;

    @Inject
    public CartManager cartManager;

    @Inject
    public CheckoutAnalyticsManager checkoutAnalyticsManager;

    @Inject
    public EnvironmentConfiguration environmentConfiguration;

    @Inject
    public ContentCustomControllerAdapter contentCustomControllerAdapter;

    @Inject
    public GetBasketItemCount basketItemsCount;

    @Inject
    public SdkVersionConfigResolver sdkVersionConfigResolver;

    @Inject
    public AuthenticationChecker authenticationChecker;

    @Inject
    public HighTrustChecker highTrustChecker;

    @Inject
    public SystemStatusGate systemStatusGate;

    @Inject
    public MCPManager mcpManager;

    @Inject
    public MedalliaHelper medalliaHelper;

    @Inject
    public MainActivityNavigator navigator;

    @Inject
    public OCApiAdapter ocApiAdapter;

    @Inject
    public PaymentAnalyticsTracker paymentAnalyticsTracker;

    @Inject
    public PaymentFlowWrapperManager paymentFlowWrapperManager;

    @Inject
    public PermissionManager permissionManager;

    @Inject
    public ProductListApi productListApi;

    @Inject
    public CaldaTraManager caldaTraManager;

    @Inject
    public ClearBasket clearBasket;

    @Inject
    public RemoteConfigurationAdapter remoteConfigurationAdapter;

    @Inject
    public RemoteConfigurationManager remoteConfigurationManager;

    @Inject
    public SessionHelper sessionHelper;

    @Inject
    public ShopDisneyDataStore shopDisneyDataStore;

    @Inject
    public TargetViewModel.TargetViewModelFactory targetViewModelFactory;

    @Inject
    public UserManager userManager;

    public AppComponent getAppComponent() {
        return AndroidApplication.Companion.getApplicationComponent();
    }

    public MainActivityNavigator getNavigator() {
        return navigator;
    }

    /** The analytics the screens track their actions and states with. */
    public CheckoutAnalyticsManager getAnalyticsManager() {
        return checkoutAnalyticsManager;
    }

    public void setPermissionManager(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
