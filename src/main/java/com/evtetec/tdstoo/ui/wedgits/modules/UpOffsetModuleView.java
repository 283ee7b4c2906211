/*
 * An abstract base for grid modules on the homepage. setModuleData stores the view model, listener
 * and width, reverses the items for type 2, lays them out in a GridLayout, and builds the header
 * last. layoutItems clears the grid, computes an item height from the available width and a
 * subclass percentage, then calls populateItems, which a subclass fills by calling createItemView
 * per item. createItemView applies the shared builder settings, lets configureItemBuilder adjust
 * them and adds the view to the grid. gridLayout is never assigned here, so a subclass must set it
 * before setModuleData runs.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.gridlayout.widget.GridLayout;

import com.evtetec.tdstoo.ui.models.HomepageViewModel;
import com.evtetec.tdstoo.ui.models.ModuleItemListener;
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel;
import com.evtetec.tdstoo.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resources.FeatureResources;
import app.resources.DimenIds;
import app.resources.DimenResources;
import app.resources.LayoutResources;

abstract public class UpOffsetModuleView extends GlobalModuleView {
    protected GridLayout gridLayout;
    protected Resources resources = getResources();
    protected int tabletMargin;
    protected float itemHeightRatio;
    /**
     * getColumns and getItemsOnScreenLimit run while this class's fields are initialized, before
     * any subclass field initializer or constructor body, so overrides must not depend on subclass
     * state; the values then stay fixed for the instance.
     */
    protected final int columns = getColumns();
    protected int availableWidth;
    protected final int itemsOnScreenLimit = getItemsOnScreenLimit();
    protected float itemHeightPx;
    protected boolean reversed;
    protected List<ModuleItemViewModel> itemViewModels = new ArrayList<>();
    /**
     * Declared above the instance initializer that computes tabletMargin, and Java runs them in
     * source order, so that block sees the resolved flag.
     */
    protected boolean tabletLayout = resources.getBoolean(FeatureResources.isTablet);

    {
        // On tablets the horizontal recycler margins are taken off the available width
        tabletMargin = tabletLayout ? resources.getDimensionPixelOffset(DimenIds.recycleViewMargin) * (resources.getInteger(DimenResources.two)) : 0;
    }

    protected UpOffsetModuleView(Context context , AttributeSet attrs) {
        super(context, attrs);
    }


    public void setModuleData(int type, HomepageViewModel viewModel, ModuleItemListener listener, int availableWidth) {
        // Type 2 lays the items out in reverse order
        reversed = type == 2;
        this.viewModel = viewModel;
        itemViewModels = viewModel.getItemViewModels();
        this.listener = listener;
        this.availableWidth = availableWidth;
        // With a null or empty list the grid is hidden and layoutItems is skipped; the header is
        // set up in both cases, after the items.
        if (!Util.isArrayNullOrEmpty(itemViewModels)) {
            // Collections.reverse works in place on whatever list getItemViewModels returned.
            reverseItems(reversed);
            gridLayout.setVisibility(View.VISIBLE);
            layoutItems();
        } else {
            gridLayout.setVisibility(View.GONE);
        }
        setupHeader(LayoutResources.layout_global_module_header_view, (linkTextView, linkData) -> dispatchLinkClick(listener, viewModel, linkTextView, linkData));
    }

    protected void layoutItems(){
        // Clearing first keeps a repeated layout from stacking duplicate views.
        gridLayout.removeAllViews();
        gridLayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        itemHeightRatio = getItemHeight() / (float)100;
        // Subtracts from the field itself, so each call removes the tablet margin again and relies
        // on setModuleData having just set availableWidth. With, say, width 1000, margin 0 and
        // getItemHeight 50, itemHeightPx is 0.5 * 1000 = 500, taken from the whole width rather
        // than one column.
        availableWidth -= tabletMargin;
        itemHeightPx = itemHeightRatio * availableWidth;
        populateItems();
    }


    /**
     * Called by layoutItems after the grid is cleared and itemHeightPx is set; implementations add
     * their views through createItemView.
     */
    abstract protected void populateItems();

    protected void reverseItems(boolean reversed){
        if (reversed) {
            Collections.reverse(itemViewModels);
        }
    }

    private static void dispatchLinkClick(ModuleItemListener listener, HomepageViewModel viewModel, Bundle linkTextView, ModuleItemViewModel linkData) {
        listener.onLinkClick(viewModel, linkTextView, linkData);
    }

    private void onItemLinkClick(ModuleItemViewModel viewModel, Bundle linkTextView, ModuleItemViewModel linkData) {
        listener.onLinkClick(this.viewModel, linkTextView, viewModel);
    }

    /**
     * Reports the module's view model together with the clicked item's.
     */
    private void onItemClick(ModuleItemViewModel viewModel, View view) {
        listener.onItemClick(this.viewModel, viewModel);
    }

    protected ContentItemView createItemView(int maxLines, ModuleItemViewModel viewModel,int index) {
        ModuleItemBuilder builder = new ModuleItemBuilder(viewModel, LayoutResources.layout_text_module_view);
        builder.setMarginBottom(0)
                .setMaxLines(maxLines)
                .setVisible(false)
                .setScaleType(tabletLayout ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER)
                .setStyle(1)
                .setMarginTop(getResources().getDimensionPixelSize(DimenIds.margin_20))
                .setListener((linkTextView, linkData) -> onItemLinkClick(viewModel, linkTextView, linkData));
        // Runs after the shared settings, so the subclass sees them already applied, and index is
        // passed through unchanged for its use.
        configureItemBuilder(builder,index);
        // The view comes from the item's view model and is cast to ContentItemView, so getView
        // must return one for this builder.
        ContentItemView itemView = (ContentItemView) viewModel.getView(getContext(), builder);
        // The same maxLines value goes both to the builder and to the view's max height.
        itemView.setMaxHeight(maxLines);
        itemView.setOnClickListener(v -> onItemClick(viewModel, v));
        // GridLayout places children without their own specs in the order they are added, so the
        // order of createItemView calls decides each item's grid position.
        gridLayout.addView(itemView);
        return itemView;
    }

    abstract protected int getColumns();

    abstract protected int getItemsOnScreenLimit();

    abstract protected int getItemHeight();

    abstract protected void configureItemBuilder(ModuleItemBuilder builder,int index);

}
