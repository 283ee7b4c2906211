/*
 * A Material TabLayout subclass that gives each tab a custom view inflated from
 * disney_tab_with_icon, holding an icon, a label and an optional gray bottom line. It listens to
 * its own selection events to switch each label between the selected and unselected text styles.
 * addTabs walks the DisneyTab list by index, reusing tabs already present, such as those made by
 * setupWithViewPager, and creating the rest. Each tab gets an icon sized by the default or the
 * caller's dimensions, plus a content description of its label and position. Styles come from
 * attributes in init and can be replaced by the setters.
 */
package com.evtetec.wdpro.support.widget.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class DisneyTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    private static final String TAG = DisneyTabLayout.class.getSimpleName();

    /**
     * The value -1 is a sentinel for "no size given" and is compared against float fields as well
     * as ints.
     */
    public static final int UNDEFINED_DIMENSION = -1;

    private int tabSelectedStyle;
    private int tabUnselectedStyle;
    /**
     * When true, each tab shows its bottom line view; it is read once in init.
     */
    private boolean showGrayBar;

    public DisneyTabLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DisneyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DisneyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Uses default behavior with both sizes undefined, so titled tabs get the default icon size
     * and icon-only tabs keep their layout size.
     */
    public void addTabs(List<DisneyTab> newTabs) {
        addTabs(newTabs, true, UNDEFINED_DIMENSION, UNDEFINED_DIMENSION);
    }

    public void addTabs(List<DisneyTab> newTabs, boolean defaultBehavior, float tabsDrawableIconHeight, float tabsDrawableIconWidth ) {

        // A null list is only logged; existing tabs are left as they are.
        if (newTabs != null) {

            for (int i = 0; i < newTabs.size(); i++) {
                // getTabAt returns null past the current count; for example, with 2 existing tabs
                // and 3 DisneyTabs, indexes 0 and 1 are reused and index 2 is created, while
                // existing tabs beyond the list are left untouched.
                TabLayout.Tab tab = getTabAt(i);
                DisneyTab disneyTab = newTabs.get(i);

                if (tab == null) {
                    tab = newTab();
                    // The custom view is set before super.addTab so that selecting the first new
                    // tab (i == 0) lets onTabSelected find its label.
                    addTab(tab, disneyTab.getIcon(), disneyTab.getTitle(), i, newTabs.size(), defaultBehavior, tabsDrawableIconHeight, tabsDrawableIconWidth);
                    super.addTab(tab, i == 0);
                } else {
                    addTab(tab, disneyTab.getIcon(), disneyTab.getTitle(), i, newTabs.size(), defaultBehavior, tabsDrawableIconHeight, tabsDrawableIconWidth);
                    // A reused tab may already be selected, and its fresh label has the unselected
                    // style, so the selected style is applied again by hand.
                    if (tab.isSelected()) {
                        onTabSelected(tab);
                    }
                }
            }

        } else {
            DLog.e(TAG, "Could not add null list of tabs.");
        }
    }

    /**
     * An icon id of 0 leaves the image view empty and unsized.
     */
    private void addIconToTab(int tabIcon, View tabContent, boolean defaultBehavior, int labelResId, float tabsDrawableIconHeight, float tabsDrawableIconWidth) {

        if (tabIcon != 0) {
            ImageView icon = (ImageView) tabContent.findViewById(R.id.tab_icon);
            icon.setImageDrawable(ContextCompat.getDrawable(getContext(), tabIcon));

            // Only titled tabs get the default size; icon-only tabs carry tab_empty_title and fall
            // through, where an undefined dimension keeps the layout's value, e.g. height 40 px
            // with width undefined sets only the height.
            if ((defaultBehavior && labelResId != R.string.tab_empty_title)) {
                icon.getLayoutParams().width = (int) getResources().getDimension(R.dimen.default_tab_icon_size);
                icon.getLayoutParams().height = (int) getResources().getDimension(R.dimen.default_tab_icon_size);
            } else {
                if (tabsDrawableIconHeight != UNDEFINED_DIMENSION) {
                    icon.getLayoutParams().height = (int) tabsDrawableIconHeight;
                }

                if (tabsDrawableIconWidth != UNDEFINED_DIMENSION) {
                    icon.getLayoutParams().width = (int) tabsDrawableIconWidth;
                }
            }
        }
    }

    /**
     * The label starts with the unselected style, and its text is read back after setText so the
     * description holds the resolved string, not the id.
     */
    private void addTitleToTab(int tabLabel, View tabContent, ContentDescriptionBuilder descriptionBuilder) {

        if (tabLabel != 0) {
            TextView label = (TextView) tabContent.findViewById(R.id.tab_text);
            label.setText(tabLabel);
            label.setTextAppearance(tabUnselectedStyle);

            // Add a tab label to description builder.
            descriptionBuilder.appendWithSeparator(label.getText().toString());
        }
    }

    private void addTab(TabLayout.Tab tab, int tabIcon, int tabLabel, int tabIndex, int tabCount, boolean defaultBehavior, float tabsDrawableIconHeight, float tabsDrawableIconWidth) {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as parent but not attaching produces suitable layout params;
        // setCustomView does the attaching.
        View tabContent = inflater.inflate(R.layout.disney_tab_with_icon, this, false);

        if (showGrayBar) {
            View bottomLine = tabContent.findViewById(R.id.tablayout_bottom_line);
            if (bottomLine != null) {
                bottomLine.setVisibility(View.VISIBLE);
            }
        }

        // Initialize description builder. Descriptions are converted to String and placed in the
        // tab content description.
        ContentDescriptionBuilder descriptionBuilder = new ContentDescriptionBuilder(getContext());

        tab.setCustomView(tabContent);

        addIconToTab(tabIcon, tabContent, defaultBehavior, tabLabel, tabsDrawableIconHeight, tabsDrawableIconWidth);
        addTitleToTab(tabLabel, tabContent, descriptionBuilder);

        // Add a tab position to description builder.
        descriptionBuilder.appendWithSeparator(R.string.accessibility_tab_suffix).appendPosition(tabIndex + 1, tabCount);

        // Set tab description as the content description for the custom view of this tab.
        tab.getCustomView().setContentDescription(descriptionBuilder.toString());

        // The parent is the tab's own view; clearing its padding lets the custom content fill it.
        if(tab.getCustomView().getParent() != null) {
            ((View) tab.getCustomView().getParent()).setPadding(0, 0, 0, 0);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // In edit mode the styles stay 0 and no listener is registered, so selection does not
        // restyle labels there.
        if (!isInEditMode()) {

            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.disneyTabLayout, defStyleAttr, 0);

            tabSelectedStyle = array.getResourceId(R.styleable.disneyTabLayout_tab_selected_style, R.style.TabsTextAppearance);
            tabUnselectedStyle = array.getResourceId(R.styleable.disneyTabLayout_tab_unselected_style, R.style.TabsTextAppearance);
            showGrayBar = array.getBoolean(R.styleable.disneyTabLayout_tab_show_gray_bar, false);
            array.recycle();

            // Registering itself is what makes the onTabSelected and onTabUnselected restyling
            // below happen.
            addOnTabSelectedListener(this);
        }
    }

    @Override
    public void onTabSelected(Tab tab) {
        // The cast assumes the custom view comes from disney_tab_with_icon, which addTab always
        // inflates.
        if (tab.getCustomView() != null) {
            ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextAppearance(tabSelectedStyle);
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {
        if (tab.getCustomView() != null) {
            ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextAppearance(tabUnselectedStyle);
        }
    }

    @Override
    public void onTabReselected(Tab tab) {}

    /**
     * Affects only later styling; labels already shown keep their appearance until their next
     * selection change.
     */
    public void setTabSelectedStyle(int tabSelectedStyle) {
        this.tabSelectedStyle = tabSelectedStyle;
    }

    public void setTabUnselectedStyle(int tabUnselectedStyle) {
        this.tabUnselectedStyle = tabUnselectedStyle;
    }
}
