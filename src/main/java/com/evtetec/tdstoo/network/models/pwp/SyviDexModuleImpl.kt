package com.evtetec.tdstoo.network.models.pwp

class SyviDexModuleImpl(
		override val title: String,
		override val subtitle: String,
		private val itemList: List<SyviDexModuleItem>
) : SyviDexModule {

	/**
	 * A module with no items reports itself invalid.
	 */
	override val isValid: Boolean
		get() = itemList.isNotEmpty()

	@Suppress("UNCHECKED_CAST")
	override fun <T> getItemList(): List<T> {
		// Elements read as anything but SyviDexModuleItem throw ClassCastException
		// where used.
		return itemList as List<T>
	}
}
