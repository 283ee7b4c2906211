package com.evtetec.wdpro.support.widget.video

import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.ui.PlayerView
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import com.evtetec.wdpro.support.R
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.MappedTrackSelector
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.common.AudioAttributes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.Player
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util

class VideoDisneyView : FrameLayout, VideoMediaStreamPlayable {
    /**
     * Set from video_repeat_mode in the constructor, and may be replaced by initVideoWithConfig.
     */
    private lateinit var repeatMode: RepeatMode

    private val videoView: PlayerView
    private val muteToggleView: TextView
    private val placeholderView: View

    private val useInnerPlaceHolder: Boolean
    private val toggleIconOn: Int
    private val toggleIconOff: Int

    private var videoMuted: Boolean
    private var keepContentOnPlayerReset: Boolean

    private lateinit var trackSelectorParameters: DefaultTrackSelector.Parameters
    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * Null until initVideo and again after release. All query methods return 0 or false while it
     * is null.
     */
    private var simpleExoPlayer: ExoPlayer? = null
    private lateinit var progressUpdateHandler: Handler
    /**
     * Sets the listener for the various events of this video.
     */
    override var videoMediaStreamListener: VideoMediaStreamListener? = null
    /**
     * Nothing in the class clears this flag, including release.
     */
    private var videoHasStarted = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout must be inflated before the three lookups below, and it must contain their
        // ids.
        inflate(context, R.layout.video_custom_view, this)

        videoView = findViewById(R.id.video_view)
        muteToggleView = findViewById(R.id.video_sound_toggle)
        placeholderView = findViewById(R.id.video_loader)

        // Every attribute is read before recycle is called further down. The array must not be
        // used after that.
        val styledAttributes: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.VideoDisneyView, defStyleAttr, 0
        )

        useInnerPlaceHolder = styledAttributes.getBoolean(R.styleable.VideoDisneyView_use_inner_loader, true)
        toggleIconOn = styledAttributes.getResourceId(
            R.styleable.VideoDisneyView_sound_toggle_icon_on,
            R.string.icon_volume_control_unmute
        )
        toggleIconOff = styledAttributes.getResourceId(
            R.styleable.VideoDisneyView_sound_toggle_icon_off,
            R.string.icon_volume_control_mute
        )

        val toggleEnabled = styledAttributes.getBoolean(R.styleable.VideoDisneyView_display_sound_toggle, false)
        // A value of 0 means no background was given, and the check further down skips it.
        val videoBackgroundDrawable = styledAttributes.getResourceId(R.styleable.VideoDisneyView_video_background, 0)
        val videoShutterBackgroundColor = styledAttributes.getColor(
            R.styleable.VideoDisneyView_video_shutter_background_color,
            ContextCompat.getColor(context, R.color.black)
        )
        val toggleIconColor = styledAttributes.getColor(
            R.styleable.VideoDisneyView_sound_toggle_icon_color,
            ContextCompat.getColor(context, R.color.white)
        )

        val toggleSoundHeight = styledAttributes.getDimension(
            R.styleable.VideoDisneyView_sound_toggle_height,
            resources.getDimension(R.dimen.video_toggle_sound_default_value)
        )
        val toggleSoundWidth = styledAttributes.getDimension(
            R.styleable.VideoDisneyView_sound_toggle_width,
            resources.getDimension(R.dimen.video_toggle_sound_default_value)
        )
        val toggleSoundFontSize = styledAttributes.getDimension(
            R.styleable.VideoDisneyView_sound_toggle_font_size,
            resources.getDimension(R.dimen.video_toggle_sound_font_size_default_value)
        )

        // getDimension returns a float in pixels, and toInt truncates it, so 40.7 becomes 40.
        muteToggleView.layoutParams.height = toggleSoundHeight.toInt()
        muteToggleView.layoutParams.width = toggleSoundWidth.toInt()
        muteToggleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, toggleSoundFontSize)

        // The toggle is hidden unless display_sound_toggle is true.
        muteToggleView.visibility = (if (toggleEnabled) View.VISIBLE else View.GONE)
        muteToggleView.setTextColor(toggleIconColor)

        // Videos start muted unless video_muted is false.
        videoMuted = styledAttributes.getBoolean(
            R.styleable.VideoDisneyView_video_muted,
            true
        )
        keepContentOnPlayerReset = styledAttributes.getBoolean(
            R.styleable.VideoDisneyView_keep_content_on_player_reset,
            false
        )

        if (videoBackgroundDrawable != 0) {
            videoView.setBackgroundResource(videoBackgroundDrawable)
            // Clipping makes the video follow the outline of the background drawable.
            videoView.clipToOutline = true
        }

        videoView.setShutterBackgroundColor(videoShutterBackgroundColor)

        repeatMode = RepeatMode.getRepeatModeById(
            styledAttributes.getInt(
                R.styleable.VideoDisneyView_video_repeat_mode,
                0
            )
        )

        styledAttributes.recycle()

        // Toggles from the player's actual volume, not from videoMuted. With no player,
        // isVideoMuted is false, so a tap always requests mute.
        muteToggleView.setOnClickListener { toggleSound(!isVideoMuted()) }

        // The no-argument Handler binds to the Looper of the thread that constructs the view, and
        // progress actions run there.
        progressUpdateHandler = Handler()
    }

    /**
     * Instantiates the ExoPlayer version of the player
     *
     * @param videoUrl  the video URL to be loaded and streamed
     */
    override fun initVideo(videoUrl: String) {
        // Uses the values from the XML attributes, or those left by the last initVideoWithConfig.
        initVideo(videoUrl, repeatMode, videoMuted, keepContentOnPlayerReset)
    }

    /**
     * Instantiates the ExoPlayer version of the player
     *
     * @param videoUrl  the video URL to be loaded and streamed
     * @param repeatMode the loop mode (one or loop forever)
     * @param videoMuted true if the video is muted, false otherwise
     * @param keepContentOnPlayerReset true if enabled, the last frame of the video will remain visible until the next video is ready to be displayed
     */
    private fun initVideo(
        videoUrl: String,
        repeatMode: RepeatMode,
        videoMuted: Boolean,
        keepContentOnPlayerReset: Boolean
    ) {
        // The placeholder shows before the player is built. It is hidden again on loading stop,
        // the ready state or an error.
        displayPlaceHolder()
        // The selector and its parameters are rebuilt on every initialization, so subtitle
        // overrides applied earlier do not carry over.
        trackSelectorParameters = DefaultTrackSelector.ParametersBuilder(context).build()
        trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()).apply {
            setParameters(trackSelectorParameters)
        }
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(1)
            .setContentType(3)
            .build()
        simpleExoPlayer?.release()
        val builder = ExoPlayer.Builder(context)
        this.simpleExoPlayer = builder.setTrackSelector(trackSelector)
            .setLoadControl(DefaultLoadControl())
            .setSeekParameters(SeekParameters.DEFAULT)
            .setAudioAttributes(audioAttributes, true)
            .build()

        videoView.setPlayer(simpleExoPlayer)

        videoView.setKeepContentOnPlayerReset(keepContentOnPlayerReset)

        // Registered before the calls in the block below, so the callbacks they cause reach
        // videoMediaStreamListener.
        simpleExoPlayer?.addListener(initVideoBuildListener())

        videoView.setUseController(false) //REMOVES THE PLAYBACK CONTROLS

        simpleExoPlayer?.apply {

            playWhenReady = true

            volume = (if (videoMuted) MUTE_VOLUME else UNMUTE_VOLUME)

            // The when is exhaustive over RepeatMode, so a new enum entry will not compile until
            // it gets a value here. ONE maps to 0 and LOOP to 2, and 1 is never produced.
            setRepeatMode(
                when (repeatMode) {
                    RepeatMode.ONE -> Player.REPEAT_MODE_OFF
                    RepeatMode.LOOP -> Player.REPEAT_MODE_ALL
                }
            )

            // Uri.parse does not validate, so an unusable URL is not rejected here.
            val mediaItemUri = Uri.parse(videoUrl)

            val exoPlayerMediaSource = buildMediaSource(mediaItemUri)

            setMediaSource(exoPlayerMediaSource, true)

            prepare()
        }

        setUpSubtitleView()
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        val userAgent = DefaultHttpDataSource.Factory()
            .setUserAgent(USER_AGENT)
            .setConnectTimeoutMs(8000)
            .setReadTimeoutMs(8000)
            .setAllowCrossProtocolRedirects(true)

        val dataSourceFactory = DefaultDataSource.Factory(context, userAgent)
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(uri)
        )
    }

    /**
     * Displays the event place holder (in case {@code useInnerPlaceHolder} is set to true)
     */
    private fun displayPlaceHolder() {
        // When use_inner_loader is false, this view never changes the placeholder's visibility.
        if (useInnerPlaceHolder) {
            placeholderView.visibility = View.VISIBLE
        }
    }

    /**
     * Checks for the presence of subtitle format types inside the given rendering group
     *
     * @param group the given track group
     * @param mappedTrackInfo the track information this group belongs to
     * @param rendererIndex the renderer for this given track
     * @param groupIndex the group index for this group
     *
     * @return true if the group contains a subtitle track, false otherwise
     */
    private fun hasSubtitleGroup(
        group: TrackGroup,
        mappedTrackInfo: MappedTrackSelector.MappedTrackInfo,
        rendererIndex: Int,
        groupIndex: Int
    ): Boolean {

        val groupTextTracksCount: Int = group.length

        for (trackIndex in 0 until groupTextTracksCount) {
            if (mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == 4) {
                return true
            }
        }

        return false
    }

    /**
     * Hides the event place holder (in case {@code useInnerPlaceHolder} is set to true)
     */
    private fun hidePlaceHolder() {
        if (useInnerPlaceHolder) {
            placeholderView.visibility = View.GONE
            // Stops any animation still running on the placeholder once it is gone.
            placeholderView.clearAnimation()
        }
    }

    /**
     * Builds a player listener for handling callbacks
     *
     * @return the newly created listener object
     */
    private fun initVideoBuildListener(): Player.Listener {
        return object : Player.Listener {

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                // Every position discontinuity is reported as onSeekProcessed, whatever its
                // reason.
                videoMediaStreamListener?.onSeekProcessed()
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                // The placeholder is hidden when loading stops, not when it starts.
                if (!isLoading) {
                    hidePlaceHolder()
                }

                videoMediaStreamListener?.onLoadingChanged(isLoading)
            }

            override fun onPlayerError(error: PlaybackException) {
                // Hidden on error too, so a failed stream does not leave the loader showing.
                hidePlaceHolder()
                videoMediaStreamListener?.onPlaybackError()
            }

            /**
             * States 1 to 4 map to idle, buffering, ready and ended, as the listener names show.
             * Any other value is ignored.
             */
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

                when (playbackState) {
                    Player.STATE_IDLE -> videoMediaStreamListener?.onVideoStateIdle()
                    Player.STATE_BUFFERING -> videoMediaStreamListener?.onVideoStateBuffering()
                    Player.STATE_READY -> {

                        hidePlaceHolder()

                        // After release the player is null, so a late ready callback hides the
                        // placeholder but reports nothing.
                        val exoPlayer: ExoPlayer = simpleExoPlayer ?: return
                        val currentlyBuffered: Long = exoPlayer.currentPosition

                        videoMediaStreamListener?.onVideoStateReady()

                        // onVideoStateStarted fires on the first ready state with playWhenReady
                        // true. After that it fires again only when the value read above is zero
                        // or less. A ready state while paused does not set the flag, so a later
                        // ready state with playWhenReady true still counts as the start.
                        if (!videoHasStarted || currentlyBuffered <= 0) {
                            if (playWhenReady) {
                                videoHasStarted = true
                                videoMediaStreamListener?.onVideoStateStarted()
                            }
                        }
                    }

                    Player.STATE_ENDED -> videoMediaStreamListener?.onVideoStateEnded()
                }
            }

            /**
             * Notifies the consumer of the view once a duration value is available for the given video
             */
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                simpleExoPlayer?.let { exoPlayer ->
                    val currentWindow = Timeline.Window()
                    timeline.getWindow(exoPlayer.currentMediaItemIndex, currentWindow)
                    val specificDuration = currentWindow.durationUs

                    // -9223372036854775807 marks an unset duration
                    if (specificDuration != -9223372036854775807L) {
                        val windowDuration: Long = Util.usToMs(specificDuration)
                        videoMediaStreamListener?.onTimelineChanged(windowDuration)
                    }
                }
            }
        }
    }

    /**
     * Callback method for processing TrackGroupArrays while processing Subtitle callbacks
     *
     * @param group the given track group
     * @param rendererIndex the renderer for this given track
     * @param show if true enables the given group track, otherwise disables it
     * @param mappedTrackInfo the track information this group belongs to
     * @param groupIndex the group index for this group
     * @param trackGroups the list of track groups involved in the action
     */
    private fun toggleSubtitleDisplayGroup(
        group: TrackGroup,
        rendererIndex: Int,
        show: Boolean,
        mappedTrackInfo: MappedTrackSelector.MappedTrackInfo,
        groupIndex: Int,
        trackGroups: TrackGroupArray
    ) {
        // Parameters are built and applied once per track. Each pass starts from whatever the
        // previous pass applied, and a group with no tracks applies nothing.
        for (trackIndex in 0 until group.length) {
            val override = trackSelector.parameters.buildUpon()
            override.clearSelectionOverrides(rendererIndex)
                .setRendererDisabled(rendererIndex, !show)
            // The override for a track is added only when showing and its check equals 4. Hiding
            // applies only the two calls above.
            if (show && mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == 4) {
                override.setSelectionOverride(
                    rendererIndex, trackGroups,
                    DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
                )
            }
            trackSelector.setParameters(override)
        }
    }

    /**
     * Sets the text size of the closed captioning view
     */
    private fun setUpSubtitleView() {
        // The subtitle view may be null, in which case the 16 sp size is not applied.
        videoView.subtitleView?.setFixedTextSize(
            Dimension.SP,
            SUBTITLE_FONT_SIZE
        )
    }

    /**
     * Aux call that controls the on/off icon display when muted or unmuted states change
     *
     * @param muted if true, displays the on icon. if false displays the off icon.
     */
    private fun updateSoundButton(muted: Boolean) {
        // Muted shows toggleIconOn, whose default is the unmute icon, so the icon offers the
        // opposite of the current state.
        if (muted) {
            muteToggleView.setText(toggleIconOn)
        } else {
            muteToggleView.setText(toggleIconOff)
        }
    }

    /**
     * Stops any pending progress updates of the Handler
     */
    override fun cancelPendingProgressUpdates() {
        // A null token removes every callback and message on this handler, including those posted
        // by updateProgress.
        progressUpdateHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Absolute mechanism provided to get access to the time currently measured by the ExoPlayer instance
     *
     * @return the long representation of the measured position, in milliseconds
     */
    override fun getCurrentVideoPosition(): Long {
        // Returns 0 when no player exists.
        return simpleExoPlayer?.let {
            Util.constrainValue(
                it.currentPosition,
                0L,
                getVideoDuration()
            )
        } ?: 0
    }

    /**
     * Absolute mechanism provided to get access to the duration time currently measured by the ExoPlayer instance
     *
     * @return the long representation of the measured duration, in milliseconds
     */
    override fun getVideoDuration(): Long {
        return simpleExoPlayer?.let {
            it.duration
        } ?: 0
    }

    /**
     * Detects whether the stream being played has subtitles/close captioning included or not
     *
     * @return true if subtitles where found, false otherwise
     */
    override fun hasSubtitle(): Boolean {

        // trackSelector is lateinit, so calling this before any initVideo throws. Null track info
        // yields false.
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo

        mappedTrackInfo?.let { trackInfo ->

            for (rendererIndex in 0 until trackInfo.rendererCount) {
                // Only the first group of the first matching renderer with at least one group is
                // inspected. A matching renderer with zero groups is skipped, and the loop moves
                // on to the next one.
                if (trackInfo.getRendererType(rendererIndex) == 3) {

                    val trackGroups: TrackGroupArray = trackInfo.getTrackGroups(rendererIndex)
                    val trackGroupsCount: Int = trackGroups.length
                    if (trackGroupsCount > 0) {
                        val group = trackGroups.get(0)
                        return hasSubtitleGroup(group, trackInfo, rendererIndex, 0)
                    }
                }
            }
        }

        return false
    }

    /**
     * Configures the player with the given config and initializes it
     */
    override fun initVideoWithConfig(config: DisneyVideoPlayerConfig) {
        // Null config fields keep the current value. Non-null ones replace it, and later
        // initVideo(videoUrl) calls without a config reuse them.
        config.repeatMode?.let { repeatMode = it }
        config.muted?.let { videoMuted = it }
        config.keepContentOnPlayerReset?.let { keepContentOnPlayerReset = it }

        val videoUrl = config.videoUrl

        initVideo(videoUrl, repeatMode, videoMuted, keepContentOnPlayerReset)
    }


    /**
     * Detects if the player has completely iterated through its duration
     *
     * @return true if it's ended, false otherwise. It is possible that after the invocation of releasing the player, this start returning false because there's no state to be checked on anymore
     */
    override fun isVideoEnded(): Boolean {
        return simpleExoPlayer?.let {
            // Returns false when no player exists, including after release.
            it.playbackState == Player.STATE_ENDED
        } ?: false
    }

    /**
     * Detects whether the player has been initialized or not
     *
     * @return true if initialized (and potentially started), false if not
     */
    override fun isVideoInitialized(): Boolean {
        return simpleExoPlayer != null
    }

    /**
     * Detects whether the player has been muted or not
     *
     * @return true if muted, false if not
     */
    override fun isVideoMuted(): Boolean {
        // Uses an exact float comparison with 0.0, so any nonzero volume counts as unmuted.
        // Without a player this returns false even when videoMuted is true.
        return simpleExoPlayer?.volume == MUTE_VOLUME
    }

    /**
     * Detects whether the video is playing or not
     *
     * @return true if it's playing, false otherwise
     */
    override fun isVideoPlaying(): Boolean {
        return simpleExoPlayer?.isPlaying ?: false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Mirrors this view's visibility, so a view attached while INVISIBLE or GONE keeps its
        // surface hidden.
        videoView.videoSurfaceView?.visibility = visibility
    }

    override fun onDetachedFromWindow() {
        // The counterpart of onAttachedToWindow. The surface is hidden before the detach proceeds.
        videoView.videoSurfaceView?.visibility = View.GONE
        super.onDetachedFromWindow()
    }

    /**
     * Sets the background color of the video view
     *
     * @param backgroundColor the color to apply
     */
    override fun onVideoBackgroundResource(backgroundColor: Int) {
        videoView.setBackgroundColor(backgroundColor)
    }

    override fun onVideoShutterBackgroundColor(backgroundColor: Int) {
        videoView.setShutterBackgroundColor(backgroundColor)
    }

    /**
     * Propagates the visibility of this layout to the video surface view
     *
     * @param changedView the layout that changed its visibility state
     * @param visibility the visibility state
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // onVisibilityChanged also fires when an ancestor changes visibility. Only this view's own
        // changes are copied to the surface.
        if (changedView === this) {
            videoView.videoSurfaceView?.visibility = visibility
        }
    }

    /**
     * Controls the pause operation. Its components, including the video context, are not released
     */
    override fun pause() {
        simpleExoPlayer?.playWhenReady = false
    }

    /**
     * Controls the play operation.
     */
    override fun play() {
        simpleExoPlayer?.playWhenReady = true
    }

    /**
     * Releases all ExoPlayer active elements and resets its internal state
     */
    override fun release() {
        // Pending progress actions are removed first, so none run against a released player. A
        // second call only clears the handler again, since the player is already null.
        progressUpdateHandler.removeCallbacksAndMessages(null)
        simpleExoPlayer?.let {
            it.stop()
            it.release()
        }
        videoView.player = null
        simpleExoPlayer = null
    }

    /**
     * Moves the timeline to the desired position in milliseconds
     *
     * @param time the time value desired, in milliseconds
     */
    override fun seek(time: Long) {
        simpleExoPlayer?.seekTo(time)
    }

    /**
     * Configures the ExoPlayer mute state
     *
     * @param muted the state for this video, true means set to mute, false unmuted
     */
    override fun toggleSound(muted: Boolean) {
        // videoMuted is stored even with no player, so the next initVideo() starts with it. The
        // icon is updated only when a player exists.
        videoMuted = muted
        simpleExoPlayer?.let {
            it.volume = (if (muted) MUTE_VOLUME else UNMUTE_VOLUME)
            updateSoundButton(muted)
        }
    }

    /**
     * user provides if the subtitle display is on or off
     *
     * @param show true means on, false off.
     */
    override fun toggleSubtitleDisplay(show: Boolean) {

        // Needs a prior initVideo for the same reason as hasSubtitle. Null track info makes this a
        // no-op.
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo

        mappedTrackInfo?.let { trackInfo ->

            for (rendererIndex in 0 until trackInfo.rendererCount) {

                // Unlike hasSubtitle, every group of every matching renderer is processed here.
                if (trackInfo.getRendererType(rendererIndex) == 3) {

                    val trackGroups: TrackGroupArray = trackInfo.getTrackGroups(rendererIndex)
                    for (groupIndex in 0 until trackGroups.length) {

                        val group = trackGroups.get(groupIndex)
                        toggleSubtitleDisplayGroup(
                            group,
                            rendererIndex,
                            show,
                            trackInfo,
                            groupIndex,
                            trackGroups
                        )
                    }
                }
            }
        }
    }

    /**
     * Schedules the given progress action according to {@code preferredUpdateDelay}, the current position and the
     * playback speed, constrained between MIN_PROGRESS_UPDATE_INTERVAL_MS and MAX_PROGRESS_UPDATE_INTERVAL_MS.
     * While the player is neither ready and playing, nor ended or idle, the action is scheduled after
     * MAX_PROGRESS_UPDATE_INTERVAL_MS.
     *
     * @param updateProgressAction action to be invoked on the next progress update
     * @param preferredUpdateDelay preferred delay between two consecutive progress updates
     */
    override fun updateProgress(updateProgressAction: Runnable, preferredUpdateDelay: Long) {
        simpleExoPlayer?.let {
            // Clears every earlier pending action, so at most one progress action is queued
            // afterwards. With no player, earlier posts are left in place.
            progressUpdateHandler.removeCallbacksAndMessages(null)
            if (it.playbackState == Player.STATE_READY && it.playWhenReady) {
                val positionMs: Long = it.currentPosition
                // Rounds the wait down to the next whole second of media time, but never beyond
                // preferredUpdateDelay. For example, at position 2350 with a preferred 500 the
                // result is min(500, 650) = 500; at 2900 it is min(500, 100) = 100.
                val mediaTimeDelayMs: Long = Math.min(preferredUpdateDelay, 1000 - positionMs % 1000)
                val delayMs: Long
                // A Long divided by this Float gives a Float, and toLong truncates it. For
                // example, 100 / 3.0 gives 33. A value of zero or less falls back to
                // MAX_PROGRESS_UPDATE_INTERVAL_MS instead of dividing.
                delayMs = if (it.playbackParameters.speed > 0) {
                    (mediaTimeDelayMs / it.playbackParameters.speed).toLong()
                } else {
                    MAX_PROGRESS_UPDATE_INTERVAL_MS
                }
                progressUpdateHandler.postDelayed(updateProgressAction, Util.constrainValue(delayMs, MIN_PROGRESS_UPDATE_INTERVAL_MS, MAX_PROGRESS_UPDATE_INTERVAL_MS))
            } else if (it.playbackState != Player.STATE_ENDED && it.playbackState != Player.STATE_IDLE) {
                progressUpdateHandler.postDelayed(updateProgressAction, MAX_PROGRESS_UPDATE_INTERVAL_MS)
            }
        }
    }

    companion object {
        private const val USER_AGENT = "DisneyVideoPlayer"
        private const val VIDEO_START_IN_MS: Long = 0
        private const val MUTE_VOLUME = 0.0f
        private const val UNMUTE_VOLUME = 1.0F
        private const val SUBTITLE_FONT_SIZE = 16.0F
        /**
         * Minimum number of milliseconds the progress update should be performed when conditions apply ( updateProgress() )
         */
        private const val MIN_PROGRESS_UPDATE_INTERVAL_MS: Long = 200
        /**
         * Maximum number of milliseconds the progress update should be performed when conditions apply ( updateProgress() )
         */
        private const val MAX_PROGRESS_UPDATE_INTERVAL_MS: Long = 1000
    }
}
