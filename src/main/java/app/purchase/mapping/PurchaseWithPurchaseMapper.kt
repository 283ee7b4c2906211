/*
 * Turns a PurchaseWithPurchaseInformation into a PurchaseWithPurchaseViewType. apply hands off to
 * mapToModule, which reads the module title and subtitle from the response and has buildItems make
 * one item per valid product detail. Each item's text comes first from the detail's pwp fields.
 * When those are empty, it comes from the response Product with the same id, and last from the
 * constructor defaults.
 */
package app.purchase.mapping

import app.functional.CategoryMapper
import app.viewtypes.PurchaseWithPurchaseViewType
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.Product
import com.evtetec.tdstoo.network.models.ocapimodels.product.ProductsDetailList
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.network.models.pwp.PurchaseWithPurchaseInformation
import com.evtetec.tdstoo.network.models.pwp.PurchaseWithPurchaseModuleImpl
import com.evtetec.tdstoo.network.models.pwp.PurchaseWithPurchaseModuleItemImpl
import com.evtetec.tdstoo.ui.models.pwp.PurchaseWithPurchaseProduct

/**
 * Maps Purchase-With-Purchase data to the module view type.
 *
 * @param defaultSubtitle Fallback subtitle when a product has none.
 * @param defaultPricePrefix Prefix shown before a fallback price.
 */
class PurchaseWithPurchaseMapper(
    private val defaultSubtitle: String,
    private val defaultPricePrefix: String
) : CategoryMapper<PurchaseWithPurchaseInformation, PurchaseWithPurchaseViewType> {

    override fun apply(module: PurchaseWithPurchaseInformation): PurchaseWithPurchaseViewType =
        mapToModule(module)

    fun mapToModule(module: PurchaseWithPurchaseInformation): PurchaseWithPurchaseViewType {
        val response = module.purchaseWithPurchaseResponse
        val productsDetailList = module.productsDetailList
        // Any null link in the response chain gives an empty title or subtitle rather than null;
        // the two lines behave the same.
        val title = response?.recommendations?.moduleJSON?.title.orEmpty()
        val subtitle = response?.recommendations?.moduleJSON?.subText ?: ""
        // May be null; it is only searched by id for fallback data, so which items appear depends
        // on the detail list alone.
        val productsList = response?.recommendations?.productList
        val items = buildItems(
            productsList,
            productsDetailList,
            module.addToBagListener
        )

        val moduleImpl = PurchaseWithPurchaseModuleImpl(title, subtitle, items)
        return PurchaseWithPurchaseViewType(moduleImpl)
    }

    /**
     * Builds the module items from the product details, skipping products
     * that are not valid for mobile purchase-with-purchase.
     */
    private fun buildItems(
        productsList: List<Product>?,
        productsDetailList: ProductsDetailList?,
        addToBagListener: (OcApiProductDetail) -> Unit
    ): MutableList<PurchaseWithPurchaseModuleItemImpl> {
        val items = mutableListOf<PurchaseWithPurchaseModuleItemImpl>()

        // A null detail list yields an empty item list. Items keep the detail list's order, and
        // details failing isPurchaseWithPurchaseMobileValid are left out.
        productsDetailList?.productsDetail?.forEach { product ->
            if (product.isPurchaseWithPurchaseMobileValid) {
                val title = resolveTitle(product, productsList)
                val description = buildDescription(product, productsList)
                val imageId = resolveImageId(product)
                val name = findProduct(product.getId(), productsList)
                val imageLink = resolveImageLink(name)
                // isOrderable is true only when inventory exists and reports orderable; a null
                // inventory counts as not orderable.
                val item = PurchaseWithPurchaseProduct(
                    title = title,
                    productInformation = description,
                    imageId = imageId,
                    imageUrl = imageLink,
                    isOrderable = product.getInventory()?.isOrderable == true
                )

                // The lambda captures this iteration's product, so each item passes its own detail
                // back to the listener.
                items.add(
                    PurchaseWithPurchaseModuleItemImpl(
                        item,
                        addToBagListener = {
                            addToBagListener(product)
                        }
                    )
                )
            }
        }

        return items
    }

    /**
     * Finds a product in the list by id.
     *
     * @param id The product id to match.
     * @param productsList The list of products to search.
     */
    private fun findProduct(id: String, productsList: List<Product>?): Product? =
        productsList?.firstOrNull { it.getId() == id }

    /**
     * Null and empty pwpImageId both become an empty string.
     */
    private fun resolveImageId(product: OcApiProductDetail) = if (!product.pwpImageId.isNullOrEmpty()) {
        product.pwpImageId
    } else {
        ""
    }

    /**
     * Empty when no matching Product was found or it has no image.
     */
    private fun resolveImageLink(name: Product?) = name?.getImage()?.link ?: ""

    /**
     * The price part always ends in a newline, so pwpPrice 9.99 and subtitle Gift give 9.99 and
     * Gift on two lines; a null or empty pwpSubtitle falls back to defaultSubtitle.
     */
    private fun buildDescription(p: OcApiProductDetail, productsList: List<Product>?): String {
        val stringBuilder = StringBuilder()
        val pr = resolvePrice(p, productsList)
        stringBuilder.append(pr)
        if (p.pwpSubtitle != null && !p.pwpSubtitle.isNullOrEmpty()) {
            stringBuilder.append(p.pwpSubtitle)
        } else {
            stringBuilder.append(defaultSubtitle)
        }
        return stringBuilder.toString()
    }

    /**
     * Order of choice: pwpTitle, then the matching Product's name, else an empty string.
     */
    private fun resolveTitle(p: OcApiProductDetail, productsList: List<Product>?): String = if (!p.pwpTitle.isNullOrEmpty()) {
        p.pwpTitle.orEmpty()
    } else {
        resolveProductName(findProduct(p.getId(), productsList))
    }

    private fun resolveProductName(name: Product?) = if (name != null && !name.getName().isNullOrEmpty()) {
        name.getName()
    } else {
        ""
    }

    /**
     * pwpPrice is used as given, with no prefix; only the fallback path adds defaultPricePrefix.
     */
    private fun resolvePrice(p: OcApiProductDetail, productsList: List<Product>?): String = if (!p.pwpPrice.isNullOrEmpty()) {
        val sb = StringBuilder()
        sb.append(p.pwpPrice).append("\n")
        sb.toString()
    } else {
        fallbackPrice(findProduct(p.getId(), productsList))
    }

    /**
     * Tries offerMax first, then listMax. Each is used only when it is non-null, passes isValid()
     * and has a non-empty value, so prefix From and offerMax 12.00 give From 12.00 plus a newline.
     * With neither, or no Product, it returns a lone newline so the subtitle still lands on the
     * second line.
     */
    private fun fallbackPrice(name: Product?): String {
        if (name != null) {
            if (name.getPricesOffered()?.offerMax != null && name.getPricesOffered()?.offerMax?.isValid() == true) {
                val value = name.getPricesOffered()?.offerMax
                if (value != null && value.value().isNotEmpty()) {
                    val sb = StringBuilder()
                    sb.append(formatPrice(value))
                    return sb.toString()
                }
            }
            if (name.getPricesOffered()?.listMax != null && name.getPricesOffered()?.listMax?.isValid() == true) {
                val value = name.getPricesOffered()?.listMax
                if (value != null && value.value().isNotEmpty()) {
                    val sb = StringBuilder()
                    sb.append(formatPrice(value))
                    return sb.toString()
                }
            }
        }
        val sb = StringBuilder()
        sb.append("\n")
        return sb.toString()
    }

    private fun formatPrice(value: Price): String {
        val sb = StringBuilder()
        sb.append(defaultPricePrefix).append(" ").append(value.value()).append("\n")
        return sb.toString()
    }
}
