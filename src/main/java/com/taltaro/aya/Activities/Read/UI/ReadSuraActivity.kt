/*
 * Shows one sura from the bundled quran.json asset, picked by the name passed in the intent and
 * matched against the user's language, and lists its ayahs in a RecyclerView through
 * QuranDeatailsReadAdapter. The order of calls in onCreate matters: suraName must be read before
 * the sura is matched, and the adapter must exist before the zoom bar and the click listeners use
 * it, because both reach it through adapter?. Tapping a row's play button streams that ayah's
 * audio over HTTP with a new ExoPlayer, and the row's icon is kept in playy so a later tap or the
 * end of playback can reset it. Bookmarks are saved through MarkedQuranViewModel, whose ad flag
 * can trigger an interstitial ad.
 */
package com.taltaro.aya.Activities.Read.UI

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltaro.aya.Activities.Read.Models.Quran.AyahsItem
import com.taltaro.aya.Activities.Read.Models.Quran.FullQuranResponseItem
import com.taltaro.aya.Activities.Read.ViewModels.MarkedQuranViewModel
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityReadSuraBinding

class ReadSuraActivity : BaseActivity() {
    lateinit var binding: ActivityReadSuraBinding
    lateinit var suraName: String
    var ayahsItem: AyahsItem? = null
    /**
     * Holds the sura whose short name matched suraName; it stays null when nothing matched, and
     * then the adapter gets null ayahs and the labels are built from null values.
     */
    var fullQuranResponseItem: FullQuranResponseItem? = null
    var player: ExoPlayer? = null
    /**
     * Stays null until setSuraDataToTheBar creates it, so any code that runs before that and uses
     * adapter?. does nothing.
     */
    var adapter: QuranDeatailsReadAdapter? = null
    private var snackBar: Snackbar? = null
    /**
     * Holds the icon of the row that was last tapped for play. It is first set only after the
     * first loadAudio call, and checkThePlayer reads it only when player is non-null, which also
     * happens only after a first tap, so the lateinit value is set before it is used.
     */
    lateinit var playy: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_read_sura)
        getObjectFromIntent()
        setSuraDataToTheBar()
        addsRequest()
        showadds()
        zoomSeekBar()
        listeners()
        stayScreenOn()
    }

    /**
     * Stops and releases the current player, then puts the play icon back on the row that owned
     * it. The release must come before loadAudio makes a new player, or two players would play at
     * once.
     */
    private fun checkThePlayer() {
        if (player != null) {
            player!!.playWhenReady = false
            player!!.release()
            playy.setImageResource(R.drawable.exo_controls_play)
        }
    }

    private fun loadAudio(url: String) {
        // Releases the previous player and resets the icon of the last tapped row before a new
        // player replaces it.
        checkThePlayer()
        val userAgent = Util.getUserAgent(activity, "SimpleExoPlayer")
        val uri = Uri.parse(url)
        // The final true lets the HTTP source follow redirects that switch between http and https;
        // no transfer listener is passed.
        val dataSourceFactory = DefaultHttpDataSourceFactory(userAgent, null,
                DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true)
        val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)
        val trackSelector: TrackSelector = DefaultTrackSelector()
        // A new player is created on every tap; checkThePlayer has released the old one.
        player = ExoPlayerFactory.newSimpleInstance(activity, trackSelector)
        if (player != null) {
            player!!.addListener(object : Player.EventListener {
                override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}
                override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
                override fun onLoadingChanged(isLoading: Boolean) {}
                // The progress bar is visible only while buffering and hidden in every other
                // state; when playback ends, only the stored row icon is reset, and the player is
                // not released here.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        playy.setImageResource(R.drawable.exo_controls_play)
                    }
                    if (playbackState == Player.STATE_BUFFERING) {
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
                override fun onSeekProcessed() {}
            })
        }
        // Playback starts as soon as enough data is buffered, because playWhenReady is set right
        // after prepare.
        player?.prepare(mediaSource)
        player?.playWhenReady = true
    }


    private fun listeners() {
        adapter?.setPlayAudioClickListener(object : QuranDeatailsReadAdapter.playAudioClickListener {
            // loadAudio runs before playy is reassigned, so checkThePlayer resets the previous
            // row's icon and not this one; only after that does this row show pause and become the
            // stored row. When offline, only a toast is shown and any current playback keeps
            // going.
            override fun playAudio(audioUrl: String, pos: Int, play: ImageView) {
                if (isNetworkAvailable) {
                    loadAudio(audioUrl)
                    play.setImageResource(R.drawable.exo_controls_pause)
                    playy = play
                } else {
                    makeToast(this@ReadSuraActivity, R.string.noInternt)
                }


            }
        })
        // The ViewModel is scoped to the activity, so the bookmark action and the ad observer
        // below share one instance.
        val markedQuranViewModel = ViewModelProvider(activity)[MarkedQuranViewModel::class.java]
        adapter?.setMarkClickListener(object : QuranDeatailsReadAdapter.addToBookMarkClickListener {
            override fun addBookMark(quranResponse: AyahsItem?, pos: Int) {
                // A new Snackbar is built on each bookmark tap; nothing is saved unless its action
                // is pressed.
                snackBar = Snackbar.make(findViewById(R.id.parent), R.string.clicktoaddbookMark, Snackbar.LENGTH_LONG)
                snackBar!!.setAction(R.string.add) {
                    // The bookmark keeps the sura name and ayah position in tafsir.en
                    fullQuranResponseItem?.tafsir?.en = binding.suraName.text.toString() + "+" + pos
                    // Arabic users go through addMark, and every other language goes through
                    // addEnglishMark.
                    if (userLang == "ar") {
                        markedQuranViewModel.addMark(fullQuranResponseItem)
                    } else {
                        markedQuranViewModel.addEnglishMark(fullQuranResponseItem)
                    }
                    snackBar!!.dismiss()
                }
                snackBar!!.show()
            }
        })
        markedQuranViewModel.adMutableLiveData.observe(this, Observer { aBoolean ->
            if (aBoolean != null) {
                if (aBoolean) {
                    showInterstitalAd()
                    // Set back so a recreated screen is not handed the same true again.
                    markedQuranViewModel.adMutableLiveData.value = false
                }
            }
        })
    }

    private fun zoomSeekBar() {
        // With max 22 and size 15 + progress * 2, text sizes run from 15 at progress 0 to 59 at
        // progress 22; for example, progress 5 gives 25.
        binding.seeeekbar.max = 22
        binding.seeeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (adapter != null) {
                    adapter!!.setTextSizes(15 + progress * 2)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun setSuraDataToTheBar() {
        binding!!.readRecycleview.layoutManager = LinearLayoutManager(this@ReadSuraActivity)
        // The whole asset is parsed into the full list of suras each time the screen opens.
        val json = getJsonFromAssets(this@ReadSuraActivity, "quran.json")
        val listType = object : TypeToken<List<FullQuranResponseItem>>() {}.type
        var surasList: ArrayList<FullQuranResponseItem>
        val gson = Gson()
        surasList = gson.fromJson(json, listType)
        // The loop does not stop at the first match, so if several suras match, the last one wins.
        // The "in" language matches the asma.id names, and any language not listed falls back to
        // the English names.
        for (fullQuranResponseItem in surasList!!) {
            when (userLang) {
                "ar" -> if (fullQuranResponseItem.asma.ar?.jsonMemberShort == suraName) {
                    binding!!.suraName.text = fullQuranResponseItem.asma.ar.jsonMemberShort
                    binding!!.type.text = fullQuranResponseItem.type.ar!!
                    this.fullQuranResponseItem = fullQuranResponseItem
                }
                "en" -> if (fullQuranResponseItem.asma.en?.jsonMemberShort == suraName) {
                    binding!!.suraName.text = fullQuranResponseItem.asma.en.jsonMemberShort
                    binding!!.type.text = fullQuranResponseItem.type.en!!
                    this.fullQuranResponseItem = fullQuranResponseItem
                }
                "in" -> if (fullQuranResponseItem.asma.id?.jsonMemberShort == suraName) {
                    binding!!.suraName.text = fullQuranResponseItem.asma.id.jsonMemberShort
                    binding!!.type.text = fullQuranResponseItem.type.id!!
                    this.fullQuranResponseItem = fullQuranResponseItem
                }
                else -> if (fullQuranResponseItem.asma.en?.jsonMemberShort == suraName) {

                    binding!!.suraName.text = fullQuranResponseItem.asma.en.jsonMemberShort
                    binding!!.type.text = fullQuranResponseItem.type.en!!
                    this.fullQuranResponseItem = fullQuranResponseItem
                }
            }
        }
        // The adapter is given the page and juz TextViews as well as the ayahs.
        adapter = QuranDeatailsReadAdapter(fullQuranResponseItem?.ayahs, this@ReadSuraActivity, binding!!.page, binding!!.juz)
        binding!!.readRecycleview.adapter = adapter
        binding!!.count.text = getString(R.string.verse) + fullQuranResponseItem?.ayahCount
        // The page and juz labels start with the values of the sura's first ayah.
        binding!!.page.text = getString(R.string.page) + fullQuranResponseItem?.ayahs?.get(0)?.page
        binding!!.juz.text = getString(R.string.Juz) + fullQuranResponseItem?.ayahs?.get(0)?.juz
        // Scrolls to the ayah index passed as "pos", or to the top when the extra is missing; any
        // exception from the scroll is swallowed.
        try {
            binding!!.readRecycleview.scrollToPosition(intent.getIntExtra("pos", 0))
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player left over from the last tap, if there is one.
        player?.release()
    }

    private fun getObjectFromIntent() {
        // A missing "name" extra becomes the text "null", which matches no sura, so
        // fullQuranResponseItem then stays null.
        suraName = intent.getStringExtra("name").toString()
    }
}
