/*
 * Exposes a ViewPager2 from a layout that is inflated directly into a required parent. inflate
 * adds the layout's views to that parent and then binds against it. getRoot therefore returns the
 * parent, and the pager is looked up among its descendants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class MediaGalleryViewBinding implements ViewBinding {
    private final View root;

    public final ViewPager2 mediaGalleryViewPager;

    private MediaGalleryViewBinding(View root, ViewPager2 mediaGalleryViewPager) {
        this.root = root;
        this.mediaGalleryViewPager = mediaGalleryViewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static MediaGalleryViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches to parent, so bind must search parent rather than a
        // returned child view.
        inflater.inflate(LayoutResources.media_gallery_view, parent);
        return bind(parent);
    }

    public static MediaGalleryViewBinding bind(View rootView) {
        int id;
        missingId: {
            // A missing pager leaves id set here, and the method ends in a NullPointerException
            // naming it.
            id = ViewIds.mediaGalleryViewPager;
            ViewPager2 mediaGalleryViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mediaGalleryViewPager == null) {
                break missingId;
            }

            return new MediaGalleryViewBinding(rootView, mediaGalleryViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
