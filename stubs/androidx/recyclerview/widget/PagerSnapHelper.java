// Stand-in for androidx.recyclerview:recyclerview's PagerSnapHelper: snaps one page (item) at a time to the centre of the
// RecyclerView, as a pager does.
package androidx.recyclerview.widget;

/** Snaps like LinearSnapHelper: the item nearest the centre, one at a time. */
public class PagerSnapHelper extends LinearSnapHelper {
}
