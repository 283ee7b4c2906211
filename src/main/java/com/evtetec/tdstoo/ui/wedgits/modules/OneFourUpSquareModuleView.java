/*
 * Lays out a homepage module as one large item plus up to four small items in a grid, under the
 * shared header. The is_flipped XML attribute decides which of two layouts is inflated, and that
 * happens only through the constructors that take attributes. bind stores the view model and
 * listener and hides the grid when there are no items. Otherwise it binds item 0 to the large view
 * and items 1 to 4 to the small views, then runs the base setupHeader. Item heights come from the
 * layout width minus twice the side margin, scaled by percentage resources.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.gridlayout.widget.GridLayout;

import com.evtetec.tdstoo.ui.models.HomepageViewModel;
import com.evtetec.tdstoo.ui.models.ModuleItemListener;
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel;
import com.evtetec.tdstoo.utils.Util;

import java.util.ArrayList;
import java.util.List;

import app.resources.DimenIds;
import app.resources.DimenResources;
import app.resources.FeatureResources;
import app.resources.LayoutResources;
import app.resources.StyleableIds;

import app.ui.binding.OneFourUpSquareBinding;
import app.ui.binding.OneFourUpSquareFlippedBinding;

/**
 * Implementation of one and four up square modules
 */
public class OneFourUpSquareModuleView extends GlobalModuleView {
    /**
     * Read only from XML attributes; the single-argument constructor leaves it false, giving the
     * default layout.
     */
    private boolean isFlipped;
    private GridLayout gridLayout;
    private ContentItemView largeItemView;
    private ContentItemView itemView2;
    private ContentItemView itemView3;
    private ContentItemView itemView4;
    private ContentItemView itemView5;

    private final Resources resources = getResources();

    private final float horizontalOuterMargin = resources.getDimension(DimenIds.recycleViewMargin);
    /**
     * Twice the side margin, subtracted from the parent width to get the grid width.
     */
    private final float verticalOuterMargin = horizontalOuterMargin * 2;

    /**
     * Replaced by the view model's item list in bind.
     */
    private List items = new ArrayList<>();

    public OneFourUpSquareModuleView(Context context) {
        super(context);
        initLayout(context);
    }

    public OneFourUpSquareModuleView(Context context,
                                     AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initLayout, because the inflation branches on isFlipped.
        readAttributes(context, attrs);
        initLayout(context);
    }

    public OneFourUpSquareModuleView(Context context,
                                     AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initLayout(context);
    }

    /**
     * bind calls this only when items is non-empty, since item 0 is read without a check. Items
     * past index 4 are ignored, and with fewer items the remaining small views stay unbound. For
     * example, 3 items fill the large view, itemView2 and itemView3.
     */
    private void bindItems(int moduleWidth) {
        int largeHeight = calculateLargeHeight(moduleWidth);
        int smallHeight = calculateSmallHeight(moduleWidth);

        ModuleItemViewModel largeItemViewModel = (ModuleItemViewModel) items.get(0);

        ModuleItemBuilder mainItemBuilder = createItemBuilder(largeHeight, largeItemViewModel);
        largeItemView.bind(mainItemBuilder);
        setItemClick(largeItemView, largeItemViewModel);

        for (int i = 1; i < items.size() && i <= 4; i++) {
            ModuleItemViewModel itemViewModel = ((ModuleItemViewModel) items.get(i));
            ContentItemView contentItemView;
            switch (i) {
                case 1:
                    contentItemView = itemView2;
                    break;
                case 2:
                    contentItemView = itemView3;
                    break;
                case 3:
                    contentItemView = itemView4;
                    break;
                case 4:
                    contentItemView = itemView5;
                    break;
                // The loop stops at i <= 4, so this branch is never reached.
                default:
                    contentItemView = null;
            }

            ModuleItemBuilder itemBuilder = createItemBuilder(smallHeight, itemViewModel);
            // Small items are marked disabled on their builder; the large item is not.
            itemBuilder.setEnabled(false);
            contentItemView.bind(itemBuilder);
            setItemClick(contentItemView, itemViewModel);
        }
    }

    private ModuleItemBuilder createItemBuilder(int maxLines,
                                                final ModuleItemViewModel itemViewModel) {
        ModuleItemBuilder itemBuilder = new ModuleItemBuilder(itemViewModel, LayoutResources.layout_text_module_view);

        // The height from bindItems arrives here as maxLines and is used as both the bottom margin
        // and the max-lines value.
        itemBuilder.setMarginBottom(maxLines)
                .setMaxLines(maxLines)
                .setVisible(false)
                .setStyle(1)
                .setMarginTop(((int) horizontalOuterMargin))
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setListener((navigationBundle, itemViewModel1)
                        -> dispatchLinkClick(itemViewModel, navigationBundle, itemViewModel1));
        return itemBuilder;
    }

    private int calculateSmallHeight(int parentWidth) {
        // The integer resource is a percentage. For example, 50 with a width of 1080 and a margin
        // of 16 gives (1080 - 32) * 0.5 = 524.
        float smallPercentage = ((float) resources.getInteger(DimenResources.fourUpSquareHeightPercentage) / 100);
        float gridWidth = parentWidth - verticalOuterMargin;
        return (int) (gridWidth * smallPercentage);
    }

    private int calculateLargeHeight(int parentWidth) {
        float largePercentage = ((float) resources.getInteger(DimenResources.oneUpSquareHeightPercentage) / 100);
        float gridWidth = parentWidth - verticalOuterMargin;
        return (int) (gridWidth * largePercentage);
    }

    private void initLayout(Context context) {
        inflateLayout(context);
        // isTablet is read after inflation.
        isTablet = getResources().getBoolean(FeatureResources.isTablet);
    }

    private void inflateFlipped(Context context) {
        OneFourUpSquareFlippedBinding binding = OneFourUpSquareFlippedBinding.inflate(LayoutInflater.from(context), this, true);

        // The flipped layout's root becomes the footer, so the base class's button and divider
        // hang below it.
        footerView = binding.contentRoot;
        textModule = binding.textModuleView;
        gridLayout = binding.containerGridLayout;
        largeItemView = binding.contentItemMain;
        itemView2 = binding.contentItemOne;
        itemView3 = binding.contentItemTwo;
        itemView4 = binding.contentItemThree;
        itemView5 = binding.contentItemFour;
    }

    private void inflateDefault(Context context) {
        OneFourUpSquareBinding binding = OneFourUpSquareBinding.inflate(LayoutInflater.from(context), this, true);

        footerView = binding.linearContainer;
        textModule = binding.textModuleView;
        gridLayout = binding.containerGridLayout;
        largeItemView = binding.contentItemViewMain;
        itemView2 = binding.contentItemViewOne;
        itemView3 = binding.contentItemViewTwo;
        itemView4 = binding.contentItemViewThree;
        itemView5 = binding.contentItemViewFour;
    }

    private void inflateLayout(Context context) {
        if (isFlipped) {
            inflateFlipped(context);
        } else {
            inflateDefault(context);
        }
    }

    private void dispatchLinkClick(ModuleItemViewModel itemViewModel,
                                   Bundle navigationBundle,
                                   ModuleItemViewModel itemViewModel1) {
        listener.onLinkClick(viewModel, navigationBundle, itemViewModel);
    }

    private void dispatchItemClick(ModuleItemViewModel itemViewModel, View view) {
        listener.onItemClick(viewModel, itemViewModel);
    }

    private void setItemClick(ContentItemView itemView, final ModuleItemViewModel itemViewModel) {
        itemView.setOnClickListener(view -> dispatchItemClick(itemViewModel, view));
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        // The typed array is recycled right after the single flag is read.
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.Modules);
        isFlipped = attributes.getBoolean(StyleableIds.Modules_is_flipped, false);
        attributes.recycle();
    }

    /**
     * Call bind after construction. layoutWidth drives the item heights, and setupHeader runs
     * last, once the items are bound.
     */
    public void bind(HomepageViewModel viewModel, ModuleItemListener listener,
                     int layoutWidth) {
        this.viewModel = viewModel;
        this.items = viewModel.getItemViewModels();
        this.listener = listener;

        // A null or empty list hides the grid and skips item binding, so the header still shows.
        if (Util.isArrayNullOrEmpty(items)) {
            gridLayout.setVisibility(GONE);
        } else {
            gridLayout.setVisibility(VISIBLE);
            bindItems(layoutWidth);
        }

        // Header links report the module's view model and the clicked item.
        setupHeader(LayoutResources.layout_global_module_header_view,
                (navigationBundle, itemViewModel) -> listener.onLinkClick(viewModel, navigationBundle, itemViewModel));
    }
}
