package com.evtetec.tdstoo.managers.mcp

import com.evtetec.tdstoo.adapter.implementation.SflProductAdapter
import com.evtetec.tdstoo.network.models.Category
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem
import java.math.BigDecimal
import com.evergage.android.promote.LineItem
import com.evergage.android.promote.Product

private fun OcapiBasketItem.getMasterId(cache: MCPVariantMasterIdCache): String =
    getMasterId(productId, hasVariants(), cache)

fun SflProductAdapter.getMasterId(cache: MCPVariantMasterIdCache): String =
    getMasterId(productId, hasVariants(), cache)

private fun getMasterId(productId: String, hasVariants: Boolean, cache: MCPVariantMasterIdCache): String {
    // products without variants keep their id; variants use the cached master id when there is one
    return if (!hasVariants) productId else cache.getMasterIdForVariant(productId) ?: productId
}

/**
 * The price is narrowed to Double here, so BigDecimal precision is kept only up to this point.
 */
private fun createProduct(id: String, price: BigDecimal): Product {
    return Product(id).apply {
        this.price = price.toDouble()
    }
}

/**
 * Example: breadcrumbs " Women:Tops " gives "DISNEY STORE|WOMEN|TOPS"; null or empty breadcrumbs
 * give "DISNEY STORE" alone.
 */
fun Category.getBreadcrumbIdForMCP(): String =
    "DISNEY STORE" + this.getBreadcrumbs().takeIf { !it.isNullOrEmpty() }
        ?.replace(":", "|")
        ?.trim()
        ?.uppercase()
        ?.let { breadcrumbs -> "|$breadcrumbs" }.orEmpty()

// base price plus the base prices of all option items
private fun priceForMCP(item: OcapiBasketItem): BigDecimal {
    // A null option list or null option price adds zero; base 10.00 with options 2.50 and null
    // gives 12.50.
    return item.basePrice + (item.optionItems?.fold(BigDecimal(0)) { total, i -> total.add(i.basePrice ?: BigDecimal.ZERO) } ?: BigDecimal.ZERO)
}

//variant product ids need to be replaced with master id
fun OcapiBasketItem.toLineItem(cache: MCPVariantMasterIdCache): LineItem {
    return LineItem(createProduct(getMasterId(cache), priceForMCP(this)), quantity)
}

fun List<OcapiBasketItem>.toLineItemList(cache: MCPVariantMasterIdCache): List<LineItem> =
    map { basketItem -> basketItem.toLineItem(cache) }
