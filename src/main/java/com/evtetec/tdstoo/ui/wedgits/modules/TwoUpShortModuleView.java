/*
 * A homepage module that shows exactly two content items side by side. Inflating the binding fills
 * the inherited footer and text-module fields and the two item views. setModuleData then stores
 * the view model and listener, builds the header through the inherited setupHeader and binds the
 * first two items. Item clicks and link clicks are all passed to the stored ModuleItemListener
 * together with the module's HomepageViewModel, so setModuleData must run before any click
 * arrives.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.ui.binding.TwoUpShortViewBinding;

import com.evtetec.tdstoo.ui.models.HomepageViewModel;
import com.evtetec.tdstoo.ui.models.ModuleItemListener;
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel;
import com.evtetec.tdstoo.utils.Util;

import java.util.List;

import app.resources.FeatureResources;
import app.resources.DimenIds;
import app.resources.DimenResources;
import app.resources.LayoutResources;

public class TwoUpShortModuleView extends GlobalModuleView {

    protected ContentItemView leftItemView;
    protected ContentItemView rightItemView;

    public TwoUpShortModuleView(Context context) {
        super(context);
        initViews(context);
    }

    public TwoUpShortModuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TwoUpShortModuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void layoutItems(int availableWidth) {
        final Resources resources = getResources();
        // The item height is a percentage of one column's width, both read from integer resources:
        // with, say, availableWidth 1000, 3 columns and 60 percent, itemWidth is 333 after integer
        // division and itemHeightPx is 199.8, cast to 199 when passed on.
        float heightRatio = ((float) resources.getInteger(DimenResources.threeUpRectangularHeightPercentage)) / 100;
        final int itemWidth = availableWidth / (resources.getInteger(DimenResources.threeUpRectangularColumns));
        final float itemHeightPx = heightRatio * itemWidth;

        final List<ModuleItemViewModel> itemViewModels = viewModel.getItemViewModels();
        // Needs at least two items: with null, an empty list or a single item, nothing is bound
        // and no click listeners are set, and items past the second are ignored.
        if (!Util.isArrayNullOrEmpty(itemViewModels) && itemViewModels.size() > 1) {
            leftItemView.bind(createItemView(itemViewModels.get(0),(int) itemHeightPx));
            rightItemView.bind(createItemView(itemViewModels.get(1),(int) itemHeightPx));

            // The lambdas capture this list, so clicks report the items at indexes 0 and 1 bound
            // here.
            leftItemView.setOnClickListener(v -> onLeftItemClick(itemViewModels, v));
            rightItemView.setOnClickListener(v -> onRightItemClick(itemViewModels, v));

        }
    }

    private ModuleItemBuilder createItemView(ModuleItemViewModel viewModel, int itemHeight) {
        // On tablets setMaxLines receives ViewGroup.LayoutParams.WRAP_CONTENT, on phones the
        // computed pixel height; the link listener passes the item's view model on and drops the
        // linkData it gets.
        return new ModuleItemBuilder(viewModel, LayoutResources.layout_text_two_up_short_module_view)
                .setMarginBottom(0)
                .setMaxLines(isTablet ? ViewGroup.LayoutParams.WRAP_CONTENT : itemHeight)
                .setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setStyle(1)
                .setClickable(true)
                .setMarginTop(getResources().getDimensionPixelSize(DimenIds.margin_20))
                .setGrid(20,34,32)
                .setListener((linkTextView, linkData) -> onItemLinkClick(viewModel, linkTextView, linkData));
    }

    private void initViews(Context context) {
        TwoUpShortViewBinding binding = TwoUpShortViewBinding.inflate(LayoutInflater.from(context), this, true);
        // isTablet is set here in the constructor, before createItemView can read it.
        isTablet = getResources().getBoolean(FeatureResources.isTablet);
        footerView = binding.container;
        textModule = binding.textModule;

        leftItemView = binding.itemOne;
        rightItemView = binding.itemTwo;
    }

    public void setModuleData(HomepageViewModel viewModel, ModuleItemListener listener, int availableWidth) {
        this.viewModel = viewModel;
        this.listener = listener;
        setupHeader(LayoutResources.layout_global_module_header_view, (linkTextView, linkData) -> dispatchLinkClick(listener, viewModel, linkTextView, linkData));
        layoutItems(availableWidth);
    }


    /**
     * Static, and fed the listener and view model captured by the lambda in setModuleData rather
     * than the fields.
     */
    private static void dispatchLinkClick(ModuleItemListener listener, HomepageViewModel viewModel, Bundle linkTextView, ModuleItemViewModel linkData) {
        listener.onLinkClick(viewModel, linkTextView, linkData);
    }

    private void onLeftItemClick(List<ModuleItemViewModel> itemViewModels, View view) {
        listener.onItemClick(viewModel, itemViewModels.get(0));
    }

    private void onRightItemClick(List<ModuleItemViewModel> itemViewModels, View view) {
        listener.onItemClick(viewModel, itemViewModels.get(1));
    }

    private void onItemLinkClick(ModuleItemViewModel viewModel, Bundle linkTextView, ModuleItemViewModel linkData) {
        // Reports the module's view model through this.viewModel, with the item's view model in
        // place of the linkData it received.
        listener.onLinkClick(this.viewModel, linkTextView, viewModel);
    }
}
