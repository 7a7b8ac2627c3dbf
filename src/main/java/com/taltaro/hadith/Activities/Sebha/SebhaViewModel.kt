/*
 * Exposes two LiveData lists to the UI: RankingSebhaModel entries kept in sync with the Firebase
 * Realtime Database "sebha" path, and SebhaModel rows stored locally through SebhaDataBase (Room).
 * The Firebase side holds at most one listener, kept in rankListener and detached in onCleared.
 * The Room methods run each DAO call as an RxJava Completable or Single, subscribed on the io
 * scheduler and observed on the main thread. Only getAllAzkar posts to azkarMutableList, so after
 * a write a caller must call it again to see fresh rows.
 */
package com.taltaro.hadith.Activities.Sebha

import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.Models.RankingSebhaModel
import com.taltaro.aya.MyApplication
import com.taltaro.hadith.Activities.Sebha.Room.SebhaDataBase
import com.taltaro.hadith.Activities.Sebha.Room.SebhaModel

import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SebhaViewModel : ViewModel() {
    val azkarMutableList: MutableLiveData<List<SebhaModel>> = MutableLiveData()
    val rankListMutable:MutableLiveData<List<RankingSebhaModel>> = MutableLiveData()
    /**
     * onSubscribe in the three write methods hands its subscription to this container only when
     * one has been assigned; while it is null the add is skipped.
     */
    var disposable: CompositeDisposable? = null
    private var rankListener: ValueEventListener? = null
    fun getSebhaRankFromFireBase(){
        val ref = FirebaseDatabase.getInstance().getReference("sebha")
        rankListener?.let { ref.removeEventListener(it) }

        // Created per call and captured by the listener below, so each listener fills its own
        // list.
        val rankSebhaList:MutableList<RankingSebhaModel> = mutableListOf()

        // A persistent listener: onDataChange runs again on every later change under "sebha"; each
        // call to this method replaces the previous listener, and clearing the view model removes it.
        rankListener = ref.addValueEventListener(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                // A child that maps to null or has a null sum is skipped.
                try {
                    // Clearing first makes every callback rebuild the ranking from the whole
                    // snapshot instead of appending to the previous result.
                    rankSebhaList.clear()
                    for (dataSnapshot in snapshot.children){
                        val data = dataSnapshot.getValue(RankingSebhaModel::class.java)
                        Log.d("oooo", "onDataChange: "+data?.name)
                        // The null check is what lets the sort below use sum!! without throwing.
                        if (data?.sum != null) rankSebhaList.add(data)
                    }
                    // highest sum first
                    rankSebhaList.sortWith { first, second -> second.sum!!.compareTo(first.sum!!) }
                    // postValue hands the list to observers on the main thread; for sums 5, 12 and
                    // 9 they receive the order 12, 9, 5.
                    rankListMutable.postValue(rankSebhaList)

                }catch (ex:Exception){

                }

            }

            // Fires when the read is rejected, for example by database rules; it shows a short
            // toast using BaseActivity.activity as the context.
            override fun onCancelled(error: DatabaseError) {
                Log.i("eror",error.toString())
                Toast.makeText(BaseActivity.activity, "حدث خطأ", Toast.LENGTH_SHORT).show()
            }

        })
        
    }

    override fun onCleared() {
        super.onCleared()
        // A fresh reference to the same "sebha" path is enough to detach, because the listener is
        // matched by its location, so no callback reaches this view model once it is cleared.
        rankListener?.let { FirebaseDatabase.getInstance().getReference("sebha").removeEventListener(it) }
    }

     /**
      * Each let in the chain stops silently when the database, the DAO or the returned Completable
      * is null, so nothing is deleted and no error is shown in that case.
      */
     fun deleteZekr(sebhaModel: SebhaModel) {
        val db = SebhaDataBase.getInstance(MyApplication.appContext)
        db?.let {
            it.sebahDao()?.let {
                it.deleteZekr(sebhaModel)?.let {
                    // subscribeOn keeps the Room write off the main thread, and observeOn brings
                    // onError back to it, where the Toast can be shown.
                    it.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())?.let {
                            it.subscribe(object : CompletableObserver {
                                override fun onSubscribe(d: Disposable) {
                                    disposable?.add(d)
                                }

                                override fun onComplete() {

                                }

                                override fun onError(e: Throwable) {
                                    Toast.makeText(
                                        MyApplication.appContext,
                                        e.message,
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }

                            })


                        }
                }
            }
        }
    }

     /**
      * Same pipeline as deleteZekr, but for every stored row; azkarMutableList keeps its old
      * contents until getAllAzkar runs again.
      */
     fun deleteAllAzkar() {
        val db = SebhaDataBase.getInstance(MyApplication.appContext)
        db?.let {
            it.sebahDao()?.let {
                it.deleteAllAzkar()?.let {
                    it.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())?.let {
                            it.subscribe(object : CompletableObserver {
                                override fun onSubscribe(d: Disposable) {
                                    disposable?.add(d)
                                }

                                override fun onComplete() {

                                }

                                override fun onError(e: Throwable) {
                                    Toast.makeText(
                                        MyApplication.appContext,
                                        e.message,
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }

                            })


                        }
                }
            }
        }
    }

     /**
      * Inserts the whole list in one DAO call through the same io-to-main pipeline as the delete
      * methods.
      */
     fun addAllAzkar(list: List<SebhaModel>) {
        val db = SebhaDataBase.getInstance(MyApplication.appContext)
        db?.let {
            it.sebahDao()?.let {
                it.addAllZekr(list)?.let {
                    it.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())?.let {
                            it.subscribe(object : CompletableObserver {
                                override fun onSubscribe(d: Disposable) {
                                    disposable?.add(d)
                                }

                                override fun onComplete() {

                                }

                                override fun onError(e: Throwable) {
                                    Toast.makeText(
                                        MyApplication.appContext,
                                        e.message,
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }

                            })


                        }
                }
            }
        }
    }

     /**
      * allAzkar is a Single, so it reads once and emits once; later writes do not reach
      * azkarMutableList unless this is called again.
      */
     fun getAllAzkar() {
        val db = SebhaDataBase.getInstance(MyApplication.appContext)
        db?.let {
            it.sebahDao()?.let {
                it.allAzkar?.let {value->
                    value.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.let {
                        it.subscribe(object : SingleObserver<List<SebhaModel>> {
                            override fun onSubscribe(d: Disposable) {

                            }

                            override fun onSuccess(listOfAzkar: List<SebhaModel>) {
                                // A successful read with no rows still posts an empty list, which
                                // clears what observers show.
                                azkarMutableList.postValue(listOfAzkar)
                            }


                            override fun onError(e: Throwable) {

                            }

                        })


                    }
                }
            }
        }
    }

}
