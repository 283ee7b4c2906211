/*
 * Declares the controls of a call-to-action button: enabling, disabling, showing and hiding it,
 * setting its text and setting its add-to-cart mode.
 */
package shop.product.view;

public interface CtaView {
   void disableCta();

   void enableCta();

   void setCtaText(String text, boolean enabled);

   void updateButtonCta(boolean isAddToCart);

   void hideCta();

   void showCta();

   /**
    * Bit 1 of mask means isAddToCart was omitted, so it becomes false: mask 1 with true calls
    * updateButtonCta(false). A non-null superCall throws.
    */
   public static   void updateButtonCta$default(CtaView view, boolean isAddToCart, int mask, Object superCall) {
      if (superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateButtonCta");
      } else {
         if ((mask & 1) != 0) {
            isAddToCart = false;
         }

         view.updateButtonCta(isAddToCart);
      }
   }
}
