/*
 * Shows a module's items in a horizontal RecyclerView carousel that can advance on its own. bind
 * stores the data and listener, replaces the item decoration and calls setupCarousel, which builds
 * a new adapter from the items minus unavailable products and then starts or stops the timer. A
 * CountDownTimer moves the adapter one step per tick after the first, and when it runs out it
 * navigates to the module's target. Item clicks, navigation and header bundles stop the timer
 * before reaching the listener. A timer stopped by detaching restarts when the view is attached
 * again.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.adapters.CarouselAdapter;

import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import model.ModuleContent;
import model.ModuleItem;
import model.ModuleListener;
import model.ProductItem;
import navigation.NavigationRoutes;

public class SquareCarouselViewModule extends GlobalViewModule implements TextModuleView.BundleCallback {

    @BindView(com.evtetec.tdstoo.R.id.productsRecycleView)
    protected RecyclerView productsRecycleView;
    /**
     * Non-null only while a timer runs; startAutoScroll returns early while it is set, and
     * stopAutoScroll clears it.
     */
    private CountDownTimer autoScrollTimer;
    /**
     * Counts the ticks of the current timer so that the first tick moves nothing; stopAutoScroll
     * resets it to 0.
     */
    private int tickCount = 0;
    private CarouselItemDecoration itemDecoration;
    private CarouselAdapter adapter;
    private static final long AUTO_SCROLL_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(3);
    /**
     * True only after onDetachedFromWindow stopped a running timer; onAttachedToWindow then
     * restarts the timer and clears the flag.
     */
    private boolean autoScrollPausedOnDetach = false;

    public SquareCarouselViewModule(Context context) {
        super(context);
        inflateLayout(context, R.layout.layout_square_carousel_view);
    }

    public SquareCarouselViewModule(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout(context, R.layout.layout_square_carousel_view);
    }

    public SquareCarouselViewModule(Context context, AttributeSet attributeSet, int defaultStyleAttribute) {
        super(context, attributeSet, defaultStyleAttribute);
        inflateLayout(context, R.layout.layout_square_carousel_view);
    }

    /**
     * Reads data, so it must run after bind has set it. Each call makes a new adapter and layout
     * manager, so a rebind drops the old adapter's state.
     */
    private void setupCarousel(RecyclerView.RecycledViewPool viewPool, int availableWidth) {
        adapter = new CarouselAdapter(availableWidth);
        adapter.setListener(new CarouselAdapter.Listener() {

            @Override
            public void onItemClick(ModuleItem item) {
                stopAutoScroll();

                if (listener != null) {
                    listener.onItemClick(data, item);
                }
            }

            @Override
            public void onNavigate() {
                stopAutoScroll();

                if (listener != null) {
                    listener.onNavigate(NavigationRoutes.toRoute(data.getTarget()));
                }
            }

            @Override
            public void onBundle(Bundle bundle) {
                SquareCarouselViewModule.this.onBundle(bundle);
            }
        });

        adapter.setItems(removeUnavailableItems(data.getItems()));

        // Both flags are needed. For example, auto-scroll enabled on a carousel that is not
        // infinite gives false, and any timer left from an earlier bind is stopped.
        boolean autoScroll = data.isAutoScrollEnabled() && data.isInfinite();
        adapter.setAutoScroll(autoScroll);

        if (autoScroll) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }

        productsRecycleView.getRecycledViewPool().clear();
        productsRecycleView.setRecycledViewPool(viewPool);
        productsRecycleView.addItemDecoration(itemDecoration);
        productsRecycleView.setAdapter(adapter);
        productsRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Uses a ListIterator so entries can be removed during the walk. Items of type 1 are cast to
     * ProductItem and removed in place when their product is not available. Other types stay, and
     * the same list is returned.
     */
    private List<ModuleItem> removeUnavailableItems(List<ModuleItem> items) {
        for (ListIterator<ModuleItem> iterator = items.listIterator(); iterator.hasNext();) {
            ModuleItem item = iterator.next();
            if (item.getType() == 1 && !((ProductItem) item).getProduct().isAvailable()) {
                iterator.remove();
            }
        }

        return items;
    }

    private void startAutoScroll() {

        // Returns early when a timer already runs, so timers never stack, or when the adapter
        // reports that it cannot loop.
        if (autoScrollTimer != null || !adapter.isLoopable()) {
            return;
        }

        // The timer lasts two intervals more than one per item. For example, 5 items give 3000 x 7
        // = 21000 ms, ticking about every 3000 ms, before onFinish runs.
        int millisInFuture = (int) (AUTO_SCROLL_INTERVAL_MILLIS * (adapter.getItemCount() + 2));

        autoScrollTimer = new CountDownTimer(millisInFuture, AUTO_SCROLL_INTERVAL_MILLIS) {
            @Override
            public void onTick(long l) {
                if (tickCount > 0) {
                    adapter.scrollToNext();
                }

                tickCount++;
            }

            @Override
            public void onFinish() {

                // Stopping first clears the timer and the counter and turns off the adapter's
                // auto-scroll before the module navigates away.
                stopAutoScroll();

                if (listener != null) {
                    listener.onNavigate(NavigationRoutes.toRoute(data.getTarget()));
                }
            }
        };
        autoScrollTimer.start();
    }

    private void stopAutoScroll() {
        tickCount = 0;

        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer = null;
            adapter.setAutoScroll(false);
        }
    }

    /**
     * data and listener are set first because the decoration, setupCarousel and the header all
     * read them. The listener may be null here, since every callback checks it.
     */
    public void bind(RecyclerView.RecycledViewPool viewPool, ModuleContent data, ModuleListener listener, int availableWidth) {
        this.data = data;
        this.listener = listener;
        // A rebind decides auto-scroll afresh, so a pause from before it must not resume.
        autoScrollPausedOnDetach = false;

        int itemEndMargin = getResources().getDimensionPixelSize(R.dimen.squareCarouselItemsEndMargin);
        int itemTopMargin = getResources().getDimensionPixelSize(R.dimen.squareCarouselItemsTopMargin);

        // Removing the earlier decoration keeps repeated binds from adding their margins on top of
        // each other.
        if (itemDecoration != null) {
            productsRecycleView.removeItemDecoration(itemDecoration);
        }

        // The decoration counts the filtered items, so its last-item check matches what the
        // adapter shows.
        itemDecoration = new CarouselItemDecoration(removeUnavailableItems(data.getItems()).size(), itemEndMargin, itemTopMargin);

        setupCarousel(viewPool, availableWidth);
        setupHeader(R.layout.layout_global_module_header_view, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollPausedOnDetach) {
            autoScrollPausedOnDetach = false;
            // Turns back on the adapter flag that stopAutoScroll switched off during detach.
            adapter.setAutoScroll(true);
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a running timer sets the pause flag, so a carousel that was not scrolling stays
        // still after it is attached again.
        if (autoScrollTimer != null) {
            autoScrollPausedOnDetach = true;
            stopAutoScroll();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onBundle(Bundle bundle) {
        stopAutoScroll();
        if (listener != null) {
            listener.onHeaderClick(data, bundle);
        }
    }

    /**
     * Gives each item the side margin on both sides, except that the first item has no left margin
     * and the last has no right margin, plus a top margin on every item. With 3 items, position 0
     * gets left 0, position 2 gets right 0, and position 1 gets both margins. A single item keeps
     * both margins because it is first and last at once.
     */
    public static class CarouselItemDecoration extends RecyclerView.ItemDecoration {
        private int sideMargin;
        private int topMargin;
        private int itemCount;

        CarouselItemDecoration(int itemCount, int sideMargin, int topMargin) {
            this.itemCount = itemCount;
            this.sideMargin = sideMargin;
            this.topMargin = topMargin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int position = parent.getChildAdapterPosition(view);

            boolean isFirstItem = position == 0;
            boolean isLastItem = position == itemCount - 1;

            outRect.right = isLastItem && !isFirstItem ? 0 : sideMargin;
            outRect.left = isFirstItem && !isLastItem ? 0 : sideMargin;
            outRect.top = topMargin;
        }
    }
}
