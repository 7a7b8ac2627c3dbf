/*
 * Shows a list of azkar that a view model supplies and, for the first few entries, streams one
 * audio recording with a seek bar and time labels. onCreate sets up the adapter before the
 * observer and the share listener, because both dereference it. A play press loads audio into an
 * ExoPlayer. Each READY state then calls setProgress and initSeekBar, which start a one-second
 * handler loop that keeps the bar and labels in step with the player. The per-row share action
 * opens a bottom sheet for copy, share or zoom, and zoom steps the text size through fixed values
 * per language. onStop releases the player, stops the loop and resets the play state.
 */
package com.taltaro.aya.Activities.Azkar.UI

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.taltaro.aya.Activities.Azkar.Adapters.AzkarAdapter
import com.taltaro.aya.Activities.Azkar.Models.AzkarModel
import com.taltaro.aya.Activities.Azkar.ViewModels.AzkarViewModel
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.DataHolder.AzkarHolder
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityAzkarBinding

class AzkarActivity : BaseActivity(), View.OnClickListener {

    /**
     * Latest list delivered by the view model; zoomIn and zoomOut hand it back to the adapter to
     * redraw, and it stays null until the first emission.
     */
    var list: MutableList<AzkarModel>? = null
    var player: ExoPlayer? = null
    private var duration: String? = null
    private var binding: ActivityAzkarBinding? = null
    private var adapter: AzkarAdapter? = null
    private var azkarViewModel: AzkarViewModel? = null
    /**
     * Current text size for Arabic users; eFont is the size used for every other language, and
     * each starts at the value a zoom press steps from.
     */
    var font = 18
    var eFont = 13

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_azkar)
        azkarViewModel = ViewModelProvider(this).get(AzkarViewModel::class.java)
        initView()
        showadds()
        addsRequest()
        SetRecycleView()
        // Must follow SetRecycleView, because the observer calls adapter!! on every emission.
        SetDataFromViewModel()
        clickListeners()

    }


    private fun initView() {
        // A missing "pos" extra yields -1 and keeps the controls visible; only positions above 3
        // hide the play button, seek bar and both time labels.
        if (intent.getIntExtra("pos", -1) > 3) {
            binding!!.play.setVisibility(View.INVISIBLE)
            binding!!.seekBar.setVisibility(View.INVISIBLE)
            binding!!.end.setVisibility(View.INVISIBLE)
            binding!!.start.setVisibility(View.INVISIBLE)
        }

        binding!!.play.setOnClickListener(this)
        // The spinner stays hidden until the player listener reports buffering.
        binding!!.progressBar.setVisibility(View.INVISIBLE)
    }


    // Check Player and Stop it if exist
    private fun checkThePlayer() {
        if (player != null) {
            // Pauses the current instance only; the instance itself is kept.
            player!!.playWhenReady = false
        }
    }


    //get the data from viewModel
    private fun SetDataFromViewModel() {
        // The observer is tied to this activity's lifecycle, and each emission replaces list and
        // pushes the same data to the adapter.
        azkarViewModel!!.mutableList.observe(this, Observer { list: MutableList<AzkarModel>? ->
            this.list = list
            adapter!!.changeData(list)
        })
    }

    //drawing Recycle View
    private fun SetRecycleView() {
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        // Starts with no data; the observer in SetDataFromViewModel fills it later.
        adapter = AzkarAdapter(null)
        binding!!.AzkarRecycleView.setLayoutManager(manager)
        binding!!.AzkarRecycleView.setAdapter(adapter)
    }


    //Load Audio
    private fun loadAudio(audio: String) {
        checkThePlayer()
        // The user agent combines app information with the "SimpleExoPlayer" label and is sent
        // with the HTTP requests for the audio.
        val userAgent = Util.getUserAgent(BaseActivity.getActivity(), "SimpleExoPlayer")
        val uri = Uri.parse(audio)
        // The final true allows redirects that switch between http and https; both timeouts are
        // the library defaults.
        val factory: DataSource.Factory =
            DefaultHttpDataSourceFactory(userAgent, null,
                DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true)
        val audioSource: MediaSource =
            ProgressiveMediaSource.Factory(factory).createMediaSource(uri)
        val trackSelector = DefaultTrackSelector()
        player = ExoPlayerFactory.newSimpleInstance(BaseActivity.getActivity(), trackSelector)
        if (player != null) {
            // Listen to the player state changes
            player!!.addListener(object : Player.EventListener {
                override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {

                }

                override fun onTracksChanged(
                    trackGroups: TrackGroupArray,
                    trackSelections: TrackSelectionArray
                ) {

                }

                override fun onLoadingChanged(isLoading: Boolean) {

                }

                // Every state other than BUFFERING (READY, ENDED, IDLE) hides the spinner again.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {
                        setProgress()
                        initSeekBar()
                    }
                    if (playbackState == Player.STATE_BUFFERING) {
                        binding!!.progressBar.setVisibility(View.VISIBLE)
                        binding!!.progressBar.setClickable(false)
                    } else {
                        binding!!.progressBar.setVisibility(View.INVISIBLE)
                    }
                }

                override fun onRepeatModeChanged(repeatMode: Int) {

                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

                }

                override fun onPlayerError(error: ExoPlaybackException) {}

                override fun onPositionDiscontinuity(reason: Int) {}
                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
                override fun onSeekProcessed() {}
            })
        }
        // Prepare the player with the audio source.
        if (player != null) {
            // prepare starts loading the stream, and setting playWhenReady to true makes playback
            // begin as soon as enough is buffered.
            player!!.prepare(audioSource)
        }
        if (player != null) {
            player!!.playWhenReady = true
        }
    }

    // initlize the Seek Bar
    private fun initSeekBar() {
        binding!!.seekBar.requestFocus()
        binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only drags by the user seek; the refresh loop's own setProgress calls arrive with
            // fromUser false, so they don't feed back into seekTo. For example, progress 42 seeks
            // to 42,000 ms.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    return
                }
                player!!.seekTo(progress * 1000L)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding!!.seekBar.setMax(0)
        // The bar counts whole seconds, so a duration of 95,400 ms gives a maximum of 95.
        binding!!.seekBar.setMax((player!!.duration.toInt()) / 1000)
    }

    private var current: String? = null

    // Set Progress of SeekBar
    private fun setProgress() {
        // Player positions are in milliseconds and are formatted with BaseActivity.FORMAT for the
        // start and end labels.
        current = parseTime(player!!.currentPosition, BaseActivity.FORMAT)
        duration = parseTime(player!!.duration, BaseActivity.FORMAT)
        binding!!.seekBar.setProgress(0)
        binding!!.seekBar.setMax((player!!.duration.toInt()) / 1000)
        binding!!.start.setText(current)
        binding!!.end.setText(duration)
        // The Handler is created once on the calling thread's looper and reused, and onStop
        // removes all its pending callbacks.
        if (handler == null) handler = Handler()
        handler!!.post(object : Runnable {
            override fun run() {
                if (player != null) {
                    binding!!.seekBar.setMax((player!!.duration.toInt()) / 1000)
                    // Integer division truncates, so 61,999 ms shows as second 61.
                    var mCurrentPosition =
                        (player!!.currentPosition.toInt()) / 1000
                    binding!!.seekBar.setProgress(mCurrentPosition)
                    binding!!.start.setText(
                        parseTime(
                            player!!.currentPosition,
                            BaseActivity.FORMAT
                        )
                    )
                    binding!!.end.setText(parseTime(player!!.duration, BaseActivity.FORMAT))
                    // The runnable reposts itself every 1000 ms until the activity stops, keeping
                    // the bar and both time labels current.
                    handler!!.postDelayed(this, 1000)
                }
            }
        })
    }


    // Click Listeners of BottomSheet Options
    private fun clickListeners() {
        adapter!!.setOnShareClickListener(object : AzkarAdapter.OnShareClickListener {
            override fun OnShareClicked(
                model: AzkarModel,
                pos: Int,
                azkr: String,
            ) {
                // The text copied or shared is the model's azkar field, not the azkr argument.
                val zekr = model.azkar
                BottomSheetBuilder(
                    BaseActivity.getActivity(),
                    R.style.AppTheme_BottomSheetDialog
                )
                    .setMode(BottomSheetBuilder.MODE_LIST)
                    .setMenu(R.menu.menu_bottom_simple_sheet)
                    .setItemClickListener { item: MenuItem ->
                        when (item.itemId) {
                            R.id.copy -> {
                                copy(zekr)
                            }

                            R.id.share -> {
                                shareText(zekr)
                            }

                            R.id.zoomin -> {
                                zoomIn()
                            }

                            R.id.zoomout -> {
                                zoomOut()
                            }
                        }
                    }
                    .createDialog()
                    .show()
            }
        })
    }

    /**
     * Each press moves one step down. For example, an Arabic size of 18 becomes 13 and shows the
     * toast. At 13 no branch matches, so the size stays 13 and the toast shows again. Other
     * languages step 25, 20, 18, 13.
     */
    private fun zoomOut() {
        if (BaseActivity.getUserLang().equals("ar", ignoreCase = true)) {
            // Arabic sizes step down through 29, 25, 20, 18 and 13.
            when (font) {
                29 -> font = 25
                25 -> font = 20
                20 -> font = 18
                18 -> font = 13
            }
            if (font == 13 ) makeToast(
                BaseActivity.getActivity(),
                R.string.cantoZoomOut)
            // The adapter only stores the size; changeData(list) at the end rebinds the rows so
            // the new size appears.
            adapter!!.setTextSizes(font)
        }else{
            when (eFont) {
                25 -> eFont = 20
                20 -> eFont = 18
                18 -> eFont = 13
            }
            if (eFont == 13) makeToast(
                BaseActivity.getActivity(),
                R.string.cantoZoomOut
            )
            adapter!!.setTextSizes(eFont)
        }
        adapter!!.changeData(list)
    }

    private fun zoomIn() {
        if (getUserLang().equals("ar", ignoreCase = true)) {
            // Arabic sizes step up through 13, 18, 20, 25 and 29.
            when (font) {
                25 -> font = 29
                20 -> font = 25
                18 -> font = 20
                13 -> font = 18
            }
            // 29 has no branch in the when, so further presses keep 29 and repeat the toast.
            if (font == 29  ) makeToast(
                BaseActivity.getActivity(),
                R.string.cantZoomMore
            )
            adapter!!.setTextSizes(font)


        } else {
            // Sizes outside the Arabic range stop at 25. For example, 13 becomes 18, then 20, then
            // 25, and the toast appears once 25 is reached.
            when (eFont) {
                13 -> eFont = 18
                18 -> eFont = 20
                20 -> eFont = 25
            }
            adapter!!.setTextSizes(eFont)
            if (eFont == 25) makeToast(
                BaseActivity.getActivity(),
                R.string.cantZoomMore
            )
        }

        adapter!!.changeData(list)
    }

    /**
     * Share Plain Text
     *
     * @param text text to be share
     */
    private fun shareText(text: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The string resource is appended directly after the text with no separator added here.
        sendIntent.putExtra(Intent.EXTRA_TEXT, text + getString(R.string.sharedFromAyah))
        sendIntent.type = "text/plain"
        // Sent as a bare ACTION_SEND without a chooser, so the system decides how to pick the
        // receiving app.
        startActivity(sendIntent)
    }

    //copy text to clipboard
    fun copy(text: String?) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The same text serves as both the clip label and its content.
        val clip: ClipData = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
        makeToast(BaseActivity.getActivity(), R.string.Copied)
    }

    private var handler: Handler? = null
    private var isPlaying = true


    //on button play Clicked
    override fun onClick(v: View) {
        if (v.id == R.id.play) {
            try {
                // With no network only a toast appears, and isPlaying and the icon stay unchanged.
                if (isNetworkAvailable()) {
                    // isPlaying starts true (and again after onStop) and is cleared on the first
                    // press, so only that press loads audio; every later press just toggles
                    // playback on the existing player.
                    if (isPlaying) {
                        // Loading waits for the ad callback, while the icon and flag change at
                        // once. So a second press can reach pauseAndResume before the player
                        // exists, and the try block logs the resulting exception.
                        showInterstitalAd {
                            loadAudio(AzkarHolder.azkarAudio[intent.getIntExtra("pos", -1)])
                        }
                        binding!!.play.setImageResource(R.drawable.pause)
                        isPlaying = false
                    } else {
                        pauseAndResume()
                    }
                } else makeToast(this, R.string.noInternt)
            } catch (e: Exception) {
                Log.d("TAG", "onClick: " + e.message)
            }
        }
    }

    private fun pauseAndResume() {
        // Flips the play-when-ready flag, and the icon then follows the new value: play when
        // paused, pause when playing.
        player!!.playWhenReady = !player!!.playWhenReady
        if (player!!.playWhenReady == false) binding!!.play.setImageResource(R.drawable.play) else binding!!.play.setImageResource(
            R.drawable.pause
        )
    }


    override fun onStop() {
        super.onStop()
        // The player is released and its progress loop stopped whenever the activity stops, so the
        // next play press loads the audio again.
        if (player != null) player!!.release()
        // Passing null removes every pending runnable and message, which ends the progress loop.
        handler?.removeCallbacksAndMessages(null)
        isPlaying = true
        // Matches the icon to the reset flag so the next press loads audio again.
        binding!!.play.setImageResource(R.drawable.play)
    }


}
