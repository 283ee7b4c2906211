package orderhistory

import app.fragments.NavigationListener

/**
 * How the order detail screen is laid out next to the order history: on phones a screen of its own
 * (the bottom navigation hides while it shows), on tablets a drawer over the history list.
 */
interface OrderDetailLayout {

    /** Opens and closes the order detail for one layout. */
    interface OrderBehavior {
        /** Called when the detail shows, with the activity that shows or hides the bottom navigation. */
        fun attach(bottomNavVisibility: NavigationListener)

        /** Leaves the order detail. */
        fun close()
    }
}
