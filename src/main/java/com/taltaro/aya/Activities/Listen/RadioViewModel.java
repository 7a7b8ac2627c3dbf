/*
 * Loads the radio channel list for the saved app language as soon as it is created and publishes
 * it, together with a loading flag and an error flag, through LiveData for the screen to observe.
 * It also owns a single ExoPlayer: loadAudio pauses and releases any current player before
 * streaming a new URL. onCleared cancels the pending request and releases the player, so playback
 * outlives configuration changes but ends with the ViewModel's scope.
 */
package com.taltaro.aya.Activities.Listen;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.taltaro.aya.APIs.APIManger;
import com.taltaro.aya.APIs.RadioResponse.RadiosItem;
import com.taltaro.aya.APIs.RadioResponse.RadiosResponse;
import com.taltaro.aya.Activities.Home.SplashActivity;
import com.taltaro.aya.Base.BaseActivity;
import com.taltaro.aya.MyApplication;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RadioViewModel extends AndroidViewModel {
    private MutableLiveData<List<RadiosItem>> listMutableLiveData = new MutableLiveData<>();
    /**
     * Last successful channel list, also posted to listMutableLiveData.
     */
    private List<RadiosItem> list;
    private MutableLiveData<Boolean> progress = new MutableLiveData<>();
    /**
     * True after a failed load, false after a successful one.
     */
    private MutableLiveData<Boolean> message = new MutableLiveData<>();
    private CompositeDisposable disposable = new CompositeDisposable();
    private ExoPlayer exoPlayer;

    public RadioViewModel(Application application) {
        super(application);

        // The fetch starts in the constructor, so the first observer may receive a list that is
        // already posted.
        checkLanguage();
    }

    private void checkLanguage() {
        // A saved language of "ar" selects radio_ar.json; any other value selects radio_en.json.
        if (BaseActivity.getString(SplashActivity.LANG_KEY, MyApplication.getAppContext()).equals("ar"))
            getRadioChannels("radio_ar.json");
        else
            getRadioChannels("radio_en.json");
    }

    private void getRadioChannels(final String fileName) {
        // The loading flag is set before the request and cleared in both the success and the error
        // path.
        progress.postValue(true);
        APIManger.getApias()
                .getAllRadioChannels(fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RadiosResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onCleared can cancel the request if the ViewModel goes away
                        // before it finishes.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(RadiosResponse radiosResponse) {
                        progress.postValue(false);
                        list = radiosResponse.getRadios();
                        listMutableLiveData.postValue(list);
                        message.postValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.postValue(false);
                        message.postValue(true);
                    }
                });
    }

    public MutableLiveData<List<RadiosItem>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public void checkThePlayer() {
        // Only pauses the player; loadAudio releases it before replacing it.
        if (exoPlayer != null)
            exoPlayer.setPlayWhenReady(false);
    }

    public void loadAudio(String url) {
        checkThePlayer();
        if (exoPlayer != null)
            exoPlayer.release();
        String userAgent = Util.getUserAgent(MyApplication.getAppContext(), "SimpleExoPlayer");
        Uri uri = Uri.parse(url);
        // The last argument allows redirects between HTTP and HTTPS; connect and read timeouts
        // keep their defaults.
        DefaultHttpDataSourceFactory defaultHttpDataSourceFactory =
                new DefaultHttpDataSourceFactory(userAgent, null, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(defaultHttpDataSourceFactory)
                .createMediaSource(uri);
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector();
        // A fresh player for each URL; prepare followed by setPlayWhenReady(true) starts the
        // stream as soon as enough is buffered.
        exoPlayer = ExoPlayerFactory.newSimpleInstance(MyApplication.getAppContext(), defaultTrackSelector);
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
    }

    public MutableLiveData<Boolean> getProgress() {
        return progress;
    }

    public MutableLiveData<Boolean> getMessage() {
        return message;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels any request still running and releases the player.
        disposable.clear();
        if (exoPlayer != null)
            exoPlayer.release();
    }
}
