/*
 * Plays a bundled video on the splash screen in a PlayerView whose controls are kept hidden, using
 * a Media3 ExoPlayer. The player is created and released with the fragment lifecycle: on start and
 * stop when Util.SDK_INT is above 23, otherwise on resume and pause. The activity-scoped
 * LaunchViewModel's splashHidden flow also creates and releases it. Before a player is released,
 * its position and item index are saved in the fragment-scoped VideoViewModel, and the next player
 * seeks back to them. When enableVideo is set, the video view's layout params are adjusted once,
 * after the first layout, using the aspect ratio from integer resources.
 */
package com.teldelor.demo.launch.video_splash

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.SplashVideoFragmentBinding
import com.teldelor.demo.launch.LaunchViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.extension.extendedLog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import androidx.media3.common.util.Util

class SplashVideoFragment : Fragment() {
    private lateinit var binding: SplashVideoFragmentBinding

    /**
     * Restored from the saved bundle in onViewCreated and written back in onSaveInstanceState
     * under PLAYBACK_TIME.
     */
    private var currentVideoPosition = 0
    private val viewModel: LaunchViewModel by activityViewModels()
    private val countdownViewModel: CountdownViewModel by viewModels()

    /**
     * Obtained through viewModels(), so it survives configuration changes with this fragment.
     * releasePlayer writes its fields and initializePlayer seeks to currentItem and
     * playbackPosition.
     */
    class VideoViewModel : ViewModel() {
        var playbackPosition: Long = 0
        var currentItem: Int = 0
        var playWhenReady: Boolean = false
    }

    private val videoViewModel: VideoViewModel by viewModels()

    /**
     * Set only by initializePlayer and cleared by releasePlayer. onResume treats null as meaning
     * no player exists yet.
     */
    private var player: ExoPlayer? = null

    /**
     * Lazy, so the URI is built on first use in initializePlayer, when the fragment is attached
     * and context is non-null.
     */
    private val videoUri: Uri by lazy {
        Uri.parse("android.resource://" + context?.packageName + "/2131886086")
    }

    private val playbackStateListener: Player.Listener = playbackStateListener()

    /**
     * With the defaults of 1, ratio stays 1. These values are replaced from resources only when
     * enableVideo is true.
     */
    private var videoWidth = 1
    private var videoHeight = 1
    private var ratio = 1f
    /**
     * Read once when the fragment is constructed. It gates only the layout sizing in
     * onViewCreated.
     */
    private val enableVideo = AppDelegate.instance.commonSettings.splashType == 2

    /**
     * Only logs. None of these callbacks change playback.
     */
    private fun playbackStateListener() = object : Player.Listener {

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            Log.d(TAG, "onVideoSizeChanged# videoSize: $videoSize")
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            val stateString: String = when (playbackState) {
                Player.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
                Player.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                Player.STATE_READY -> "ExoPlayer.STATE_READY     -"
                Player.STATE_ENDED -> "ExoPlayer.STATE_ENDED     -"
                else -> "UNKNOWN_STATE             -"
            }
            Log.d(TAG, "changed state to $stateString")
        }

        override fun onPlayerError(error: PlaybackException) {
            error.extendedLog(TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SplashVideoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Paired with onResume: when Util.SDK_INT <= 23 the player lives from resume to pause, otherwise
     * from start to stop.
     */
    public override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    public override fun onResume() {
        super.onResume()
        // Also creates a player if none exists yet, whatever Util.SDK_INT is.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d(TAG, "onSaveInstanceState -> currentPosition: $currentVideoPosition")
        outState.putInt(PLAYBACK_TIME, currentVideoPosition)
    }

    public override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    public override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.let {
            currentVideoPosition = savedInstanceState.getInt(PLAYBACK_TIME)
        }
        Log.d(TAG, "onCreateView -> currentPosition: $currentVideoPosition")

        binding.videoView.hideController()

        // Keep the player controls hidden whenever they become visible
        binding.videoView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
            if (visibility == View.VISIBLE) {
                binding.videoView.hideController()
            }
        })

        // mapLatest cancels any unfinished handling of an older value when a new one arrives. A
        // false value while a player exists restarts playback from the saved position, because
        // initializePlayer releases the old player first.
        lifecycleScope.launchWhenStarted {
            viewModel.splashHidden.mapLatest { hidden ->
                if (hidden) {
                    Log.d(TAG, "hidden splash")
                    releasePlayer()
                } else {
                    Log.d(TAG, "hidden splash")
                    initializePlayer()
                }
            }.launchIn(this)
        }

        // Only logs when the event carries true.
        countdownViewModel.finish.observe(viewLifecycleOwner) { event: SingleEventInfo<Boolean>? ->
            if (event?.infoOrNull == true) {
                Log.d(TAG, "hidden timer")
            }
        }

        if (enableVideo) {
            videoWidth = resources.getInteger(R.integer.video_width)
            videoHeight = resources.getInteger(R.integer.video_height)
            // For example, resource values 9 and 16 give a ratio of 0.5625.
            ratio = videoWidth.toFloat() / videoHeight

            val observer = binding.videoView.viewTreeObserver
            // The listener removes itself on its first callback, so updateVideoSize runs once,
            // after the root has measured sizes. Before layout those sizes would be 0.
            observer?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.videoView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateVideoSize()
                }
            })
        }
    }

    internal fun initializePlayer() {
        Log.d(TAG, "initializePlayer# playbackPosition: ${videoViewModel.playbackPosition}")
        // Releasing any current player first keeps at most one player alive and saves its position
        // before the new one seeks.
        releasePlayer()
        val newPlayer: ExoPlayer = ExoPlayer.Builder(requireContext()).build()
        binding.videoView.setPlayer(newPlayer)

        binding.videoView.setShowNextButton(false)
        binding.videoView.setShowPreviousButton(false)

        val mediaItem = MediaItem.fromUri(videoUri)
        newPlayer.setMediaItem(mediaItem)
        newPlayer.playWhenReady = true
        // The seek happens before prepare, so playback resumes at the saved spot. On a first run
        // both the item index and position are 0, so playback starts at the beginning.
        newPlayer.seekTo(
            videoViewModel.currentItem,
            videoViewModel.playbackPosition
        )
        newPlayer.addListener(playbackStateListener)
        newPlayer.prepare()
        player = newPlayer
    }

    internal fun releasePlayer() {
        player?.run {
            // The position and index are captured before release(), which discards the player's
            // state.
            videoViewModel.playbackPosition = this.currentPosition
            videoViewModel.currentItem = currentMediaItemIndex
            videoViewModel.playWhenReady = true
            release()
            Log.d(TAG, "releasePlayer# playbackPosition: ${videoViewModel.playbackPosition}")
        }
        player = null
    }

    /**
     * width is the width the video needs to fill the root's height, and height is the height it
     * needs to fill the root's width. For a 1080x1920 root at ratio 0.5625, width = 1080 and
     * height = 1920, so lp.height = 0. For a 1080x2400 root, width = 1350, which is more than
     * 1080, so lp.width = 0. In ConstraintLayout, 0 means match constraints, so the zeroed side is
     * sized by its constraints.
     */
    private fun updateVideoSize() {
        val rootWidth = binding.root.measuredWidth
        val rootHeight = binding.root.measuredHeight
        val width: Int = (rootHeight * ratio).toInt()
        val height: Int = (rootWidth / ratio).toInt()
        Log.d(TAG, "size: $rootWidth x $rootHeight, $width x $height")

        val videoView = binding.videoView
        val lp = videoView.layoutParams as ConstraintLayout.LayoutParams
        if (rootWidth == width) {
            if (rootHeight > height) {
                lp.width = 0
            } else {
                lp.height = 0
            }
        } else {
            if (rootWidth > width) {
                lp.height = 0
            } else {
                lp.width = 0
            }
        }
        Log.d(TAG, "set new size: ${lp.width} x ${lp.height}")
        videoView.layoutParams = lp
        binding.videoView.requestLayout()
    }

    companion object {
        internal val TAG = SplashVideoFragment::class.java.simpleName

        /**
         * The key in the saved-state bundle for currentVideoPosition.
         */
        private const val PLAYBACK_TIME = "play_time"
    }
}
