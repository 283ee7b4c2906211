package app.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Returns the current fragment of a [FragmentManager].
 *
 * Resolution order:
 * 1) If a back stack entry exists, prefer the top back stack entry's fragment.
 * 2) Otherwise, the last fragment present in [FragmentManager.getFragments].
 * 3) `null` if nothing is attached.
 */
fun FragmentManager.getCurrentFragment(): Fragment? {
    // If the top entry resolves to no fragment, the elvis falls back to the last fragment as well.
    return if (backStackEntryCount > 0) {
        getTopBackStackFragment()
    } else {
        null
    } ?: getLastAddedFragment()
}

private fun FragmentManager.getTopBackStackFragment(): Fragment? {
    // Read the top back-stack entry without mutating it.
    val entry = getBackStackEntryAt(backStackEntryCount - 1)
    // Resolve the Fragment by the entry's id.
    return findFragmentById(entry.id)
}

/**
 * Returns null when no fragments are added.
 */
private fun FragmentManager.getLastAddedFragment(): Fragment? =
    fragments.lastOrNull()
