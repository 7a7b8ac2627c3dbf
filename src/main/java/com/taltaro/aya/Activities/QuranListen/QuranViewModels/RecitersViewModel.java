/*
 * Loads the reciter list from the API once, when the view model is created, choosing the endpoint
 * file by the saved language. The result is observed on the main thread and posted to three
 * LiveData. progress is true while the request runs, the list receives the reciters on success,
 * and message is true after a failure and false after a success. The subscription is held in a
 * CompositeDisposable that is cleared with the view model.
 */
package com.taltaro.aya.Activities.QuranListen.QuranViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltaro.aya.APIs.APIManger;
import com.taltaro.aya.APIs.Reciters.RecitersItem;
import com.taltaro.aya.APIs.Reciters.RecitersResponse;
import com.taltaro.aya.Activities.Home.SplashActivity;
import com.taltaro.aya.Base.BaseActivity;
import com.taltaro.aya.MyApplication;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecitersViewModel extends AndroidViewModel {
    private MutableLiveData<List<RecitersItem>> listMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private MutableLiveData<Boolean> message = new MutableLiveData<>();
    private CompositeDisposable disposable = new CompositeDisposable();
    private List<RecitersItem> list;


    public RecitersViewModel(@NonNull Application application) {
        super(application);
        checkTheLanguage();
    }

    private void checkTheLanguage() {
        // Only the exact saved value "ar" selects the Arabic file. Any other language falls back
        // to the English one.
        if(    BaseActivity.getString(SplashActivity.LANG_KEY,MyApplication.getAppContext()).equals("ar")){
          getReciters("_arabic.php");
        }    else{
            getReciters("_english.json");         }
    }



    private void getReciters(String fileName) {
        // Progress is marked true before the request is issued, so observers can show a loader at
        // once.
        progress.postValue(true);
     APIManger.getApias().getAllReciters(fileName)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(new SingleObserver<RecitersResponse>() {
         @Override
         public void onSubscribe(Disposable d) {
             // Holding the subscription lets onCleared dispose a request that is still running, so
             // its callbacks stop firing.
             disposable.add(d);


         }

         @Override
         public void onSuccess(RecitersResponse recitersResponse) {
             progress.postValue(false);
             list = new ArrayList<>();
             // The response's list replaces the empty one built just above and is posted exactly
             // as returned.
             list = recitersResponse.getReciters();
             listMutableLiveData.postValue(list);
             message.postValue(false);
         }

         @Override
         public void onError(Throwable e) {
             // On failure the list LiveData keeps its previous value, and message true is the only
             // error signal.
             progress.postValue(false);
             message.postValue(true);
         }
     });
    }

    public MutableLiveData<List<RecitersItem>> getListMutableLiveData() {
        return listMutableLiveData;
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
        disposable.clear();
    }
}
