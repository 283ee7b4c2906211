/*
 * Builds HomeViewModel.Factory through FlowModule from a HomePageLoader, a HomePageDataProvider, a
 * CategoryLandingPageProvider, a FeatureTabDeserializer and an MCPManager.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.FeatureTabDeserializer;
import com.evtetec.tdstoo.managers.mcp.MCPManager;

import app.content.HomePageDataProvider;
import app.content.HomePageLoader;
import app.homepage.HomeViewModel;
import homepage.CategoryLandingPageProvider;

public abstract class HomeViewModelFactoryProvider implements Factory<HomeViewModel.Factory> {


  public static HomeViewModel.Factory provideHomePageFactory(FlowModule flowModule, HomePageLoader homePageLoader, HomePageDataProvider homePageDataProvider, CategoryLandingPageProvider landingPageProvider, FeatureTabDeserializer featureTabDeserializer, MCPManager mcpManager) {

       // The five inputs go to the module in parameter order. A null result raises
       // NullPointerException rather than reaching the caller.
       return Preconditions.checkNotNullFromProvides(flowModule.provideHomePageFactory(homePageLoader, homePageDataProvider, landingPageProvider, featureTabDeserializer, mcpManager));
  }

}
