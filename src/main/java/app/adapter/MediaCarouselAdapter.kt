/*
 * Shows media items as RadioImageCarouselItem views whose checked state lives on each MediaItem's
 * isChecked flag. setSelectedItem moves the check by finding the currently checked item,
 * unchecking it and checking the new one, with a change notification for each. A click resolves
 * the holder's current position, formats that item's image URL and passes both to
 * onImageCarouselItemClick.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringResources
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.ui.models.mediacarousel.MediaItem
import com.evtetec.tdstoo.ui.models.mediacarousel.VideoItem
import com.evtetec.tdstoo.ui.wedgits.imagecarousel.RadioImageCarouselItem

class MediaCarouselAdapter(
    private val mediaItems: MutableList<MediaItem>,
    private val onImageCarouselItemClick: (position: Int, imageUrl: String) -> Unit,
) : RecyclerView.Adapter<MediaCarouselAdapter.MediaViewHolder>() {

    private val unselectedPosition = -1
    /**
     * Only read by deselectItem's guard; setSelectedItem overwrites it with the checked index, or
     * -1, before each use.
     */
    private var selectedPosition = 0

    fun selectItem(position: Int) {
        mediaItems[position].isChecked = true
        notifyItemChanged(position)
    }

    /**
     * The guard tests the stored selectedPosition rather than the argument; from setSelectedItem
     * the two are equal, so when nothing is checked the index -1 is never touched.
     */
    fun deselectItem(position: Int) {
        if (selectedPosition != unselectedPosition) {
            mediaItems[position].isChecked = false
            notifyItemChanged(position)
        }
    }

    fun setSelectedItem(position: Int) {
        selectedPosition = findCheckedPosition()
        deselectItem(selectedPosition)
        selectItem(position)
    }

    override fun getItemCount(): Int = mediaItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val carouselItem = RadioImageCarouselItem(parent.context)
        return MediaViewHolder(carouselItem)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.bind(mediaItems[position])
        holder.itemView.setOnClickListener {
            // Position is read at click time, not captured at bind, so it stays correct after
            // removeItem shifts rows; clicks that resolve to NO_POSITION are dropped.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) onItemClick(currentPosition, it)
        }
    }

    fun removeItem(videoItem: MediaItem) {
        // The index is taken before removal because it is gone afterwards; it is the first equal
        // element, the same one that remove drops.
        val index = mediaItems.indexOf(videoItem)
        mediaItems.remove(videoItem)
        notifyItemRemoved(index)
    }

    private fun buildContentDescription(context: Context, position: Int, mediaItem: MediaItem): String {
        // Example: the first of four images reads as position 1 of 4; videos use their
        // accessibility name instead of a count.
        val itemPosition = position + 1
        val totalItems = mediaItems.size

        val description = when (mediaItem) {
            is VideoItem -> {
                context.getString(StringResources.video_counting, mediaItem.accessibilityName)
            }
            else -> context.getString(StringResources.image_counting, itemPosition, totalItems)
        }
        return description
    }

    private fun onItemClick(position: Int, view: View) {
        val imageUrl = DeviceUtils2.formatImageUrl(mediaItems[position].imageUrl)
        onImageCarouselItemClick(position, imageUrl)
    }

    private fun findCheckedPosition(): Int = mediaItems.indexOfFirst { it.isChecked }

    /**
     * Inner so that bind can reach the adapter's click callback and buildContentDescription.
     */
    inner class MediaViewHolder(
        private val radioImageCarouselItem: RadioImageCarouselItem,
    ) : RecyclerView.ViewHolder(radioImageCarouselItem) {
        fun bind(mediaItem: MediaItem) {
            radioImageCarouselItem.mediaItem = mediaItem
            radioImageCarouselItem.setItemClickListener(onImageCarouselItemClick)
            radioImageCarouselItem.isChecked = mediaItem.isChecked
            radioImageCarouselItem.contentDescription = buildContentDescription(
                radioImageCarouselItem.context,
                adapterPosition,
                mediaItem,
            )
        }
    }
}
