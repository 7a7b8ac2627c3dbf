/*
 * Adds, deletes and lists bookmarked verses in two separate stores: English marks in BooksDataBase
 * and the other marks in QuranDataBase, each reached through its singleton and DAO. Every
 * operation takes the same path: the DAO call runs on the RxJava io scheduler, its result arrives
 * on the Android main thread, and a toast reports success or failure. Both list queries post into
 * one shared LiveData, and both add methods post to the ad LiveData after a successful insert.
 * Every subscription goes into one CompositeDisposable, which is cleared together with the view
 * model.
 */
package com.taltaro.aya.Activities.Read.ViewModels;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltaro.aya.Activities.BookLibrary.Offline.BooksDataBase;
import com.taltaro.aya.Activities.QuranListen.Room.QuranDataBase;
import com.taltaro.aya.Activities.Read.Models.Quran.FullQuranResponseItem;
import com.taltaro.aya.MyApplication;
import com.taltaro.aya.R;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MarkedQuranViewModel extends AndroidViewModel {
    /**
     * Shared by getEnglishAllMarks and getAllMarks, so an observer sees whichever store answered
     * last and cannot tell which one the list came from.
     */
    private MutableLiveData<List<FullQuranResponseItem>> listMutableLiveData = new MutableLiveData<>();
    /**
     * Starts with no value, so observers receive nothing until the first successful add.
     */
    private MutableLiveData<Boolean> adMutableLiveData = new MutableLiveData<>();
    /**
     * Collects every subscription so that onCleared can cancel callbacks still pending when the
     * screen goes away.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public MarkedQuranViewModel(Application application) {
        super(application);
    }

    /**
     * Removes one mark from the English store. Success and failure each only show a toast from
     * string resources; the list LiveData is not refreshed here, so getEnglishAllMarks must be
     * called again to see the change.
     */
    public void deleteEnglishMark(FullQuranResponseItem quranResponse) {
        BooksDataBase.getInstance(MyApplication.getAppContext())
                .markedEnglishDao().DeleteEnglishMark(quranResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable ties the pending DAO call to this view
                        // model's lifetime; without it onCleared could not stop the callbacks.
                        disposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        Toast.makeText(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.deletedMark), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Inserts into the English store. On success it shows a literal message rather than a string
     * resource and posts true to the ad LiveData; on failure it logs the message and shows the
     * generic error toast.
     */
    public void addEnglishMark(FullQuranResponseItem quranResponse) {
        BooksDataBase.getInstance(MyApplication.getAppContext())
                .markedEnglishDao().addEnglishMark(quranResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        Toast.makeText(MyApplication.getAppContext(), "Done added to Book Marks", Toast.LENGTH_LONG).show();
                        // Only ever posts true; the reading screen sets it back to false once it
                        // has shown the ad.
                        adMutableLiveData.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("heee", e.getMessage());
                        Toast.makeText(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Loads the English marks once as a Single rather than a live query, so later adds or deletes
     * are not seen until this is called again.
     */
    public void getEnglishAllMarks() {
        BooksDataBase.getInstance(MyApplication.getAppContext())
                .markedEnglishDao().getEnglishMarks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<FullQuranResponseItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<FullQuranResponseItem> quranResponses) {
                        // The list is posted even when empty so observers replace any earlier
                        // content; the empty case only adds a toast on top.
                        listMutableLiveData.postValue(quranResponses);
                        if (quranResponses.size() == 0)
                            Toast.makeText(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.noBookMarkYet), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("hee", e.getMessage());
                        Toast.makeText(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }
                });
    }


    /**
     * Clears only the QuranDataBase marks; the English marks kept in BooksDataBase stay in place.
     */
    public void deleteAllMarkedQuran() {
        QuranDataBase.getInstance(MyApplication.getAppContext())
                .maekedQuranDao()
                .deleteAllMarkedQuran()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        Toast.makeText(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.deletedMark), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Same flow as deleteEnglishMark, but against QuranDataBase and with the same toasts.
     */
    public void deleteMark(FullQuranResponseItem quranResponse) {
        QuranDataBase.getInstance(MyApplication.getAppContext())
                .maekedQuranDao()
                .DeleteMark(quranResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        Toast.makeText(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.deletedMark), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Mirrors addEnglishMark for QuranDataBase: a literal success toast, true posted to the ad
     * LiveData, and a logged error on failure.
     */
    public void addMark(FullQuranResponseItem quranResponse) {
        QuranDataBase.getInstance(MyApplication.getAppContext())
                .maekedQuranDao()
                .addMark(quranResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        Toast.makeText(MyApplication.getAppContext(), "تمت الأضافة للعلامات المرجعية", Toast.LENGTH_LONG).show();
                        adMutableLiveData.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("heee", e.getMessage());
                        Toast.makeText(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }
                });
    }


    /**
     * Mirrors getEnglishAllMarks for QuranDataBase. Both post into the same list LiveData, so
     * calling both leaves whichever finished last.
     */
    public void getAllMarks() {
        QuranDataBase.getInstance(MyApplication.getAppContext())
                .maekedQuranDao()
                .getAllMarks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<FullQuranResponseItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<FullQuranResponseItem> quranResponses) {
                        listMutableLiveData.postValue(quranResponses);
                        // An empty result still reaches observers through the post above; this
                        // toast uses a literal message rather than a string resource.
                        if (quranResponses.size() == 0)
                            Toast.makeText(MyApplication.getAppContext(), "العلامات المرجعية فارغة", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("hee", e.getMessage());
                        Toast.makeText(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    public MutableLiveData<List<FullQuranResponseItem>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    /**
     * Returns the mutable holder itself rather than a read-only LiveData, so callers can also
     * write to it.
     */
    public MutableLiveData<Boolean> getAdMutableLiveData() {
        return adMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every pending subscription, so their toasts and posts no longer run,
        // and the container stays usable afterwards.
        disposable.clear();

    }
}
