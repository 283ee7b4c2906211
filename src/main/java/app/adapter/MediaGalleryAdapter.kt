/*
 * Shows a carousel of images and HLS videos in a RecyclerView, where every video row shares one
 * ExoPlayer held by the adapter. onCreateViewHolder creates that player lazily once the list
 * contains a VideoItem, and it gives each new holder the reference current at that moment. Binding
 * switches a holder between a zoomable image loaded through Picasso and a player view with a
 * tinted volume toggle. Attach and detach callbacks play, pause and reset zoom. Image loads,
 * play-state changes, clicks and playback errors go to MediaListener and VideoListener, and the
 * owner drives the player through pausePlayer, resumePlayer and releasePlayer.
 */
package app.adapter

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hide
import app.extensions.show
import app.resources.ColorResources
import app.resources.DrawableResources
import app.ui.binding.LayoutMediaViewZoomBinding
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.ui.models.mediacarousel.MediaItem
import com.evtetec.tdstoo.ui.models.mediacarousel.VideoItem
import com.evtetec.tdstoo.utils.ColorUtil
import com.evtetec.tdstoo.utils.PicassoHelper
import com.squareup.picasso.Callback

class MediaGalleryAdapter(
    private val mediaItems: MutableList<MediaItem>,
    private val mediaListener: MediaListener,
    private val videoListener: VideoListener
) : RecyclerView.Adapter<MediaGalleryAdapter.MediaViewHolder>() {

    /**
     * The single player shared by every video row. It stays null until a holder is created while
     * the list holds a VideoItem.
     */
    private var player: ExoPlayer? = null
    private var playbackEnabled = false

    override fun getItemCount(): Int = mediaItems.size

    /**
     * Keeps its own player reference, copied from the adapter when the holder is created. A holder
     * created before the adapter's player existed keeps null, and its player calls do nothing.
     */
    inner class MediaViewHolder(
        private val binding: LayoutMediaViewZoomBinding,
        private var player: ExoPlayer?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set first thing in bind. showVideoState and applyVolumeTint cast it to VideoItem, so
         * they depend on that order.
         */
        private lateinit var mediaItem: MediaItem

        /**
         * Remembered so a rebind can remove this holder's previous listener from the shared player
         * before adding a new one.
         */
        private var playerListener: Player.Listener? = null

        fun bind(mediaItem: MediaItem, playbackEnabled: Boolean) {
            this.mediaItem = mediaItem

            if (mediaItem is VideoItem) {
                bindVideo(mediaItem)
            } else {
                bindImage(mediaItem.imageUrl, playbackEnabled)
            }
        }

        fun pauseIfVideo() {
            if (mediaItem is VideoItem) {
                player?.pause()
            }
        }

        fun playIfVideo() {
            if (mediaItem is VideoItem) {
                player?.play()
            }
        }

        /**
         * The only helper here that checks whether mediaItem was set, so it does nothing on a
         * holder that was never bound.
         */
        fun resetIfImage() {
            if (::mediaItem.isInitialized && mediaItem !is VideoItem) {
                resetZoomableImage()
            }
        }

        /**
         * Order matters here. showVideoState reads the bound item. The toggle listener is set
         * before applyVolumeTint, so the checked state it sets can be written back to the player.
         */
        private fun bindVideo(videoItem: VideoItem) {
            showVideoState()

            val playerView = binding.playerView
            prepareHlsSource(player, videoItem.videoUrl)

            // Detach the player from the view before attaching it again
            playerView.player = null
            playerView.player = player
            playerView.useController = true

            attachPlayerListener(videoItem)

            setVolumeToggleListener()
            applyVolumeTint()
        }

        /**
         * playbackEnabled is captured here, so the image's clickability and the root click handler
         * keep the value from this bind.
         */
        private fun bindImage(imageUrl: String, playbackEnabled: Boolean) {
            showImageState()
            resetZoomableImage()

            val validImageUrl = DeviceUtils2.getValidImageUrl(imageUrl)
            with(binding.zoomableImage) {
                isClickable = playbackEnabled

                PicassoHelper
                    .getPicasso()
                    .load(validImageUrl)
                    .fit()
                    .centerInside()
                    .into(this, imageLoadCallback)
            }

            // Reports onMediaClicked only while playback is disabled. When playback is enabled,
            // the image itself is clickable instead.
            binding.root.setOnClickListener {
                if (!playbackEnabled) {
                    mediaListener.onMediaClicked()
                }
            }
        }

        /**
         * Shows the volume card only when the item asks for it, and always hides the progress bar.
         */
        private fun showVideoState() {
            binding.zoomableImage.hide()
            binding.playerView.show()
            hideVideoProgress()

            if ((mediaItem as VideoItem).showVolumeBtn) {
                binding.videoSoundCardView.show()
            } else {
                binding.videoSoundCardView.hide()
            }

            // Unlike image rows, this reads the adapter's current flag on each click, so
            // setPlaybackEnabled takes effect without a rebind.
            binding.playerView.setOnClickListener {
                if (!isPlaybackEnabled()) {
                    mediaListener.onMediaClicked()
                }
            }
            // In video state the root takes no clicks; taps are handled by the player view.
            binding.root.isClickable = false
        }

        private fun showImageState() {
            binding.zoomableImage.show()
            binding.playerView.hide()
            binding.videoSoundCardView.hide()

            hideVideoProgress()
        }

        private fun showVideoProgress() {
            binding.videoProgressBar.show()
        }

        private fun hideVideoProgress() {
            binding.videoProgressBar.hide()
        }

        /**
         * Clears the zoom state and matrix and requests layout, so a reused or reattached image
         * shows unzoomed.
         */
        private fun resetZoomableImage() {
            binding.zoomableImage.resetState()
            binding.zoomableImage.zoomableImageMatrix.reset()
            binding.zoomableImage.requestLayout()
        }

        private fun attachPlayerListener(videoItem: VideoItem) {
            // Removing the previous listener first keeps rebinds from stacking listeners on the
            // shared player, which would report each event more than once.
            playerListener?.let { player?.removeListener(it) }
            playerListener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)

                    // Every play-state change is forwarded. The progress bar is hidden once
                    // playback starts or the player reaches STATE_READY.
                    mediaListener.onIsPlayingChanged(isPlaying)

                    if (isPlaying) {
                        hideVideoProgress()
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)

                    // Reports the item captured at bind time, so the owner can tell which video
                    // failed.
                    videoListener.onVideoError(videoItem)
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    if (playbackState == Player.STATE_READY) {
                        hideVideoProgress()
                    }
                }
            }
            playerListener?.let { player?.addListener(it) }
        }

        /**
         * Builds an HLS source over a default HTTP data source and sets it on the given player.
         * With a null player, nothing happens.
         */
        private fun prepareHlsSource(player: ExoPlayer?, url: String) {
            val mediaItem = androidx.media3.common.MediaItem.fromUri(Uri.parse(url))

            val mediaSource = HlsMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(mediaItem)

            player?.setMediaSource(mediaSource)
        }

        private fun applyVolumeTint() {
            val videoItem = mediaItem as VideoItem

            // The color comes from the item's volumeSVGColor through ColorUtil, with the
            // white_primary resource color passed as the second argument.
            val volumeIconColor = ColorUtil.parse(
                videoItem.volumeSVGColor,
                binding.videoSoundToggle.context.getColor(ColorResources.white_primary)
            )

            applyVolumeColor(volumeIconColor)
            styleVolumeButton(volumeIconColor)
        }

        private fun applyVolumeColor(color: Int) {
            // The card background and its spot shadow take the color that
            // ColorUtil.getInverseColor derives from the icon color.
            val inverseColor = ColorUtil.getInverseColor(color)

            binding.videoSoundCardView.setCardBackgroundColor(inverseColor)
            binding.videoSoundCardView.outlineSpotShadowColor = inverseColor
        }

        private fun styleVolumeButton(color: Int) {
            val context = binding.videoSoundToggle.context

            val volumeOn = AppCompatResources.getDrawable(context, DrawableResources.ic_volume_on)
            val volumeOff = AppCompatResources.getDrawable(context, DrawableResources.ic_volume_off)

            // SRC_IN replaces each icon's own colors with the given color while keeping its shape.
            volumeOn?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            volumeOff?.setColorFilter(color, PorterDuff.Mode.SRC_IN)

            // Build the selector in code so both icons share the same tint color
            val volumeIcon = createVolumeIcon(volumeOn, volumeOff)
            binding.videoSoundToggle.background = volumeIcon

            // Checked only when the volume is exactly 1f; a null player or the muted starting
            // volume of 0f gives unchecked. If this changes the checked state, the listener set in
            // bindVideo fires and writes 1f or 0f back. For example, a volume of 0.5f on a toggle
            // that was checked becomes 0f.
            binding.videoSoundToggle.isChecked = player?.volume == 1f
        }

        private fun createVolumeIcon(volumeOn: Drawable?, volumeOff: Drawable?): StateListDrawable {
            val selector = StateListDrawable()
            // The checked state shows the on icon. The negated attribute matches when the toggle
            // is not checked, which shows the off icon.
            selector.addState(intArrayOf(android.R.attr.state_checked), volumeOn)
            selector.addState(intArrayOf(-android.R.attr.state_checked), volumeOff)

            return selector
        }

        private fun setVolumeToggleListener() {
            // Toggling sets the player to full volume or mute, with no level in between.
            binding.videoSoundToggle.setOnCheckedChangeListener { buttonView, isChecked ->
                player?.volume = if (isChecked) 1f else 0f
            }
        }
    }

    /**
     * Shared by all image loads. Only success is reported; a failed load does nothing.
     */
    private val imageLoadCallback = object : Callback.EmptyCallback() {
        override fun onSuccess() {
            mediaListener.onImageReady()
        }
    }

    /**
     * This and the next two methods act on the adapter's shared player and do nothing while it is
     * null.
     */
    fun pausePlayer() {
        player?.pause()
    }

    fun resumePlayer() {
        player?.play()
    }

    fun releasePlayer() {
        player?.release()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = LayoutMediaViewZoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Runs before the holder is built, so a player created here is the one passed to it.
        setupPlayer(view)

        return MediaViewHolder(view, player)
    }

    private fun setupPlayer(binding: LayoutMediaViewZoomBinding) {
        // Creates the player at most once, and only if the list contains a video. It starts muted,
        // repeats the current item and is set to play as soon as it is ready.
        if (hasVideoItem() && player == null) {
            player = ExoPlayer.Builder(binding.root.context).build()
            player?.run {
                volume = 0f
                repeatMode = Player.REPEAT_MODE_ONE
                prepare()
                playWhenReady = true
            }
        }
    }

    /**
     * Both this and indexOfVideoItem look only at the first VideoItem; indexOfVideoItem returns -1
     * when there is none.
     */
    private fun hasVideoItem() = mediaItems.indexOfFirst { it is VideoItem } > -1
    private fun indexOfVideoItem(): Int = mediaItems.indexOfFirst { it is VideoItem }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val item: MediaItem = mediaItems[position]
        holder.bind(item, playbackEnabled)
    }

    /**
     * Zoom is reset before the view shows, then a video row resumes the shared player.
     */
    override fun onViewAttachedToWindow(holder: MediaViewHolder) {
        holder.resetIfImage()
        super.onViewAttachedToWindow(holder)
        holder.playIfVideo()
    }

    /**
     * Pauses the shared player when a video row leaves the screen, and resets any zoom on image
     * rows.
     */
    override fun onViewDetachedFromWindow(holder: MediaViewHolder) {
        holder.pauseIfVideo()
        holder.resetIfImage()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Only stores the flag; nothing is rebound or notified here.
     */
    fun setPlaybackEnabled(playbackEnabled: Boolean) {
        this.playbackEnabled = playbackEnabled
    }

    /**
     * Returns the backing list itself, so changes made through it are not reported to the
     * RecyclerView.
     */
    fun getMediaItems(): MutableList<MediaItem> = mediaItems

    fun isPlaybackEnabled(): Boolean = playbackEnabled

    interface MediaListener {
        fun onImageReady()
        fun onIsPlayingChanged(isPlaying: Boolean)
        fun onMediaClicked()
    }

    interface VideoListener {
        fun onVideoError(mediaItem: MediaItem)
    }

    fun removeMediaItem(mediaItem: MediaItem) {
        // The position is taken before removal because notifyItemRemoved needs it afterwards.
        val index = mediaItems.indexOf(mediaItem)
        mediaItems.remove(mediaItem)
        notifyItemRemoved(index)
    }

    /**
     * Rebinds only the first video row. With no video, nothing is notified.
     */
    fun notifyVideoChanged() {
        if (hasVideoItem()) {
            notifyItemChanged(indexOfVideoItem())
        }
    }
}
