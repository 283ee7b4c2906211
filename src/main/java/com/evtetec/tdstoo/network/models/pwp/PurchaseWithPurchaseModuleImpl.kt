/*
 * Holds a fixed title, subtitle and item list, and counts as valid only when it has items.
 */
package com.evtetec.tdstoo.network.models.pwp

class PurchaseWithPurchaseModuleImpl(
		private val title: String,
		override val subtitle: String,
		private val itemList: List<PurchaseWithPurchaseModuleItem>
) : PurchaseWithPurchaseModule {

	override fun getTitle(): String = title

	override fun isValid(): Boolean =
		itemList.isNotEmpty()

	@Suppress("UNCHECKED_CAST")
	override fun <T : Any> getItemList(): List<T> {
		// The cast is unchecked, so a wrong T fails only when an element is used.
		return itemList as List<T>
	}
}
