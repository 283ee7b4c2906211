package listeners

/**
 * What the order history's header reports: a tap on its bag (the animation or the button) and a tap
 * on the bag icon itself.
 */
interface OrderHistoryListener {
    fun onBagClicked()
    fun onBagIconClicked()
}
