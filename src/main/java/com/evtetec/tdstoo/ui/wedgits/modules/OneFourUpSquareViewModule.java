/*
 * Lays out up to five module items as one large square and up to four smaller squares in a grid,
 * in a normal or a flipped layout chosen by an XML attribute. Square sizes come from the device
 * width passed to bind, minus two side margins and scaled by integer percentage resources. Each
 * square's click and each item bundle are forwarded to the ModuleListener with the content, and
 * the grid is hidden when there are no items.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.utils.ListUtils;

import attrs.Styleable;

import java.util.ArrayList;
import java.util.List;

import content.ModuleContent;
import content.ModuleItem;
import content.ModuleListener;

public class OneFourUpSquareViewModule extends GlobalViewModule {
    @BindView(com.evtetec.tdstoo.R.id.containerGridLayout)
    protected GridLayout containerGridLayout;
    @BindView(com.evtetec.tdstoo.R.id.contentItemViewMain)
    protected ContentItemView contentItemViewMain;
    @BindView(com.evtetec.tdstoo.R.id.contentItemViewOne)
    protected ContentItemView contentItemViewOne;
    @BindView(com.evtetec.tdstoo.R.id.contentItemViewTwo)
    protected ContentItemView contentItemViewTwo;
    @BindView(com.evtetec.tdstoo.R.id.contentItemViewThree)
    protected ContentItemView contentItemViewThree;
    @BindView(com.evtetec.tdstoo.R.id.contentItemViewFour)
    protected ContentItemView contentItemViewFour;

    /**
     * These initializers run after the super constructor but before the constructor body, so
     * resources and the margins are ready before bind does any sizing.
     */
    private Resources resources = getResources();
    private float margin = resources.getDimension(R.dimen.recycleViewMargin);
    private float doubleMargin = margin * 2;
    /**
     * Set only from XML attributes, so a view built with the context-only constructor always uses
     * the non-flipped layout.
     */
    private boolean flipped;
    private List<ModuleItem> items = new ArrayList<>();

    public OneFourUpSquareViewModule(Context context) {
        super(context);
        inflateLayout(context, getLayout());
    }

    public OneFourUpSquareViewModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflating because getLayout depends on flipped.
        readAttributes(context, attrs);
        inflateLayout(context, getLayout());
    }

    public OneFourUpSquareViewModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        inflateLayout(context, getLayout());
    }

    public void bind(ModuleContent data, ModuleListener listener, int deviceWidth) {
        this.data = data;
        this.items = data.getItems();
        this.listener = listener;

        // layoutItems reads index 0 without a check, so it is only called when the list is
        // non-empty.
        if (!ListUtils.isEmpty(items)) {
            containerGridLayout.setVisibility(VISIBLE);
            layoutItems(deviceWidth);
        } else {
            containerGridLayout.setVisibility(GONE);
        }

        // The header is set up even when the grid is hidden.
        setupHeader(R.layout.layout_global_module_header_view, (b) ->
                bindHeader(listener, data, b));
    }

    private void layoutItems(int deviceWidth) {
        // Both sizes use the same formula with different percentage resources.
        int oneUpHeight = getOneUpHeight(deviceWidth);
        int fourUpHeight = getFourUpHeight(deviceWidth);
        int index = 0;
        ModuleItem item = items.get(index);
        contentItemViewMain.setup(createItem(oneUpHeight, item));
        attachClickListener(contentItemViewMain, item);

        // Items past index 4 are ignored. With three items, only the main view and views one and
        // two are set up.
        for (int i = 1; i < items.size() && i <= 4; i++) {
            item = items.get(i);
            ContentItemView view = null;
            switch (i) {
                case 1:
                    view = contentItemViewOne;
                    break;
                case 2:
                    view = contentItemViewTwo;
                    break;
                case 3:
                    view = contentItemViewThree;
                    break;
                case 4:
                    view = contentItemViewFour;
                    break;
            }
            ItemViewConfig config = createItem(fourUpHeight, item);
            // The small squares hide their text; only the main square shows it.
            config.setShowText(false);
            view.setup(config);

            attachClickListener(view, item);
        }
    }

    private ItemViewConfig createItem(int size, ModuleItem item) {
        ItemViewConfig config = new ItemViewConfig(item, R.layout.layout_text_module_view);
        // Width and height both take size, which keeps every item square.
        config.setWidth(size)
                .setHeight(size)
                .setBanner(false)
                .setTextLayoutType(1)
                .setMargin((int) margin)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setListener(b -> handleBundle(b));
        return config;
    }

    private int getFourUpHeight(int deviceWidth) {
        float heightPercent = resources.getInteger(R.integer.fourUpSquareHeightPercentage) / 100f;
        // Example: with deviceWidth 1080, a 16 px margin and a percentage of 50, the result is
        // (1080 - 32) * 0.5 = 524; the cast drops any fraction.
        return (int) ((deviceWidth - doubleMargin) * heightPercent);
    }

    private int getOneUpHeight(int deviceWidth) {
        float heightPercent = resources.getInteger(R.integer.oneUpSquareHeightPercentage) / 100f;
        return (int) ((deviceWidth - doubleMargin) * heightPercent);
    }

    private int getLayout() {
        return flipped ? R.layout.layout_one_four_up_square_flipped_view : R.layout.layout_one_four_up_square_view;
    }

    private static void bindHeader(ModuleListener listener, ModuleContent data, Bundle b) {
        listener.onAction(data, b);
    }

    private void handleBundle(Bundle b) {
        listener.onAction(data, b);
    }

    private void onItemClick(ModuleItem item, View view) {
        listener.onItemClick(data, item);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.Modules);
        // Index 0 is the first attribute of the Styleable.Modules array and defaults to false when
        // absent. recycle must come after the read.
        flipped = ta.getBoolean(0, false);
        ta.recycle();
    }

    private void attachClickListener(ContentItemView view, ModuleItem item) {
        // The lambda captures item, so each view reports its own item no matter which view object
        // is passed in.
        view.setOnClickListener(view1 -> {
            onItemClick(item, view1);
        });
    }

}
