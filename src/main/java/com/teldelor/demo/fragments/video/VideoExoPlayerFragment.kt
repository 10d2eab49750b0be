/*
 * Plays one URL from the fragment arguments in a Media3 ExoPlayer and keeps the position, item
 * index and play-when-ready flag across player rebuilds and recreation. On API above 23 the player
 * is built in onStart and released in onStop; on 23 and below this happens in onResume and
 * onPause. releasePlayer copies player state into the retained VideoViewModel, and
 * initializePlayer reads it back. onSaveInstanceState writes that state to the bundle, which
 * onViewCreated applies once per ViewModel.
 */
package com.teldelor.demo.fragments.video

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.teldelor.demo.databinding.VideoExoFragmentBinding
import com.teldelor.demo.tools.extension.extendedLog
import androidx.media3.common.util.Util
import java.util.Locale

class VideoExoPlayerFragment: Fragment() {

    companion object {
        private val TAG = VideoExoPlayerFragment::class.java.simpleName

        private const val PLAYBACK_TIME = "play_time"
        private const val PLAYBACK_ITEM = "play_item"
        private const val PLAYBACK_PLAY = "play_play"

        private const val VIDEO_URL = "video_time"

        /**
         * Stores the URL under VIDEO_URL, which videoUri reads lazily on first use.
         */
        fun instantiate(url: String): VideoExoPlayerFragment {
            val result = VideoExoPlayerFragment()
            result.arguments = bundleOf(VIDEO_URL to url)
            return result
        }
    }

    /**
     * Outlives configuration changes through viewModels(), so state copied here outlives each
     * player. stateRestored marks that the saved bundle has already been applied.
     */
    class VideoViewModel : ViewModel() {
        var playbackPosition: Long = 0
        var currentItem: Int = 0
        var playWhenReady: Boolean = false
        var stateRestored: Boolean = false
    }

    private val viewModel: VideoViewModel by viewModels()
    private lateinit var binding: VideoExoFragmentBinding
    /**
     * Evaluated once and cached. It becomes Uri.EMPTY when there are no arguments, no string under
     * VIDEO_URL, or the string fails URLUtil.isValidUrl.
     */
    private val videoUri: Uri by lazy {
        val arguments = arguments
        arguments?.getString(VIDEO_URL)?.let { getMedia(it) } ?: Uri.EMPTY
    }
    val videoUrlString: String by lazy { videoUri.toString() }
    private var player: ExoPlayer? = null


    private fun getMedia(mediaName: String): Uri? {
        return if (URLUtil.isValidUrl(mediaName)) {
            Uri.parse(mediaName)
        } else null
    }

    /**
     * Each call builds a new player, so it should run only after releasePlayer or while player is
     * null. seekTo applies the saved item index and millisecond position before prepare.
     */
    private fun initializePlayer() {
        val playbackPosition = viewModel.playbackPosition
        val playWhenReady = viewModel.playWhenReady
        Log.d(TAG, "initializePlayer# playbackPosition: $playbackPosition, playWhenReady: $playWhenReady")
        val player = ExoPlayer.Builder(requireContext()).build()
        binding.videoView.player = player
        binding.videoView.setShowNextButton(false)
        binding.videoView.setShowPreviousButton(false)
        val mediaItem = MediaItem.fromUri(videoUri)
        player.setMediaItem(mediaItem)
        player.playWhenReady = viewModel.playWhenReady
        player.seekTo(viewModel.currentItem, viewModel.playbackPosition)
        player.addListener(playbackStateListener)
        player.prepare()
        this@VideoExoPlayerFragment.player = player
    }

    private val playbackStateListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val stateString = when (playbackState) {
                ExoPlayer.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
                ExoPlayer.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                ExoPlayer.STATE_READY -> "ExoPlayer.STATE_READY     -"
                ExoPlayer.STATE_ENDED -> "ExoPlayer.STATE_ENDED     -"
                else -> "UNKNOWN_STATE             -"
            }
            Log.d(TAG, "changed state to $stateString")
        }

        override fun onPlayerError(error: PlaybackException) {
            error.extendedLog(TAG)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            Log.d(TAG, "onVideoSizeChanged# videoSize: $videoSize")
            // E.g. 1920x1080 gives 1.777778, written as "1.777778:1". Locale.US keeps a point as
            // the decimal separator. A zero height makes the float division yield Infinity or NaN
            // rather than throw.
            val ratio = (videoSize.width.toFloat() / videoSize.height.toFloat())
            Log.d(TAG, "onVideoSizeChanged# ratio: $ratio")
            binding.videoChildView
                .apply {
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    lp.dimensionRatio = String.format(Locale.US, "%.6f:1", ratio)
                    layoutParams = lp
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoExoFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun releasePlayer() {
        // Reads position, index and flag before release(), while the player can still report them.
        // With no player, nothing is copied and the ViewModel keeps its last values.
        player?.apply {
            viewModel.playbackPosition = currentPosition
            viewModel.currentItem = currentMediaItemIndex
            viewModel.playWhenReady = playWhenReady
            release()
            val playbackPosition = viewModel.playbackPosition
            val playWhenReady = viewModel.playWhenReady
            Log.d(TAG, "releasePlayer# playbackPosition: $playbackPosition, playWhenReady: $playWhenReady")
        }
        player = null
    }

    override fun onPause() {
        super.onPause()
        // On API 23 and below the player is paired with resume and pause; on newer APIs it is
        // paired with start and stop. Each path releases in the callback matching where it was
        // built.
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // The null check also builds a player on newer APIs when none exists at resume.
        if ((Util.SDK_INT <= 23) || player == null) {
            initializePlayer()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val playbackPosition = viewModel.playbackPosition
        val playWhenReady = viewModel.playWhenReady
        Log.d(TAG, "onSaveInstanceState# playbackPosition: $playbackPosition, isPlay: $playWhenReady")
        outState.apply {
            // These are the ViewModel's values, which match the player only as of the last
            // releasePlayer.
            putLong(PLAYBACK_TIME, viewModel.playbackPosition)
            putInt(PLAYBACK_ITEM, viewModel.currentItem)
            putBoolean(PLAYBACK_PLAY, viewModel.playWhenReady)
        }
    }

    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle is applied only while stateRestored is false, so a retained ViewModel with
        // newer state is not overwritten. Current values serve as defaults for missing keys.
        if (savedInstanceState != null && !viewModel.stateRestored) {
            viewModel.playbackPosition = savedInstanceState.getLong(PLAYBACK_TIME, viewModel.playbackPosition)
            viewModel.currentItem = savedInstanceState.getInt(PLAYBACK_ITEM, viewModel.currentItem)
            viewModel.playWhenReady = savedInstanceState.getBoolean(PLAYBACK_PLAY, viewModel.playWhenReady)
        }
        viewModel.stateRestored = true

        val currentPosition = viewModel.playbackPosition
        val isPlay = viewModel.playWhenReady
        Log.d(TAG, "onViewCreated# currentPosition: $currentPosition, isPlay: $isPlay")

        val orientation = resources.configuration.orientation
    }
}
