package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.tdstoo.ui.wedgits.modules.OneFourUpSquareModuleView;

import resources.Layouts;
import app.resources.ViewIds;

import e8.a_2;
import e8.b_2;

/**
 * Binding class for [item_feature_one_four_up_square_view].
 */
public final class OneFourUpSquareItemBinding implements a_2 {

    /**
     * The root must be a LinearLayout, and its only required child is oneFourUpSquareView.
     * FourOneUpSquareBinding requires the same id and type in its own layout.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final OneFourUpSquareModuleView oneFourUpSquareView;

    private OneFourUpSquareItemBinding(@NonNull LinearLayout rootView,
            @NonNull OneFourUpSquareModuleView oneFourUpSquareView) {
        this.rootView = rootView;
        this.oneFourUpSquareView = oneFourUpSquareView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneFourUpSquareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only supplies layout parameters. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(Layouts.item_feature_one_four_up_square_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneFourUpSquareItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:{
            id = ViewIds.oneFourUpSquareView;
            OneFourUpSquareModuleView oneFourUpSquareView = (OneFourUpSquareModuleView) b_2.a(rootView, id);
            if (oneFourUpSquareView == null) {
                break missingId;
            }

            return new OneFourUpSquareItemBinding((LinearLayout) rootView, oneFourUpSquareView);
        }
        // id is assigned only once in this method, so a failure always names oneFourUpSquareView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
