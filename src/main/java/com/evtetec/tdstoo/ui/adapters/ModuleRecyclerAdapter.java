/*
 * Shows ModuleItemViewModel items in a RecyclerView carousel, with a product or content view
 * holder chosen by each item's type. Item width comes from the screen width, the RecyclerView's
 * start margin and carousel resources; that width plus the first item decoration's offsets gives
 * the horizontal step that scrollToNext scrolls by. Attaching to a RecyclerView records it,
 * computes that step and registers the scroll listener, so scrollToNext works only after
 * attachment.
 */
package com.evtetec.tdstoo.ui.adapters;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.tdstoo.ui.models.ContentViewModel;
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel;
import com.evtetec.tdstoo.ui.models.ProductViewModel;

import java.util.ArrayList;
import java.util.List;

import app.resources.DimenIds;
import app.resources.DimenResources;

import app.viewholder.ContentViewHolder;
import app.viewholder.ProductViewHolder;

import app.ui.binding.SquareCarouselContentBinding;
import app.ui.binding.SquareCarouselProductItemBinding;

public class ModuleRecyclerAdapter extends RecyclerView.Adapter {

    private RecyclerView recyclerView;
    private int screenWidth;
    private List items = new ArrayList();
    /**
     * May be null; it is passed as is to each view holder's bind.
     */
    private ModuleItemListener2 listener;
    private int scrollStep;
    private boolean scrollable;
    private RecyclerView.OnScrollListener scrollListener;

    public interface ModuleItemListener2 {
        void onItemBind(Bundle data, ModuleItemViewModel item);

        void onItemClick(ModuleItemViewModel item);

        void onScrollIdle();

	}

    public ModuleRecyclerAdapter(int screenWidth) {
        super();
        this.screenWidth = screenWidth;
        // Created once here and registered in onAttachedToRecyclerView; only scroll state changes
        // are forwarded, to handleScrollState.
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                handleScrollState(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
    }

	/**
	 * Requires the parent's layout params to be LinearLayout.LayoutParams, else the cast throws.
	 * Example: screenWidth 1080, start margin 16, end margin 8, 2 visible items and percentage 50
	 * give (1080 - 16 - 2*8) * 0.5 = 524.
	 */
	private float computeItemWidth(ViewGroup parent) {
		Resources res = parent.getContext().getResources();
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent.getLayoutParams();
		int offset1 = params.getMarginStart();
		int offset2 = res.getDimensionPixelSize(DimenIds.squareCarouselItemsEndMargin);
		int itemsVisible = res.getInteger(DimenResources.squareCarouselItems);
		float percentage = ((float) res.getInteger(DimenResources.squareCarouselItemPercentage)) / 100;
		int width = screenWidth - offset1 - (itemsVisible * offset2);
		return width * percentage;
	}

	/**
	 * Measures only the first decoration, with a null state and the root view as the item, and
	 * returns left plus right; with 8 on each side that is 16, making the step 524 + 16 = 540.
	 */
	private int computeItemDecorationOffset(RecyclerView parent) {
		if (parent.getItemDecorationCount() > 0) {
			Rect rect = new Rect();
			parent.getItemDecorationAt(0).getItemOffsets(rect, parent.getRootView(), parent, null);
			return rect.right + rect.left;
		}

		return 0;
	}

    /**
     * Only SCROLL_STATE_DRAGGING reaches the listener; other states, and any state while no
     * listener is set, are ignored.
     */
    private void handleScrollState(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
			if (listener != null) {
				listener.onScrollIdle();
			}
		}
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Items must be ModuleItemViewModel instances; this type drives both holder creation and
     * binding.
     */
    @Override
    public int getItemViewType(int position) {
        return ((ModuleItemViewModel) items.get(position)).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		float width = computeItemWidth(parent);

		RecyclerView.ViewHolder holder;

		// view type 1 is a product item, every other type is shown as content
		if (type == ModuleItemViewModel.PRODUCT) {
			SquareCarouselProductItemBinding binding = SquareCarouselProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			holder = new ProductViewHolder(binding);
		} else {
			SquareCarouselContentBinding binding = SquareCarouselContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			holder = new ContentViewHolder(binding, (int) width);
		}

		// Fixes every item to the computed width so the carousel shows the configured share of the
		// screen.
		holder.itemView.setLayoutParams(new ViewGroup.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types other than PRODUCT and CONTENT fall through without a bind call.
        switch (getItemViewType(position)) {
            case ModuleItemViewModel.PRODUCT:
                ((ProductViewHolder)holder).bind((ProductViewModel)items.get(position), listener);
                break;
            case ModuleItemViewModel.CONTENT:
                ((ContentViewHolder)holder).bind((ContentViewModel)items.get(position), listener);
                break;
        }
    }

    public boolean isScrollable() {
        return this.scrollable;
    }

    /**
     * recyclerView and scrollStep are set only in onAttachedToRecyclerView, so calling this
     * earlier fails on a null view.
     */
    public void scrollToNext() {
        recyclerView.smoothScrollBy(scrollStep, 0);
    }

    public void setListener(ModuleItemListener2 listener) {
    	this.listener = listener;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
    	this.recyclerView = recyclerView;
    	this.scrollStep = Math.round(computeItemWidth(recyclerView)) + computeItemDecorationOffset(recyclerView);
    	this.recyclerView.addOnScrollListener(scrollListener);
	}

	public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * Replaces rather than appends; notifyDataSetChanged rebinds every visible item.
     */
    public void setItems(List list) {
        items = new ArrayList();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
