/*
 * Hosts a ViewPager2 gallery of media items, builds its adapter, and forwards adapter callbacks
 * and page selections to one MediaGalleryListener. setMediaItems must run first because it creates
 * the lateinit adapter. Some methods check for it with isInitialized, while addVideoItem,
 * toggleVideoPlayback, pausePlayback and setCurrentPosition throw if it is missing. Pausing and
 * resuming share the isPlaying, pendingResume and foreground flags: setBackgroundState records a
 * pending resume only while the adapter reports playback, and resumeIfPending consumes it. The
 * page callback stores the scroll state so that only selections made while the pager settles are
 * reported.
 */
package com.evtetec.tdstoo.ui.wedgits.mediagallery

import app.adapter.MediaGalleryAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MediaGalleryViewBinding
import com.evtetec.tdstoo.ui.models.mediacarousel.MediaItem
import com.evtetec.tdstoo.ui.models.mediacarousel.VideoItem

/**
 * The view is its own media and video listener, so the adapter's callbacks arrive in the overrides
 * at the end of the class.
 */
class MediaGalleryView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs),
    MediaGalleryAdapter.MediaListener,
    MediaGalleryAdapter.VideoListener {
    /**
     * Each method here is called from one spot. onMediaSelected comes from page selection,
     * onPlaybackStarted from onImageReady, onPlaybackStopped from onMediaClicked and
     * onVideoItemSelected from onVideoError.
     */
    interface MediaGalleryListener {
        fun onMediaSelected(
            mediaItem: MediaItem?,
            position: Int,
            itemsCount: Int,
            isForeground: Boolean,
        )

        fun onPlaybackStarted()

        fun onPlaybackStopped()

        fun onVideoItemSelected(mediaItem: MediaItem?)
    }

    private var binding: MediaGalleryViewBinding? =
        MediaGalleryViewBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var galleryAdapter: MediaGalleryAdapter
    private var eventListener: MediaGalleryListener? = null
    /**
     * Despite its name, this holds the pager's scroll state, not a page index. It starts at
     * SCROLL_STATE_IDLE.
     */
    private var currentPosition = ViewPager2.SCROLL_STATE_IDLE
    private var pendingResume = false
    /**
     * Passed as isForeground with each selection. setBackgroundState(true) sets it to false, and a
     * successful resume sets it back to true.
     */
    private var foreground = true
    /**
     * Kept in step with the adapter only through onIsPlayingChanged.
     */
    private var isPlaying = false

    fun setMediaItems(
        mediaItems: List<MediaItem>,
        listener: MediaGalleryListener,
    ) {
        setMediaItemsInternal(mediaItems)
        setEventListener(listener)
    }

    fun addVideoItem(videoItem: MediaItem) {
        // Appends to the adapter's own list and then notifies that index. With three items, the
        // new one is inserted at position 3.
        galleryAdapter.getMediaItems().add(videoItem)
        galleryAdapter.notifyItemInserted(galleryAdapter.getMediaItems().size - 1)
    }

    /** Drops a video that could not be played from the gallery. */
    fun updateVideoItem(videoItem: MediaItem?) {
        if (this::galleryAdapter.isInitialized && videoItem != null) {
            galleryAdapter.removeMediaItem(videoItem)
        }
    }

    /** Pauses the video, marking it for resumeIfPending when it was playing. */
    fun pausePlayer(isBackground: Boolean) {
        setBackgroundState(isBackground)
    }

    /** Restarts a video that pausePlayer interrupted. */
    fun initPlayer() {
        resumeIfPending()
    }

    /** Stops the video for good and stops reporting events; setMediaItems starts over. */
    fun releasePlayer() {
        if (this::galleryAdapter.isInitialized) galleryAdapter.releasePlayer()
        pendingResume = false
        clearEventListener()
    }

    fun pauseVideo() {
        if (this::galleryAdapter.isInitialized) galleryAdapter.pausePlayer()
    }

    /** Rebinds the pages, so a zoomed image goes back to its fitted size. */
    fun resetState() {
        if (this::galleryAdapter.isInitialized) refreshAdapter()
    }

    /** Whether the gallery fills its parent, as it does once expanded. */
    fun isExpanded(): Boolean {
        val parentView = parent as? android.view.View ?: return false
        return height > 0 && height >= parentView.height
    }

    fun clearEventListener() {
        eventListener = null
    }

    /**
     * Does nothing unless a video is present. It always pauses the player, but it only marks a
     * resume as pending if playback was running. The default false keeps foreground true.
     */
    fun setBackgroundState(isBackground: Boolean = false) {
        if (hasVideoContent()) {
            foreground = !isBackground
            galleryAdapter.pausePlayer()
            if (isPlaying) {
                pendingResume = true
            }
        }
    }

    fun resumeIfPending() {
        if (hasVideoContent()) {
            // After a pause, the adapter should report that it is not playing, so a pending resume
            // goes through once and then clears itself.
            if (pendingResume && !isPlaying) {
                galleryAdapter.resumePlayer()
                pendingResume = false
                foreground = true
            }
        }
    }

    /**
     * Reports the adapter's playback-enabled flag, not the isPlaying field updated by the player
     * callbacks.
     */
    fun isPlaying(): Boolean = this::galleryAdapter.isInitialized && galleryAdapter.isPlaybackEnabled()

    fun toggleVideoPlayback() {
        // Flips the flag and then rebinds every page so that the visible pages pick up the new
        // setting.
        galleryAdapter.setPlaybackEnabled(!galleryAdapter.isPlaybackEnabled())
        refreshAdapter()
    }

    fun pausePlayback() {
        // Notifies the video only when a resume is pending after setBackgroundState.
        if (pendingResume) galleryAdapter.notifyVideoChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentPosition(newPosition: Int) {
        binding?.mediaGalleryViewPager
            ?.setCurrentItem(newPosition)
        // Rebinds all pages after the move, not only the newly selected page.
        galleryAdapter.notifyDataSetChanged()
    }

    private fun refreshAdapter() {
        galleryAdapter.notifyDataSetChanged()
    }

    private fun hasVideoContent(): Boolean = this::galleryAdapter.isInitialized && containsVideoItem()

    private fun setEventListener(listener: MediaGalleryListener) {
        eventListener = listener
        registerPageListener()
    }

    private fun setMediaItemsInternal(mediaItems: List<MediaItem>) {
        // Copies the list into a mutable one so that addVideoItem can append to it. Each call
        // replaces the previous adapter.
        galleryAdapter =
            MediaGalleryAdapter(mediaItems.toMutableList(), this, this)
        binding?.mediaGalleryViewPager?.adapter = galleryAdapter
    }

    private fun registerPageListener() {
        // Unregistering first keeps repeated setMediaItems calls from registering the same
        // callback twice.
        binding?.mediaGalleryViewPager?.let { viewPager ->
            viewPager.unregisterOnPageChangeCallback(
                pageChangeListener,
            )
            viewPager.registerOnPageChangeCallback(
                pageChangeListener,
            )
        }
    }

    private fun containsVideoItem(): Boolean {
        var contains = false
        // Stops at the first VideoItem. An empty list returns false.
        for (mediaItem in galleryAdapter.getMediaItems()) {
            if (mediaItem is VideoItem) {
                contains = true
                break
            }
        }
        return contains
    }

    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                currentPosition = state
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only report selections reached while the pager is settling
                if (currentPosition == ViewPager2.SCROLL_STATE_SETTLING) {
                    // Reads the item by position from the adapter's current list and passes the
                    // list size and the foreground flag with it.
                    eventListener?.onMediaSelected(
                        galleryAdapter.getMediaItems()[position],
                        position,
                        galleryAdapter.getMediaItems().size,
                        foreground,
                    )
                }
            }
        }

    override fun onImageReady() {
        eventListener?.onPlaybackStarted()
    }

    override fun onMediaClicked() {
        eventListener?.onPlaybackStopped()
    }

    /**
     * A playback error is forwarded as a selection, so the caller can pass the item back to
     * updateVideoItem to remove it.
     */
    override fun onVideoError(videoItem: MediaItem) {
        eventListener?.onVideoItemSelected(videoItem)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // The parameter shadows the field, so `this.` is needed to update the field.
        this.isPlaying = isPlaying
    }
}
