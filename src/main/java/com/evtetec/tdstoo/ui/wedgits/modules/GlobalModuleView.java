/*
 * Base ConstraintLayout for homepage modules, holding fields that subclasses fill in: header text
 * view, footer anchor, tablet flag, view model and listener. After a subclass inflates its layout
 * and sets the view model and listener, setupHeader binds the header and applies padding and
 * background color. It then adds an optional action button and divider below the footer and places
 * them with a ConstraintSet. Padding and urgency label colors come from tablet- or mobile-specific
 * settings in the view model.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import com.evtetec.tdstoo.ui.models.HomepageViewModel;
import com.evtetec.tdstoo.ui.models.ModuleItemListener;

import app.resources.ColorResources;
import app.resources.DimenIds;
import app.resources.LayoutResources;

import app.ui.interaction.DeviceUtils2;
import app.ui.interaction.NavigationBundleFactory;

/**
 * Base module class for common items
 */
public class GlobalModuleView extends ConstraintLayout {
    /**
     * Header text view; when null, setupHeader skips header binding and text padding.
     */
    protected TextModuleView textModule;
    /**
     * Set by subclasses from a resource. This class's own padding and color choices ask
     * DeviceUtils2.isTablet() instead.
     */
    protected boolean isTablet;
    protected HomepageViewModel viewModel;
    /**
     * Anchor for the action button and divider; when null, neither is added nor constrained.
     */
    protected View footerView;
    /**
     * Created at most once; a non-null value makes addButton return, so a repeated setupHeader
     * call does not add a second button.
     */
    protected Button actionButton;
    /**
     * Created at most once, like the action button, and guarded the same way.
     */
    protected View dividerView;
    protected ModuleItemListener listener;

    public GlobalModuleView(Context context) {
        super(context);
    }

    public GlobalModuleView(Context context,
                            AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalModuleView(Context context,
                            AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tablets read the medium config and phones the mobile config. A parse result of -1 falls back
     * to the margin_40 dimension.
     */
    private int getModuleBottomPadding() {
        int padding;
        if (DeviceUtils2.isTablet()) {
            padding = DeviceUtils2.parsePadding(viewModel.getMediumBottomPaddingConfig());
        } else {
            padding = DeviceUtils2.parsePadding(viewModel.getMobileBottomPaddingConfig());
        }
        if (padding == -1) {
            padding = getResources().getDimensionPixelSize(DimenIds.margin_40);
        }
        return padding;
    }

    /**
     * Same scheme as the bottom padding, but the -1 fallback is the margin_0 dimension.
     */
    private int getModuleTopPadding() {
        int padding;

        if (DeviceUtils2.isTablet()) {
            padding = DeviceUtils2.parsePadding(viewModel.getMediumTopPaddingConfig());
        } else {
            padding = DeviceUtils2.parsePadding(viewModel.getMobileTopPaddingConfig());
        }
        if (padding == -1) {
            padding = getResources().getDimensionPixelSize(DimenIds.margin_0);
        }
        return padding;
    }

    private String getUrgencyLabelColor() {
        return DeviceUtils2.isTablet()
                ? viewModel.getUrgencyLabelTabletColor()
                : viewModel.getUrgencyLabelMobileColor();
    }

    private void applyConstraints() {
        if (footerView == null) {
            return;
        }

        // Cloning the layout's current constraints keeps the inflated children's constraints
        // intact when the set is applied.
        ConstraintSet set = new ConstraintSet();
        set.clone(this);

        int spacing = getResources().getDimensionPixelSize(DimenIds.bottom_margin);

        // set vertical and horizontal constraints for the button
        if (actionButton != null) {
            set.constrainHeight(actionButton.getId(), LayoutParams.WRAP_CONTENT);
            set.constrainWidth(actionButton.getId(), LayoutParams.WRAP_CONTENT);
            // The button is centered horizontally and placed one spacing below the footer.
            set.centerHorizontally(actionButton.getId(), LayoutParams.PARENT_ID);
            set.connect(actionButton.getId(), ConstraintSet.TOP,
                    footerView.getId(), ConstraintSet.BOTTOM, spacing);
        }

        // set constraints for the line divider view
        if (dividerView != null) {
            set.constrainHeight(dividerView.getId(), getResources().getDimensionPixelSize(DimenIds.horizontal_rule_height));
            set.constrainWidth(dividerView.getId(), LayoutParams.MATCH_CONSTRAINT);
            set.connect(dividerView.getId(), ConstraintSet.BOTTOM, LayoutParams.PARENT_ID, ConstraintSet.BOTTOM);
            // The divider's top hooks to the button when one exists and to the footer otherwise;
            // its bottom is pinned to the parent's bottom.
            set.connect(dividerView.getId(), ConstraintSet.TOP,
                    actionButton == null ? footerView.getId() : actionButton.getId(), ConstraintSet.BOTTOM, spacing);
        }

        // set all constraints
        set.applyTo(this);
    }

    private void onButtonClicked(View button) {
        // Builds a navigation bundle from the button target type and target, with null as the
        // third argument, and reports it as a button click.
        listener.onButtonClick(viewModel,
                NavigationBundleFactory.createBundle(
                        viewModel.getButtonTargetType(), viewModel.getButtonTarget(), null));
    }

    private void applyBackground() {
        setBackground(new ColorDrawable(viewModel.getBackgroundColor()));
    }

    private void addButton() {
        // No button is added when the text is empty, there is no footer to anchor to, or a button
        // already exists.
        if (TextUtils.isEmpty(viewModel.getButtonText()) || footerView == null || actionButton != null) {
            return;
        }

        int layoutId;
        // "secondary" and "outline" pick their own layouts; "primary" and any other string use the
        // primary layout.
        switch (viewModel.getButtonStyle()) {
            case "secondary":
                layoutId = LayoutResources.secondary_module_button;
                break;
            case "outline":
                layoutId = LayoutResources.outline_module_button;
                break;
            case "primary":
            default:
                layoutId = LayoutResources.primary_module_button;
        }
        // Inflated without a parent and then added to this layout.
        actionButton = (Button) View.inflate(getContext(), layoutId, null);

        // A generated id is needed so that applyConstraints can reference the button in the
        // ConstraintSet.
        actionButton.setId(View.generateViewId());
        addView(actionButton);

        actionButton.setText(viewModel.getButtonText());
        actionButton.setOnClickListener(this::onButtonClicked);
    }

    private void addDivider() {
        // Skipped when the horizontal rule is off, there is no footer, or a divider already
        // exists.
        if (!viewModel.showHorizontalRule() || footerView == null || dividerView != null) {
            return;
        }

        dividerView = new View(getContext());
        // Given an id so the ConstraintSet can size and place it.
        dividerView.setId(View.generateViewId());
        addView(dividerView);

        dividerView.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                ColorResources.moduleGrayDivider, null));
    }

    private void applyPadding() {
        int moduleType = viewModel.getType();
        // Type 16 drops the top and bottom padding, and full width drops the side padding. A
        // full-width type-16 module therefore gets zero padding on every side.
        boolean isFullBleed = moduleType == 16;
        boolean isFullWidth = viewModel.isFullWidth();

        int paddingBottom = isFullBleed ? 0 : getModuleBottomPadding();
        int paddingTop = isFullBleed ? 0 : getModuleTopPadding();
        int paddingSide = isFullWidth ? 0 : getResources()
                .getDimensionPixelSize(DimenIds.recycleViewMargin);
        setPadding(paddingSide, paddingTop, paddingSide, paddingBottom);
    }

    private void applyTextPadding(){
        if (textModule != null) {
            // The header gets a top padding of margin_20 only when it has something to display.
            int padding = textModule.shouldDisplay() ?
                    getResources().getDimensionPixelSize(DimenIds.margin_20) : 0;
            textModule.setPadding(0, padding, 0, 0);
        }
    }

    /**
     * Call after viewModel and listener are set, since every step reads them. The button and
     * divider must be created before applyConstraints, which looks them up by id.
     */
    protected void setupHeader(int layoutId,
                             TextModuleView.ItemListener itemListener) {
        if (textModule != null) {
            ModuleConfig config = new ModuleConfig(null, layoutId);

            String urgencyLabelText = this.viewModel.getUrgencyLabelText();
            String urgencyLabelColor = getUrgencyLabelColor();

            config.setTitle(viewModel.getTitle(), viewModel.getHeaderTextColor())
                    .setSubtitle(viewModel.getSubtitle(), viewModel.getHeaderTextColor())
                    .setLink(viewModel.getLinkText(), viewModel.getLinkTargetType(), viewModel.getLinkTarget(), null,
                            viewModel.getLinkStyle(), viewModel.getLinkColor(), 0)
                    .setUrgencyLabel(urgencyLabelText ,urgencyLabelColor);
            textModule.bind(config, null, itemListener);
            applyTextPadding();
        }
        applyPadding();
        applyBackground();
        addButton();
        addDivider();
        applyConstraints();
    }
}
