/*
 * Builds a labelled block of filter buttons for one FilterGroup and keeps the group title, checked
 * state, accessibility text and expand/collapse toggle in step with user input. setFilterGroup,
 * setSelectedFilters and optionally setSelectionMode are set first. Then setItems or
 * setItemsByGroup inflates one button per FilterItem into an ExpandableFlowLayout and records it
 * in a button list. A usePillStyle flag, fixed at construction, picks the button type and which of
 * the two manager classes is created. Check changes and setState calls go back to the caller
 * through FilterCategoryViewListener.
 */
package com.evtetec.wdpro.support.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.utils.CollectionsUtils;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.drawable.FontDrawable;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.evtetec.wdpro.support.views.DebouncedOnClickListener;
import com.evtetec.wdpro.support.views.ExpandableFlowLayout;
import com.evtetec.wdpro.support.widget.CheckableButton;
import com.evtetec.wdpro.support.widget.DrawerPillButton;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * View used to generate buttons or pills for the filter categories.
 * 
 */
public class FilterCategoryView extends LinearLayout {

  /**
   * Callbacks to the owner of this view; a null listener is allowed and every call site checks for
   * it.
   */
  public interface FilterCategoryViewListener {

    /**
     * Called at the end of every setState call, after the flow layout has been toggled and the
     * toggle label updated.
     */
    void onChangeState(ViewState state);

    /**
     * Called from each button's checked-change listener, after the group title has been refreshed.
     */
    void onItemChecked(FilterItem item, boolean isChecked);
  }

  /**
   * SINGLE makes the active manager install a click listener that clears every other button;
   * MULTIPLE leaves buttons independent.
   */
  public enum SelectionMode {

    SINGLE,
    MULTIPLE
  }

  /**
   * NOT_EXPANDABLE forces the flow layout open and hides the toggle; EXPANDED and COLLAPSED open
   * or close the layout and relabel the toggle.
   */
  public enum ViewState {

    NOT_EXPANDABLE,
    EXPANDED,
    COLLAPSED
  }

  /**
   * Enforces single selection among checkableButtonList; it reads the outer list and selectionMode
   * directly, so it works on whatever buttons are in the list when init runs.
   */
  private final class CheckableButtonManager {

    private final OnClickListener onClickListener = fetchOnClickListener();

    /**
     * On a click, every button in checkableButtonList except the clicked one is unchecked; the
     * clicked button keeps the state its own click gave it.
     */
    private OnClickListener fetchOnClickListener() {
      return new OnClickListener() {

        @Override
        public void onClick(View v) {
          CheckableButton clickedButton = (CheckableButton) v;
          for (CheckableButton button : checkableButtonList) {
            if (button != clickedButton) {
              button.setChecked(false);
            }
          }
        }
      };
    }

    public void clearSelection() {
      for (CheckableButton button : checkableButtonList) {
        button.setChecked(false);
      }
    }

    /**
     * Resets listeners first so that going from SINGLE back to MULTIPLE removes the exclusive
     * listener; only SINGLE installs it again. It must run after the list is filled, which
     * setItems, setItemsByGroup and setSelectionMode each ensure by calling it.
     */
    public void init() {
      for (CheckableButton button : checkableButtonList) {
        button.setOnClickListener(null);
        button.setTypeface(DisneyFonts.getTWDCFontHeavyTypeface(getContext()));
      }

      if (selectionMode == SelectionMode.SINGLE) {
        for (CheckableButton button : checkableButtonList) {
          if (button == null) {
            continue;
          }
          button.setOnClickListener(onClickListener);
        }
      }
    }
  }

  /**
   * Pill counterpart of CheckableButtonManager; it uses selected state instead of checked state
   * and handles clicks through onDebouncedClick.
   */
  private final class PillButtonManager {

    private final DebouncedOnClickListener onClickListener = fetchDebouncedOnClickListener();

    private DebouncedOnClickListener fetchDebouncedOnClickListener() {
      return new DebouncedOnClickListener() {

        @Override
        public void onDebouncedClick(View v) {
          DrawerPillButton clickedButton = (DrawerPillButton) v;
          for (DrawerPillButton button : drawerPillButtonList) {
            if (button != clickedButton) {
              button.setSelected(false);
            }
          }
        }
      };
    }

    public void clearSelection() {
      for (DrawerPillButton button : drawerPillButtonList) {
        button.setSelected(false);
      }
    }

    /**
     * Like CheckableButtonManager.init, listeners are cleared and then set only in SINGLE mode,
     * but the typeface is not changed.
     */
    public void init() {
      for (DrawerPillButton button : drawerPillButtonList) {
        button.setOnClickListener(null);
      }

      if (selectionMode == SelectionMode.SINGLE) {
        for (DrawerPillButton button : drawerPillButtonList) {
          if (button == null) {
            continue;
          }
          button.setOnClickListener(onClickListener);
        }
      }
    }
  }

  /**
   * Delay in milliseconds before the toggle button's content description is rewritten after a
   * state change.
   */
  private static final int CONTENT_DESC_DELAY_FULL_MS = 1000;

  private final List<CheckableButton> checkableButtonList = Lists.newArrayList();
  private final List<DrawerPillButton> drawerPillButtonList = Lists.newArrayList();
  /**
   * Every item shown, in display order. Accessibility text uses it to compute each button's "n of
   * total" position, so it must be filled before buttons are created.
   */
  private final List<FilterItem> filterItems = Lists.newArrayList();

  /**
   * Only the manager that matches usePillStyle is created in init; the other stays null, so every
   * call is routed through usePillStyle.
   */
  private CheckableButtonManager buttonManager;
  private PillButtonManager pillButtonManager;

  /**
   * Field initializers run after the super constructor, so getContext() is already set here. These
   * defaults are used until setCollapseExpandTextAndIcon replaces them.
   */
  private String collapseText = getContext().getString(R.string.filter_collapse_text_default);
  private String collapseIcon = getContext().getString(R.string.filter_collapse_icon_default);
  private String expandText = getContext().getString(R.string.filter_expand_text_default);
  private String expandIcon = getContext().getString(R.string.filter_expand_icon_default);

  private LayoutInflater inflater;
  private SelectionMode selectionMode;
  private FilterGroup filterGroup;
  private ViewState state;
  /**
   * Read only while buttons are created, to set their initial checked or selected state; changing
   * it later does not update existing buttons.
   */
  private Collection<FilterItem> selectedFilters;
  private FilterCategoryViewListener listener;

  // Controls the fast filter button or the default style of filters
  private boolean usePillStyle = false;

  // Views
  private TextView txtGroupName;
  private TextView txtToggleButton;
  private ExpandableFlowLayout expandableFlowLayout;

  public FilterCategoryView(final Context context) {
    super(context);
    init();
  }

  public FilterCategoryView(final Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * usePillStyle is assigned before init() because init uses it to choose the manager; the field
   * initializer false has already run at this point.
   */
  public FilterCategoryView(Context context, boolean usePillStyle ) {
    super(context);
    this.usePillStyle = usePillStyle;
    init();
  }

  /**
   * Lists.transform gives a lazy view, so the buttons are created and added to the flow layout
   * when addAll copies the view, one per item. A null or empty list adds nothing.
   */
  private void addFiltersToLayout(List<FilterItem> filters) {
    if (!CollectionsUtils.isNullOrEmpty(filters)) {
      if (usePillStyle) {
        final List<DrawerPillButton> potentialDrawerPillButtons = Lists.transform(filters, filterItem ->
                createFilterItemViewWithPillButton(filterItem));
        drawerPillButtonList.addAll(potentialDrawerPillButtons);
      } else {
        final List<CheckableButton> potentialCheckableButtons = Lists.transform(filters, filterItem ->
                createFilterItemView(filterItem));
        checkableButtonList.addAll(potentialCheckableButtons);
      }
    }
  }

  /**
   * The plural form is chosen by the button count. For example, a group with 4 buttons uses the
   * plural string with the current title text and 4.
   */
  private void addGroupContentDescription() {
    final String groupContentDescription = usePillStyle ? getResources().getQuantityString(R.plurals.accessibility_filter_group_title,
            drawerPillButtonList.size(), txtGroupName.getText().toString(), drawerPillButtonList.size())
            : getResources().getQuantityString(R.plurals.accessibility_filter_group_title,
                    checkableButtonList.size(), txtGroupName.getText().toString(), checkableButtonList.size());
    txtGroupName.setContentDescription(groupContentDescription);
  }

  /**
   * Inflated without attaching and then added to the flow layout by hand, so each button appears
   * in the order its item is processed.
   */
  private CheckableButton createFilterItemView(final FilterItem filterItem) {
    final CheckableButton filterItemView =
        (CheckableButton) inflater.inflate(R.layout.item_filter_button, expandableFlowLayout, false);
    filterItemView.setText(filterItem.getValue());
    // selectedFilters should be set before this runs, or every button starts unchecked.
    filterItemView.setChecked(selectedFilters != null && selectedFilters.contains(filterItem));
    setFormattedContentDescription(filterItemView, filterItem);
    // On each toggle this refreshes the title, notifies the listener, announces the new state and
    // then rebuilds the content description so it shows the new checked value.
    filterItemView.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (usePillStyle) {
        refreshSubgroupTitleForPillButton();
      } else {
        refreshSubgroupTitle();
      }

      if (listener != null) {
        listener.onItemChecked(filterItem, isChecked);
      }
      // Announce selected or unselected.
      buttonView.announceForAccessibility(isChecked ? getResources().getString(R.string.accessibility_selected) :
              getResources().getString(R.string.accessibility_unselected));
      setFormattedContentDescription((CheckableButton) buttonView, filterItem);
    });
    expandableFlowLayout.addView(filterItemView);

    return filterItemView;
  }

  /**
   * Pill version of createFilterItemView; checkable mode is turned on before the initial selected
   * state is applied.
   */
  private DrawerPillButton createFilterItemViewWithPillButton(final FilterItem filterItem) {
    final DrawerPillButton filterItemView
            = (DrawerPillButton) inflater.inflate(R.layout.item_fast_filter_button, expandableFlowLayout, false);
    filterItemView.enableCheckableMode(true);
    filterItemView.setText(filterItem.getValue());
    filterItemView.setSelected(selectedFilters != null && selectedFilters.contains(filterItem));
    setFormattedContentDescription(filterItemView, filterItem);

    filterItemView.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (usePillStyle) {
        refreshSubgroupTitleForPillButton();
      } else {
        refreshSubgroupTitle();
      }

      if (listener != null) {
        listener.onItemChecked(filterItem, isChecked);
      }
      // Announce selected or unselected.
      buttonView.announceForAccessibility(isChecked ? getResources().getString(R.string.accessibility_selected) :
              getResources().getString(R.string.accessibility_unselected));
      setFormattedContentDescription((DrawerPillButton) buttonView, filterItem);
    });

    expandableFlowLayout.addView(filterItemView);

    return filterItemView;
  }


  /**
   * Inflates the shared layout into this view, looks up its children and wires the toggle;
   * selection mode defaults to MULTIPLE.
   */
  private void init() {
    inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.item_filter_radio, this, true);

    if (usePillStyle) {
      pillButtonManager = new PillButtonManager();
    } else {
      buttonManager = new CheckableButtonManager();
    }

    selectionMode = SelectionMode.MULTIPLE;

    txtGroupName = (TextView) findViewById(R.id.group_header);
    txtToggleButton = (TextView) findViewById(R.id.more_options_tv);

    expandableFlowLayout = (ExpandableFlowLayout) findViewById(R.id.options_layout);

    // Clicks decide from the layout's own expanded flag rather than the state field and always
    // animate.
    txtToggleButton.setOnClickListener(v -> {
      if (expandableFlowLayout.isExpanded()) {
          setState(ViewState.COLLAPSED, true);
      } else {
          setState(ViewState.EXPANDED, true);
      }
    });

    // After each layout pass, hides the toggle if the flow layout has nothing to collapse. The
    // change is posted so it runs after the current pass. This listener never makes the toggle
    // visible again; showToggleButton does that.
    final OnLayoutChangeListener onLayoutChangeListener = (view, left, top, right, bottom,
        oldLeft, oldTop, oldRight, oldBottom) -> {
      if (!expandableFlowLayout.isExpandable()) {
        txtToggleButton.post(() -> txtToggleButton.setVisibility(View.GONE));
      }
    };
    expandableFlowLayout.addOnLayoutChangeListener(onLayoutChangeListener);
  }

  /**
   * Counts checked buttons. For example, 2 checked gives the counter format with the group title
   * and 2, and 0 shows the bare title. filterGroup must already be set.
   */
  private void refreshSubgroupTitle() {

    final int selectedButtons = FluentIterable.from(checkableButtonList)
        .filter(CheckableButton::isChecked)
        .size();

    if (selectedButtons > 0) {
      txtGroupName.setText(getContext().getString(R.string.filter_group_counter,
              filterGroup.getGroupTitle(), selectedButtons));
    } else {
       txtGroupName.setText(filterGroup.getGroupTitle());
    }
  }

  /**
   * Pill style always uses the no-counter format, whatever the selection.
   */
  private void refreshSubgroupTitleForPillButton() {
    txtGroupName.setText(getContext().getString(R.string.filter_group_no_counter,
            filterGroup.getGroupTitle()));
  }

  /**
   * Builds "value, state, position" text. The position comes from filterItems.indexOf plus 1, so
   * the third of five items reads 3 of 5. An item missing from filterItems gives 0, and a
   * duplicate item gets the position of its first copy.
   */
  private void setFormattedContentDescription(final DrawerPillButton button, final FilterItem item) {
    AccessibilityUtil.addButtonSuffix(button, new ContentDescriptionBuilder(getContext())
            .appendWithSeparator(item.getValue())
            .appendWithSeparator(button.isSelected()
                    ? getResources().getString(R.string.accessibility_selected) : getResources().getString(R.string.letter_split))
            .appendWithSeparator(getResources().getString(R.string.accessibility_filter_items_counter,
                    filterItems.indexOf(item)+1, filterItems.size())).toString());
  }

  private void setFormattedContentDescription(final CheckableButton button, final FilterItem item) {
    AccessibilityUtil.addButtonSuffix(button, new ContentDescriptionBuilder(getContext())
            .appendWithSeparator(item.getValue())
            .appendWithSeparator(button.isChecked()
                    ? getResources().getString(R.string.accessibility_selected) : getResources().getString(R.string.letter_split))
            .appendWithSeparator(getResources().getString(R.string.accessibility_filter_items_counter,
                    filterItems.indexOf(item)+1, filterItems.size())).toString());
  }

  /**
   * Clears the visual state only; it goes through the same button state setters as user input.
   */
  public void clearSelection() {
    if (usePillStyle) {
      pillButtonManager.clearSelection();
    } else {
      buttonManager.clearSelection();
    }
  }

  public FilterGroup getFilterGroup() {
    return filterGroup;
  }

  /**
   * Returns the view state.
   * 
   * @return state - {@link ViewState}
   */
  public ViewState getState() {
    return state;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  /**
   * A null argument keeps the current value. The toggle is redrawn right away only when state is
   * EXPANDED or COLLAPSED; otherwise the new values take effect at the next setState.
   */
  public void setCollapseExpandTextAndIcon(String collapseText, String collapseIcon, String expandText, String expandIcon){

    if (collapseText != null) {
      this.collapseText = collapseText;
    }
    if (expandText != null) {
      this.expandText = expandText;
    }
    if (collapseIcon != null) {
      this.collapseIcon = collapseIcon;
    }
    if (expandIcon != null) {
      this.expandIcon = expandIcon;
    }

      Context context = getContext();

      final int FONT_ID = R.font.peptasia;
      final int FONT_COLOR = R.color.show_more_filter;

      if (state == ViewState.EXPANDED) {
          txtToggleButton.setText(this.collapseText);
          Drawable drawableHeart = new FontDrawable(context, FONT_ID, ViewUtil.convertIconString(this.collapseIcon), 18, FONT_COLOR);
          txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(drawableHeart, null, null, null);
      } else if (state == ViewState.COLLAPSED) {
          txtToggleButton.setText(this.expandText);
          Drawable drawableHeart =  new FontDrawable(context, FONT_ID, ViewUtil.convertIconString(this.expandIcon), 18, FONT_COLOR);
          txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(drawableHeart, null, null, null);
      }
  }

  /**
   * Must be called before setItems or setItemsByGroup, because both read the group title through
   * filterGroup.
   */
  public void setFilterGroup(final FilterGroup filterGroup) {
    Preconditions.checkNotNull(filterGroup, "Filter Group should not be null.");

    this.filterGroup = filterGroup;
  }

  /**
   * Set the filter items to be shown in this category, fill all filters on the filters container.
   * 
   * @param filters - {@link List} of {@link FilterItem}
   */
  public void setItems(final List<FilterItem> filters) {
    // filterItems is filled completely before any button is created, so each button's position
    // text can see the full count.
    filterItems.clear();
    filterItems.addAll(filters);
    if (usePillStyle) {
      drawerPillButtonList.clear();
      for (final FilterItem filterItem : filters) {
        drawerPillButtonList.add(createFilterItemViewWithPillButton(filterItem));

        // fill the button list each filter item that is added
      }
    } else {
      checkableButtonList.clear();
      for (final FilterItem filterItem : filters) {
        checkableButtonList.add(createFilterItemView(filterItem));

        // fill the button list each filter item that is added
      }
    }
    // The manager is initialised after the list is filled so that SINGLE mode listeners reach
    // every new button.
    if (usePillStyle) {
      pillButtonManager.init();
      refreshSubgroupTitleForPillButton();
    } else {
      buttonManager.init();
      refreshSubgroupTitle();
    }
    addGroupContentDescription();

  }

  /**
   * @param categoryFilters - {@link Map} of sub category name to its {@link FilterItem}s
   */
  public void setItemsByGroup(final Map<String, List<FilterItem>> categoryFilters) {
      // Only the button list for the active style is reset.
      if (usePillStyle) {
        drawerPillButtonList.clear();
      } else {
        checkableButtonList.clear();
      }

    filterItems.clear();

    final String mainGroup = filterGroup.getGroupTitle();

    // Builds display order: the main group's items are moved to the front and the others are
    // appended in map iteration order. This matches the layout built below, where the main group
    // comes first and then each subcategory label with its items.
    for (Entry<String, List<FilterItem>> entry : categoryFilters.entrySet()) {
      final List<FilterItem> list = entry.getValue();
      if (!CollectionsUtils.isNullOrEmpty(list)) {
        if (!entry.getKey().equals(mainGroup)) {
          filterItems.addAll(list);
        } else {
          filterItems.addAll(0, list);
        }
      }
    }

    // A missing or empty main group entry returns null or an empty list, which addFiltersToLayout
    // skips.
    addFiltersToLayout(categoryFilters.get(mainGroup));

    for (Entry<String, List<FilterItem>> entry : categoryFilters.entrySet()) {
      final String subCategoryName = entry.getKey();
      if (!subCategoryName.equals(mainGroup)) {
        final TextView subCategoryLabel =
            (TextView) inflater.inflate(R.layout.item_filter_subcategory, expandableFlowLayout,
                false);
        subCategoryLabel.setText(subCategoryName);
        expandableFlowLayout.addView(subCategoryLabel);

        // Only the first subcategory not listed in the group's visible subcategories becomes the
        // collapse point. After it is set, isCollapsibleByView stops later labels from replacing
        // it.
        if (!expandableFlowLayout.isCollapsibleByView() &&
                !filterGroup.getVisibleSubCategories().contains(subCategoryName)) {
          expandableFlowLayout.setFirstCollapsibleView(subCategoryLabel);
        }

        // A subcategory with an empty list still gets its label, with no buttons after it.
        addFiltersToLayout(entry.getValue());
      }
    }
    
    if (usePillStyle) {
      pillButtonManager.init();
      refreshSubgroupTitleForPillButton();
    } else {
      buttonManager.init();
      refreshSubgroupTitle();
    }
    addGroupContentDescription();
  }

  /**
   * Sets the listener for the filter events.
   * 
   * @param filterCategoryViewListener - {@link FilterCategoryViewListener}
   */
  public void setListener(FilterCategoryViewListener filterCategoryViewListener) {
    this.listener = filterCategoryViewListener;
  }

  /**
   * SetUp the numbers of not collapsible lines which will remain visible when collapsing state is
   * executed.
   */
  public void setNotCollapsibleLines(Integer notCollapsibleLines) {
    expandableFlowLayout.setNotCollapsibleLines(notCollapsibleLines);
  }

  /**
   * The collection reference is stored as given and is checked with contains() for each new
   * button.
   */
  public void setSelectedFilters(Collection<FilterItem> selectedItems) {
    this.selectedFilters = selectedItems;

  }

  /**
   * Set the view selection mode, if is {@link SelectionMode#SINGLE} each time
   * an item is checked, another one (different from this) will be deselected.
   * 
   * @param selectionMode - {@link SelectionMode}
   */
  public void setSelectionMode(SelectionMode selectionMode) {
    // The manager is re-initialised right away, so the mode can change before or after items are
    // loaded.
    this.selectionMode = selectionMode;
    if (usePillStyle) {
      pillButtonManager.init();
    } else {
      buttonManager.init();
    }
  }

  public void showToggleButton(boolean show) {
    txtToggleButton.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * Sets the states: NOT_EXPANDABLE, COLLAPSED and EXPANDED.
   * The not collapsible lines before the view is collapsed can be set using the setNotCollapsibleLines method.
   *
   * @param state - {@link ViewState}
   */
  public void setState(ViewState state) {
      setState(state, false);
  }

  /**
   * state must not be null, because a switch on a null enum throws NullPointerException. The
   * layout is toggled only when its expanded flag differs from the target, so repeating the same
   * state does not toggle it back.
   */
  public void setState(ViewState state, boolean withAnimation) {
    this.state = state;

    switch (state) {

      case EXPANDED:
          if(usePillStyle) {
              txtToggleButton.setText(collapseText);
              Drawable drawableHeart = new FontDrawable(getContext(), R.font.peptasia, ViewUtil.convertIconString(collapseIcon), 18, R.color.show_more_filter);
              txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(drawableHeart,null,null ,null);
              float fontSize = getResources().getDimension(R.dimen.font_size_12);
              txtToggleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
          } else {
              // The non-pill EXPANDED label uses a fixed string and drawable instead of
              // collapseText and collapseIcon.
              txtToggleButton.setText(R.string.filter_less_options);
              txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.minus_icon, 0, 0, 0);
          }

        if (!expandableFlowLayout.isExpanded()) {
          expandableFlowLayout.toggle(withAnimation);
        }
        break;

      case COLLAPSED:
          if(usePillStyle) {
              txtToggleButton.setText(expandText);
              Drawable drawableHeart = new FontDrawable(getContext(), R.font.peptasia, ViewUtil.convertIconString(expandIcon), 18, R.color.show_more_filter);
              txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(drawableHeart,null,null ,null);
              float fontSize = getResources().getDimension(R.dimen.font_size_12);
              txtToggleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
          } else {
              txtToggleButton.setText(expandText);
              txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(new FontDrawable(getContext(), R.font.peptasia, ViewUtil.convertIconString(expandIcon), 18, R.color.show_more_filter), null, null, null);
          }

        if (expandableFlowLayout.isExpanded()) {
          expandableFlowLayout.toggle(withAnimation);
        }

        break;

      // Opens the layout if it is closed so that all items show, then hides the toggle.
      case NOT_EXPANDABLE:
      default:
        if (!expandableFlowLayout.isExpanded()) {
          expandableFlowLayout.toggle(withAnimation);
        }

        txtToggleButton.setVisibility(View.GONE);
        break;
    }

    if (listener != null) {
      listener.onChangeState(state);
    }
    // The lambda captures the state argument, so each post labels the toggle for its own call.
    // COLLAPSED reads as more options, and EXPANDED or NOT_EXPANDABLE read as fewer options.
    txtToggleButton.postDelayed(() ->
      AccessibilityUtil.addButtonSuffix(txtToggleButton, new ContentDescriptionBuilder(getContext())
                .appendWithSeparator(ViewState.COLLAPSED.equals(state)
                        ? getResources().getString(R.string.accessibility_filter_more_options)
                        : getResources().getString(R.string.accessibility_filter_fewer_options)).toString()),
            CONTENT_DESC_DELAY_FULL_MS);
  }

}
