// Stand-in for androidx.recyclerview:recyclerview's DefaultItemAnimator: the default item animator; here every
// add, remove, move and change completes at once (no running animations).
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Each animate method reports start and finish at once and returns false, so no animation
        // ever runs. The library DefaultItemAnimator queues real animations and returns true.
        dispatchRemoveStarting(holder);
        dispatchRemoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        dispatchAddStarting(holder);
        dispatchAddFinished(holder);
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        dispatchMoveStarting(holder);
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
            int fromLeft, int fromTop, int toLeft, int toTop) {
        dispatchChangeStarting(oldHolder, true);
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeStarting(newHolder, false);
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        item.itemView.animate().cancel();
    }

    @Override
    public void endAnimations() {
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
