/*
 * Lists suras in a RecyclerView fed by SurasViewModel's LiveData, streams the chosen one with
 * ExoPlayer, and lets the user download a sura or open a detail fragment for it. The player, the
 * current index pos, the broadcast receiver and the notification live in the companion object, so
 * they are shared by every instance of the screen and survive it. Taps on the list, the on-screen
 * buttons and the "previous", "play/stop" and "next" local broadcasts all lead to next, previes,
 * playAndPause or loadAudio, which change pos and replace the player. Once the player reports
 * STATE_READY, a Handler refreshes the seek bar and time labels every second. onCreate must build
 * the adapter before it observes the list or attaches listeners, because both dereference adapter
 * with !!.
 */
package com.taltaro.aya.Activities.QuranListen.UI

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.taltaro.aya.Activities.QuranListen.QuranViewModels.SurasViewModel
import com.taltaro.aya.Activities.Shekh.Audio.ShekhAudiosActivity
import com.taltaro.aya.Adapters.SurasAdapter
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.DataHolder.DataHolder
import com.taltaro.aya.Fragments.DetailsQuranFragment
import com.taltaro.aya.Models.SurasModel
import com.taltaro.aya.MyApplication
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivitySurasBinding
import com.taltaro.werdbooba.Activities.Shekh.notification.MediaNotification

import java.util.Objects

/**
 * Implements View.OnClickListener so the back, play and next buttons all route through onClick.
 */
class SurasActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivitySurasBinding
    /**
     * Nullable, but initView assigns it before any other use, and every later access uses !!, so
     * initView must run first.
     */
    var surasViewModel: SurasViewModel? = null
    /**
     * Starts empty and is replaced on each list emission; next uses its size as the upper bound
     * for pos.
     */
    var suras: List<SurasModel> = ArrayList()
    private var adapter: SurasAdapter? = null
    lateinit var frameLayout: FrameLayout
    lateinit var fragment: Fragment
    private var handler: Handler? = null
    /**
     * Kept in a field so the progress dialog's cancel listener can cancel the task that is
     * currently running.
     */
    private var downloadTask: SurasViewModel.DownloadTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, because initView wires listeners on its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suras)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        initView()
        addsRequest()
        // The ad is shown only for a non-null true value; null and false do nothing.
        surasViewModel!!.getAdMutableLiveData().observe(this, Observer { showAd: Boolean? ->
            if (showAd != null) {
                if (showAd) {
                    showInterstitalAd()
                }
            }
        })
        // pos is shared by all instances, so a new screen would otherwise resume at the index the
        // last one left; for example, a leftover 5 becomes 0.
        if (pos > 0) {
            pos = 0
        }
        showadds()
        // Must run before checkThePlayerForFirstTime and the listener setup below, since both use
        // adapter!!.
        loadRecycleView()
        checkThePlayerForFirstTime()
        adapter!!.setOpenQuranClickListener(object : SurasAdapter.OpenQuranClickListener {
            override fun onOpenQuran(pos: Int, model: SurasModel) {
                // The container starts GONE (see initView) and is made visible only when a
                // fragment is launched into it.
                frameLayout.visibility = View.VISIBLE
                fragment = DetailsQuranFragment()
                lunchFragment(R.id.fragment_container, fragment, model.names, "name")
            }
        })
        adapter!!.setOnDownloadClickListener(object : SurasAdapter.OnDownloadClockListener {
            override fun onDownload(pos: Int, model: SurasModel) {
                // Records the tapped index in the @JvmField companion field, which is exposed as a
                // plain static field.
                position = pos

                // The permission check runs only above API 21; on API 21 and below the download
                // starts at once.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (!surasViewModel!!.checkIfAlreadyhavePermission()) {
                        // When permission is missing, the request is made and no download starts;
                        // the user must tap again after granting.
                        surasViewModel!!.requestForSpecificPermission()
                    } else {

                        // execute this when the downloader must be started

                        surasViewModel!!.progress()
                        downloadTask = SurasViewModel.DownloadTask(MyApplication.getAppContext())
                        downloadTask!!.execute(surasViewModel!!.getSuraUrl(pos))

                        // Cancelling the shared progress dialog cancels this download task.
                        SurasViewModel.mProgressDialog.setOnCancelListener { downloadTask!!.cancel(true) }
                    }
                } else {
                    surasViewModel!!.progress()
                    downloadTask = SurasViewModel.DownloadTask(MyApplication.getAppContext())
                    downloadTask!!.execute(surasViewModel!!.getSuraUrl(pos))
                    SurasViewModel.mProgressDialog.setOnCancelListener { downloadTask!!.cancel(true) }

                }

            }


        })

        adapter!!.setOnSuraClickListener(object : SurasAdapter.OnSuraClickListener {
            override fun onSuraClicked(pos: Int, model: SurasModel) {
                try {
                    // Qualified with the class name because the parameter pos shadows the
                    // companion field.
                    SurasActivity.pos = pos
                    showInterstitalAd { loadAudio(surasViewModel!!.getSuraUrl(SurasActivity.pos)) }
                    // Playback is starting, so the notification and button both show the pause
                    // icon.
                    updateNotification(R.drawable.pause, suras.get(pos).names)
                    binding.play.setImageResource(R.drawable.pause)
                } catch (e: Exception) {
                    Log.i("Exception", e.toString())
                }
            }

        })
    }

    //find the 1-based index of the sura name, or -1
    private fun getSurahIndex(names: String): Int {
        // Any userLang other than "ar" (compared ignoring case) searches the English names.
        return if (userLang.equals("ar", ignoreCase = true)) {
            getSuahIndexLogic(DataHolder.soranameAR, names)
        } else {
            getSuahIndexLogic(DataHolder.soranameEN, names)
        }
    }

    /**
     * Linear case-insensitive search where the first match wins; a name equal to sorNames[2]
     * returns 3.
     */
    private fun getSuahIndexLogic(sorNames: Array<String>, names: String): Int {
        for (i in sorNames.indices) {
            if (sorNames[i].equals(names, ignoreCase = true)) {
                return i + 1
            }
        }
        return -1
    }


    override fun onBackPressed() {
        // The notification is rebuilt after super.onBackPressed for the current pos, so playback
        // keeps its controls after leaving; any failure is only logged.
        super.onBackPressed()
        if (!suras.isEmpty()) {
            try {
                updateNotification(R.drawable.pause, suras.get(pos).names)
            } catch (e: Exception) {
                Log.d("ssss", "onBackPressed: " + e.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (adapter != null) {
            // Reapplied on every resume, so a font size changed on another screen shows up on
            // return.
            adapter!!.setTextSizes(fontSize)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player outlives the screen, but its seek bar updates stop with it.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        // Releases the other screen's player and drops its receiver, so only one player can be
        // playing.
        if (ShekhAudiosActivity.player != null) {
            ShekhAudiosActivity.player!!.release()
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(Objects.requireNonNull(ShekhAudiosActivity.mBroadcastReceiver)!!)
        }
        // A player left by an earlier instance means its notification and receiver are still
        // registered; they are removed here before controller registers fresh ones.
        if (player != null) {
            if (mNotification != null) {
                mNotification!!.unregister()
            }
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver)
        }
        if (!suras.isEmpty()) {
            try {
                updateNotification(R.drawable.pause, suras.get(pos).names)
            } catch (e: Exception) {
                Log.d("ssss", "updateNotification: " + e.message)
            }
        }
        // Runs on every start, after the notification has been rebuilt above.
        controller()
    }

    /**
     * Each call builds a new MediaNotification with the given icon, title and launcher bitmap,
     * stores it in the shared field so onStart can unregister it, and registers it; failures are
     * only logged.
     */
    private fun updateNotification(pic: Int, title: String) {
        try {
            mNotification = MediaNotification(
                this@SurasActivity, pic, title, BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_launcher
                )
            )
            mNotification!!.register()
        } catch (r: Exception) {
            Log.d("ssss", "updateNotification: " + r.message)
        }
    }

    private fun controller() {
        try {
            // Registers whatever notification is already stored; it is null on the very first
            // start.
            if (mNotification != null) {
                mNotification!!.register()
            }
        } catch (r: Exception) {
            Log.d("ssss", "controller: " + r.message)
        }

        // A single local receiver handles the three action strings. The same strings are
        // registered below, so a broadcast with any other action never reaches it. The one
        // registered before is removed first, so restarts do not pile receivers up.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver)
        } catch (e: UninitializedPropertyAccessException) {
        }
        Companion.mBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast with a null action is ignored.
                if (intent.action != null) {
                    when (intent.action) {
                        "previous" -> {
                            previes()
                        }
                        "play/stop" -> {
                            playAndPause()
                        }
                        "next" -> {
                            next()
                        }
                    }
                }
            }
        }
        val manager = LocalBroadcastManager.getInstance(this)
        // LocalBroadcastManager accepts the same receiver with several filters, and
        // unregisterReceiver removes all of its filters at once.
        manager.registerReceiver(mBroadcastReceiver, IntentFilter("previous"))
        manager.registerReceiver(mBroadcastReceiver, IntentFilter("play/stop"))
        manager.registerReceiver(mBroadcastReceiver, IntentFilter("next"))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 101 is handled here; any other code goes to super.
        if (requestCode == 101) {
            try {
                // An empty grantResults array throws on [0]; that is caught and only logged, with
                // no toast.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, "يمكنك التنزيل الان", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "يجب تفعيل الاذن اولا", Toast.LENGTH_SHORT).show()
                }
            } catch (r: Exception) {
                Log.i("permissions", r.toString())
            }


        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun checkThePlayerForFirstTime() {
        // A shared player left over from before is paused if it is currently playing an ad.
        if (player != null) {
            if (player!!.isPlayingAd) {
                player!!.playWhenReady = false
            }
        }
        try {
            listObserve()
        } catch (e: Exception) {
            Toast.makeText(activity, "Failed ", Toast.LENGTH_SHORT).show()
        }
    }

    private fun listObserve() {
        // Each emission refreshes the adapter, replaces suras, and titles the notification with
        // the sura at the current pos.
        surasViewModel!!.getListMutableLiveData().observe(
            this,
            Observer<List<SurasModel>> { models ->
                adapter!!.changeData(models)
                suras = models
                updateNotification(R.drawable.pause, models[pos].names)
            })
    }

    private fun loadRecycleView() {
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        // Created with null data; listObserve fills it once the first list arrives.
        adapter = SurasAdapter(null)
        binding.SurasRecycleView.layoutManager = manager
        binding.SurasRecycleView.adapter = adapter
    }

    private fun setProgress() {
        val start = parseTime(player!!.currentPosition, FORMAT)
        val end = parseTime(player!!.duration, FORMAT)
        binding.seekBar.progress = 0
        // The seek bar works in whole seconds; a duration of 245300 ms gives a max of 245.
        binding.seekBar.max = player!!.duration.toInt() / 1000
        binding.start.text = start
        binding.end.text = end
        // One Handler is created lazily and then reused by later calls; the update posted by an
        // earlier call is removed, so one update runs at a time.
        if (handler == null) {
            handler = Handler()
        }
        handler!!.removeCallbacksAndMessages(null)
        handler!!.post(object : Runnable {
            override fun run() {
                if (player != null) {
                    binding.seekBar.max = player!!.duration.toInt() / 1000
                    binding.seekBar.progress = player!!.currentPosition.toInt() / 1000
                    binding.start.text = parseTime(player!!.currentPosition, FORMAT)
                    binding.end.text = parseTime(player!!.duration, FORMAT)
                    // The update reschedules itself every second and stops once player is null or
                    // the screen is destroyed.
                    handler!!.postDelayed(this, 1000)
                }
            }
        })
    }

    private fun initSeekBar() {
        binding.seekBar.requestFocus()
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek; the progress changes made by the one-second updates are
                // ignored.
                if (!fromUser) return
                // Seconds are converted back to milliseconds, so progress 90 seeks to 90000 ms.
                player!!.seekTo((progress * 1000).toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.seekBar.max = 0
        // Needs player to be non-null; it is called only from the player's STATE_READY callback.
        binding.seekBar.max = player!!.duration.toInt() / 1000
    }

    /**
     * Streams url over HTTP into a freshly created player that starts as soon as it is ready; the
     * seek bar is wired from the STATE_READY callback.
     */
    internal fun loadAudio(url: String) {
        // Called again with no loader, separately from the call sites that pass loadAudio as a
        // lambda.
        showInterstitalAd()
        // The current player is paused and released before the field is pointed at a new instance
        // below.
        checkThePlayer()
        val userAgent =
            Util.getUserAgent(activity, "SimpleExoPlayer")
        val uri = Uri.parse(url)
        // Uses no transfer listener and the default connect and read timeouts; the last argument
        // allows redirects between http and https.
        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSourceFactory(
            userAgent,
            null,
            DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
            DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
            true
        )
        // ExtractorMediaSource plays a single progressive file such as one sura recording.
        val mediaSource: MediaSource =
            ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        // Create the player
        val trackSelector: TrackSelector = DefaultTrackSelector()
        // Replaces the shared companion player, so the previous instance must already be released
        // by checkThePlayer.
        player = ExoPlayerFactory.newSimpleInstance(activity, trackSelector)
        if (player != null) {
            player!!.addListener(object : Player.EventListener {
                override fun onTimelineChanged(
                    timeline: Timeline,
                    manifest: Any?,
                    reason: Int
                ) {
                }

                override fun onTracksChanged(
                    trackGroups: TrackGroupArray,
                    trackSelections: TrackSelectionArray
                ) {
                }

                override fun onLoadingChanged(isLoading: Boolean) {}
                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int
                ) {
                    // READY can fire again after a seek or rebuffer; each time, setProgress
                    // restarts the single update loop and the seek bar max is refreshed.
                    if (playbackState == Player.STATE_READY) {
                        setProgress()
                        initSeekBar()
                    }

                    if (playbackState == Player.STATE_BUFFERING) {
                        // The spinner is visible only while buffering and hidden in every other
                        // state.
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar.isClickable = false
                    } else {
                        binding.progressBar.visibility = View.INVISIBLE
                    }
                }

                override fun onRepeatModeChanged(repeatMode: Int) {}
                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
                override fun onPlayerError(error: ExoPlaybackException) {}
                override fun onPositionDiscontinuity(reason: Int) {}
                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
                override fun onSeekProcessed() {

                }
            })
        }
        // Prepare the player with the source.
        if (player != null) {
            player!!.prepare(mediaSource)
        }
        if (player != null) {
            // Setting playWhenReady right after prepare starts playback as soon as enough data has
            // been buffered.
            player!!.playWhenReady = true
        }
    }

    private fun checkThePlayer() {
        if (player != null) {
            player!!.playWhenReady = false
            // The field still points at the released instance until loadAudio assigns the new one.
            player!!.release()
        }
    }

    override fun onClick(v: View) {
        // The back button moves to the previous sura rather than closing the screen.
        if (v.id == R.id.back) {
            previes()
        } else if (v.id == R.id.play) {
            try {
                playAndPause()
            } catch (e: Exception) {
                Log.i("Exception", e.toString())
            }
        } else if (v.id == R.id.next) {
            next()
        }
    }

    private fun next() {
        // pos is never advanced past the reciter's last sura.
        if (pos < suras.size - 1) {
            // With 10 suras, pos 8 advances to 9, while pos 9 stays unchanged and nothing is
            // reloaded.
            pos++
            try {
                showInterstitalAd { loadAudio(surasViewModel!!.getSuraUrl(pos)) }
                binding.play.setImageResource(R.drawable.pause)
                updateNotification(R.drawable.pause, suras.get(pos).names)
            } catch (e: Exception) {
                Log.i("Exception", e.toString())
            }
        }
    }

    private fun previes() {
        try {
            // At pos 0 nothing happens; otherwise the previous sura is loaded and the notification
            // retitled.
            if (pos >= 1) {
                pos--
                showInterstitalAd { loadAudio(surasViewModel!!.getSuraUrl(pos)) }
                binding.play.setImageResource(R.drawable.pause)
                updateNotification(R.drawable.pause, suras.get(pos).names)
            }
        } catch (r: Exception) {
            Log.d("ssss", "previes: " + r.message)
        }
    }

    private fun playAndPause() {
        try {
            if (player != null) {
                // Toggles the shared player; when it was playing, playWhenReady becomes false, so
                // the play icon is shown.
                player!!.playWhenReady = !player!!.playWhenReady
                if (!player!!.playWhenReady) {
                    binding.play.setImageResource(R.drawable.play)
                    // The icon shows the action a tap will perform: play while paused, pause while
                    // playing.
                    updateNotification(R.drawable.play, suras.get(pos).names)
                } else {
                    binding.play.setImageResource(R.drawable.pause)
                    updateNotification(R.drawable.pause, suras.get(pos).names)
                }
            }
        } catch (r: Exception) {
            Log.d("ssss", "playAndPause: " + r.message)
        }
    }

    private fun initView() {
        // The ViewModel is scoped to this activity and survives configuration changes.
        surasViewModel = ViewModelProvider(this).get(SurasViewModel::class.java)
        binding.back.setOnClickListener(this)
        binding.play.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.progressBar.visibility = View.INVISIBLE
        frameLayout = findViewById(R.id.fragment_container)
        // Brought to front and hidden, so a launched fragment overlays the list once the container
        // is made visible.
        frameLayout.bringToFront()
        frameLayout.visibility = View.GONE
    }

    /**
     * Companion fields are static, so they are shared across instances of this screen and stay set
     * after it is destroyed.
     */
    companion object {
        var player: ExoPlayer? = null
        /**
         * Index into suras for the sura that is loaded or playing; next and previes keep it within
         * the list's bounds.
         */
        var pos = 0
        lateinit var mBroadcastReceiver: BroadcastReceiver
        var mNotification: MediaNotification? = null
        @JvmField
        var position = 0
    }
}
