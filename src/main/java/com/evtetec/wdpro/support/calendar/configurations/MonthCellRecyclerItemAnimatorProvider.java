/*
 * Interface with a single method returning the RecyclerView item animator used for month cells.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import androidx.recyclerview.widget.RecyclerView;

public interface MonthCellRecyclerItemAnimatorProvider {

    RecyclerView.ItemAnimator getMonthCellRecyclerItemAnimator();

}
