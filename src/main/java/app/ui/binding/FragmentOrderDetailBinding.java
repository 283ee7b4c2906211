/*
 * Binds the order detail fragment layout: a ConstraintLayout root holding an order history detail
 * header and a RecyclerView. bind resolves both children by id, header first, and throws a
 * NullPointerException naming the first one missing. Both public fields are therefore non-null
 * once a binding exists. inflate builds the view hierarchy and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.compound_views.orderhistory.header.OrderHistoryDetailHeaderView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Binds {@code layout/fragment_order_detail}.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final OrderHistoryDetailHeaderView orderDetailsHeader;

    @NonNull
    public final RecyclerView orderDetailsRecyclerView;

    private FragmentOrderDetailBinding(@NonNull ConstraintLayout root,
                                       @NonNull OrderHistoryDetailHeaderView orderDetailsHeader,
                                       @NonNull RecyclerView orderDetailsRecyclerView) {
        this.root = root;
        this.orderDetailsHeader = orderDetailsHeader;
        this.orderDetailsRecyclerView = orderDetailsRecyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The header is checked before the list, so a layout lacking both reports only the header id.
     */
    @NonNull
    public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
        int id;

        id = ViewIds.orderDetailsHeader;
        // Null here means no descendant of rootView carries this id. A view of another class under
        // this id instead throws ClassCastException at this assignment.
        OrderHistoryDetailHeaderView orderDetailsHeader = ViewBindings.findChildViewById(rootView, id);
        if (orderDetailsHeader == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.orderDetailsRecyclerView;
        RecyclerView orderDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (orderDetailsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root is cast last, so a root that is not a ConstraintLayout is detected only after
        // both children are found.
        return new FragmentOrderDetailBinding((ConstraintLayout) rootView, orderDetailsHeader,
                orderDetailsRecyclerView);
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing false keeps the returned view as the fragment root. With attachToParent true,
        // parent must be non-null, since addView is called on it.
        View root = inflater.inflate(LayoutResources.fragment_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
