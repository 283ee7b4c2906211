package orderhistory

/**
 * The header of an order's detail page: its title (the order number), the line under it and what
 * screen readers announce for it.
 */
interface OrderHistoryDetailHeaderData {
    val title: String
    val subTitle: String
    val contentDescription: String
}
