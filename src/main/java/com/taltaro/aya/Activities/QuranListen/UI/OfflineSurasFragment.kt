/*
 * Lists the suras stored for offline use and lets the user play, pause or open each one for
 * reading. onCreateView binds the views, reads the arguments and attaches an empty adapter, then
 * fills it from a Room query that runs on the io scheduler and delivers on the main thread.
 * Adapter callbacks send play clicks to loadAudio, which releases any old ExoPlayer and prepares a
 * new one for the stored path; stop clicks pause it, and read clicks show a container and launch
 * DetailsQuranFragment. When the player reports READY, setProgress starts a one-second loop that
 * updates the seek bar and the time labels, and initSeekBar sets up seeking in whole seconds. All
 * of these share the player field, which onDestroy releases and clears.
 */
package com.taltaro.aya.Activities.QuranListen.UI

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.taltaro.aya.Activities.QuranListen.Adapters.OfflineSurasAdapter
import com.taltaro.aya.Activities.QuranListen.Room.OfflineQuranModel
import com.taltaro.aya.Activities.QuranListen.Room.QuranDataBase
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.Base.BaseFragment
import com.taltaro.aya.Fragments.DetailsQuranFragment
import com.taltaro.aya.R
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OfflineSurasFragment : BaseFragment(){


    private var postion: Int = 0
    private var adapter:OfflineSurasAdapter?=null
    /**
     * Holds the database subscription. It is created before the query subscribes, so onSubscribe
     * can add to it, and it is cleared in onDestroyView.
     */
    private var disposable:CompositeDisposable?=null
    private var downloadedSurasRecycleView:RecyclerView?=null
    private var player: ExoPlayer? = null
    /**
     * Both labels are assigned in initView; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var start:TextView
    lateinit var end:TextView
    /**
     * Holds formatted text from BaseActivity.parseTime, not milliseconds.
     */
    private var current: String?=null
    private var duration = ""
    private var seekBar:SeekBar?=null
    private var handler: Handler? =null
    /**
     * The value passed to getAllSurasWithName; it is null when the bundle has no "name" key.
     */
    private var name:String?=null
    lateinit var frameLayout: FrameLayout




    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        var view=inflater.inflate(R.layout.fragment_offline_suras,container,false)

        // Order matters: views must be bound before the adapter is attached, the composite must
        // exist before the query subscribes, and the adapter must exist before the query result
        // and the listener setup reach it through !!.
        initView(view)
        disposable=CompositeDisposable()
        getDataFromBundle()
        setDataToAdapter()
        geSurasFromDataBase()
        addsRequest()
        stayScreenOb()
        ClickListeners()
        return view
    }



    /**
     * Fetches the stored suras that match name and replaces the adapter's data in one changeData
     * call on the main thread.
     */
    private fun geSurasFromDataBase() {
        var observable=QuranDataBase.getInstance(activity)
            .quranDao().getAllSurasWithName(name).
                subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object :SingleObserver<List<OfflineQuranModel>>{
            override fun onSuccess(t: List<OfflineQuranModel>) {
                adapter!!.changeData(t)
            }

            override fun onSubscribe(d: Disposable) {
                // Registering the subscription lets onDestroyView dispose it, so a result that
                // arrives after the view is gone does not reach the adapter.
                disposable!!.add(d)
            }

            override fun onError(e: Throwable) {
            }

        })
    }

    private fun ClickListeners() {
        adapter!!.setOnPlayAudioClickListener(object :
            OfflineSurasAdapter.OnPlayAudioClickListener {
            override fun onPlay(pos: Int, model: OfflineQuranModel) {
                // Exceptions thrown while this block runs are logged under the tag getPath and not
                // rethrown.
                try{
                    showInterstitalAd {
                        loadAudio(model.path)
                    }

                }catch (e:Exception){ Log.i("getPath",e.toString()) }

            }

        })
        adapter!!.setOnStopAudioClickListener(object :
            OfflineSurasAdapter.OnStopAudioClickListener {
            override fun onStop(pos: Int, model: OfflineQuranModel) {
                if (player != null) {
                    // Only pauses, also while buffering; the player and its position are kept, so a
                    // later play click builds a new one.
                    player!!.playWhenReady =  false
                }

            }

        })
        adapter!!.setOnReadQuranClickListener(object :
            OfflineSurasAdapter.OnReadQuranClickListener {
            override fun onRead(pos: Int, model: OfflineQuranModel,title:String) {
                // The container is made visible before the fragment is launched into it, because
                // initView hid it.
                frameLayout.visibility=View.VISIBLE

                val detailsQuranFragment=DetailsQuranFragment()
                showInterstitalAd {
                    // The title is cut at its first dot, so "Al-Fatiha.mp3" becomes "Al-Fatiha"; a
                    // title with no dot is passed whole.
                    lunchFragment(R.id.fragment_container,detailsQuranFragment,title.
                    substringBefore("."),"name")
                }


            }

        })
    }


    private fun setDataToAdapter() {
        var layoutManager=LinearLayoutManager(activity)
        adapter= OfflineSurasAdapter(null)
        downloadedSurasRecycleView!!.layoutManager=layoutManager
        downloadedSurasRecycleView!!.adapter=adapter
    }

    private fun getDataFromBundle() {
        postion=requireArguments().getInt("pos")
        name=requireArguments().getString("name")
    }




    /**
     * Returns true only while the player has enough data and is set to play, so a buffering or
     * paused player counts as not playing.
     */
    fun isPlaying(): Boolean {
        return (player != null
                && player!!.playbackState == Player.STATE_READY
                && player!!.playWhenReady)
    }

    private fun checkThePlayer(){
        if(player != null ){
            player!!.playWhenReady =  false
            player!!.release()
        }
    }

    /**
     * Plays the file at url from the start. Playback begins as soon as enough data is loaded,
     * because playWhenReady is set right after prepare.
     */
    internal fun loadAudio(url:String) {
      showInterstitalAd()
      // Pauses and releases the previous player before a new one replaces the field, so two tracks
      // do not sound at once.
      checkThePlayer()
        val userAgent = Util.getUserAgent(activity, "SimpleExoPlayer")
        val uri = Uri.parse(url)
        // DefaultDataSourceFactory handles local file paths as well as content and http URIs, so
        // the stored model.path can be passed straight through Uri.parse.
        val mediaSource = ExtractorMediaSource.Factory(
            DefaultDataSourceFactory(activity, userAgent)
        ).createMediaSource(uri)
        val trackSelector = DefaultTrackSelector()
        // Each load builds a fresh player; the old instance is released, not reused.
        player = ExoPlayerFactory.newSimpleInstance(activity, trackSelector)
        player?.addListener(object: Player.EventListener{
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // ExoPlayer reports READY again after buffering and after playWhenReady changes,
                // so setProgress and initSeekBar can run several times for one track.
                if (playbackState == Player.STATE_READY) {
                    setProgress()
                    initSeekBar()
                }
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            }

            override fun onSeekProcessed() {
            }

            override fun onTracksChanged(
                trackGroups: TrackGroupArray,
                trackSelections: TrackSelectionArray
            ) {
            }

            override fun onPlayerError(error: ExoPlaybackException) {
            }

            override fun onLoadingChanged(isLoading: Boolean) {
            }

            override fun onPositionDiscontinuity(reason: Int) {
            }

            override fun onTimelineChanged(
                timeline: Timeline?,
                manifest: Any?,
                reason: Int
            ) {
            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            }
        })

        player?.prepare(mediaSource)
        player?.playWhenReady = true
    }

    private fun setProgress() {
        current = BaseActivity.parseTime(player!!.currentPosition, BaseActivity.FORMAT)
        duration = BaseActivity.parseTime(player!!.duration, BaseActivity.FORMAT)
        seekBar!!.progress = 0
        // The bar counts whole seconds: a 185000 ms track gives a max of 185.
        seekBar!!.max =player!!.duration.toInt()/1000


        start.text =current
        end.text =duration

        // The handler is created once and reused across loads; the loop posted before is removed,
        // so one update loop runs at a time.
        if (handler == null) handler = Handler()
        handler!!.removeCallbacksAndMessages(null)
        // Each run reschedules itself one second later and stops once player is null.
        handler!!.post(object :Runnable{
            override fun run() {
                if (player != null) {
                    seekBar!!.max= player!!.duration.toInt()/1000
                    seekBar!!.progress = player!!.currentPosition.toInt()/1000
                    start.text=BaseActivity.parseTime(player!!.currentPosition, BaseActivity.FORMAT)
                    end.text=BaseActivity.parseTime(player!!.duration, BaseActivity.FORMAT)
                    handler!!.postDelayed(this, 1000)
                }
            }

        })

        // seek bar change listener
        seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val newPosition = (progress * Integer.parseInt(duration) / 100).toLong()
                    player!!.seekTo(newPosition)
                }
            }

            // Playback is held while the thumb is dragged and resumes when it is released.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                player!!.playWhenReady = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player!!.playWhenReady = true
            }
        })

    }


    private fun initSeekBar() {
        seekBar!!.requestFocus()

        seekBar!!.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                // Progress is in seconds, so dragging to 42 seeks to 42000 ms.
                player!!.seekTo((progress * 1000).toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                player!!.playWhenReady = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player!!.playWhenReady = true
            }
        })

        // Setting max to 0 first makes the bar take the new max even when it equals the old value.
        seekBar!!.max = 0
        seekBar!!.max = player!!.duration.toInt() / 1000
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pauses on destroy, then releases the player; with no player the update loop stops.
        if (isPlaying()) {
            if (player!=null){
                player!!.playWhenReady =  false
            }

        }
        player?.release()
        player = null
    }

    private fun initView(view: View) {
        // The container stays hidden until a read click shows it.
        frameLayout=view.findViewById<FrameLayout>(R.id.fragment_container)
        frameLayout.visibility=View.GONE
        downloadedSurasRecycleView=view.findViewById<RecyclerView>(R.id.downloadedSurasRecycleView)
        end=view.findViewById<TextView>(R.id.end)
        start=view.findViewById<TextView>(R.id.start)
        seekBar=view.findViewById<SeekBar>(R.id.progressBar2)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the pending query but keeps the composite usable; onCreateView creates
        // a new one anyway.
        disposable!!.clear()
    }
}
