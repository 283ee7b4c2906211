/*
 * Shows forecasted wait times as a horizontal bar chart: a FrameLayout inflates a layout
 * containing a RecyclerView and draws one bar per ForecastedWaitTimeModel. The fluent setters
 * store data and styling in one shared ForecastedWaitTimeAttribute. Nothing is shown until
 * onMeasure records a positive height. After that, updateAdapter builds a new BarChartAdapter
 * whenever the data list differs, sizes the list to that height and can scroll to the first
 * enabled item. Holders read the shared attribute object each time they bind, so style changes
 * reach a bar the next time it is bound.
 */
package com.evtetec.wdpro.support.chart

import android.content.Context
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.R

class ForecastedWaitTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The same instance is passed to every adapter and holder, so the setters change what later
     * binds read.
     */
    private val attr = ForecastedWaitTimeAttribute()
    private var data: List<ForecastedWaitTimeModel>? = null
    /**
     * This stays zero until the first measure pass, and while it is zero updateAdapter builds no
     * adapter.
     */
    private var desiredHeight: Int = 0
    private var adapter: BarChartAdapter? = null
    private var forecastedRecyclerView: RecyclerView? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        attr.parseAttributes(context, attrs)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_forecasted_waittime, this)
    }

    private fun updateAdapter() {
        if (desiredHeight > 0) {
            // Lists are compared with equals, so a new list with equal contents keeps the old
            // adapter and only rebinds it. With no adapter and null data, null != null is false,
            // so nothing is built.
            if (adapter?.data != data) {
                forecastedRecyclerView = findViewById(R.id.rvList)

                adapter = BarChartAdapter(data, desiredHeight, attr)
                forecastedRecyclerView?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                forecastedRecyclerView?.adapter = adapter
                forecastedRecyclerView?.visibility = View.VISIBLE
                // The list takes the full measured height, which is also handed to each holder.
                forecastedRecyclerView?.layoutParams?.height = desiredHeight
                updateScroll()
                // Returning skips notifyDataSetChanged, since a freshly set adapter binds all its
                // items anyway.
                return
            }
        }
        adapter?.notifyDataSetChanged()
    }

    @Synchronized
    private fun updateScroll() {
        if (attr.autoScrollEnabled && (adapter?.itemCount ?: 0) > 0) {
            // Null data falls back to position 0. If no item is enabled, indexOfFirst yields -1,
            // which is passed on as is.
            val position = data?.indexOfFirst { it.isEnabled() }
            forecastedRecyclerView?.scrollToPosition(position ?: 0)
        }
    }

    @Synchronized
    fun notifyDataSetChanged() {
        // The scroll runs against the current adapter first. If updateAdapter then builds a new
        // one, it scrolls again itself.
        updateScroll()
        updateAdapter()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // measuredHeight is only valid after super.onMeasure, so it is read here before the
        // adapter is checked.
        desiredHeight = measuredHeight
        updateAdapter()
    }

    fun setBarBackground(background: Int): ForecastedWaitTimeView {
        attr.barBackground = background
        return this
    }

    /**
     * Only stores the list; it appears after notifyDataSetChanged or the next measure pass.
     */
    fun setData(value: List<ForecastedWaitTimeModel>?): ForecastedWaitTimeView {
        data = value
        return this
    }

    fun setSeparatorColor(color: Int): ForecastedWaitTimeView {
        attr.gridColor = color
        return this
    }

    fun setSeparatorHeight(size: Float): ForecastedWaitTimeView {
        attr.gridHeight = size
        return this
    }

    fun setTextColor(color: Int): ForecastedWaitTimeView {
        // When barTextStyle is null, this setter and setTextSize have no effect.
        attr.barTextStyle?.textColor = color
        return this
    }

    fun setTextSize(size: Int): ForecastedWaitTimeView {
        attr.barTextStyle?.textSize = size
        return this
    }

    fun startAutoScrollToCurrentTime(): ForecastedWaitTimeView {
        attr.autoScrollEnabled = true
        return this
    }

    fun turnOffAutoScrollToCurrentTime(): ForecastedWaitTimeView {
        attr.autoScrollEnabled = false
        return this
    }

    /**
     * Holds a fixed list reference; the view replaces the whole adapter when the data changes
     * rather than updating it.
     */
    private class BarChartAdapter(val data: List<ForecastedWaitTimeModel>?, val height: Int, val attr: ForecastedWaitTimeAttribute) :
        RecyclerView.Adapter<BarChartViewHolder>() {

        override fun onBindViewHolder(holder: BarChartViewHolder, position: Int) {
            data?.let { data ->
                val item = data[position]
                holder.bind(item, position, data.size)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BarChartViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_forecasted_waittime_item, parent, false)
            return BarChartViewHolder(view, height, attr)
        }

        override fun getItemCount(): Int = data?.size ?: 0
    }

    private class BarChartViewHolder(view: View, val height: Int, val attr: ForecastedWaitTimeAttribute) :
        RecyclerView.ViewHolder(view) {
        val barView: View = view.findViewById(R.id.bar_view)
        val barValue: TextView = itemView.findViewById(R.id.barValue)
        val grid1: View = view.findViewById(R.id.grid1)
        val grid2: View = view.findViewById(R.id.grid2)
        val grid3: View = view.findViewById(R.id.grid3)
        val legend: View = view.findViewById(R.id.legend)
        val dash: View = view.findViewById(R.id.dash)

        fun bind(item: ForecastedWaitTimeModel, index: Int, size: Int) {
            grid1.layoutParams.height = attr.gridHeight.toInt()
            grid1.setBackgroundColor(attr.gridColor)
            grid2.layoutParams.height = attr.gridHeight.toInt()
            grid2.setBackgroundColor(attr.gridColor)
            grid3.layoutParams.height = attr.gridHeight.toInt()
            grid3.setBackgroundColor(attr.gridColor)
            legend.layoutParams.height = attr.gridHeight.toInt()
            barValue.typeface = attr.barTextStyle?.textTypeface
            // Missing style values fall back to unit 0 (pixels in TypedValue) and size 0.
            barValue.setTextSize(attr.barTextStyle?.textUnit ?: 0, (attr.barTextStyle?.textSize ?: 0).toFloat())
            barValue.setTextColor(attr.barTextStyle?.textColor ?: 0)

            barValue.text = if (DateFormat.is24HourFormat(itemView.context))
                item.timeDisplayValue24h
            else
                item.timeDisplayValue12h
            val layout = barView.layoutParams as ConstraintLayout.LayoutParams
            // Percentage is treated as 0 to 100 of the bar area. For example, 45 gives 0.45, and
            // 130 is capped at 1.0; only the upper end is clamped.
            layout.matchConstraintPercentHeight = (item.percentage * 0.01).toFloat().coerceAtMost(1f)
            layout.width = attr.barWidth.toInt()
            // The first bar gets a double start margin and the last a double end margin. A single
            // item gets both.
            layout.marginStart = if (index == 0)
                itemView.context.resources.getDimensionPixelSize(R.dimen.forecast_wait_time_bar_margin) * 2
            else
                itemView.context.resources.getDimensionPixelSize(R.dimen.forecast_wait_time_bar_margin)
            layout.marginEnd = if (index == size - 1)
                itemView.context.resources.getDimensionPixelSize(R.dimen.forecast_wait_time_bar_margin) * 2
            else
                itemView.context.resources.getDimensionPixelSize(R.dimen.forecast_wait_time_bar_margin)
            // The dash shows only when the percentage is exactly zero.
            dash.visibility = if (item.percentage == 0) View.VISIBLE else View.GONE
            barView.layoutParams = layout
            barView.setBackgroundResource(attr.barBackground ?: 0)
            barView.isEnabled = item.isEnabled()
            barView.isSelected = item.isSelected()
            // The background set above must be a DrawableContainer whose children 0 and 1 are
            // LayerDrawables with a GradientDrawable as layer 0. Any other drawable makes these
            // casts throw ClassCastException.
            val constantState = barView.background.constantState as DrawableContainer.DrawableContainerState
            val unselectDrawable = (constantState.children[0] as LayerDrawable).getDrawable(0) as GradientDrawable
            val selectDrawable = (constantState.children[1] as LayerDrawable).getDrawable(0) as GradientDrawable
            unselectDrawable.setStroke(attr.barStrokeWidth.toInt(), attr.barStrokeColor)
            selectDrawable.setStroke(attr.barStrokeWidth.toInt(), attr.barStrokeColor)
            // Uses the accessibility text matching the device clock format. If that text is null,
            // it falls back to the wait in minutes as a plain number.
            itemView.contentDescription =
                (if (DateFormat.is24HourFormat(itemView.context)) item.accessibility24h
                else item.accessibility12h)
                    ?: item.forecastedWaitMinutes.toString()
        }
    }
}
