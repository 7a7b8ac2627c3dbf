/*
 * Shows, in a two-column grid, the distinct reciter names that have suras stored offline. onCreate
 * loads every OfflineQuranModel on an io thread. When rows exist, it checks the database schema
 * version. At 12 or below it asks the user to delete all stored suras and recreates the screen
 * once the delete is done; otherwise it removes duplicate names and gives them to the adapter.
 * Tapping a cell opens OfflineSurasFragment with the cell position and reciter name. Both database
 * subscriptions are held in one CompositeDisposable that is cleared in onDestroy.
 */
package com.taltaro.aya.Activities.QuranListen.UI;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.taltaro.aya.Activities.QuranListen.Adapters.DowloadedAdapter;
import com.taltaro.aya.Activities.QuranListen.Room.OfflineQuranModel;
import com.taltaro.aya.Activities.QuranListen.Room.QuranDataBase;
import com.taltaro.aya.Base.BaseActivity;
import com.taltaro.aya.MyApplication;
import com.taltaro.aya.R;
import com.taltaro.aya.databinding.ActivityDowloadedQuranBinding;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DownloadedQuranActivity extends BaseActivity {
    ActivityDowloadedQuranBinding binding;
    List<String> reciterNames;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    DowloadedAdapter adapter;
    Fragment fragment;
    /**
     * Must exist before getSurasFromDataBase runs, because onSubscribe adds to it straight away.
     */
    CompositeDisposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dowloaded_quran);
        initView();
        // reciterNames is created after initView but before any database result arrives, since the
        // click listener and filter both use it.
        reciterNames = new ArrayList<>();
        disposable=new CompositeDisposable();
        // The result comes back through the main-thread scheduler after an io hop, so onSuccess
        // runs after onCreate returns, once the click listener below is already set.
        getSurasFromDataBase();
        Listeners();
        showadds();
       stayScreenOn();
    }

    private void Listeners() {
        adapter.setOnReciterClickListener(new DowloadedAdapter.OnReciterClickListener() {
            @Override
            public void onClick(int pos) {
                fragment = new OfflineSurasFragment();

                // pos indexes reciterNames, which filter fills and passes to the adapter, so the two
                // stay in the same order.
                lunchFragment(pos,R.id.offlineContainer,fragment,"pos",reciterNames.get(pos),"name");

            }
        });
    }

    private void getSurasFromDataBase() {
       QuranDataBase.getInstance(activity).quranDao().getAllSuras()
               .subscribeOn(Schedulers.io())

               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new SingleObserver<List<OfflineQuranModel>>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                       disposable.add(d);
                   }

                   @Override
                   public void onSuccess(List<OfflineQuranModel> offlineQuranModels) {
                     // An empty list skips both the version check and filter, so the placeholder
                     // image and text stay visible.
                     if (!offlineQuranModels.isEmpty())checkDataBaseVersion(offlineQuranModels);
                   }

                   @Override
                   public void onError(Throwable e) {

                   }
               });
    }

    private void checkDataBaseVersion(List<OfflineQuranModel> offlineQuranModels) {
        // Reads the SQLite schema version of the open file. For example, version 12 shows the
        // delete prompt and the rows are not listed, while version 13 goes straight to filter.
        int version=  QuranDataBase.getInstance(this).getOpenHelper().getReadableDatabase().getVersion();
         if (version<=12){
             showConfirmationMessage(R.string.deleteQuranTitle, R.string.deleteMessage, R.string.ok, new MaterialDialog.SingleButtonCallback() {
                 @Override
                 public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                     // The screen is recreated once the delete completes.
                     deleteAllQuran();
                 }
             });

         }else {
             filter(offlineQuranModels);
         }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The font size is applied again on every resume, so a size changed on another screen
        // takes effect on return.
        adapter.setTextSizes(getFontSize());
    }

    private void deleteAllQuran() {
        QuranDataBase.
                getInstance(this).quranDao().
                deleteAllQuran()
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onComplete() {
                        Toast.makeText(MyApplication.getAppContext(),  MyApplication.getAppContext().getString(R.string.deletedMark),Toast.LENGTH_SHORT).show();
                        // Recreating runs onCreate again, which reloads from the now empty table
                        // and leaves the empty-state placeholder showing.
                        recreate();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getAppContext(),  MyApplication.getAppContext().getString(R.string.error),Toast.LENGTH_SHORT).show();
                    }
                });

    }

    private void filter(List<OfflineQuranModel> offlineQuranModels) {
        // add(i, ...) on a list that starts empty appends names in database order. reciterNames is
        // not cleared first, so this relies on filter running once per activity instance.
        for (int i = 0; i < offlineQuranModels.size(); i++) {
            reciterNames.add(i,offlineQuranModels.get(i).getReciterName());
        }
        // The HashSet drops duplicate names, but its iteration order is unspecified, so the grid
        // order need not follow database order.
        HashSet<String> uniqueNames=new HashSet<>();
        uniqueNames.addAll(reciterNames);
        reciterNames.clear();
        reciterNames.addAll(uniqueNames);

        // The placeholder views are hidden only when at least one reciter name remains.
        if (!reciterNames.isEmpty()){
            binding.imageView3.setVisibility(View.GONE);
            binding.textView3.setVisibility(View.GONE);
        }
        // The same list object is handed to the adapter, so a clicked position indexes the same
        // names the click listener reads.
        adapter.changeData(reciterNames);
    }

    private void initView() {
        recyclerView=findViewById(R.id.downloadRecycleView);
        layoutManager=new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data until changeData delivers the names.
        adapter=new DowloadedAdapter(null);
        loadNativeAd(recyclerView,adapter,3,"custom");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any pending query or delete so their callbacks do not touch this activity after
        // it is destroyed.
        disposable.clear();
    }
}
