/*
 * Lays out a legend as a vertical stack: rows of LegendCategoryView entries, then an optional note
 * row. Every style except 7 puts all entries in a single centered row. Style 7 closes the current
 * row and starts a new one each time the row reaches categoriesPerLine entries. As a selection
 * listener, it walks every row and marks an entry selected only when its category information
 * equals the selected one.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.util.ViewUtil;

import java.util.List;

class LegendView extends LinearLayout implements MonthModeRecyclerView.LegendViewSelectionListener {

    private static final String USE_CUSTOM_CONSTRUCTOR = "Use the custom constructor";

    /**
     * The row currently being filled; style 7 replaces it each time a row fills up.
     */
    private LinearLayout categoryContainer;

    public LegendView(Context context) {
        super(context);
        throw new UnsupportedOperationException(USE_CUSTOM_CONSTRUCTOR);
    }

    public LegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        throw new UnsupportedOperationException(USE_CUSTOM_CONSTRUCTOR);
    }

    public LegendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        throw new UnsupportedOperationException(USE_CUSTOM_CONSTRUCTOR);
    }

    /**
     * Create a new {@link LegendView#LegendView(Context, List, int, String, int)} with the given {@code categoryList}
     * containing Calendar Category Data, the {@code textStyle} which indicates how the category and price information
     * will be displayed and an optional {@code note} shown below the categories.
     *
     * @param context
     * @param categoryList
     * @param textStyle which fills the different parts of the view
     * @param note text shown below the categories, if not empty
     * @param categoriesPerLine number of categories on each line
     */
    public LegendView(Context context, List<CalendarCategory> categoryList, int textStyle, String note, int categoriesPerLine) {
        super(context);
        initView(categoryList, textStyle, note, categoriesPerLine);
    }

    private void initView(List<CalendarCategory> categoryList, int textStyle, String note, int categoriesPerLine) {
        setOrientation(LinearLayout.VERTICAL);
        categoryContainer = new LinearLayout(getContext());

        // One parameters object is used for every category row: margins on the left, top and
        // right, none below.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        int margin = getResources().getDimensionPixelSize(R.dimen.margin_normal);
        layoutParams.setMargins(margin, margin, margin, 0);
        categoryContainer.setLayoutParams(layoutParams);
        categoryContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Only this first row is centered; rows started inside the loop keep the default gravity.
        categoryContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        for (CalendarCategory category : categoryList) {
            categoryContainer.addView(new LegendCategoryView(getContext(), category, textStyle));
            // The count is checked right after each add, so with 5 categories and 2 per line the
            // rows hold 2, 2 and 1. A value of zero or below never matches a count of one or more,
            // which leaves all entries in one row.
            if (textStyle == 7 && categoryContainer.getChildCount() == categoriesPerLine) {
                addView(categoryContainer);
                categoryContainer = new LinearLayout(getContext());
                categoryContainer.setLayoutParams(layoutParams);
                categoryContainer.setOrientation(LinearLayout.HORIZONTAL);
            }
        }
        // Adds the last row being filled, holding whatever entries came after the last full row.
        addView(categoryContainer);

        // A null note and an empty note both skip the note row.
        if (!TextUtils.isEmpty(note)) {
            // The note sits in its own horizontal row below the categories, offset by the large
            // margin on the left and top.
            LinearLayout noteView = new LinearLayout(getContext());
            noteView.setOrientation(LinearLayout.HORIZONTAL);

            TextView textView = new TextView(getContext());
            textView.setText(note);
            ViewUtil.setTextAppearance(textView, R.style.TWDCFont_Light_C2_D);
            int padding = getResources().getDimensionPixelSize(R.dimen.calendar_legend_note_padding);
            textView.setPadding(padding, 0, padding, 0);

            noteView.addView(textView);

            int largeMargin = getResources().getDimensionPixelSize(R.dimen.margin_large);

            LinearLayout.LayoutParams noteLayoutParams = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            noteLayoutParams.setMargins(largeMargin, largeMargin, 0, 0);
            noteView.setLayoutParams(noteLayoutParams);

            addView(noteView);
        }
    }

    @Override
    public void onLegendViewSelected(CalendarCategoryInformation calendarCategoryInformation) {
        // Scans every LinearLayout child, both category rows and the note row. A null argument
        // makes selected false for every entry, so it clears the selection everywhere.
        for (int r = 0; r < getChildCount(); r++) {
            if (!(getChildAt(r) instanceof LinearLayout)) {
                continue;
            }
            LinearLayout row = (LinearLayout) getChildAt(r);
            int childCount = row.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Children that are not a LegendCategoryView, such as the note text, are skipped.
                if (!(row.getChildAt(i) instanceof LegendCategoryView)) {
                    continue;
                }
                LegendCategoryView childAt = (LegendCategoryView) row.getChildAt(i);
                // Matching uses equals on the stored information objects, so every entry whose
                // information is equal to the argument is marked selected.
                boolean selected = calendarCategoryInformation != null
                        && childAt.getCalendarCategoryInformation().equals(calendarCategoryInformation);

                childAt.selectBox(selected);
            }
        }
    }
}
