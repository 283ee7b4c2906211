/*
 * Binds the feature banner item layout, a LinearLayout root holding one banner module view.
 * inflate creates the tree and passes it to bind, which throws a NullPointerException naming the
 * banner ID if that view is not found below the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evtetec.tdstoo.ui.wedgits.modules.BannerModuleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class FeatureBannerViewBinding implements ViewBinding {
    public final BannerModuleView bannerViewModule;

    private final LinearLayout rootLayout;

    private FeatureBannerViewBinding(LinearLayout rootView,
            BannerModuleView bannerViewModule) {
        this.rootLayout = rootView;
        this.bannerViewModule = bannerViewModule;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static FeatureBannerViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters here; attaching, if requested, goes through
        // addView, so bind always receives the inflated root.
        View root = inflater.inflate(LayoutResources.item_feature_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureBannerViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.bannerViewModule;
            BannerModuleView bannerViewModule = (BannerModuleView) ViewBindings.findChildViewById(rootView, id);
            if (bannerViewModule != null) {
                // Casting rootView throws ClassCastException when the layout root is not a
                // LinearLayout.
                return new FeatureBannerViewBinding((LinearLayout) rootView, bannerViewModule);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
