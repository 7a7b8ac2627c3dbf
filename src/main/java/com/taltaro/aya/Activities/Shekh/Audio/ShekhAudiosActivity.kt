/*
 * Shows one shekh's audio list, built from intent extras or from downloaded entries, and plays the
 * chosen track with ExoPlayer, either streamed from its URL or read from a local file. A list tap
 * sets the shared position and hands the item to the streaming or local loader. Both loaders
 * release the previous player, build a new one, and on the ready state start a once-per-second
 * loop that feeds the seek bar and time labels. Downloads run through PRDownloader with a progress
 * dialog and end by storing the file's path through the view model. Player, position, receiver and
 * notification sit in the companion object, so they outlive this screen, and the notification's
 * play/stop, next and previous broadcasts reach the same methods as the on-screen buttons.
 */
package com.taltaro.aya.Activities.Shekh.Audio

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sybetia.lavafab.LavaFab
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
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
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.taltaro.aya.Activities.QuranListen.UI.SurasActivity
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.MyApplication
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityShekhAudiosBinding
import com.taltaro.hadith.Activities.Audio.AudioAdapter
import com.taltaro.werdbooba.Activities.Shekh.Audio.AudioModel
import com.taltaro.werdbooba.Activities.Shekh.ShekhViewModel
import com.taltaro.werdbooba.Activities.Shekh.notification.MediaNotification
import java.util.concurrent.Executors

class ShekhAudiosActivity : BaseActivity(), View.OnClickListener {
    /**
     * Models shown in the list and indexed by position; replaced wholesale by the offline entries
     * when the floating button's query returns.
     */
    var list: ArrayList<AudioModel> = ArrayList()
    private var shekhViewModel: ShekhViewModel? = null
    /**
     * Stream URLs from the intent, paired index by index with names.
     */
    var urls: ArrayList<String> = ArrayList()
    private var handler: Handler? = null
    /**
     * Formatted position and length of the current track, filled by setProgress.
     */
    private var current: String? = null
    private var duration: String? = null
    lateinit var binding: ActivityShekhAudiosBinding
    lateinit var audioAdapter: AudioAdapter
    private var shekhName: String? = null
    var names: ArrayList<String> = ArrayList()
    /**
     * Id returned by PRDownloader for the running download; reset to 0 when it is cancelled or
     * fails.
     */
    var downloadIdOne: Int? = null
    var mProgressDialog: ProgressDialog? = null


    /**
     * getObjFromIntent must run here, before onResume, because it creates the lateinit
     * audioAdapter that onResume reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shekh_audios)



        addsRequest()
        showadds()

        init()
        floating()

        if (player != null) {
            list.clear()
            urls.clear()
            names.clear()
        }
        // position lives in the companion object, so a value left by an earlier screen is reset to
        // 0 below, after the list is built.
        getObjFromIntent()
        if (position > 0) {
            position = 0
        }

    }

    /**
     * A press asks the view model for this shekh's stored audios and, on each LiveData emission,
     * replaces list and rebuilds the adapter, so positions then refer to the offline entries.
     */
    private fun floating() {
        val lavaFab = findViewById<LavaFab>(R.id.lava_fab)
        lavaFab!!.enableShadow()
        lavaFab.setLavaBackgroundColor(lavaFab.resources.getColor(R.color.transparent))

        lavaFab.setParentOnClickListener {
            shekhViewModel?.geAudioFromDataBase(shekhName!!, this)
            shekhViewModel?.offlineshekhMutableLiveData?.observe(this, {
                list = it as ArrayList<AudioModel>
                recycleView(list)
                audioAdapter.notifyDataSetChanged()
            })

        }
    }

    /**
     * The screen closes first; the player keeps running in the companion object, so its
     * notification is posted again. Any exception is only logged.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        try {
            if (urls.isNotEmpty()) {
                updateNotification()
            }
        } catch (e: Exception) {
            Log.d("ssss", "onBackPressed: " + e.message + " ")
        }
    }

    /**
     * Releases the player held by SurasActivity and removes its notification and receiver, so only
     * this screen's player sounds.
     */
    private fun checkQuranPlayer() {
        if (SurasActivity.player != null) {
            SurasActivity.player?.release()
            SurasActivity.player = null
            if (SurasActivity.mNotification != null) {
                SurasActivity.mNotification!!.unregister()
            }
            LocalBroadcastManager.getInstance(this).unregisterReceiver(SurasActivity.mBroadcastReceiver!!)

        }
    }

    /**
     * Order matters: the other player is released, this class's old notification and receiver are
     * removed, the notification is reposted, and controller registers a fresh receiver. An
     * exception at any step skips every later step, controller included.
     */
    override fun onStart() {
        super.onStart()
        try {


            checkQuranPlayer()
            //this use when activity is kill not use when back from noti(destroy)
            if (player != null) { //Service isn't stopped.
                if (mNotification != null) mNotification!!.unregister() //remove existing noti
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver!!) //remove existing mReceiver

            }

            if (urls.isNotEmpty()) {
                updateNotification()
            }
            controller()
        } catch (e: Exception) {
            Log.d("ssss", "onStart: " + e.message)
        }


    }

    /**
     * The callbacks belong to the adapter instance, so they are set again each time recycleView
     * builds a new adapter.
     */
    private fun onClickToOpenAudioActivity() {
        audioAdapter.playOnClick = { model, i ->
            try {
                position = i
                updateNotification()

                // Items built from the intent have an empty audioPath and are streamed from
                // audioUrl; downloaded items carry a file path.
                if (model.audioPath!!.isEmpty()) {
                    checkUrlAndInternet(model.audioUrl!!)
                } else {
                    checkPathAndInternet(model.audioPath!!)
                }


            } catch (e: Exception) {
                Log.i("Exception", e.toString())
            }
        }
        // progress() must run before downloadListeners, because the start listener shows the
        // dialog it creates.
        audioAdapter.downloadOnClick = { audioModel, i ->
            //------------------------------------[ Check Internet Connection ]------------------------------------
            if (isNetworkAvailable()) {
                showProgressBar(R.string.loadding)
                download()
                progress()
                downloadListeners(
                    audioModel.audioName!!,
                    audioModel.audioUrl!!,
                    getRootDirPathGlobal(this)
                )
            } else {
                showMessage(R.string.error, R.string.noInternt, R.string.ok)
            }
        }
    }

    /**
     * The dialog starts indeterminate and becomes a 0 to 100 bar once byte counts arrive; because
     * it is cancelable, dismissing it cancels the download.
     */
    private fun progress() {
        mProgressDialog = ProgressDialog(activity)
        mProgressDialog!!.setMessage(MyApplication.getAppContext().getString(R.string.downloading))
        mProgressDialog!!.isIndeterminate = true
        mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        mProgressDialog!!.setCancelable(true)
    }

    /**
     * The file is saved as "$name.mp3" inside dir, and that same path is stored in the model when
     * the download completes.
     */
    private fun downloadListeners(name: String, url: String, dir: String) {
        downloadIdOne =
            PRDownloader.download(url, dir, "$name.mp3")
                .build()
                .setOnStartOrResumeListener {
                    hideProgressBar()
                    mProgressDialog?.show()
                }.setOnPauseListener {

                }
                .setOnCancelListener {
                    downloadIdOne = 0
                    makeToast(this, R.string.exo_controls_stop_description)
                }.setOnProgressListener { p ->
                    mProgressDialog?.isIndeterminate = false
                    mProgressDialog?.max = 100
                    // Bytes are multiplied in Long before dividing, so large files do not
                    // overflow; for example 2,500,000 of 10,000,000 bytes gives 250,000,000 /
                    // 10,000,000 = 25.
                    mProgressDialog?.progress = (p.currentBytes * 100 / p.totalBytes).toInt()

                    // a dismissed dialog cancels the download
                    if (mProgressDialog?.isShowing?.not()!!) {
                        PRDownloader.cancel(downloadIdOne!!)
                    }
                }.start(object : OnDownloadListener {
                    // Stores the track as a downloaded entry, with the file path as the second
                    // argument and an empty URL, so a later play reads it from the device.
                    override fun onDownloadComplete() {

                        shekhViewModel?.addAudio(
                            AudioModel(
                                name,
                                "$dir/$name.mp3",
                                shekhName!!,
                                ""
                            )
                        )
                        Toast.makeText(activity, "تم التنزيل بنجاح", Toast.LENGTH_SHORT).show()
                        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                            mProgressDialog!!.dismiss()
                        }
                        val lavaFab = findViewById<LavaFab>(R.id.lava_fab)
                        // The floating button's background changes from the transparent colour set
                        // in floating() to gold.
                        lavaFab.setLavaBackgroundColor(lavaFab.resources.getColor(R.color.gold))
                        showInterstitalAd()
                    }

                    // Resets the id and hides both the progress bar and the dialog so the screen
                    // is usable again.
                    override fun onError(error: com.downloader.Error) {
                        Toast.makeText(applicationContext, getString(R.string.error), Toast.LENGTH_SHORT).show()
                        downloadIdOne = 0
                        hideProgressBar()
                        mProgressDialog?.dismiss()
                    }

                })
    }

    /**
     * Runs on every download tap; the second initialize passes a config with the database enabled
     * and 30,000 ms connect and read timeouts.
     */
    private fun download() {
        PRDownloader.initialize(this)

        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(30000)
            .setConnectTimeout(30000)
            .build()
        PRDownloader.initialize(applicationContext, config)

    }


    /**
     * No network check is made here; the controls are enabled, the pause icon is shown at once,
     * and loading starts in the callback handed to showInterstitalAd.
     */
    private fun checkPathAndInternet(Audiopath: String) {
        updateNotification()
        findViewById<ImageView>(R.id.play).isEnabled = true
        findViewById<SeekBar>(R.id.seekBar).isEnabled = true
        showInterstitalAd { loadAudioFromDevice(Audiopath) }

        findViewById<ImageView>(R.id.play).setImageResource(R.drawable.pause)

    }

    /**
     * A well-formed URL is played only while a network is available; a malformed one disables play
     * and seek and hides the spinner, and no network shows an error dialog.
     */
    private fun checkUrlAndInternet(url: String) {
        updateNotification()
        if (isNetworkAvailable()) {
            if (URLUtil.isValidUrl(url)) {
                findViewById<ImageView>(R.id.play).isEnabled = true
                findViewById<SeekBar>(R.id.seekBar).isEnabled = true
                showInterstitalAd { loadAudio(url) }
                findViewById<ImageView>(R.id.play).setImageResource(R.drawable.pause)

            } else {
                findViewById<ImageView>(R.id.play).isEnabled = false
                findViewById<SeekBar>(R.id.seekBar).isEnabled = false
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            }
        } else {
            showMessage(R.string.error, R.string.noInternt, R.string.ok)
        }
    }

    /**
     * LocalBroadcastManager.getInstance works on the application context, so registering through
     * MyApplication's context and unregistering through this activity reach the same manager.
     */
    private fun controller() {
        //this use when activity is not killed
        if (mNotification != null) mNotification!!.register() //set new noti

        // Notification buttons reach the activity as local broadcasts whose action names select
        // play or pause, next, or previous; the receiver registered before is removed first.
        if (mBroadcastReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver!!)
        mBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent != null && intent.action != null) {
                    when (intent.action) {
                        "play/stop" -> playFun()
                        "next" -> nextFun()
                        "previous" -> previews()

                    }
                }
            }
        }
        val bm = LocalBroadcastManager.getInstance(MyApplication.getAppContext())
        bm.registerReceiver(mBroadcastReceiver!!, IntentFilter("previous"))
        bm.registerReceiver(mBroadcastReceiver!!, IntentFilter("play/stop"))
        bm.registerReceiver(mBroadcastReceiver!!, IntentFilter("next"))


    }

    /**
     * The seek bar counts whole seconds: a 185,000 ms track gets max 185, and 42,500 ms of
     * playback shows as 42.
     */
    private fun setProgress() {

        current = parseTime(player!!.currentPosition, FORMAT)
        duration = parseTime(player!!.duration, FORMAT)
        findViewById<SeekBar>(R.id.seekBar).progress = 0
        findViewById<SeekBar>(R.id.seekBar).max = player!!.duration.toInt() / 1000
        findViewById<TextView>(R.id.start).text = current
        findViewById<TextView>(R.id.end).text = duration
        if (handler == null) handler = Handler()
        // The loop posted by an earlier ready state is removed, so one update loop runs at a time.
        handler!!.removeCallbacksAndMessages(null)

        //Make sure you update Seekbar on UI thread
        handler!!.post(object : Runnable {
            override fun run() {
                if (player != null) {
                    findViewById<SeekBar>(R.id.seekBar).max = player!!.duration.toInt() / 1000
                    findViewById<SeekBar>(R.id.seekBar).progress = player!!.currentPosition.toInt() / 1000
                    findViewById<TextView>(R.id.start).text = parseTime(player!!.currentPosition, FORMAT)
                    findViewById<TextView>(R.id.end).text = parseTime(player!!.duration, FORMAT)



                    // Reschedules itself every second for as long as a player exists and the
                    // screen is not destroyed.
                    handler!!.postDelayed(this, 1000)
                }
            }
        })
    }

    /**
     * Only drags by the user seek, and seconds convert back to milliseconds, so 42 seeks to 42,000
     * ms; the bar's own updates from setProgress are ignored.
     */
    private fun initSeekBar() {
        findViewById<SeekBar>(R.id.seekBar).requestFocus()
        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    return
                }
                player!!.seekTo(progress * 1000L)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        findViewById<SeekBar>(R.id.seekBar).max = 0
        findViewById<SeekBar>(R.id.seekBar).max = player!!.duration.toInt() / 1000

    }

    /**
     * DefaultDataSourceFactory reads the parsed file path. Only the ready state is handled here,
     * so no buffering spinner appears for local files.
     */
    private fun loadAudioFromDevice(path: String) {
        checkThePlayer()
        // Produces DataSource instances through which media data is loaded.
        val userAgent = Util.getUserAgent(activity, "SimpleExoPlayer")
        val uri = Uri.parse(path)
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(activity, userAgent)
        val mediaSource: MediaSource =
            ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        val trackSelector: TrackSelector = DefaultTrackSelector()

        player = ExoPlayerFactory.newSimpleInstance(activity, trackSelector)
        if (player != null) {
            player!!.addListener(object : Player.EventListener {

                override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}
                override fun onSeekProcessed() {}
                override fun onTracksChanged(
                    trackGroups: TrackGroupArray,
                    trackSelections: TrackSelectionArray
                ) {
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
                override fun onRepeatModeChanged(repeatMode: Int) {}
                override fun onPlayerError(error: ExoPlaybackException) {}
                override fun onLoadingChanged(isLoading: Boolean) {}
                override fun onPositionDiscontinuity(reason: Int) {
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

                    if (playbackState == ExoPlayer.STATE_READY) {
                        setProgress()
                        initSeekBar()
                    }
                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                }
            })
        }
        // Prepare the player with the source.
        player?.prepare(mediaSource)
        player?.playWhenReady = true
    }

    /**
     * Streams over HTTP with default timeouts, no transfer listener, and redirects allowed between
     * http and https (the final true).
     */
    private fun loadAudio(url: String) {
        checkThePlayer()
        // Produces DataSource instances through which media data is loaded.
        val userAgent = Util.getUserAgent(activity, "SimpleExoPlayer")
        val uri = Uri.parse(url)
        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSourceFactory(
            userAgent,
            null,
            DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
            DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
            true
        )
        val mediaSource: MediaSource =
            ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        val trackSelector: TrackSelector = DefaultTrackSelector()
        // A fresh player is created for every track; checkThePlayer pauses and releases the
        // earlier one.
        player = ExoPlayerFactory.newSimpleInstance(activity, trackSelector)
        if (player != null) {
            player!!.addListener(object : Player.EventListener {
                override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}
                override fun onSeekProcessed() {}
                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
                override fun onTracksChanged(
                    trackGroups: TrackGroupArray,
                    trackSelections: TrackSelectionArray
                ) {
                }

                override fun onRepeatModeChanged(repeatMode: Int) {}
                override fun onPlayerError(error: ExoPlaybackException) {}
                override fun onLoadingChanged(isLoading: Boolean) {}
                override fun onPositionDiscontinuity(reason: Int) {}
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == ExoPlayer.STATE_READY) {
                        setProgress()
                        initSeekBar()
                    }
                    // The spinner shows only while buffering and is hidden for every other state.
                    if (playbackState == ExoPlayer.STATE_BUFFERING) {
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                        findViewById<ProgressBar>(R.id.progressBar).isClickable = false
                    } else {
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                    }
                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
            })
        }
        // The listener is attached before prepare, so the first state changes, including the ready
        // state, reach it.
        player!!.prepare(mediaSource)
        player!!.playWhenReady = true
    }


    /**
     * Stops and releases the old player but leaves the field set; the caller overwrites it
     * straight after.
     */
    private fun checkThePlayer() {
        if (player != null) {
            player!!.playWhenReady = false
            player!!.release()
        }
    }

    /**
     * names sets the item count and urls is read at the same index, so both extras must be present
     * and urls at least as long; for names [a, b] and urls [u1, u2], two streaming items with
     * empty paths are built.
     */
    private fun getObjFromIntent() {
        names = intent.getStringArrayListExtra("names")!!
        urls = intent.getStringArrayListExtra("urls")!!
        shekhName = intent.getStringExtra("shekh")


        for (i in names.indices) {
            list.add(
                AudioModel(
                    names[i], "", shekhName!!, urls[i]
                )
            )
        }
        recycleView(list)

    }

    /**
     * Builds a new adapter around the given list each time and rewires its play and download
     * callbacks.
     */
    private fun recycleView(list: ArrayList<AudioModel>) {
        findViewById<RecyclerView>(R.id.audioRecycleView).layoutManager =
            LinearLayoutManager(this)
        audioAdapter = AudioAdapter(list)
        findViewById<RecyclerView>(R.id.audioRecycleView).adapter = audioAdapter
        onClickToOpenAudioActivity()

    }

    /**
     * The view model must exist before the floating button or a finished download use it.
     */
    private fun init() {
        shekhViewModel = ViewModelProvider(this).get(ShekhViewModel::class.java)

        //onClick
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<ImageView>(R.id.play).setOnClickListener(this)
        findViewById<ImageView>(R.id.next).setOnClickListener(this)

        findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE


    }

    /**
     * The back button steps to the previous track; it does not close the screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> previews()
            R.id.play -> playFun()
            R.id.next -> nextFun()
        }
    }

    /**
     * Static state shared by every instance of this screen and by the notification receiver, so
     * the player keeps playing after the screen is destroyed.
     */
    companion object {
        var position = 0
        var player: ExoPlayer? = null

        var mBroadcastReceiver: BroadcastReceiver? = null
        private var mNotification: MediaNotification? = null
        /**
         * A single thread runs notification updates one after another, in the order they were
         * asked for.
         */
        private val notifier = Executors.newSingleThreadExecutor()
    }

    override fun onResume() {
        super.onResume()
        // Applies the font size on each return to the screen, so a size changed elsewhere takes
        // effect.
        audioAdapter.setTextSizes(getFontSize())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player outlives the screen, but its seek bar updates stop with it.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * The default title reads list[position] (the list shown), so a position outside it throws
     * before the try block and propagates to the caller.
     */
    private fun updateNotification(pic: Int = R.drawable.pause, title: String = list[position].audioName) {

        try {
            val url = intent.getStringExtra("pic")
            val futureTarget: FutureTarget<Bitmap> =
                Glide.with(this).asBitmap().load(url).submit()
            // get() blocks until Glide has fetched and decoded the picture, so it waits on one
            // background thread, which posts the notifications in the order asked; any failure is
            // swallowed by the empty catch and leaves the previous notification in place.
            notifier.execute {
                try {
                    val bitmap: Bitmap? = futureTarget.get()
                    mNotification = MediaNotification(
                        activity!!,
                        pic, title, bitmap
                    )
                    mNotification!!.register()
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Advances only below the last index; with five items and position 4 nothing new plays, though
     * the notification is still refreshed. The step goes through playOnClick exactly like a list
     * tap.
     */
    private fun nextFun() {
        try {
            if (position < list.size - 1) {
                try {
                    position++
                    audioAdapter.playOnClick!!(list[position], position)
                    Log.d("ssss", "o nClick after: " + names[position] + " ")
                } catch (e: Exception) {
                }
            }
            updateNotification()
        } catch (e: Exception) {
            Log.d("ssss", "nextFun: " + e.message)
        }
    }


    /**
     * Toggles play and pause and mirrors the state in both icons: a paused player shows the play
     * icon. With no player the exception is logged and nothing changes.
     */
    private fun playFun() {
        try {
            player!!.playWhenReady = !player!!.playWhenReady
            if (!player!!.playWhenReady) {
                findViewById<ImageView>(R.id.play).setImageResource(R.drawable.play)
                updateNotification(R.drawable.play)
            } else {
                findViewById<ImageView>(R.id.play).setImageResource(R.drawable.pause)
                updateNotification(R.drawable.pause)
            }
        } catch (e: Exception) {
            Log.i("Exception", e.toString())
        }
    }

    /**
     * Steps back one item, for example from 3 to 2, and does nothing at 0; the notification is
     * refreshed both before and after the step.
     */
    private fun previews() {
        try {
            updateNotification()

            if (position > 0 && position < list.size) {
                --position
                audioAdapter.playOnClick!!(list[position], position)
            }
            updateNotification()
        } catch (e: Exception) {
            Log.d("ssss", "previews: " + e.message)
        }
    }
}
