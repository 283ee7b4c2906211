/*
 * Shows a homepage module's items as a swiping pager with a circle indicator, under a shared
 * header. bind stores the view model and listener and picks the text style from the first item. It
 * then builds a fresh adapter, wires the pager's auto-scroll, page listener and indicator, and
 * finally calls the base setupHeader. The adapter gets each page's builder back through
 * createView. Link and item clicks are forwarded to the ModuleItemListener together with this
 * module's view model. The current page is saved into the view model on each scroll state change
 * and restored on the next bind.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.evtetec.tdstoo.ui.adapters.ModulePagerAdapter;
import com.evtetec.tdstoo.ui.models.HomepageViewModel;
import com.evtetec.tdstoo.ui.models.ModuleItemListener;
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel;
import com.evtetec.tdstoo.ui.wedgits.ClickableWrappedViewPager;
import com.evtetec.tdstoo.utils.Util;

import app.resources.DimenIds;
import app.resources.FeatureResources;
import app.resources.LayoutResources;

import me.relex.circleindicator.CircleIndicator;

import app.ui.binding.BannerBinding;

/**
 * Module for displaying image banner
 */
public class BannerModuleView extends GlobalModuleView
        implements ModulePagerAdapter.ModuleCallbacks,
        TextModuleView.ItemListener {

    /**
     * Style code that createView passes to every item builder; bind resolves it before the pager
     * is set up.
     */
    private int textPosition;
    private ModulePagerAdapter adapter;

    protected CircleIndicator indicator;
    protected ClickableWrappedViewPager viewPager;
    /**
     * True only when bind received module type 4; together with isTablet it makes banner items
     * clickable.
     */
    private boolean isFlipped;
    /**
     * Kept so that a later bind can remove the previous listener before adding a new one, rather
     * than stacking listeners.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private void addPageChangeListener() {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
        }
        // With zero or one item no listener is attached, so the last visible item is never
        // updated.
        if (!hasMultipleItems()) {
            return;
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Runs on every scroll state change, so the saved page tracks the pager and
                // setupViewPager can restore it on the next bind.
                viewModel.setLastVisibleItem(viewPager.getCurrentItem());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void setupViewPager() {
        // Passing this as the callbacks makes the adapter build each page through createView.
        adapter.setItems(viewModel.getItemViewModels(), this);

        viewPager.setAdapter(adapter);
        viewPager.setConsumeTouch(true);
        // Reopens the pager on the page saved by the page change listener.
        viewPager.setCurrentItem(viewModel.getLastVisibleItem());
        setupAutoScroll();
        addPageChangeListener();
        indicator.setViewPager(viewPager);
        // The indicator shows only for two or more items; a single-item banner hides it with GONE.
        indicator.setVisibility(viewModel.getItemViewModels().size() > 1
                ? VISIBLE : GONE);
    }

    private ModuleItemBuilder buildBannerItem(final ModuleItemViewModel itemViewModel) {
        // Items with a valid image URL get ViewGroup.LayoutParams.WRAP_CONTENT (-2) as the
        // max-lines value, and the others get 0.
        int maxLines = itemViewModel.hasValidImageUrl() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;

        return new ModuleItemBuilder(itemViewModel, LayoutResources.layout_text_banner_module_view)
                .setMarginBottom(0)
                .setMaxLines(maxLines)
                .setVisible(true)
                .setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setStyle(textPosition)
                .setMarginTop(
                        getResources().getDimensionPixelSize(DimenIds.textModuleBannerMargin)
                )
                .setClickable(isTablet && isFlipped)
                .setGrid(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE)
                .setListener((navigationBundle, itemViewModel1)
                        -> dispatchLinkClick(itemViewModel, navigationBundle, itemViewModel1));
    }

    /**
     * Tablets always get 1. On phones, a null position gives 2, "top" gives 4, "NONE" and "bottom"
     * give 2, and any other string gives 1. The match is case-sensitive, so "Top" falls to the
     * default and yields 1.
     */
    private int getTextPosition(ModuleItemViewModel itemViewModel) {
        int textPosition = 2;

        if (isTablet) {
            return 1;
        }

        String mobileTextPosition = itemViewModel.getMobileTextPosition();
        if (mobileTextPosition == null) {
            return textPosition;
        }

        switch (mobileTextPosition) {
            case "top":
                textPosition = 4;
                // Also marks the shared view model, as a side effect, so other readers see the
                // text as placed on top.
                viewModel.setTextOnTop(true);
                break;
            case "NONE":
            case "bottom":
                textPosition = 2;
                break;
            default:
                textPosition = 1;
        }
        return textPosition;
    }

    private void setupAutoScroll() {
        // Auto-scroll runs only when both flags hold, paging every 3000 ms and pausing on touch.
        // Otherwise the autoScrollable flag is cleared in the view model, so the next bind with
        // the same model also stays still.
        if (viewModel.isAutoScrollEnable() && viewModel.isAutoScrollable()) {
            viewPager.setInterval(3000L);
            viewPager.startAutoScroll();
            viewPager.setStopScrollWhenTouch(true);
        } else {
            viewPager.stopAutoScroll();
            viewModel.setAutoScrollable(false);
        }
    }

    private void inflateLayout(Context context) {
        // Inflates into this view and attaches to it; isTablet is read here because
        // getTextPosition and buildBannerItem rely on it.
        BannerBinding binding = BannerBinding.inflate(LayoutInflater.from(context), this, true);
        isTablet = getResources().getBoolean(FeatureResources.isTablet);
        textModule = binding.textModuleView;
        viewPager = binding.contentViewPager;
        indicator = binding.indicator;
    }

    private boolean hasMultipleItems() {
        return viewModel.getItemViewModels().size() > 1;
    }

    public BannerModuleView(Context context) {
        super(context);
        // Each constructor inflates at once, so the pager, indicator and header exist before bind
        // is called.
        inflateLayout(context);
    }

    public BannerModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public BannerModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void dispatchLinkClick(ModuleItemViewModel itemViewModel,
                                   Bundle navigationBundle,
                                   ModuleItemViewModel itemViewModel1) {
        // The module's view model is reported along with the item captured when its builder was
        // made.
        listener.onLinkClick(viewModel, navigationBundle, itemViewModel);
    }

    @Override
    public void onEvent(Bundle navigationBundle, ModuleItemViewModel itemViewModel) {
        listener.onLinkClick(viewModel, navigationBundle, itemViewModel);
    }

    private void resolveTextPosition() {
        // Defaults to 1 for a null or empty list; otherwise the first item alone decides the style
        // for all items.
        textPosition = 1;
        if (!Util.isArrayNullOrEmpty(viewModel.getItemViewModels())) {
            textPosition = getTextPosition(viewModel.getItemViewModels().get(0));
        }
    }

    /**
     * Call bind after construction. Each call creates a new adapter, and the text position is
     * resolved before setupViewPager because the builders read it.
     */
    public void bind(int moduleType, HomepageViewModel viewModel, ModuleItemListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
        this.isFlipped = (moduleType == 4);

        resolveTextPosition();
        adapter = new ModulePagerAdapter(getContext());
        setupViewPager();
        // Header links report the module's view model and the clicked item.
        setupHeader(
                LayoutResources.layout_global_module_header_view,
                (navigationBundle, itemViewModel) -> listener.onLinkClick(viewModel, navigationBundle, itemViewModel)
        );
    }

    @Override
    public ModuleItemBuilder createView(ModuleItemViewModel itemViewModel) {
        return buildBannerItem(itemViewModel);
    }

    @Override
    public void onItemClick(ModuleItemViewModel itemViewModel) {
        // Item clicks are forwarded with the module's view model.
        listener.onItemClick(viewModel, itemViewModel);
    }

}
