// Stand-in for androidx.viewpager2:viewpager2 (FragmentStateAdapter): a ViewPager2 adapter whose
// pages are fragments. Each page's fragment is created once per item id, added to the fragment
// manager into the page's container when the page is attached, and removed when the page is
// recycled or its item leaves the adapter.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps one fragment per item id, made on bind, added into the page's container on attach and
 * removed once its id leaves the adapter. Unlike the library, this stub saves no fragment state
 * and never uses its lifecycle, so no fragment's maximum lifecycle is capped.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {

    private final FragmentManager mFragmentManager;
    private final Lifecycle mLifecycle;
    private final LongSparseArray<Fragment> mFragments = new LongSparseArray<>();

    public FragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    public FragmentStateAdapter(@NonNull Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public FragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        mFragmentManager = fragmentManager;
        mLifecycle = lifecycle;
        super.setHasStableIds(true);
    }

    @NonNull
    public abstract Fragment createFragment(int position);

    @NonNull
    @Override
    public final FragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(@NonNull FragmentViewHolder holder, int position) {
        long itemId = getItemId(position);
        if (mFragments.get(itemId) == null) {
            mFragments.put(itemId, createFragment(position));
        }
        removeStaleFragments();
        if (holder.itemView.isAttachedToWindow()) {
            placeFragmentInViewHolder(holder);
        }
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull FragmentViewHolder holder) {
        placeFragmentInViewHolder(holder);
    }

    @Override
    public final void onViewRecycled(@NonNull FragmentViewHolder holder) {
        long itemId = holder.getItemId();
        Fragment fragment = mFragments.get(itemId);
        // The library removes the fragment of every recycled page, saving its state first; this
        // stub keeps it while its item is still in the adapter.
        if (fragment != null && !containsItem(itemId)) {
            removeFragment(itemId, fragment);
        }
    }

    @Override
    public final boolean onFailedToRecycleView(@NonNull FragmentViewHolder holder) {
        return true;
    }

    private void placeFragmentInViewHolder(@NonNull FragmentViewHolder holder) {
        Fragment fragment = mFragments.get(holder.getItemId());
        if (fragment == null || mFragmentManager.isDestroyed()) {
            return;
        }
        FrameLayout container = holder.getContainer();
        View view = fragment.getView();
        if (fragment.isAdded()) {
            if (view != null && view.getParent() != container) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
            }
            return;
        }
        mFragmentManager.beginTransaction()
                .add(container.getId(), fragment, "f" + holder.getItemId())
                .commitNowAllowingStateLoss();
    }

    private void removeStaleFragments() {
        for (int i = mFragments.size() - 1; i >= 0; i--) {
            long itemId = mFragments.keyAt(i);
            if (!containsItem(itemId)) {
                removeFragment(itemId, mFragments.valueAt(i));
            }
        }
    }

    private void removeFragment(long itemId, @NonNull Fragment fragment) {
        mFragments.remove(itemId);
        if (fragment.isAdded() && !mFragmentManager.isDestroyed()) {
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly");
    }
}
