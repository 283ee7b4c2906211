// Stand-in for com.google.android.material's TabLayout: a horizontal row of tabs (text, icon or custom view); tapping a
// tab or selectTab selects it and tells the tab-selected listeners; can follow a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int MODE_AUTO = 2;
    public static final int TAB_LABEL_VISIBILITY_UNLABELED = 0;
    public static final int TAB_LABEL_VISIBILITY_LABELED = 1;
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_START = 1 << 1;
    public static final int INDICATOR_GRAVITY_BOTTOM = 0;
    public static final int INDICATOR_GRAVITY_CENTER = 1;
    public static final int INDICATOR_GRAVITY_TOP = 2;
    public static final int INDICATOR_GRAVITY_STRETCH = 3;
    public static final int INDICATOR_ANIMATION_MODE_LINEAR = 0;
    public static final int INDICATOR_ANIMATION_MODE_ELASTIC = 1;

    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private Tab mSelectedTab;
    private final LinearLayout mTabStrip;
    private final ArrayList<BaseOnTabSelectedListener> mSelectedListeners = new ArrayList<>();
    private BaseOnTabSelectedListener mSelectedListener;
    private int mMode = MODE_FIXED;
    private int mTabGravity = GRAVITY_FILL;
    private ColorStateList mTabTextColors;
    private int mIndicatorColor;
    private Drawable mIndicator;
    private boolean mIndicatorFullWidth = true;
    private boolean mInlineLabel;
    private ViewPager mViewPager;
    private TabLayoutOnPageChangeListener mPageChangeListener;
    private BaseOnTabSelectedListener mCurrentVpSelectedListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(mTabStrip, 0, new HorizontalScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setFillViewport(true);
    }

    // ------------------------------------------------------------------ XML TabItems

    @Override
    public void addView(View child) {
        addViewInternal(child);
    }

    @Override
    public void addView(View child, int index) {
        addViewInternal(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addViewInternal(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        addViewInternal(child);
    }

    private void addViewInternal(View child) {
        if (!(child instanceof TabItem)) {
            throw new IllegalArgumentException("Only TabItem instances can be added to TabLayout");
        }
        TabItem item = (TabItem) child;
        Tab tab = newTab();
        if (item.text != null) {
            tab.setText(item.text);
        }
        if (item.icon != null) {
            tab.setIcon(item.icon);
        }
        if (item.customLayout != 0) {
            tab.setCustomView(item.customLayout);
        }
        if (!TextUtils.isEmpty(item.getContentDescription())) {
            tab.setContentDescription(item.getContentDescription());
        }
        addTab(tab);
    }

    // ------------------------------------------------------------------ tabs

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        if (tab.id != View.NO_ID) {
            tab.view.setId(tab.id);
        }
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, int position) {
        addTab(tab, position, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        addTab(tab, mTabs.size(), setSelected);
    }

    public void addTab(Tab tab, int position, boolean setSelected) {
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        mTabs.add(position, tab);
        for (int i = position; i < mTabs.size(); i++) {
            mTabs.get(i).position = i;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The fixed-fill layout is chosen only when a tab is added; later setTabMode or
        // setTabGravity calls leave existing tabs as they are, unlike the library, which re-lays
        // out every tab.
        if (mMode == MODE_FIXED && mTabGravity == GRAVITY_FILL) {
            lp.width = 0;
            lp.weight = 1;
        }
        mTabStrip.addView(tab.view, position, lp);
        if (setSelected) {
            tab.select();
        }
    }

    public void removeTab(Tab tab) {
        removeTabAt(tab.getPosition());
    }

    public void removeTabAt(int position) {
        int selectedPosition = mSelectedTab != null ? mSelectedTab.getPosition() : 0;
        Tab removed = mTabs.remove(position);
        if (removed != null) {
            mTabStrip.removeView(removed.view);
            removed.reset();
        }
        for (int i = position; i < mTabs.size(); i++) {
            mTabs.get(i).position = i;
        }
        if (selectedPosition == position) {
            selectTab(mTabs.isEmpty() ? null : mTabs.get(Math.max(0, position - 1)));
        }
    }

    public void removeAllTabs() {
        mTabStrip.removeAllViews();
        for (Tab tab : mTabs) {
            tab.reset();
        }
        mTabs.clear();
        mSelectedTab = null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return (index < 0 || index >= getTabCount()) ? null : mTabs.get(index);
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.getPosition() : -1;
    }

    public void selectTab(Tab tab) {
        selectTab(tab, true);
    }

    /**
     * updateIndicator is ignored: nothing scrolls and no indicator is drawn, unlike the library,
     * which moves its indicator and scrolls the strip to the newly selected tab.
     */
    public void selectTab(Tab tab, boolean updateIndicator) {
        Tab current = mSelectedTab;
        if (current == tab) {
            if (current != null) {
                for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                    mSelectedListeners.get(i).onTabReselected(tab);
                }
            }
            return;
        }
        mSelectedTab = tab;
        for (Tab t : mTabs) {
            t.view.setSelected(t == tab);
            t.view.setActivated(t == tab);
        }
        if (current != null) {
            for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                mSelectedListeners.get(i).onTabUnselected(current);
            }
        }
        if (tab != null) {
            for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                mSelectedListeners.get(i).onTabSelected(tab);
            }
        }
    }

    /**
     * positionOffset is ignored and the strip scrolls straight to centre the tab at position,
     * unlike the library, which blends toward the next tab by the offset.
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        View tabView = mTabs.get(position).view;
        scrollTo(Math.max(0, tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2), 0);
        if (updateSelectedText) {
            for (Tab t : mTabs) {
                t.view.setSelected(t.getPosition() == position);
            }
        }
    }

    // ------------------------------------------------------------------ listeners

    @Deprecated
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        setOnTabSelectedListener((BaseOnTabSelectedListener) listener);
    }

    @Deprecated
    public void setOnTabSelectedListener(BaseOnTabSelectedListener listener) {
        if (mSelectedListener != null) {
            removeOnTabSelectedListener(mSelectedListener);
        }
        mSelectedListener = listener;
        if (listener != null) {
            addOnTabSelectedListener(listener);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        addOnTabSelectedListener((BaseOnTabSelectedListener) listener);
    }

    public void addOnTabSelectedListener(BaseOnTabSelectedListener listener) {
        if (!mSelectedListeners.contains(listener)) {
            mSelectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        removeOnTabSelectedListener((BaseOnTabSelectedListener) listener);
    }

    public void removeOnTabSelectedListener(BaseOnTabSelectedListener listener) {
        mSelectedListeners.remove(listener);
    }

    public void clearOnTabSelectedListeners() {
        mSelectedListeners.clear();
    }

    // ------------------------------------------------------------------ appearance

    public void setTabMode(int mode) {
        mMode = mode;
        setFillViewport(mode != MODE_SCROLLABLE);
    }

    public int getTabMode() {
        return mMode;
    }

    public void setTabGravity(int gravity) {
        mTabGravity = gravity;
    }

    public int getTabGravity() {
        return mTabGravity;
    }

    public void setTabTextColors(ColorStateList textColor) {
        mTabTextColors = textColor;
        for (Tab tab : mTabs) {
            tab.updateView();
        }
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        setTabTextColors(new ColorStateList(new int[][] {new int[] {android.R.attr.state_selected}, new int[0]},
                new int[] {selectedColor, normalColor}));
    }

    public ColorStateList getTabTextColors() {
        return mTabTextColors;
    }

    /**
     * Indicator colour and drawable are only stored, and height and gravity below are dropped;
     * this stub draws no selection indicator, unlike the library.
     */
    public void setSelectedTabIndicatorColor(int color) {
        mIndicatorColor = color;
    }

    public void setSelectedTabIndicatorHeight(int height) {
    }

    public void setSelectedTabIndicator(Drawable tabSelectedIndicator) {
        mIndicator = tabSelectedIndicator;
    }

    public void setSelectedTabIndicator(int tabSelectedIndicatorResourceId) {
        mIndicator = tabSelectedIndicatorResourceId != 0 ? getContext().getDrawable(tabSelectedIndicatorResourceId) : null;
    }

    public Drawable getTabSelectedIndicator() {
        return mIndicator;
    }

    public void setSelectedTabIndicatorGravity(int indicatorGravity) {
    }

    public void setTabIndicatorFullWidth(boolean tabIndicatorFullWidth) {
        mIndicatorFullWidth = tabIndicatorFullWidth;
    }

    public boolean isTabIndicatorFullWidth() {
        return mIndicatorFullWidth;
    }

    /**
     * Only stored; icon and label stay stacked vertically, unlike the library, which puts the
     * label beside the icon when this is true.
     */
    public void setInlineLabel(boolean inline) {
        mInlineLabel = inline;
    }

    /**
     * Ripple and icon-tint settings here and below are ignored, unlike the library, which applies
     * them to each tab view.
     */
    public void setUnboundedRipple(boolean unboundedRipple) {
    }

    public void setTabRippleColor(ColorStateList color) {
    }

    public void setTabIconTint(ColorStateList iconTint) {
    }

    // ------------------------------------------------------------------ ViewPager

    public void setupWithViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    public void setupWithViewPager(final ViewPager viewPager, boolean autoRefresh) {
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        if (mCurrentVpSelectedListener != null) {
            removeOnTabSelectedListener(mCurrentVpSelectedListener);
            mCurrentVpSelectedListener = null;
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        if (mPageChangeListener == null) {
            mPageChangeListener = new TabLayoutOnPageChangeListener(this);
        }
        viewPager.addOnPageChangeListener(mPageChangeListener);
        mCurrentVpSelectedListener = new ViewPagerOnTabSelectedListener(viewPager);
        addOnTabSelectedListener(mCurrentVpSelectedListener);
        populateFromPagerAdapter(viewPager.getAdapter());
        if (autoRefresh) {
            final PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                adapter.registerDataSetObserver(new android.database.DataSetObserver() {
                    @Override
                    public void onChanged() {
                        populateFromPagerAdapter(adapter);
                    }
                });
            }
            viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> populateFromPagerAdapter(newAdapter));
        }
    }

    void populateFromPagerAdapter(PagerAdapter adapter) {
        removeAllTabs();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)), false);
        }
        if (mViewPager != null && count > 0) {
            int curItem = mViewPager.getCurrentItem();
            if (curItem != getSelectedTabPosition() && curItem < getTabCount()) {
                selectTab(getTabAt(curItem));
            }
        }
    }

    // ------------------------------------------------------------------ nested types

    public interface BaseOnTabSelectedListener<T extends Tab> {
        void onTabSelected(T tab);

        void onTabUnselected(T tab);

        void onTabReselected(T tab);
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
    }

    public static class Tab {
        public static final int INVALID_POSITION = -1;
        private Object tag;
        private Drawable icon;
        private CharSequence text;
        private CharSequence contentDesc;
        private int position = INVALID_POSITION;
        private View customView;
        private int labelVisibilityMode = TAB_LABEL_VISIBILITY_LABELED;
        private int id = View.NO_ID;
        public TabLayout parent;
        public TabView view;

        public Tab() {
        }

        public Object getTag() {
            return tag;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Tab setId(int id) {
            this.id = id;
            if (view != null) {
                view.setId(id);
            }
            return this;
        }

        public int getId() {
            return id;
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setCustomView(View view) {
            customView = view;
            updateView();
            return this;
        }

        public Tab setCustomView(int resId) {
            LayoutInflater inflater = LayoutInflater.from(view.getContext());
            return setCustomView(inflater.inflate(resId, view, false));
        }

        public Drawable getIcon() {
            return icon;
        }

        public int getPosition() {
            return position;
        }

        void setPosition(int position) {
            this.position = position;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setIcon(Drawable icon) {
            this.icon = icon;
            updateView();
            return this;
        }

        public Tab setIcon(int resId) {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            return setIcon(parent.getContext().getDrawable(resId));
        }

        public Tab setText(CharSequence text) {
            if (TextUtils.isEmpty(contentDesc) && !TextUtils.isEmpty(text) && view != null) {
                view.setContentDescription(text);
            }
            this.text = text;
            updateView();
            return this;
        }

        public Tab setText(int resId) {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            return setText(parent.getResources().getText(resId));
        }

        /**
         * The mode is stored but TabView.update never reads it, so the label still shows under
         * TAB_LABEL_VISIBILITY_UNLABELED, unlike the library, which hides it.
         */
        public Tab setTabLabelVisibility(int mode) {
            labelVisibilityMode = mode;
            updateView();
            return this;
        }

        public int getTabLabelVisibility() {
            return labelVisibilityMode;
        }

        public void select() {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.selectTab(this);
        }

        public boolean isSelected() {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            return parent.getSelectedTabPosition() != INVALID_POSITION && parent.getSelectedTabPosition() == position;
        }

        /**
         * No attached check here: with no parent this throws NullPointerException, where the
         * library throws IllegalArgumentException.
         */
        public Tab setContentDescription(int resId) {
            return setContentDescription(parent.getResources().getText(resId));
        }

        public Tab setContentDescription(CharSequence contentDesc) {
            this.contentDesc = contentDesc;
            updateView();
            return this;
        }

        public CharSequence getContentDescription() {
            return view == null ? null : view.getContentDescription();
        }

        void updateView() {
            if (view != null) {
                view.update();
            }
        }

        void reset() {
            parent = null;
            view = null;
            tag = null;
            icon = null;
            id = View.NO_ID;
            text = null;
            contentDesc = null;
            position = INVALID_POSITION;
            customView = null;
        }
    }

    public final class TabView extends LinearLayout {
        private Tab tab;
        private final TextView textView;
        private final ImageView iconView;
        private View customView;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            setClickable(true);
            setFocusable(true);
            iconView = new ImageView(context);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            addView(iconView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            update();
        }

        @Override
        public boolean performClick() {
            boolean handled = super.performClick();
            if (tab != null) {
                if (!handled) {
                    playSoundEffect(android.view.SoundEffectConstants.CLICK);
                }
                tab.select();
                return true;
            }
            return handled;
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            textView.setSelected(selected);
            iconView.setSelected(selected);
            if (customView != null) {
                customView.setSelected(selected);
            }
        }

        void update() {
            if (tab == null) {
                return;
            }
            View custom = tab.getCustomView();
            if (custom != customView) {
                if (customView != null) {
                    removeView(customView);
                }
                customView = custom;
                if (custom != null) {
                    if (custom.getParent() instanceof ViewGroup) {
                        ((ViewGroup) custom.getParent()).removeView(custom);
                    }
                    addView(custom);
                }
            }
            // With a custom view the tab's own text and icon are hidden and not passed on, unlike
            // the library, which fills the custom view's android.R.id.text1 and android.R.id.icon
            // children when present.
            boolean hasCustom = customView != null;
            textView.setVisibility(hasCustom || TextUtils.isEmpty(tab.getText()) ? GONE : VISIBLE);
            iconView.setVisibility(hasCustom || tab.getIcon() == null ? GONE : VISIBLE);
            textView.setText(tab.getText());
            iconView.setImageDrawable(tab.getIcon());
            if (mTabTextColors != null) {
                textView.setTextColor(mTabTextColors);
            }
            CharSequence desc = tab.contentDesc != null ? tab.contentDesc : tab.getText();
            setContentDescription(desc);
            setSelected(tab.parent != null && tab.isSelected());
        }

        public Tab getTab() {
            return tab;
        }
    }

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final WeakReference<TabLayout> tabLayoutRef;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            tabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Empty here, so the tabs do not follow a swipe until onPageSelected, unlike the library,
         * which calls setScrollPosition with each offset.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout tabLayout = tabLayoutRef.get();
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position
                    && position < tabLayout.getTabCount()) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }
    }

    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }
}
