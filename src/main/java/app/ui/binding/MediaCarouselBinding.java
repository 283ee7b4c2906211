/*
 * Exposes a RecyclerView from a layout that is inflated straight into a required parent. inflate
 * attaches the layout's views to that parent and then binds against the parent itself. As a
 * result, getRoot returns the parent rather than a view created from the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class MediaCarouselBinding implements ViewBinding {
    private final View root;

    public final RecyclerView recyclerView;

    private MediaCarouselBinding(View root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static MediaCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is required because the layout is added to it and the binding is built on it.
        // This check fails early with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutResources.media_carousel_view, parent);
        return bind(parent);
    }

    public static MediaCarouselBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.image_carousel_recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new MediaCarouselBinding(rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
