/*
 * Builds a screen header from a toolbar with a title, a DisneyTabLayout tab strip and a ViewPager,
 * all inflated from one layout and configured from styled attributes at construction. Callers then
 * pass a DisneyTab list and a FragmentManager to setTabs. It fills a TabViewPagerAdapter with each
 * tab's fragment and title, links the strip to the pager, and has DisneyTabLayout replace every
 * tab's view with custom content sized by the icon dimensions read in init. setCurrentTab and
 * setOnPageChangeListener work on the pager, so they need init to have run outside edit mode, and
 * setCurrentTab checks its bounds against the list stored by setTabs. Out-of-range selections are
 * logged and reported to the injected CrashHelper instead of being thrown.
 */
package com.evtetec.wdpro.support.widget.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.SupportComponentProvider;
import com.evtetec.wdpro.support.adapter.TabViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

public class DisneyHeaderTabLayout extends LinearLayout {

    /**
     * Starts as an empty list so that a setCurrentTab call before setTabs rejects every index
     * instead of failing on null.
     */
    private List<DisneyTab> tabs = Lists.newArrayList();

    private Toolbar toolbar;
    private ViewPager viewPager;
    private DisneyTabLayout tabLayout;

    /**
     * Holds a pixel size, or exactly UNDEFINED_DIMENSION (-1) when the attribute is absent; both
     * icon fields are passed unchanged to DisneyTabLayout.addTabs.
     */
    private float tabsDrawableIconHeight;
    private float tabsDrawableIconWidth;

    /**
     * True only when no tab height is set and neither icon dimension is set; DisneyTabLayout then
     * gives titled tabs the default icon size.
     */
    private boolean defaultBehavior;

    /**
     * Set only when the application context implements SupportComponentProvider; otherwise it
     * stays null, which setCurrentTab checks before reporting.
     */
    @Inject
    public CrashHelper crashHelper;

    public DisneyHeaderTabLayout(Context context) {
        this(context, null);
    }

    public DisneyHeaderTabLayout(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisneyHeaderTabLayout(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Injection runs before the edit-mode check, so it is attempted in the layout editor as
        // well.
        if (getContext().getApplicationContext() instanceof SupportComponentProvider) {
            ((SupportComponentProvider) getContext().getApplicationContext()).getSupportComponent().inject(DisneyHeaderTabLayout.this);
        }

        // In edit mode nothing is inflated, so viewPager, tabLayout and toolbar stay null and the
        // tab methods below would fail.
        if(!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Attaching to this layout makes the inflated children its own, which is what lets the
            // findViewById calls below find them.
            inflater.inflate(R.layout.disney_header_tab_layout, this, true);

            TextView toolbarTitle = findViewById(R.id.toolbar_title);
            viewPager = findViewById(R.id.view_pager);
            tabLayout = findViewById(R.id.tab_content_layout);
            toolbar = findViewById(R.id.toolbar);

            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.disneyHeaderTabLayout, defStyleAttr, 0);

            String title = array.getString(R.styleable.disneyHeaderTabLayout_title);
            int textResourceId = array.getResourceId(R.styleable.disneyHeaderTabLayout_title_text_appearance, R.style.TWDCFont_Roman_H2_D_Bold_ExtraBold);
            // A default of 0 means no height was given; only a positive value overrides the
            // layout's tab height.
            float tabsHeight = array.getDimensionPixelSize(R.styleable.disneyHeaderTabLayout_tab_height, 0);
            // A missing attribute yields the default -1 exactly, so the later equality checks
            // against UNDEFINED_DIMENSION work on these float fields.
            tabsDrawableIconHeight = array.getDimensionPixelSize(R.styleable.disneyHeaderTabLayout_tab_drawable_icon_height, DisneyTabLayout.UNDEFINED_DIMENSION);
            tabsDrawableIconWidth = array.getDimensionPixelSize(R.styleable.disneyHeaderTabLayout_tab_drawable_icon_width, DisneyTabLayout.UNDEFINED_DIMENSION);

            int gravity = array.getInt(R.styleable.disneyHeaderTabLayout_tab_gravity, TabLayout.GRAVITY_FILL);
            int mode = array.getInt(R.styleable.disneyHeaderTabLayout_tab_mode, TabLayout.MODE_SCROLLABLE);

            int selectedTabStyle = array.getResourceId(R.styleable.disneyHeaderTabLayout_selected_style, R.style.TabsTextAppearance);
            int unselectedTabStyle = array.getResourceId(R.styleable.disneyHeaderTabLayout_unselected_style, R.style.TabsTextAppearance);
            // Every attribute is read before recycle, because the TypedArray must not be used
            // afterwards.
            array.recycle();

            tabLayout.setTabSelectedStyle(selectedTabStyle);
            tabLayout.setTabUnselectedStyle(unselectedTabStyle);

            tabLayout.setTabGravity(gravity);
            tabLayout.setTabMode(mode);

            // For example, a tab_height of 48dp at density 2 gives 96 px for the strip's height,
            // and defaultBehavior stays false even with no icon sizes.
            if (tabsHeight > 0) {
                ViewGroup.LayoutParams params = tabLayout.getLayoutParams();
                params.height =  (int) tabsHeight;
            } else if ((tabsDrawableIconWidth == DisneyTabLayout.UNDEFINED_DIMENSION && tabsDrawableIconHeight == DisneyTabLayout.UNDEFINED_DIMENSION)) {
                defaultBehavior = true;
            }

            // A missing or empty title hides the whole toolbar, and GONE also removes the space it
            // would take.
            if (!TextUtils.isEmpty(title)) {
                toolbarTitle.setText(title);
                toolbarTitle.setTextAppearance(textResourceId);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Selects the first tab by default.
     */
    public void setTabs(List<DisneyTab> tabs, FragmentManager fragmentManager) {
        setTabs(tabs, fragmentManager, 0);
    }

    public void setTabs(List<DisneyTab> tabs, FragmentManager fragmentManager, int selectedTabIndex) {
        // Both checks throw IllegalArgumentException; with three tabs only indexes 0 to 2 pass,
        // and a null or empty list fails first.
        Preconditions.checkArgument(tabs != null && !tabs.isEmpty(), "There must be at least one tab.");
        Preconditions.checkArgument(selectedTabIndex < tabs.size() && selectedTabIndex >= 0, "You cannot select a position greater than the number of tabs, or less than zero.");
        // Keeps the caller's list reference itself, so later changes to that list change the
        // bounds setCurrentTab accepts.
        this.tabs = tabs;
        initTabs(fragmentManager, selectedTabIndex);
    }

    /**
     * The order matters: the adapter is set before setupWithViewPager so the strip creates one tab
     * per page, and addTabs then finds those tabs by index and gives them custom views.
     */
    private void initTabs(FragmentManager fragmentManager, int selectedPosition) {

        TabViewPagerAdapter adapter = new TabViewPagerAdapter(fragmentManager);

        for (DisneyTab disneyTab : tabs) {
            // The title id is never 0, because DisneyTab substitutes tab_empty_title for a missing
            // title.
            String tabTitle = getContext().getString(disneyTab.getTitle());

            adapter.add(disneyTab.getFragment(), TextUtils.isEmpty(tabTitle)? "" : tabTitle);
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addTabs(tabs, defaultBehavior, tabsDrawableIconHeight, tabsDrawableIconWidth);

        // Moving the pager also moves the strip's selection through the link made by
        // setupWithViewPager.
        viewPager.setCurrentItem(selectedPosition);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Accepts 0 to tabs.size() - 1; any other value leaves the page unchanged, builds an Exception
     * wrapping an IndexOutOfBoundsException, logs it, and records it only when a CrashHelper was
     * injected.
     */
    public void setCurrentTab(int tabPosition) {
        if(tabPosition < tabs.size() && tabPosition >= 0) {
            viewPager.setCurrentItem(tabPosition);
        } else {
            final String errorMessage = getContext().getString(R.string.disney_tab_layout_index_outofbounds_exception);
            Exception exception = new Exception(errorMessage, new IndexOutOfBoundsException());
            DLog.e(getContext().getString(R.string.disney_tab_layout_index_outofbounds_exception), exception);
            if (crashHelper != null) {
                crashHelper.recordHandledException(exception);
            }
        }
    }

    /**
     * Adds rather than replaces, so calling this twice leaves two listeners receiving page events.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }
}
