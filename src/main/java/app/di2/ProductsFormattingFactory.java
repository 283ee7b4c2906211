/*
 * Dagger factory that asks AppModule for the product formatting utility on every get(), with no
 * caching of its own.
 */
package app.di2;

import com.evtetec.wdpro.analytics.products.ProductsCustomFormattingUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductsFormattingFactory implements Factory<ProductsCustomFormattingUtil> {
   private final AppModule component;

   public ProductsFormattingFactory(AppModule component) {
      this.component = component;
   }

   @Override
   public ProductsCustomFormattingUtil get() {
      // Any reuse of the same instance comes from AppModule, not from this factory.
      return provideProductsFormattingUtil(component);
   }

   public static ProductsFormattingFactory create(AppModule component) {
      return new ProductsFormattingFactory(component);
   }

   /**
    * A null from the module fails fast with NullPointerException.
    */
   public static ProductsCustomFormattingUtil provideProductsFormattingUtil(AppModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideProductsFormattingUtil());
   }
}
