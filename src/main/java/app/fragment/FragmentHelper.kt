package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.mybag.drawer.SizeChartFragment as ProductSizeFragment
import java.lang.ref.WeakReference

/**
 * FragmentHelper is a utility class that provides methods to add, remove or replace fragments in an activity.
 * It holds the activity through a WeakReference.
 *
 * @param activity The activity whose fragments are managed.
 */
class FragmentHelper(activity: FragmentActivity?) {

    /**
     * The weak reference keeps this helper from holding the activity alive; once the activity is
     * collected, every method here does nothing.
     */
    private val activityRef: WeakReference<FragmentActivity?> = WeakReference(activity)

    /**
     * Adds a new ProductSizeFragment to the specified container ID in the activity.
     *
     * @param containerId The ID of the container where the fragment should be added.
     */
    fun addFragment(containerId: Int) {
        val activity = activityRef.get()
        // The tag is the container id as text, so `findFragmentByTag("$containerId")` finds it.
        // Each call creates a new ProductSizeFragment, so calling twice stacks two fragments in
        // one container.
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(containerId, ProductSizeFragment(), "$containerId")
            ?.commit()
    }

    /**
     * Adds a specified fragment to the given container ID in the activity.
     *
     * @param fragment The fragment to be added.
     * @param containerId The ID of the container where the fragment should be added.
     */
    fun addFragment(fragment: Fragment, containerId: Int) {
        val activity = activityRef.get()
        // Uses the same tag scheme as above. A second add to the same container leaves two
        // fragments under one tag.
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(containerId, fragment, "$containerId")
            ?.commit()
    }

    /**
     * Removes the specified fragment from the activity's fragment manager.
     *
     * @param fragment The fragment to be removed.
     */
    fun removeFragment(fragment: Fragment) {
        val activity = activityRef.get()
        // commit() must run before the activity saves its state, or the fragment library throws
        // IllegalStateException.
        activity?.supportFragmentManager?.beginTransaction()
            ?.remove(fragment)
            ?.commit()
    }

    /**
     * Removes whatever fragment the activity holds in the given container, if any.
     */
    fun removeFragmentById(containerId: Int) {
        activityRef.get()?.supportFragmentManager?.findFragmentById(containerId)?.let { removeFragment(it) }
    }

    /**
     * Replaces the existing fragment in the specified container with the given fragment
     * and adds the transaction to the back stack.
     *
     * @param fragment The new fragment to replace the existing one.
     * @param containerId The ID of the container where the fragment should be replaced.
     */
    fun replaceFragment(fragment: Fragment, containerId: Int) {
        val activity = activityRef.get()
        // The back-stack entry is named by fragment.toString(), and Back undoes this replace. A
        // plain add or remove is not put on the back stack.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(containerId, fragment, "$containerId")
            ?.addToBackStack(fragment.toString())
            ?.commit()
    }
}
