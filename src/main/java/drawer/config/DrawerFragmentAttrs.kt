/*
 * Pairs a drawer's fragment id with the callback that adds it.
 */
package drawer.config

data class DrawerFragmentAttrs(
    val fragmentId: Int,
    val addFragment: (Int) -> Unit
)
