/*
 * Builds the rows of the main azkar menu on request, pairing each image in DataHolder.imageId with
 * the same title and with the item at the same index of the mainAzkar string array. The rows are
 * then posted to the LiveData returned by getList.
 */
package com.taltaro.aya.Activities.Azkar.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltaro.aya.Activities.Azkar.Models.MainAzkarModel;
import com.taltaro.aya.DataHolder.DataHolder;
import com.taltaro.aya.MyApplication;
import com.taltaro.aya.R;

import java.util.ArrayList;
import java.util.List;

public class MainAzkarViewModel extends AndroidViewModel {

    private MutableLiveData<List<MainAzkarModel>> list = new MutableLiveData<>();

    public MainAzkarViewModel(@NonNull Application application) {
        super(application);
    }

    public void dataForMainAzkarRecycleView() {
        List<MainAzkarModel> list = new ArrayList<>();
        // The loop runs once per image, so the mainAzkar array needs at least as many items or the
        // index goes out of range.
        for (int i = 0; i < DataHolder.imageId.length; i++) {
            list.add(new MainAzkarModel(DataHolder.imageId[i], MyApplication.getAppContext().getString(R.string.supplications), MyApplication.getAppContext().getResources().getStringArray(R.array.mainAzkar)[i]));
        }
        // postValue lets this be called off the main thread; observers get the list on the main
        // thread.
        this.list.postValue(list);
    }

    public MutableLiveData<List<MainAzkarModel>> getList() {
        return list;
    }
}
