/*
 * Recycler view item type carrying a single visibility int, always created with view type 1009.
 * Equality and hash code depend only on visibility, not on superclass state, so instances with
 * equal visibility compare equal.
 */
package app.viewtypes;

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType;

public final class OrderSummaryViewType extends FlatRecyclerViewType {
    private final int visibility;

    public OrderSummaryViewType(int visibility) {
        super(1009);
        this.visibility = visibility;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Also returns false for null, since instanceof is false for null.
        if (!(o instanceof OrderSummaryViewType)) {
            return false;
        }
        OrderSummaryViewType that = (OrderSummaryViewType) o;
        return visibility == that.visibility;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(visibility);
    }

    public final int getVisibility() {
        return visibility;
    }

    @Override
    public String toString() {
        return "OrderSummaryViewType(visibility=" + visibility + ")";
    }
}
