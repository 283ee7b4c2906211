/*
 * Binds the order history header, which has a title and a bag button with its bag icon. IDs and
 * the layout come straight from R rather than the resource holder classes the other bindings use.
 * bind resolves the three children through the helper required and keeps the root uncast. inflate
 * creates the layout detached and then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.wedgits.BagIconView;

/**
 * Binds {@code layout/order_history_header_view}: the order history's title and its bag button.
 */
public final class OrderHistoryHeaderBinding implements ViewBinding {

    /**
     * Stored as View, so the header's root may be any class.
     */
    @NonNull
    private final View root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout bagButton;

    @NonNull
    public final BagIconView bagIconView;

    private OrderHistoryHeaderBinding(@NonNull View root, @NonNull TextView titleView,
                                      @NonNull FrameLayout bagButton, @NonNull BagIconView bagIconView) {
        this.root = root;
        this.titleView = titleView;
        this.bagButton = bagButton;
        this.bagIconView = bagIconView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Each call throws at once on a missing ID, naming it by resource name. A view of the wrong
     * class fails with ClassCastException where the result becomes a constructor argument.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static OrderHistoryHeaderBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right: title, then bag button, then bag icon. The first
        // missing one stops the rest.
        return new OrderHistoryHeaderBinding(rootView, required(rootView, R.id.orderHistoryTitleView),
                required(rootView, R.id.orderHistoryBagButton), required(rootView, R.id.orderHistoryBagIconView));
    }

    /** Inflated detached so bind sees the layout root, then attached only if asked. */
    @NonNull
    public static OrderHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attachment is done here only when requested, and addView needs a non-null parent.
        View root = inflater.inflate(R.layout.order_history_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
