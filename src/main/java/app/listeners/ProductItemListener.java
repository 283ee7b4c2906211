/*
 * Single-method callback receiving the ProductListItem passed as the selected item.
 */
package app.listeners;

import com.evtetec.tdstoo.network.models.sfl.ProductListItem;

public interface ProductItemListener {
    void onItemSelected(ProductListItem item);
}
