/*
 * A calendar month cell: a ConstraintLayout that inflates a layout holding a TextView and restyles
 * itself from a MonthCellViewStyle on each bind. bind applies changes in a fixed order:
 * visibility, background and selected state first, then the text and its appearance, then
 * accessibility, and last the focus and click flags. Header cells skip the selection, focus and
 * click updates, so they keep whatever those flags were before.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;
import com.evtetec.wdpro.support.util.ViewUtil;

import androidx.annotation.Nullable;
import com.google.common.base.Preconditions;

public class MonthCellView extends ConstraintLayout {

    /**
     * A replacement layout must contain a TextView with id month_cell_text_view.
     */
    private int monthCellViewLayoutResId = R.layout.month_cell_view;

    private TextView monthCellTextView;


    public MonthCellView(final Context context) {
        super(context);

        initialize();
    }

    public MonthCellView(final Context context, int monthCellViewLayoutResId) {
        super(context);
        // Must be assigned before initialize, which inflates whatever id this field holds at that
        // moment.
        this.monthCellViewLayoutResId = monthCellViewLayoutResId;
        initialize();
    }

    public MonthCellView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public MonthCellView(final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }


    private void bindDayTextView(TextView textView, String value, MonthCellViewStyle monthCellViewStyle, boolean selected) {

        textView.setText(value);
        // Sets the visibility of the whole cell, not just the text; INVISIBLE rather than GONE
        // keeps the cell's space in the layout.
        setVisibility(monthCellViewStyle.isVisible() ? VISIBLE : INVISIBLE);
        ViewUtil.setTextAppearance(textView,
                selected ?
                        monthCellViewStyle.getSelectedFontStyle() :
                        monthCellViewStyle.getFontStyle()
        );
    }

    /**
     * The first drawable carries the selection color. When colorSelectedIsBackground is true it is
     * filled with colorSelected and has a white border; otherwise it is filled with defaultColor
     * and bordered with colorSelected. The second drawable is defaultColor with a white border.
     */
    private Drawable getColorBackground(int defaultColor, int colorSelected, boolean colorSelectedIsBackground) {
        return ViewUtil.makeStateListDrawable(
                getColorDrawable(
                        colorSelectedIsBackground ? colorSelected : defaultColor,
                        colorSelectedIsBackground ? Color.WHITE : colorSelected
                ),
                getColorDrawable(defaultColor, Color.WHITE)
        );
    }

    private Drawable getColorDrawable(int colorCode, int borderColor) {
        GradientDrawable drawable = ViewUtil.getDrawableBox(getContext(),
                colorCode,
                borderColor,
                R.dimen.calendar_month_selected_date_stroke_width
        );
        // Takes the view's current size, which is 0 by 0 if this runs before the first layout
        // pass.
        drawable.setSize(getWidth(), getHeight());
        return drawable;
    }


    private void initialize() {
        inflate(getContext(), monthCellViewLayoutResId, this);
        monthCellTextView = findViewById(R.id.month_cell_text_view);
        // Throws a NullPointerException with this message when a custom layout lacks the TextView.
        Preconditions.checkNotNull(monthCellTextView,
                "In the monthCellViewLayoutResId you need to include a TextView with id = month_cell_text_view");
    }

    private void setAccessibility(String dayInWeek,
                                  String dayInMonth,
                                  boolean showDayInWeekLabel,
                                  MonthCellViewStyle monthCellViewStyle,
                                  boolean selected) {

        // Header cells and non-focusable cells are hidden from accessibility services.
        setImportantForAccessibility(!monthCellViewStyle.isFocusable() || monthCellViewStyle.isHeader()
                ? IMPORTANT_FOR_ACCESSIBILITY_NO
                : IMPORTANT_FOR_ACCESSIBILITY_YES);
        if(!monthCellViewStyle.isHeader()){
            // When dayInWeek is empty, the content description is left as it was, not cleared.
            // Otherwise the parts are joined in this order: dayInWeek, then the category name only
            // if showDayInWeekLabel is true, then the spoken price, the suffix and dayInMonth, and
            // finally what getDateSuffix adds from the selectable and selected flags.
            if (!TextUtils.isEmpty(dayInWeek)) {
                ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(getContext())
                        .appendWithSeparator(dayInWeek);

                if (showDayInWeekLabel) {
                    contentDescriptionBuilder.appendWithSeparator(monthCellViewStyle.getCategoryName());
                }

                contentDescriptionBuilder.appendWithSeparator(monthCellViewStyle.getAccessibilityFormattedPrice())
                        .appendWithSeparator(monthCellViewStyle.getAccessibilitySuffix())
                        .appendWithSeparator(dayInMonth);

                DisneyCalendarUtils.getDateSuffix(contentDescriptionBuilder, monthCellViewStyle.isSelectable(), selected);
                setContentDescription(contentDescriptionBuilder.toString());
            }
            setFocusable(monthCellViewStyle.isFocusable());
        }
    }


    private void stylize(final MonthCellViewStyle monthCellViewStyle, boolean selected) {
        setVisibility(monthCellViewStyle.isVisible() ? VISIBLE : INVISIBLE);

        // A background that isColorResource accepts becomes a color state list, and its selection
        // color falls back to white when isColorResource rejects it. Any other background value is
        // loaded as a drawable resource.
        if (DisneyCalendarUtils.isColorResource(this.getContext(), monthCellViewStyle.getBackground())) {
            int selectionColor = DisneyCalendarUtils.isColorResource(this.getContext(), monthCellViewStyle.getSelectionColor()) ?
                    monthCellViewStyle.getSelectionColor() : Color.WHITE;
            setBackground(getColorBackground(monthCellViewStyle.getBackground(), selectionColor, monthCellViewStyle.isSelectionFilled()));
        } else {
            setBackground(ContextCompat.getDrawable(getContext(), monthCellViewStyle.getBackground()));
        }
        // Header cells never change their selected state.
        if(!monthCellViewStyle.isHeader()){
            setSelected(selected);
        }
    }

    public void bind(String dayOfWeek, String day,
                     String dayInMonth, boolean showDateInWeekLabel,
                     final MonthCellViewStyle monthCellViewStyle,
                     boolean selected) {
        // The first string argument becomes the visible text, while the second starts the content
        // description.
        stylize(monthCellViewStyle, selected);
        bindDayTextView(monthCellTextView, dayOfWeek, monthCellViewStyle, selected);
        setAccessibility(day, dayInMonth, showDateInWeekLabel, monthCellViewStyle, selected);
        // Clickability follows isEnabled, not isSelectable, so an enabled style that is not
        // selectable still takes clicks.
        if(!monthCellViewStyle.isHeader()){
            setFocusable(monthCellViewStyle.isFocusable());
            setClickable(monthCellViewStyle.isEnabled());
        }
    }
}
