package shop.product.view;

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;

import app.fragments.args.ProductDetailSection;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Raw Map and HashMap parameters; their entry types are not fixed by this interface.
 */
public interface ProductView
{
    void updateDetails(Map details);

    void updatePrice(BigDecimal price);

    void showSection(ProductDetailSection section);

    void refresh();

    void bindProductDetail(OcApiProductDetail productDetail, int position);

    void updateSelections(HashMap selections);
}
