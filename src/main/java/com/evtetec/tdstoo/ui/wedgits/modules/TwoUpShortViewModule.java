/*
 * Shows exactly two content item views, filled from the first two items of a module, below a
 * shared header. A click on either view, and any bundle raised by an item or the header, goes to
 * the listener given to bind, together with the current module content. bind must run before any
 * click, because the handlers read data and listener, which bind sets.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.utils.ListUtils;

import java.util.List;

import content.ModuleContent;
import content.ModuleItem;
import content.ModuleListener;

public class TwoUpShortViewModule extends GlobalViewModule {

    @BindView(R.id.contentItemViewOne)
    protected ContentItemView contentItemViewOne;
    @BindView(R.id.contentItemViewTwo)
    protected ContentItemView contentItemViewTwo;

    public TwoUpShortViewModule(Context context) {
        super(context);
        inflateLayout(context, R.layout.layout_two_up_short_view);
    }

    public TwoUpShortViewModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, R.layout.layout_two_up_short_view);
    }

    public TwoUpShortViewModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context, R.layout.layout_two_up_short_view);
    }

    /**
     * Stores the content and listener first, because the header callback and the item handlers
     * read them later.
     */
    public void bind(ModuleContent moduleContent, ModuleListener listener, int containerWidth) {
        this.data = moduleContent;
        this.listener = listener;
        setupHeader(R.layout.layout_global_module_header_view, bundle -> notifyHeaderBound(listener, moduleContent, bundle));
        bindItems(containerWidth);
    }

    private ItemViewConfig buildItemView(ModuleItem item, int itemHeight) {
        // On tablets the height wraps its content, and the computed height is used only on other
        // devices.
        ItemViewConfig itemViewConfig =
                new ItemViewConfig(item, R.layout.layout_text_two_up_short_module_view)
                        .setStyle(0)
                        .setHeight((isTablet)? ViewGroup.LayoutParams.WRAP_CONTENT: itemHeight)
                        .setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                        .setMaxLines(1)
                        .setShowImage(true)
                        .setMargin(getResources().getDimensionPixelSize(R.dimen.margin_20))
                        .setTextPadding(20, 34, 32)
                        .setBundleAction(this::onItemBundle);

        return itemViewConfig;
    }

    /**
     * Item height comes from the three-up rectangular column count and height percentage, so these
     * short items match the height of one column in that layout.
     */
    private void bindItems(int containerWidth) {
        Resources resources = getResources();
        float heightPercentage = resources.getInteger(R.integer.threeUpRectangularHeightPercentage) / 100f;
        int columns = resources.getInteger(R.integer.threeUpRectangularColumns);

        // The width is divided by the column count in integer arithmetic before the percentage is
        // applied; for example, 1080 / 3 = 360, and at 50 percent that gives 180 px.
        int itemHeight = (int) (containerWidth / columns * heightPercentage);

        List<ModuleItem> items = data.getItems();
        // Both views are configured only when there are at least two items. With none or one, the
        // views keep their earlier configuration and listeners, and any items after the second are
        // ignored.
        if (!ListUtils.isEmpty(items) && items.size() > 1) {
            this.contentItemViewOne.setConfig(buildItemView(items.get(0), (int) itemHeight));
            this.contentItemViewTwo.setConfig(buildItemView(items.get(1), (int) itemHeight));

            // Each lambda captures this items list, so a click reads from the list as it was at
            // bind time, not from later content.
            this.contentItemViewOne.setOnClickListener(o -> onItemOneClick(items, o));
            this.contentItemViewTwo.setOnClickListener(o -> onItemTwoClick(items, o));
        }
    }

    private static void notifyHeaderBound(ModuleListener listener, ModuleContent moduleContent, Bundle extras) {
        listener.onBundle(moduleContent, extras);
    }

    private void onItemOneClick(List<ModuleItem> items, View v) {
        listener.onItemClick(data, items.get(0));
    }

    private void onItemTwoClick(List<ModuleItem> items, View v) {
        listener.onItemClick(data, items.get(1));
    }

    private void onItemBundle(Bundle extras) {
        listener.onBundle(data, extras);
    }

}
