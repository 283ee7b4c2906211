/*
 * Declares showing an error message and dismissing it.
 */
package shop.product.view;

public interface ErrorView {
   void showError(String errorMessage);

   void dismissError();
}
