package com.evtetec.tdstoo.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.session.AuthenticationChecker;
import app.session.HighTrustChecker;
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore;
import com.evtetec.tdstoo.managers.AdobeAnalyticsManager;
import com.evtetec.tdstoo.managers.CartManager;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.PermissionManager;
import com.evtetec.tdstoo.managers.QueueItManager;
import com.evtetec.tdstoo.managers.SessionHelper;
import com.evtetec.tdstoo.managers.UserManager;
import com.evtetec.tdstoo.managers.mcp.MCPManager;
import com.evtetec.tdstoo.managers.payment.PaymentFlowWrapperManager;
import com.evtetec.tdstoo.managers.models.RemoteConfigState;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfiguration;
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
import app.loading.LoadingState;
import app.messages.MessageListener;
import app.queue.BasketCountEvent;
import app.queue.EventBus;
import app.resources.ViewIds;

import com.evtetec.tdstoo.network.NetworkErrorFactory;
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader;

import com.evtetec.tdstoo.AndroidApplication;

import javax.inject.Inject;

/**
 * The activity every screen of the app extends. onCreate fills the injected fields below from the
 * application's component, before the subclass builds its views.
 */
public abstract class BaseActivity extends AppCompatActivity implements LoadingState, MessageListener {

    @Inject
    public UserProfile userProfile;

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
    public QueueItManager queueItManager;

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

    @Inject
    public MainActivityNavigator navigator;

    @Inject
    public WishListViewModel.Factory wishListViewModelFactory;

    private final BasketManager basketManager = new BasketManager();

    private final BagBadgeManager bagBadgeManager = new BagBadgeManager();

    private boolean loading;

    public AppComponent getAppComponent() {
        return AndroidApplication.Companion.getApplicationComponent();
    }

    /** The component screens inject themselves with: the application's. */
    public AppComponent activityComponent() {
        return getAppComponent();
    }

    /** The analytics the screens track their actions and states with. */
    public CheckoutAnalyticsManager getAnalyticsManager() {
        return checkoutAnalyticsManager;
    }

    /** Same analytics as getAnalyticsManager. */
    public CheckoutAnalyticsManager analyticsTracker() {
        return checkoutAnalyticsManager;
    }

    public MainActivityNavigator getNavigator() {
        return navigator;
    }

    public RemoteConfigurationManager getRemoteConfigurationManager() {
        return remoteConfigurationManager;
    }

    /** The remote configuration as last stored. */
    public RemoteConfiguration getRemoteConfiguration() {
        return remoteConfigurationManager.getRemoteConfiguration();
    }

    /** Whether the store's systems are up for this device (the kill switch's system status and its SDK's config). */
    public boolean isSystemAvailable() {
        return systemStatusGate.isSdkEnabled();
    }

    /** Called each time a remote configuration update has been stored. */
    protected void onRemoteConfigReady() {
    }

    public BasketManager getBasketManager() {
        return basketManager;
    }

    public BagBadgeManager getBagBadgeManager() {
        return bagBadgeManager;
    }

    public void setPermissionManager(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    /**
     * The screen's content, set by onCreate after injection; null (the default) leaves the content
     * to the subclass.
     */
    protected View createContentView() {
        return null;
    }

    /** The screen's toolbar, made the action bar when the content is set; null when it has none. */
    public Toolbar getToolbar() {
        return null;
    }

    /** The toolbar's back button; a click goes back. */
    public ImageView getBackButton() {
        return null;
    }

    /** The error popup of the content (error_message layout), shown by showErrorMessage. */
    public View getErrorPopUp() {
        return null;
    }

    /** The popup's close button, which hides the popup. */
    public Button getErrorMsgButton() {
        return null;
    }

    /** The loading overlay shown by showLoading. */
    public View getProgressContainer() {
        return null;
    }

    public ShopDisneyLoader getShopDisneyLoader() {
        return null;
    }

    /** Called when the toolbar's bag icon shows a new count. */
    protected void onBagCountUpdated() {
    }

    /** Called when a form this activity shows (e.g. AddressView) turns valid. */
    public void onFormValid() {
    }

    @Override
    public void showLoading() {
        loading = true;
        View progressContainer = getProgressContainer();
        if (progressContainer != null) {
            progressContainer.setVisibility(View.VISIBLE);
        }
        ShopDisneyLoader loader = getShopDisneyLoader();
        if (loader != null) {
            loader.show(true);
        }
    }

    @Override
    public void hideLoading() {
        loading = false;
        ShopDisneyLoader loader = getShopDisneyLoader();
        if (loader != null) {
            loader.hide(new ShopLoaderListener(this));
            return;
        }
        View progressContainer = getProgressContainer();
        if (progressContainer != null) {
            progressContainer.setVisibility(View.GONE);
        }
    }

    /** The loading overlay, which ShopLoaderListener hides once the loader is dismissed. */
    public View loaderContainer() {
        return getProgressContainer();
    }

    public void setLoaderShowing(boolean showing) {
        loading = showing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /** Shows an informational message as a toast. */
    @Override
    public void showMessage(String message) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMessage(int messageResource) {
        showMessage(getString(messageResource));
    }

    @Override
    public void showMessageResource(int messageResource) {
        showMessage(getString(messageResource));
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showException(Throwable exception) {
        showError(exception);
    }

    @Override
    public void onError(Throwable error) {
        showError(error);
    }

    /**
     * Shows the message in the error popup (its error_msg_text), or as a toast when the screen has
     * no popup.
     */
    public void showErrorMessage(String message) {
        View errorPopUp = getErrorPopUp();
        if (errorPopUp == null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            return;
        }
        TextView messageText = errorPopUp.findViewById(ViewIds.error_msg_text);
        if (messageText != null) {
            messageText.setText(message);
        }
        errorPopUp.setVisibility(View.VISIBLE);
    }

    /** Shows the user-facing message for the error. */
    @Override
    public void showError(Throwable error) {
        showErrorMessage(NetworkErrorFactory.createMessage(error, this));
    }

    public void hideErrorMessage() {
        View errorPopUp = getErrorPopUp();
        if (errorPopUp != null) {
            errorPopUp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        remoteConfigurationManager.getRemoteConfigLiveData().observe(this, state -> {
            if (state instanceof RemoteConfigState.ConfigUpdated) {
                onRemoteConfigReady();
            }
        });
        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
            bindContentViews();
        }
    }

    private void bindContentViews() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ImageView backButton = getBackButton();
        if (backButton != null) {
            backButton.setOnClickListener(view -> onBackPressed());
        }
        Button errorMsgButton = getErrorMsgButton();
        if (errorMsgButton != null) {
            errorMsgButton.setOnClickListener(view -> hideErrorMessage());
        }
    }

    /** The basket as the screens read it: its item count, and the reset after a purchase. */
    public final class BasketManager {

        /** The item count last stored for the basket. */
        public int getItemCount() {
            return basketItemsCount.getBasketItemCount();
        }

        public void resetDataAfterPurchase() {
            cartManager.resetDataAfterPurchase();
        }
    }

    /** The bag badge of the toolbar, which shows the count the bus last posted. */
    public final class BagBadgeManager {

        /** Posts the stored item count again, so the toolbar's bag badge shows it anew. */
        public void refresh() {
            EventBus.getInstance().post(new BasketCountEvent(basketItemsCount.getBasketItemCount()));
        }
    }
}
