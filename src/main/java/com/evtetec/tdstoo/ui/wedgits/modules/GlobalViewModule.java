/*
 * Base ConstraintLayout for content modules. A subclass inflates its layout through inflateLayout,
 * stores its ModuleContent and ModuleListener in data and listener, and then calls setupHeader.
 * setupHeader configures the header text, padding and background, then an optional call-to-action
 * button and an optional divider created in code, and finally a ConstraintSet that stacks the
 * container, button and divider. mainContainer and textModuleView may be absent from a layout, so
 * each step checks them for null.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetec.tdstoo.R;

import content.ModuleContent;
import content.ModuleListener;

import links.ModuleItemFactory;

public class GlobalViewModule extends ConstraintLayout {
    /**
     * Read from a boolean resource in inflateLayout; it is false until then.
     */
    protected boolean isTablet;

    @BindView(com.evtetec.tdstoo.R.id.mainContainer)
    protected View mainContainer;
    @BindView(com.evtetec.tdstoo.R.id.textModuleView)
    protected TextModuleView textModuleView;

    /**
     * button and divider are created in code by setupHeader rather than bound, and they stay null
     * when the content asks for neither.
     */
    protected Button button;
    protected View divider;

    /**
     * The subclass must assign data before calling setupHeader, because every step there reads it.
     */
    protected ModuleContent data;
    protected ModuleListener listener;

    public GlobalViewModule(Context context) {
        super(context);
    }

    public GlobalViewModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalViewModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void inflateLayout(Context context, int layoutId) {
        // Inflating into this must come before ButterKnife.bind, which finds the annotated views
        // among the inflated children.
        LayoutInflater.from(context).inflate(layoutId, this);
        ButterKnife.bind(this);
        isTablet = getResources().getBoolean(R.bool.isTablet);
    }

    private void applyConstraints() {
        // Nothing is repositioned when the layout has no mainContainer, since both the button and
        // the divider are anchored below it.
        if (mainContainer != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            // clone copies the constraints of the current children, so the layout's own
            // constraints are kept and only those of the button and divider are changed.
            constraintSet.clone(this);

            int bottomMargin = getResources().getDimensionPixelSize(R.dimen.bottom_margin);

            if (button != null) {
                constraintSet.constrainHeight(button.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
                constraintSet.constrainWidth(button.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
                constraintSet.centerHorizontally(button.getId(), ConstraintSet.PARENT_ID);
                constraintSet.connect(button.getId(), ConstraintSet.TOP, mainContainer.getId(), ConstraintSet.BOTTOM, bottomMargin);
            }

            if (divider != null) {
                constraintSet.constrainHeight(divider.getId(), getResources().getDimensionPixelSize(R.dimen.horizontal_rule_height));
                constraintSet.constrainWidth(divider.getId(), ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                constraintSet.connect(divider.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                // The divider sits below the button when one was added, otherwise directly below
                // mainContainer, and it is also pinned to the parent's bottom.
                constraintSet.connect(divider.getId(), ConstraintSet.TOP,
                        button != null ? button.getId() : mainContainer.getId(),
                        ConstraintSet.BOTTOM, bottomMargin);
            }
            constraintSet.applyTo(this);
        }

    }

    private void applyBackground() {
        setBackground(new ColorDrawable(data.getBackgroundColor()));
    }

    private void addButton() {
        // The button == null check keeps a repeated setupHeader call from adding a second button.
        // No button is created when the text is empty.
        if (!TextUtils.isEmpty(data.getButtonText()) && mainContainer != null && button == null) {
            int buttonLayout = 0;
            switch (data.getButtonStyle()) {
                // default shares the primary case, so any unrecognised style gets the primary
                // button layout.
                default:
                case "primary":
                    buttonLayout = R.layout.primary_module_button;
                    break;
                case "secondary":
                    buttonLayout = R.layout.secondary_module_button;
                    break;
                case "outline":
                    buttonLayout = R.layout.outline_module_button;
                    break;
            }
            button = (Button) inflate(getContext(), buttonLayout, null);
            // A generated id is needed because applyConstraints refers to views by id through
            // ConstraintSet.
            button.setId(View.generateViewId());
            addView(button);
            button.setText(data.getButtonText());
            button.setOnClickListener(this::onButtonClick);
        }
    }

    private void addDivider() {
        // As with the button, the divider == null check prevents a second divider when setupHeader
        // runs again.
        if (data.hasDivider() && mainContainer != null && divider == null) {
            divider = new View(getContext());
            divider.setId(View.generateViewId());
            addView(divider);
            divider.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.moduleGrayDivider, null));
        }
    }

    /**
     * Order matters here: the button and divider must be children before applyConstraints clones
     * the layout, or they would not be positioned. The listener parameter receives the header's
     * link bundles.
     */
    protected void setupHeader(int layoutType, TextModuleView.Listener listener) {
        if (textModuleView != null) {
            // Title and subtitle use the content's text color, while the link uses its own link
            // color.
            TextModuleView.Builder header = new TextModuleView.Builder(null, layoutType);
            header.setTitle(data.getTitle(), data.getTextColor())
                    .setSubtitle(data.getSubtitle(), data.getTextColor())
                    .setLink(data.getLinkText(), data.getLinkValue(), data.getLinkType(), null, data.getLinkColor(), 0);

            textModuleView.setup(header, listener);
            applyTextModulePadding();
        }

        applyPadding();
        applyBackground();
        addButton();
        addDivider();
        applyConstraints();
    }

    private void onButtonClick(View v) {
        // The button's own link value and type are turned into a module item for onLinkClick,
        // separately from the header link.
        listener.onLinkClick(ModuleItemFactory.create(data.getButtonLinkValue(), data.getButtonLinkType(), null));
    }

    private void applyPadding() {
        // Bottom padding is dropped only for module type 16, and side padding only for full-bleed
        // content. For example, full-bleed content of another type gets padding (0, 0, 0,
        // margin_20).
        boolean hasButton = data.getModuleType() == 16;
        boolean fullBleed = data.isFullBleed();

        int bottomPadding = hasButton
                ? 0
                : getResources().getDimensionPixelSize(R.dimen.margin_20);

        int sidePadding = fullBleed
                ? 0
                : getResources().getDimensionPixelSize(R.dimen.recycleViewMargin);

        setPadding(sidePadding, 0, sidePadding, bottomPadding);
    }

    private void applyTextModulePadding() {
        if (textModuleView != null) {
            // A header with no content gets no top padding, so no gap is added above it.
            int topPadding = textModuleView.hasContent()
                    ? getResources().getDimensionPixelSize(R.dimen.margin_20)
                    : 0;
            textModuleView.setPadding(0, topPadding, 0, 0);
        }
    }
}
