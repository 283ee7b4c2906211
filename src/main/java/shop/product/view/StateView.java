/*
 * Declares switching a view between its content and its empty state.
 */
package shop.product.view;

public interface StateView {
   void showContent();

   void showEmpty();
}
