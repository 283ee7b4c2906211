package shop.product.view;

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation;

import app.fragments.args.ProductDetailSection;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * What the edit options list (EditProductOptionsView, ProductDetailAdapter) reports to the screen
 * that shows it (EditProductFragment).
 */
public interface ProductView
{
    /** The personalization values chosen for the product. */
    void setAnalyticsData(Map<String, String> details);

    void setPrice(BigDecimal price);

    /** A row asks for the details of its section (size chart, personalization details). */
    void setStockStatus(ProductDetailSection section);

    void hideLoading();

    /** The edit is confirmed: the product with its selections and the personalization change code. */
    void showProductDetail(OcApiProductDetail productDetail, int selectedAction);

    /** The variants chosen so far. */
    void setPageProperties(HashMap<String, RefinementInformation.Value> selections);
}
