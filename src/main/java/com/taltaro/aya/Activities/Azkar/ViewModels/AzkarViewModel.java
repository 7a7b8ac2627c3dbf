/*
 * Builds the list of azkar for one screen from the string arrays in the current activity's intent
 * extras, and posts it to a LiveData that the screen observes. The list is built once, when the
 * ViewModel is created. Whether counts are shown depends on AllAzkarActivity.azkarType.
 */
package com.taltaro.aya.Activities.Azkar.ViewModels;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltaro.aya.Activities.Azkar.Models.AzkarModel;
import com.taltaro.aya.Activities.Azkar.UI.AllAzkarActivity;
import com.taltaro.aya.Base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AzkarViewModel extends AndroidViewModel {

    private MutableLiveData<List<AzkarModel>> MutableList = new MutableLiveData<>();
    private String[] azkar;
    private String[] num;

    public AzkarViewModel(Application application) {
        super(application);
        // Both fields are still null here. loadData stores the nulls and then takes its arrays
        // from the extras instead.
        loadData(azkar, num);

    }

    public MutableLiveData<List<AzkarModel>> getMutableList() {
        return MutableList;
    }

    private void loadData(String[] azkar, String[] num) {
        this.azkar = azkar;
        this.num = num;
        Bundle bundle;
        List<AzkarModel> list = new ArrayList<>();
        // The list depends on whichever activity BaseActivity.activity holds when the ViewModel is
        // made. Extra "1" supplies the texts and "11" the counts.
        bundle = BaseActivity.activity.getIntent().getExtras();
        if (bundle != null) {
            azkar = bundle.getStringArray("1");
        }
        if (bundle != null)
            num = bundle.getStringArray("11");

        // With no text array nothing is posted, and observers never get a value.
        if (azkar != null) {
            for (int i = 0; i < azkar.length; i++) {
                if (num != null) {
                    // Counts are shown only when azkarType is zero; num must be at least as long as
                    // azkar or this throws.
                    if (AllAzkarActivity.azkarType == 0)
                        list.add(new AzkarModel(azkar[i], num[i], "", ""));
                    else {
                        list.add(new AzkarModel(azkar[i], "", "", ""));

                    }
                } else {
                    // With no count array, every entry gets an empty count.
                    list.add(new AzkarModel(azkar[i], "", "", ""));

                }
            }
            Log.d("zzzzzzz",list.get(0).getAzkar());
            // postValue hands the list to the main thread, so observers see it on a later
            // main-loop pass.
            MutableList.postValue(list);
        }
    }

}
