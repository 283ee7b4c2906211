package sfl

/**
 * Told when the saved-for-later list is expanded to show all its items or collapsed back
 * (SFLMoreOrLessView).
 */
interface OnLoadSflListener {
    fun onExpand()

    fun onCollapse()
}
