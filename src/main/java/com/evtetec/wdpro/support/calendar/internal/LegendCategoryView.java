/*
 * Builds one legend entry. It inflates a layout holding a colored box and several text slots,
 * paints the box from the category, and fills only the slots that the chosen text style number
 * calls for. The category's information object is kept so a parent can match this entry against a
 * selected category. The parent then calls selectBox, whose selected state drives the box
 * background. Only the three-argument constructor taking a CalendarCategory builds a usable view;
 * the standard constructors throw, so this view cannot come from a layout file.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.util.ViewUtil;

/**
 * View to display the legend based on a calendar category
 */
public class LegendCategoryView extends LinearLayout {

    /**
     * Message for the exception thrown by each standard constructor, after super has run.
     */
    private static final String USE_CUSTOM_CONSTRUCTOR = "Use the custom constructor";
    /**
     * Set once in initView and only read afterwards; LegendView compares it with equals to decide
     * which entry shows as selected.
     */
    private CalendarCategoryInformation calendarCategoryInformation;

    public LegendCategoryView(Context context) {
        super(context);
        throw new UnsupportedOperationException(USE_CUSTOM_CONSTRUCTOR);
    }

    public LegendCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        throw new UnsupportedOperationException(USE_CUSTOM_CONSTRUCTOR);
    }

    public LegendCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        throw new UnsupportedOperationException(USE_CUSTOM_CONSTRUCTOR);
    }

    /**
     * Create a new {@link LegendCategoryView#LegendCategoryView(Context, CalendarCategory, int)} with the given {@code category}
     * containing Calendar Category Data and the {@code textStyle} which indicates how the category and price information
     * will be displayed
     *
     * @param context
     * @param category
     * @param textStyle which fills the different parts of the view
     */
    public LegendCategoryView(Context context, CalendarCategory category, int textStyle) {
        super(context);
        initView(category, textStyle);
    }

    private void initView(CalendarCategory category, int textStyle) {
        // Attaches the inflated children directly to this view, so the findViewById calls below
        // search among them.
        LayoutInflater.from(getContext()).inflate(R.layout.legend_category_layout, this, true);
        TextView sideText = (TextView) findViewById(R.id.side_text);
        TextView topText = (TextView) findViewById(R.id.top_text);
        TextView bottomText = (TextView) findViewById(R.id.bottom_text);
        TextView bottomCenteredText = (TextView) findViewById(R.id.bottom_centered_text);
        RelativeLayout categoryLayout = (RelativeLayout) findViewById(R.id.layout_legend_category);

        calendarCategoryInformation = category.getCalendarCategoryInformation();
        String text = calendarCategoryInformation.getCategoryName();
        // The price may be null. Styles 4, 5 and 6 check for that and fall back to the name or
        // skip the price; style 3 sets it without a check.
        SpannableString formattedPrice = calendarCategoryInformation.getLegendFormattedPrice();

        setupBoxBackground(category);

        // Default Layout parameters, should be 1f for weight
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));

        // Each style turns on only the slots it fills, and the other slots keep the visibility the
        // layout gives them. For example, style 4 with a null price shows the category name in the
        // bottom slot in the light style, and with a price it shows the price there in the bold
        // style instead. Any number outside 1 to 7 throws.
        switch (textStyle) {
            case 1:
                sideText.setVisibility(VISIBLE);
                sideText.setText(text);
                ViewUtil.setTextAppearance(sideText, R.style.TWDCFont_Heavy_B1_D);
                break;
            case 2:
                sideText.setVisibility(VISIBLE);
                sideText.setText(text);
                ViewUtil.setTextAppearance(sideText, R.style.TWDCFont_Heavy_B1_D_Bold);
                break;
            case 3:
                sideText.setVisibility(VISIBLE);
                sideText.setText(formattedPrice);
                ViewUtil.setTextAppearance(sideText, R.style.TWDCFont_Roman_B1_Black);
                // Style 3 shows the price beside the box and the name above it, leaving the top
                // slot with its layout text appearance.
                topText.setVisibility(VISIBLE);
                topText.setText(text);
                break;
            case 4:
                bottomText.setVisibility(VISIBLE);
                if (formattedPrice != null) {
                    bottomText.setText(formattedPrice);
                    ViewUtil.setTextAppearance(bottomText, R.style.TWDCFont_Heavy_B1_D_Bold);
                } else {
                    bottomText.setText(text);
                    ViewUtil.setTextAppearance(bottomText, R.style.TWDCFont_Light_C2_D_Bold);
                }
                break;
            case 5:
                bottomCenteredText.setVisibility(VISIBLE);
                if (formattedPrice != null) {
                    bottomCenteredText.setText(formattedPrice);
                    ViewUtil.setTextAppearance(bottomCenteredText, R.style.TWDCFont_Heavy_B1_D_Bold);
                } else {
                    bottomCenteredText.setText(text);
                    ViewUtil.setTextAppearance(bottomCenteredText, R.style.TWDCFont_Light_C2_D_Bold);
                }
                break;
            // Style 6 always shows the name beside the box and adds the price under it only when a
            // price exists.
            case 6:
                sideText.setVisibility(VISIBLE);
                sideText.setText(text);
                ViewUtil.setTextAppearance(sideText, R.style.TWDCFont_Heavy_B1_D);
                if (formattedPrice != null) {
                    ViewUtil.setTextAppearance(bottomText, R.style.TWDCFont_Light_C2_D);
                    bottomText.setVisibility(VISIBLE);
                    bottomText.setText(formattedPrice);
                }
                break;
            case 7:
                sideText.setVisibility(VISIBLE);
                // Only style 7 reads the name as HTML markup, in legacy mode, so tags in the name
                // render as formatting here.
                sideText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                ViewUtil.setTextAppearance(sideText, R.style.TWDCFont_Light_B3);
                categoryLayout.setGravity(Gravity.START);
                // Replaces the default parameters with zero width and weight 1. Entries sharing a
                // row then split its width equally instead of sizing to their text.
                setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                break;
            default:
                throw new UnsupportedOperationException("The textStyleCategory is not valid");
        }

        setOrientation(LinearLayout.HORIZONTAL);

    }

    /**
     * Chooses between a color and another resource. For a color, a state list is built from two
     * drawables: the box drawable made from that color with the selected-date stroke width, and a
     * flat fill of the same color. Any other resource is set directly as the background.
     */
    private void setupBoxBackground(CalendarCategory category) {
        View box = findViewById(R.id.box);
        int background = category.getBoxBackground();

        if (DisneyCalendarUtils.isColorResource(getContext(), background)) {
            // get color of background resource
            Drawable boxDrawable = ViewUtil.getDrawableBox(getContext(), background, background,
                    R.dimen.calendar_month_selected_date_stroke_width);
            Drawable boxNotSelectedDrawable = new ColorDrawable(ContextCompat.getColor(getContext(),
                    background));

            StateListDrawable drawable = ViewUtil.makeStateListDrawable(boxDrawable, boxNotSelectedDrawable);

            box.setBackground(drawable);

        } else {
            box.setBackgroundResource(background);
        }
    }

    /**
     * Return the category information shown by this view
     *
     * @return the {@link CalendarCategoryInformation} of the category
     */
    public CalendarCategoryInformation getCalendarCategoryInformation() {
        return calendarCategoryInformation;
    }

    /**
     * Mark the {@code box} of this category as selected
     *
     * @param selected
     */
    public void selectBox(boolean selected) {
        // Expects the box in the inflated layout to be a FrameLayout. Setting its selected state
        // lets a state list background change how the box is drawn.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.box);
        frameLayout.setSelected(selected);
    }
}
