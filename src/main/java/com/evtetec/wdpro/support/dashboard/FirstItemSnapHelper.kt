/*
 * Snaps a horizontal RecyclerView so that the child whose start edge sits nearest the padded start
 * becomes aligned to it. findSnapView picks that child and calculateDistanceToFinalSnap returns
 * the horizontal scroll needed. The two public queries reuse both of these to report the snapped
 * adapter position or whether scrolling has settled. attachToRecyclerView must run with a non-null
 * view before isItemAtFinalPosition is called, or the lateinit field is unset.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps to the child whose start edge is closest to the start of the list.
 */
class FirstItemSnapHelper : LinearSnapHelper() {

    private lateinit var recyclerView: RecyclerView
    private var helper: OrientationHelper? = null

    /**
     * Signed pixels to scroll. With 16 padding, a child starting at 40 gives 24 and one starting
     * at 0 gives -16.
     */
    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    private fun findFirstView(layoutManager: RecyclerView.LayoutManager?, helper: OrientationHelper): View? {
        if (layoutManager == null) return null

        val childCount = layoutManager.childCount
        if (childCount == 0) return null

        var closestChild: View? = null
        val start = helper.startAfterPadding
        var absDistance = Integer.MAX_VALUE

        (0 until childCount).forEach { i ->
            val child = layoutManager.getChildAt(i)
            val childStart = helper.getDecoratedStart(child)
            val distance = Math.abs(childStart - start)

            // The strict comparison keeps the earlier child when two children are equally close.
            if (distance < absDistance) {
                absDistance = distance
                closestChild = child
            }
        }

        return closestChild
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            super.attachToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
        }
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // The vertical distance is always 0 because only horizontal snapping is done.
        return intArrayOf(distanceToStart(targetView, getOrientationHelper(layoutManager)), 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return findFirstView(layoutManager, getOrientationHelper(layoutManager))
    }

    fun getSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager?): OrientationHelper {
        // Caches one horizontal helper and rebuilds it only when a different layout manager is
        // passed.
        if (helper?.layoutManager != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return helper!!
    }

    fun isItemAtFinalPosition(): Boolean {
        val layoutManager = recyclerView.layoutManager ?: return false
        val targetView = findSnapView(layoutManager)
        // Settled when the snap child is exactly aligned. With no children, it instead casts to
        // LinearLayoutManager and checks that the last item is fully visible: for example, 5 items
        // with last visible position 4 gives true.
        return if (targetView != null) {
            val distances = calculateDistanceToFinalSnap(layoutManager, targetView)
            distances.firstOrNull() == 0
        } else {
            val linearLayout = layoutManager as LinearLayoutManager
            linearLayout.findLastCompletelyVisibleItemPosition() == linearLayout.itemCount - 1
        }
    }
}
