/*
 * Inflates the header's view binding into this vertical LinearLayout and passes every getter and
 * setter straight through to the bound views: the toolbar, the title switcher, the divider and the
 * right-hand container. The title is a TextSwitcher that gets two plain TextViews when the layout
 * gives it no children, so setText and getCurrentView have views to work on. The accessibility
 * setters pair a content description with the heading flag. disable and enable set the alpha and
 * the enabled flag on both this layout and its toolbar, and onInterceptTouchEvent reads that flag.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evtetec.wdpro.support.databinding.SnowballHeaderViewBinding;

/**
 * The screen header: a toolbar with the navigation icon, the screen title (a text switcher), a
 * container for views on the right and a divider below.
 */
public class SnowballHeader extends LinearLayout {

    private final SnowballHeaderViewBinding binding;

    public SnowballHeader(Context context) {
        this(context, null);
    }

    public SnowballHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnowballHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // With attachToRoot true the inflated views become children of this layout, and the
        // binding is kept so each accessor below reaches those same views.
        binding = SnowballHeaderViewBinding.inflate(LayoutInflater.from(context), this, true);
        TextSwitcher title = binding.snowballHeaderScreenName;
        // TextSwitcher.setText writes into the next child and then flips to it, so it needs two
        // TextView children; they are added only when the inflated switcher has none.
        if (title.getChildCount() == 0) {
            title.addView(new TextView(context));
            title.addView(new TextView(context));
        }
    }

    public Toolbar getToolbar() {
        return binding.snowballToolbar;
    }

    public View getDividerView() {
        return binding.snowballHeaderHr;
    }

    public TextSwitcher getHeaderViewTitle() {
        return binding.snowballHeaderScreenName;
    }

    public void setHeaderTitle(CharSequence title) {
        binding.snowballHeaderScreenName.setText(title);
    }

    public CharSequence getHeaderTitle() {
        // The current view is the child that setHeaderTitle last showed; null comes back only when
        // that child is not a TextView.
        View current = binding.snowballHeaderScreenName.getCurrentView();
        return current instanceof TextView ? ((TextView) current).getText() : null;
    }

    public void setTitleContentDescription(CharSequence contentDescription) {
        binding.snowballHeaderScreenName.setContentDescription(contentDescription);
        // The two setters differ only in this flag: one makes the title an accessibility heading
        // and the other clears it, so the last one called decides.
        binding.snowballHeaderScreenName.setAccessibilityHeading(true);
    }

    public void setScreenTitleContentDescriptionWithoutHeading(CharSequence contentDescription) {
        binding.snowballHeaderScreenName.setContentDescription(contentDescription);
        binding.snowballHeaderScreenName.setAccessibilityHeading(false);
    }

    public void focusTitleInAccessibilityMode() {
        binding.snowballHeaderScreenName.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public void setNavigationIcon(int resId) {
        binding.snowballToolbar.setNavigationIcon(resId);
    }

    public void setNavigationIcon(Drawable icon) {
        binding.snowballToolbar.setNavigationIcon(icon);
    }

    public void setNavigationIconColor(int color) {
        Drawable icon = binding.snowballToolbar.getNavigationIcon();
        if (icon != null) {
            // mutate gives this icon its own drawable state, so the filter does not reach other
            // users of the same resource. SRC_ATOP paints the color only over the icon's opaque
            // pixels. With no icon set nothing happens, and an icon set later is not tinted.
            icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void addRightView(View view) {
        binding.snowballHeaderRightContainer.addView(view);
    }

    /** Dims the header and stops it from taking touches. */
    public void disable(float alpha) {
        // The caller picks the dimming: for example 0.5 shows the header at half opacity, and
        // enable restores 1.
        setAlpha(alpha);
        setEnabled(false);
        // The toolbar is switched separately because setEnabled on this layout does not change its
        // children.
        binding.snowballToolbar.setEnabled(false);
    }

    public void enable() {
        setAlpha(1f);
        setEnabled(true);
        binding.snowballToolbar.setEnabled(true);
    }

    /** A disabled header keeps touches from its children: the navigation icon and the right views. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled this returns true for every event, including ACTION_DOWN, so the gesture
        // goes to this layout's own onTouchEvent. While enabled, the default ViewGroup decision
        // applies.
        return !isEnabled() || super.onInterceptTouchEvent(ev);
    }
}
