/*
 * Holds typed references to the count label and the animation view of the bag icon layout, found
 * once by id so callers need no repeated lookups. inflate creates the layout and hands its root to
 * bind. bind looks up each child in order and either builds the holder or throws, naming the first
 * id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for [layout_bag_icon_view].
 */
public final class BagIconBinding implements ViewBinding {

    @NonNull private final FrameLayout rootView;
    @NonNull public final TextView bagCount;
    @NonNull public final LottieAnimationView bagLottieView;

    private BagIconBinding(@NonNull FrameLayout rootView, @NonNull TextView bagCount,
            @NonNull LottieAnimationView bagLottieView) {
        this.rootView = rootView;
        this.bagCount = bagCount;
        this.bagLottieView = bagLottieView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BagIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only for layout parameters, and attaching is
        // done explicitly below. With attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(LayoutResources.layout_bag_icon_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BagIconBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, so a break reports exactly the view that was
        // absent. For example, if bag_count is found but bag_lottie_view is not, the message names
        // bag_lottie_view.
        missingId:{
            id = ViewIds.bag_count;
            TextView bagCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bagCount == null) {
                break missingId;
            }

            id = ViewIds.bag_lottie_view;
            LottieAnimationView bagLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (bagLottieView == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout root is a FrameLayout.
            return new BagIconBinding((FrameLayout) rootView, bagCount, bagLottieView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
