/*
 * Shows a module's items as a swipeable banner carousel with a page indicator and a shared header.
 * bind stores the content and listener, picks a text layout type from the first item, builds a
 * fresh ModuleAdapter and then sets up the pager and the header, so data must be set before any of
 * those steps. The current page is read from and written back to the ModuleContent, which lets a
 * re-bound view resume on the same page. Header and item bundles and item clicks are all passed to
 * the ModuleListener together with the content.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.adapters.ModuleAdapter;
import com.evtetec.tdstoo.ui.wedgits.ClickableWrappedViewPager;
import com.evtetec.tdstoo.utils.ListUtils;

import me.relex.circleindicator.CircleIndicator;

import content.ModuleContent;
import content.ModuleItem;
import content.ModuleListener;

public class BannerViewModule extends GlobalViewModule implements
        com.evtetec.tdstoo.ui.adapters.ModuleAdapter.ItemListener,
        TextModuleView.Listener {

    @BindView(com.evtetec.tdstoo.R.id.contentViewPager)
    protected ClickableWrappedViewPager viewPager;
    @BindView(com.evtetec.tdstoo.R.id.indicator)
    protected CircleIndicator circleIndicator;
    /**
     * A new adapter is created on every bind, so items from an earlier binding are not reused.
     */
    private ModuleAdapter adapter;
    /**
     * The text layout type is applied to every banner item and is decided once per bind from the
     * first item.
     */
    private int layoutType;
    /**
     * True only when bind receives module type 4; it is combined with isTablet when the items are
     * built.
     */
    private boolean compact;

    public BannerViewModule(Context context) {
        super(context);
        // Inflating in each constructor binds the pager, the indicator and the inherited header
        // views before bind can be called.
        inflateLayout(context, R.layout.layout_banner_view);
    }

    public BannerViewModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, R.layout.layout_banner_view);
    }

    public BannerViewModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context, R.layout.layout_banner_view);
    }

    /**
     * This must run before the other methods here that read data or listener; for example,
     * setupViewPager reads data's items and uses the adapter created a line earlier.
     */
    public void bind(int moduleType, ModuleContent data, ModuleListener listener) {
        this.data = data;
        this.listener = listener;
        this.compact = moduleType == 4;
        // Runs before the adapter is filled, because createBannerItem reads layoutType for each
        // item.
        updateLayoutType();
        adapter = new ModuleAdapter(getContext());
        setupViewPager();
        // Header link actions go to listener.onAction with the same content, just as item bundles
        // do.
        setupHeader(R.layout.layout_global_module_header_view, (b) ->
                listener.onAction(data, b));

    }

    /**
     * Adds a callback that stores the current page in the data whenever the scroll state changes
     */
    private void addPageChangeListener() {
        // With zero or one item no listener is added, so the stored page is not updated in that
        // case.
        if (hasMultipleItems()) {
            viewPager.c(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                // A swipe moves through the dragging, settling and idle states, and each change
                // writes the pager's current item, so the last write matches the page the pager
                // came to rest on.
                @Override
                public void onPageScrollStateChanged(int state) {
                    data.setCurrentPage(viewPager.getCurrentItem());
                }
            });
        }
    }

    private void setupViewPager() {
        // Items must be on the adapter before it is attached. The saved page is restored only
        // afterwards, since setCurrentItem depends on the adapter's page count.
        adapter.setItems(data.getItems(), this);
        viewPager.setAdapter(adapter);
        viewPager.setConsumeTouch(true);
        viewPager.setCurrentItem(data.getCurrentPage());
        configureAutoScroll();
        addPageChangeListener();
        // The indicator is attached after the page is restored, so it starts on that page. It is
        // hidden unless there are at least two items.
        circleIndicator.setViewPager(viewPager);
        circleIndicator.setVisibility(data.getItems().size() > 1 ? VISIBLE : GONE);
    }

    private boolean hasMultipleItems() {
        return data.getItems().size() > 1;
    }

    @Override
    public ItemViewConfig createItemView(ModuleItem item) {
        return createBannerItem(item);
    }

    @Override
    public void onHeaderBundle(Bundle b) {
        listener.onAction(data, b);
    }

    @Override
    public void onItemClick(ModuleItem item) {
        listener.onItemClick(data, item);
    }

    private ItemViewConfig createBannerItem(ModuleItem item) {
        // Height is 0 unless the item asks for wrap-content height, and width is always 0. Compact
        // mode is requested only on a tablet with module type 4.
        int height = item.hasWrapContentHeight() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        return new ItemViewConfig(item, R.layout.layout_text_banner_module_view)
                .setWidth(0)
                .setHeight(height)
                .setBanner(true)
                .setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setTextLayoutType(layoutType)
                .setMargin(getResources().getDimensionPixelSize(R.dimen.textModuleBannerMargin))
                .setCompact(isTablet && compact)
                .setPercentages(60, 100, 70)
                .setListener(b -> handleBundle(b));
    }

    private void handleBundle(Bundle b) {
        listener.onAction(data, b);
    }

    // Maps the item's text position to the text layout type; tablets always use 1
    private int resolveLayoutType(ModuleItem item) {
        // Tablets return before the switch, so setTextOnTop is never set on a tablet.
        if (isTablet) {
            return 1;
        }

        switch (item.getTextPosition()) {
            case "top":
                // Besides choosing type 4, a top position marks the content as having its text on
                // top; this side effect happens during bind.
                data.setTextOnTop(true);
                return 4;
            case "bottom":
                return 2;
            // NONE and any unrecognised position fall back to 1, the same value tablets get.
            case "NONE":
                return 1;
            default:
                return 1;
        }
    }

    private void configureAutoScroll() {
        // Auto-scroll starts only when the content both allows it and still has it active; it uses
        // a 3000 ms interval and stops when the pager is touched.
        if (data.isAutoScrollEnabled() && data.isAutoScrollActive()) {
            viewPager.setInterval(3000L);
            viewPager.startAutoScroll();
            viewPager.setStopScrollWhenTouch(true);
        } else {
            // Clearing the active flag sends a later bind of the same content into this branch
            // again, so once stopped, auto-scroll stays off for that content.
            viewPager.stopAutoScroll();
            data.setAutoScrollActive(false);
        }
    }

    private void updateLayoutType() {
        // The type defaults to 1 when there are no items. Otherwise only the first item counts: a
        // first item set to bottom gives 2 on a phone, even if later items say top.
        layoutType = 1;
        if (!ListUtils.isEmpty(data.getItems())) {
            layoutType = resolveLayoutType(data.getItems().get(0));
        }
    }
}
