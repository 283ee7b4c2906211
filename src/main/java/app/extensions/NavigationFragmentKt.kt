package app.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController

/**
 * Safely navigates from any fragment by checking that the current destination
 * knows the action before attempting the navigation.
 *
 * @param action The NavDirections containing the action to perform
 */
fun Fragment.navigateSafely(action: NavDirections) {
    val currentDestination = findNavController().currentDestination
    // A null current destination, or one that does not know the action, skips the call instead of
    // letting navigate throw. This covers a repeated tap after navigation has already happened.
    val validAction = currentDestination?.getAction(action.actionId) != null
    
    if (validAction) {
        findNavController().navigate(action)
    }
}
fun Fragment.navigateSafelyWithExtras(action: NavDirections ,navigatorExtras: Navigator.Extras) {
    val currentDestination = findNavController().currentDestination
    // Same guard as navigateSafely; the extras apply only when the action is known.
    val validAction = currentDestination?.getAction(action.actionId) != null

    if (validAction) {
        findNavController().navigate(action, navigatorExtras)
    }
}
