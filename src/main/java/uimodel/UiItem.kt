package uimodel

/**
 * An item a list row shows and hands back to the row's click callbacks.
 */
interface UiItem
