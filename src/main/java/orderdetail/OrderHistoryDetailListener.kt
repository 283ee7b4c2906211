package orderdetail

/**
 * What the order detail header reports: its back (or, on tablets, close) button and its bag icon.
 */
interface OrderHistoryDetailListener {
    fun handleBack()
    fun openNavigationDrawer()
}
