/*
 * Holds a month-grid cell whose root view must be a MonthCellView, and forwards binding to it. The
 * two-argument bind shows plain text only: no preview or description, disabled and not selectable.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;

public class DayViewHolder extends RecyclerView.ViewHolder {

    public final MonthCellView monthCellView;
    public final TextView dayTextView;

    void bind(String dayText, MonthCellViewStyle cellStyle) {
        bind(dayText, null, null, true, cellStyle, false);
    }

    void bind(String dayText, String dayPreviewText, String dayDescription, boolean disabled, MonthCellViewStyle cellStyle, boolean selectable) {
        monthCellView.bind(dayText, dayPreviewText, dayDescription, disabled, cellStyle, selectable);
    }

    public DayViewHolder(View itemView) {
        super(itemView);
        monthCellView = (MonthCellView) itemView;
        dayTextView = (TextView) itemView.findViewById(R.id.month_cell_text_view);
    }
}
