/*
 * Static helper for the purchase view model factory: it forwards checkout, order and MCP
 * dependencies to FlowModule and rejects a null result.
 */
package app.di2;

import com.evtetec.tdstoo.managers.mcp.MCPManager;
import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache;

import app.checkout.PurchaseViewModel;
import app.checkout2.CheckoutFlowUseCase;
import app.checkout2.SearchOrders;
import app.checkout2.SubmitOrderUseCase;
import product.basket.PopulateMcpVariantMasterIdCache;
import app.session.LoginResponseHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PurchaseViewModelFactoryProvider implements Factory<PurchaseViewModel.PurchaseViewModelFactory> {
   /**
    * The parameter submitOrder holds a SearchOrders and is passed third; the argument order must
    * match FlowModule.providePurchaseFactory exactly.
    */
   public static PurchaseViewModel.PurchaseViewModelFactory providePurchaseFactory(FlowModule instance, CheckoutFlowUseCase checkoutFlowUseCase, SubmitOrderUseCase submitOrderUseCase, SearchOrders submitOrder, LoginResponseHandler loginResponseHandler, MCPManager mcpManager, PopulateMcpVariantMasterIdCache populateMcpVariantMasterIdCache, MCPVariantMasterIdCache mcpVariantMasterIdCache) {
      // Seven arguments go through unchanged; checkNotNullFromProvides throws NullPointerException
      // if the module returns null.
      return Preconditions.checkNotNullFromProvides(
         instance.providePurchaseFactory(
            checkoutFlowUseCase, submitOrderUseCase, submitOrder, loginResponseHandler, mcpManager, populateMcpVariantMasterIdCache, mcpVariantMasterIdCache
         )
      );
   }
}
