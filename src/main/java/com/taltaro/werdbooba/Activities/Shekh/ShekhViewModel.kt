/*
 * ViewModel that feeds two LiveData streams. Entries parsed from a JSON string go to
 * shekhMutableLiveData, and audio rows read from QuranDataBase by name go to
 * offlineshekhMutableLiveData. Database work runs on the io scheduler and delivers results on the
 * main thread. Every subscription is added to the shared CompositeDisposable.
 */
package com.taltaro.werdbooba.Activities.Shekh

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltaro.aya.Activities.QuranListen.Room.QuranDataBase
import com.taltaro.aya.MyApplication
import com.taltaro.werdbooba.Activities.Shekh.Audio.AudioModel
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.ArrayList

class ShekhViewModel : ViewModel() {
    val shekhMutableLiveData = MutableLiveData<List<ShekhModel>>()
    val offlineshekhMutableLiveData = MutableLiveData<List<AudioModel>>()
    val list = ArrayList<ShekhModel>()
    var disposable = CompositeDisposable()

    fun geAudioFromDataBase(name: String, context: Context) {
        val databaseAction: Single<List<AudioModel>> =  QuranDataBase.getInstance(context)?.shekhDao()?.getAllAudioWithShekhName(name)!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        databaseAction.subscribe(object : SingleObserver<List<AudioModel>> {
            override fun onSuccess(t: List<AudioModel>) {
                offlineshekhMutableLiveData.postValue(t)
            }

            override fun onSubscribe(d: Disposable) {
                disposable.add(d)
            }
            override fun onError(e: Throwable) {

            }
        })
    }

    fun addAudio(audioModel: AudioModel) {
        QuranDataBase
            .getInstance(MyApplication.getAppContext())!!.shekhDao().addAudio(audioModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onComplete() {
                }

                // Insert failures are shown as a short toast that carries the exception message.
                override fun onError(e: Throwable) {
                    Toast.makeText(MyApplication.getAppContext(), e.message, Toast.LENGTH_SHORT)
                        .show()
                }
            })

    }


    /**
     * Expects the JSON text itself, not a file path.
     */
    fun getDataFromJsonFile(json: String) {

        try {
            // The same list object is reused, so each call replaces the previous contents and then
            // posts that object again.
            list.clear()
            var mainObj = JSONObject(json)
            var data = mainObj.getJSONArray("Shekh")
            // An array of 3 entries gives x = 0, 1, 2; an empty array runs no iterations and posts
            // an empty list.
            for (x in 0.. data.length()-1){
                var shekhModel = ShekhModel()
                var nameList = ArrayList<String>()
                var urlList = ArrayList<String>()
                var element = data.getJSONObject(x)
                shekhModel.shekhName = element.getString("name")
                shekhModel.AudiosNumbers = element.getInt("AudiosNumbers")
                shekhModel.photo = element.getString("photo")
                var arrayOfAudioNames = element.getJSONArray("namesOfAudios")
                var arrayOfAudioUrl = element.getJSONArray("UrlsOfAudios")
                // The names array drives the loop, and UrlsOfAudios is read at the same index. If
                // it is shorter, getting past its end throws a JSONException, and the catch below
                // logs it.
                for (y in 0..arrayOfAudioNames.length() -1){
                    nameList.add( arrayOfAudioNames.get(y).toString())
                    urlList.add( arrayOfAudioUrl.get(y).toString())
                }
                // A new ShekhModel takes the parsed fields and the two lists created for this
                // entry, so no entry shares its lists with another.
                list.add(
                    ShekhModel(shekhModel.shekhName,shekhModel.AudiosNumbers,
                        shekhModel.photo,urlList,nameList))

            }
            shekhMutableLiveData.postValue(list)

        } catch (e: Exception) {
            // A missing key or malformed JSON stops parsing here. Entries already added stay in
            // list but are not posted.
            Log.d("TAG", "onCreate: $e")
        }
    }
}
