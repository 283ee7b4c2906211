/*
 * Shows a bordered message card with a title and a description, inflated from a layout into this
 * view when it is constructed.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.ViewUtil;

class CalendarMessageView extends RelativeLayout {

    private TextView titleTextView;
    private TextView descriptionTextView;

    public CalendarMessageView(Context context) {
        super(context);

        init();
    }

    private void init() {
        // Inflating with attachToRoot true adds the layout to this view and returns this view, so
        // the lookups below search it; the setters depend on those lookups having already run.
        RelativeLayout view = (RelativeLayout)(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.calendar_message_view, this, true);

        this.titleTextView = (TextView) view.findViewById(R.id.calendar_message_title);
        this.descriptionTextView = (TextView) view.findViewById(R.id.calendar_message_description);
        ViewUtil.setBorder(getContext(), this, R.dimen.calendar_month_border_width, R.color.calendar_border_color, R.dimen.button_radius);
    }

    public void setDescription(String description) {
        descriptionTextView.setText(description);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }
}
