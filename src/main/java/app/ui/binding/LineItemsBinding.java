/*
 * Gives typed access to one shipment block of an order detail screen: status text, a status
 * timeline, shipment number, extra details, a cancel error text, two action texts and a list of
 * the shipment's items. bind resolves all eight children through the shared helper required, which
 * throws as soon as one is absent. The root is kept as a plain View, so unlike the cast-based
 * bindings any root class is accepted. inflate builds the layout detached and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.compound_views.orderdetails.StatusTimeLineView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Binds {@code layout/line_items_layout}: one shipment of an order on its detail screen.
 */
public final class LineItemsBinding implements ViewBinding {

    /**
     * Held as View with no cast, so getRoot returns whatever bind received.
     */
    @NonNull
    private final View root;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final StatusTimeLineView statusTimeLine;

    @NonNull
    public final TextView shipmentNumber;

    @NonNull
    public final TextView additionalDetails;

    @NonNull
    public final TextView cancelErrorText;

    @NonNull
    public final TextView actionItemOne;

    @NonNull
    public final TextView actionItemTwo;

    @NonNull
    public final RecyclerView orderItemsRecyclerView;

    private LineItemsBinding(@NonNull View root, @NonNull TextView orderStatus, @NonNull StatusTimeLineView statusTimeLine,
                             @NonNull TextView shipmentNumber, @NonNull TextView additionalDetails,
                             @NonNull TextView cancelErrorText, @NonNull TextView actionItemOne,
                             @NonNull TextView actionItemTwo, @NonNull RecyclerView orderItemsRecyclerView) {
        this.root = root;
        this.orderStatus = orderStatus;
        this.statusTimeLine = statusTimeLine;
        this.shipmentNumber = shipmentNumber;
        this.additionalDetails = additionalDetails;
        this.cancelErrorText = cancelErrorText;
        this.actionItemOne = actionItemOne;
        this.actionItemTwo = actionItemTwo;
        this.orderItemsRecyclerView = orderItemsRecyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * T is inferred from the constructor parameter each call feeds, so the class check happens
     * where the result is passed on. A wrong view class there throws ClassCastException, while a
     * missing one throws the NullPointerException below. It replaces the labeled-block pattern
     * used elsewhere by throwing at the first missing ID.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static LineItemsBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so lookups run in the listed order. Example: if
        // both cancelErrorText and actionItemTwo are missing, only cancelErrorText is named, and
        // the remaining lookups never run.
        return new LineItemsBinding(rootView,
                required(rootView, ViewIds.orderStatus),
                required(rootView, ViewIds.statusTimeLine),
                required(rootView, ViewIds.shipmentNumber),
                required(rootView, ViewIds.additionalDetails),
                required(rootView, ViewIds.cancelErrorText),
                required(rootView, ViewIds.actionItemOne),
                required(rootView, ViewIds.actionItemTwo),
                required(rootView, ViewIds.order_items_recycler_view));
    }

    /**
     * Inflated detached so bind sees the layout root, then attached only if asked (parent must then
     * be non-null).
     */
    @NonNull
    public static LineItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Passing false keeps root as the layout's own root; parent only lends layout params.
        View root = inflater.inflate(LayoutResources.line_items_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
