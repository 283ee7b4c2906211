// Stand-in for com.google.android.material's NavigationBarView: shows the items of its menu (app:menu or
// inflateMenu) as a row of labelled buttons; tapping one (or setSelectedItemId) selects it and calls the
// item-selected listener, or the reselected listener when it was already selected. Icons and labels are tinted as
// the library tints them: the checked item in the theme's colorPrimary, the others in its textColorSecondary (resolved
// once, from the theme the view is made with, as the library does), unless setItemIconTintList / setItemTextColor
// give other colors.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

public abstract class NavigationBarView extends FrameLayout {
    public static final int LABEL_VISIBILITY_AUTO = -1;
    public static final int LABEL_VISIBILITY_SELECTED = 0;
    public static final int LABEL_VISIBILITY_LABELED = 1;
    public static final int LABEL_VISIBILITY_UNLABELED = 2;

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public interface OnItemReselectedListener {
        void onNavigationItemReselected(MenuItem item);
    }

    private final MenuBuilder mMenu;
    private final LinearLayout mItemsView;
    private OnItemSelectedListener mSelectedListener;
    private OnItemReselectedListener mReselectedListener;
    private int mSelectedItemId = View.NO_ID;
    private int mLabelVisibilityMode = LABEL_VISIBILITY_AUTO;
    private ColorStateList mItemIconTint;
    private ColorStateList mItemTextColor;
    private final ColorStateList mDefaultItemColors;
    private int mItemBackgroundRes;
    private int mItemIconSize;
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    private static final int[] EMPTY_STATE_SET = {};

    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mDefaultItemColors = createDefaultColorStateList();
        mMenu = new MenuBuilder(context);
        mItemsView = new LinearLayout(context);
        mItemsView.setOrientation(LinearLayout.HORIZONTAL);
        addView(mItemsView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        // Only app:menu is read from the XML attributes here; the library also applies attributes
        // such as itemIconTint, itemTextColor and labelVisibilityMode.
        if (attrs != null) {
            int menuRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
            if (menuRes != 0) {
                inflateMenu(menuRes);
            }
        }
    }

    public NavigationBarView(Context context) {
        this(context, null, 0, 0);
    }

    public abstract int getMaxItemCount();

    public Menu getMenu() {
        return mMenu;
    }

    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, mMenu);
        if (mSelectedItemId == View.NO_ID && mMenu.size() > 0) {
            MenuItem first = mMenu.getItem(0);
            mSelectedItemId = first.getItemId();
            first.setChecked(true);
        }
        updateMenuView();
    }

    /** Rebuilds the item buttons from the menu. */
    void updateMenuView() {
        mItemsView.removeAllViews();
        // Items past getMaxItemCount() are quietly left without a button here, whereas the
        // library's menu throws IllegalArgumentException when more items than that are added.
        for (int i = 0; i < mMenu.size() && i < getMaxItemCount(); i++) {
            final MenuItem item = mMenu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView itemView = new TextView(getContext());
            itemView.setId(item.getItemId());
            itemView.setText(item.getTitle());
            itemView.setGravity(Gravity.CENTER);
            if (item.getIcon() != null) {
                itemView.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            }
            if (mItemBackgroundRes != 0) {
                itemView.setBackgroundResource(mItemBackgroundRes);
            }
            itemView.setContentDescription(item.getContentDescription() != null ? item.getContentDescription()
                    : item.getTitle());
            itemView.setSelected(item.getItemId() == mSelectedItemId);
            itemView.setEnabled(item.isEnabled());
            applyTint(itemView);
            itemView.setOnClickListener(v -> selectItem(item));
            mItemsView.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    boolean selectItem(MenuItem item) {
        if (item.getItemId() == mSelectedItemId && mReselectedListener != null) {
            mReselectedListener.onNavigationItemReselected(item);
            return true;
        }
        boolean select = mSelectedListener == null || mSelectedListener.onNavigationItemSelected(item);
        if (select) {
            mSelectedItemId = item.getItemId();
            for (int i = 0; i < mMenu.size(); i++) {
                MenuItem other = mMenu.getItem(i);
                other.setChecked(other == item);
            }
            for (int i = 0; i < mItemsView.getChildCount(); i++) {
                View child = mItemsView.getChildAt(i);
                child.setSelected(child.getId() == mSelectedItemId);
                applyTint((TextView) child);
            }
        }
        return select;
    }

    /** Colors the item's icon and label for its state (checked, disabled or neither). */
    private void applyTint(TextView itemView) {
        int[] state = !itemView.isEnabled() ? EMPTY_STATE_SET : itemView.getId() == mSelectedItemId
                ? new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}
                : new int[] {android.R.attr.state_enabled};
        ColorStateList iconTint = mItemIconTint != null ? mItemIconTint : mDefaultItemColors;
        ColorStateList textColor = mItemTextColor != null ? mItemTextColor : mDefaultItemColors;
        if (iconTint != null) {
            itemView.setCompoundDrawableTintList(ColorStateList.valueOf(iconTint.getColorForState(state,
                    iconTint.getDefaultColor())));
        }
        if (textColor != null) {
            itemView.setTextColor(textColor.getColorForState(state, textColor.getDefaultColor()));
        }
    }

    /** The library's default item colors: textColorSecondary, colorPrimary when checked. */
    private ColorStateList createDefaultColorStateList() {
        TypedValue value = new TypedValue();
        if (!getContext().getTheme().resolveAttribute(android.R.attr.textColorSecondary, value, true)) {
            return null;
        }
        ColorStateList baseColor = getContext().getColorStateList(value.resourceId);
        if (!getContext().getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)) {
            return null;
        }
        int defaultColor = baseColor.getDefaultColor();
        return new ColorStateList(new int[][] {DISABLED_STATE_SET, CHECKED_STATE_SET, EMPTY_STATE_SET},
                new int[] {baseColor.getColorForState(DISABLED_STATE_SET, defaultColor), value.data, defaultColor});
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mSelectedListener = listener;
    }

    public void setOnItemReselectedListener(OnItemReselectedListener listener) {
        mReselectedListener = listener;
    }

    public int getSelectedItemId() {
        return mSelectedItemId;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = mMenu.findItem(itemId);
        if (item != null) {
            selectItem(item);
        }
    }

    /**
     * Only stored in this stub, and every visible item keeps its label, unlike the library, which
     * shows or hides labels by this mode.
     */
    public void setLabelVisibilityMode(int labelVisibilityMode) {
        mLabelVisibilityMode = labelVisibilityMode;
    }

    public int getLabelVisibilityMode() {
        return mLabelVisibilityMode;
    }

    public void setItemIconTintList(ColorStateList tint) {
        mItemIconTint = tint;
        updateMenuView();
    }

    public ColorStateList getItemIconTintList() {
        return mItemIconTint;
    }

    public void setItemTextColor(ColorStateList textColor) {
        mItemTextColor = textColor;
        updateMenuView();
    }

    public ColorStateList getItemTextColor() {
        return mItemTextColor;
    }

    public void setItemBackgroundResource(int resId) {
        mItemBackgroundRes = resId;
        updateMenuView();
    }

    /**
     * Only stored; icons keep their intrinsic size here, unlike the library, which scales item
     * icons to this size.
     */
    public void setItemIconSize(int iconSize) {
        mItemIconSize = iconSize;
    }

    public int getItemIconSize() {
        return mItemIconSize;
    }

    /**
     * Text appearances and, below, the ripple colour are ignored in this stub, unlike the library,
     * which applies them to the item labels and backgrounds.
     */
    public void setItemTextAppearanceActive(int textAppearanceRes) {
    }

    public void setItemTextAppearanceInactive(int textAppearanceRes) {
    }

    public void setItemRippleColor(ColorStateList itemRippleColor) {
    }
}
