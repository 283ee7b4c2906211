package behaviors

/**
 * What the empty bag's two buttons do (EmptyBagView).
 */
interface EmptyBagBehavior {
    fun onContinueShoppingClick()

    fun onSignInClick()
}
