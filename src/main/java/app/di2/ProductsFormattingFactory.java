package app.di2;

import com.evtetec.wdpro.analytics.products.ProductsCustomFormattingUtil;

import lq.d_2;
import lq.g_2;

/**
 * Supplies ProductsCustomFormattingUtil from AppModule, which is a different module type from the
 * AppModule2 used by TimeFactory.
 */
public final class ProductsFormattingFactory implements d_2 {
   private final AppModule component;

   public ProductsFormattingFactory(AppModule component) {
      this.component = component;
   }

   @Override
   public ProductsCustomFormattingUtil get() {
      return provideProductsFormattingUtil(component);
   }

   public static ProductsFormattingFactory create(AppModule component) {
      return new ProductsFormattingFactory(component);
   }

   public static ProductsCustomFormattingUtil provideProductsFormattingUtil(AppModule instance) {
      return g_2.e(instance.provideProductsFormattingUtil());
   }
}
