/*
 * Binds a fixed list of step items to RecyclerView rows inflated from the layout id passed in.
 * Each row shows an image and a text. That layout must contain views with the ids image and
 * description for the holder's lookups to succeed.
 */
package com.evtetec.wdpro.support.ftue.step_by_step

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.ftue.setTextView
import com.evtetec.wdpro.support.util.ImageUtils

class StepByStepAdapter(private val list: List<StepByStepItemModel>, private val itemLayoutId: Int) :
        RecyclerView.Adapter<StepByStepAdapter.StepByStepItemViewHolder>() {

    inner class StepByStepItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.image)
        var description: TextView = itemView.findViewById(R.id.description)
    }

    override fun onBindViewHolder(holder: StepByStepItemViewHolder, position: Int) {
        val stepByStepModel = list[position]
        // Clearing first stops a recycled row from showing the previous item's image while the new
        // one loads, or when this item has no imageRef.
        holder.image.setImageDrawable(null)
        stepByStepModel.imageDefinition.imageRef?.let {
            ImageUtils.loadImage(holder.image.context, it, holder.image, R.drawable.card_placeholder)
        }
        setTextView(holder.description, list[position].title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepByStepItemViewHolder {
        return StepByStepItemViewHolder(LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false))
    }

    override fun getItemCount() = list.size
}
