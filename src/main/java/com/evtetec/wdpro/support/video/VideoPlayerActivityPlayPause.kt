/*
 * Toggles playback from the play/pause control, swapping the button's icon text and showing or
 * hiding the call-to-action overlays to match.
 */
package com.evtetec.wdpro.support.video

import android.view.View
import com.evtetec.wdpro.support.R

internal fun VideoPlayerActivity.togglePlayPause(view: View) {
        if (isVideoPlaying) {
            pause()
            binding.videoPlayPause.text = getString(R.string.icon_video_media_player_play_button)
            showVideoCtas()
        } else {
            isVideoOnBackground = false
            // A finished video is rewound to the start, so pressing play restarts it instead of
            // staying at the end.
            if (getHasVideoFinished()) {
                videoMediaStreamPlayable.seek(0)
                binding.videoPlayPause.text = getString(R.string.icon_video_media_player_pause_button)
            }
            videoMediaStreamPlayable.play()
            binding.videoPlayPause.text = getString(R.string.icon_video_media_player_pause_button)
            hideVideoCtas(binding.videoCtasWrapper, binding.ctasWrapper, binding.closeVideoButton, binding.ctasLandscapeWrapper)
        }
        // Runs after either branch, so it reads isVideoPlaying only once pause() or play() has
        // been called.
        updateViewPlayPauseContentDescription(binding.videoPlayPause, isVideoPlaying)
    }
