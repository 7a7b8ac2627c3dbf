/*
 * Builds the sura list for one reciter and downloads a chosen sura as an mp3 into local storage,
 * then records it in the Room database. The reciter comes from the current activity's "MyClass"
 * intent extra. The reciter, the sura index list, the progress dialog and the ad LiveData are all
 * static, so DownloadTask reads whatever values were set last. progress() must build the dialog
 * before a DownloadTask starts, because the task shows it. The task downloads the URL it is given,
 * such as one built by getSuraUrl. Sura names come from the DataHolder tables, in Arabic or
 * English by the saved language.
 */
package com.taltaro.aya.Activities.QuranListen.QuranViewModels;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltaro.aya.APIs.Reciters.RecitersItem;
import com.taltaro.aya.Activities.BookLibrary.BookDetails;
import com.taltaro.aya.Activities.Home.SplashActivity;
import com.taltaro.aya.Activities.QuranListen.Room.OfflineQuranModel;
import com.taltaro.aya.Activities.QuranListen.Room.QuranDataBase;
import com.taltaro.aya.Activities.QuranListen.UI.SurasActivity;
import com.taltaro.aya.Base.BaseActivity;
import com.taltaro.aya.DataHolder.DataHolder;
import com.taltaro.aya.Models.SurasModel;
import com.taltaro.aya.MyApplication;
import com.taltaro.aya.R;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SurasViewModel extends AndroidViewModel {
    private MutableLiveData<List<SurasModel>> listMutableLiveData = new MutableLiveData<>();
    /**
     * Shared with DownloadTask and getSuraUrl, which read the reciter's server, id and name from
     * it.
     */
    public static RecitersItem item;
    /**
     * Zero-based sura indices in the reciter's own order. Position i in the displayed list maps to
     * surasIndecies.get(i).
     */
    private static ArrayList<Integer> surasIndecies;
    private static CompositeDisposable disposable;
    public static ProgressDialog mProgressDialog;

    /**
     * Set to true as a download starts and to false if it fails. Each new view model replaces it,
     * so observers of an earlier instance's LiveData stop receiving values.
     */
    private static MutableLiveData<Boolean> adMutableLiveData;

    public SurasViewModel(@NonNull Application application) {
        super(application);
        adMutableLiveData = new MutableLiveData<>();
        // BaseActivity.activity must be the activity started with the reciter in its "MyClass"
        // extra. Without that extra, item is null and setData throws when it reads the suras.
        item = (RecitersItem) BaseActivity.activity.getIntent().getSerializableExtra("MyClass");
        disposable = new CompositeDisposable();
        setData(item);

    }
    public void progress(){
        // The dialog is built as each download starts, bound to the activity current then, and is
        // shown by DownloadTask.
        mProgressDialog = new ProgressDialog(BaseActivity.activity);
        mProgressDialog.setMessage(MyApplication.getAppContext().getString(R.string.downloading));
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Cancelable lets the back key dismiss the dialog. No cancel listener is set, so the
        // download keeps running after that.
        mProgressDialog.setCancelable(true);
    }
    public MutableLiveData<Boolean> getAdMutableLiveData() {
        return adMutableLiveData;
    }


    /**
     * Inserts the row on the io scheduler and reports errors as a toast on the main thread.
     * Completion needs no action. The subscription goes into the static disposable, so clearing
     * any view model disposes a pending insert.
     */
    private static void addSura(OfflineQuranModel offlineQuranModel) {
        QuranDataBase.getInstance(MyApplication.getAppContext())
                .quranDao()
                .addSura(offlineQuranModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                    @Override
                    public void onComplete() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getAppContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Parses the reciter's comma-separated, one-based sura numbers. For example, "1,2,114" gives
     * the indices [0,1,113] and the names at those positions in the chosen table. A non-numeric
     * entry, including one with spaces, throws NumberFormatException. A number of 0 or one past
     * the table's end throws an index error.
     */
    static List<String> getSurasWithRightIndex(RecitersItem item){
        String[] suras = item.getSuras().split(",");
          // Also refreshes the static indices that getSuraUrl reads, so the last call decides the
          // mapping; the list is built whole before it is shared.
          ArrayList<Integer> surasIndecies = new ArrayList<>();
        for (int i = 0; i < suras.length; i++) {
            String sura  = suras[i];
            surasIndecies.add((Integer.valueOf(sura))-1);
        }
        SurasViewModel.surasIndecies = surasIndecies;
        List<String> surasNames = new ArrayList<>();
        for (int i = 0; i < surasIndecies.size(); i++) {
            int index = surasIndecies.get(i);
            // Only the exact value "ar" picks the Arabic names.
            if(    BaseActivity.getString(SplashActivity.LANG_KEY,MyApplication.getAppContext()).equals("ar")){
                surasNames.add(DataHolder.soranameAR[index]);
            }    else{
                surasNames.add(DataHolder.soranameEN[index]); }

        }
        return surasNames;
    }


/**
 * Only write permission to external storage is checked.
 */
public boolean  checkIfAlreadyhavePermission() {
    int result = ContextCompat.checkSelfPermission(MyApplication.getAppContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (result == PackageManager.PERMISSION_GRANTED) {
        return true;
    } else {
        return false;
    }
}
    public void requestForSpecificPermission() {
        // 101 is the request code delivered to the activity's permission result callback.
        ActivityCompat.requestPermissions(BaseActivity.activity, new String[]
                                                   {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                                   101);
    }

    /**
     * pos indexes the displayed list, not the sura number. For example, index 8 maps to sura 9,
     * which is padded to "009", giving server + "/009.mp3". Numbers already three digits long,
     * such as 114, are left as they are.
     */
    public String getSuraUrl(int pos){
        String suraNumber =  (surasIndecies.get(pos)+1)+"";
        while (suraNumber.length()<3){
            suraNumber = "0"+suraNumber;
        }
        return item.getServer()+"/"+suraNumber+".mp3";
    }

    public static class DownloadTask extends AsyncTask<String, Integer, String> {
        BaseActivity baseActivity =new BaseActivity();

        private Context context;
        private PowerManager.WakeLock mWakeLock;

        /**
         * The context is used for the power service and for the result toasts.
         */
        public DownloadTask(Context context) {
            this.context = context;

        }

        /**
         * Returns null on success and an error text on failure, and onPostExecute uses this to
         * choose its toast. Only the first URL argument is downloaded.
         */
        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();
                // The file name joins the sura name and reciter id, e.g. "<sura name>12.mp3";
                // downloading the same sura again overwrites it.
                // The sura is taken once, as the download starts, for both the file and its row.
                String suraName = getSurasWithRightIndex(item).get(SurasActivity.position);
                // SurasActivity.position is read on the background thread when the response
                // arrives, and it indexes the list that getSurasWithRightIndex rebuilds here.
                String path = BookDetails.getRootDirPath(MyApplication.getAppContext())+"/"+suraName+item.getId()+".mp3";
                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(path);

                byte data[] = new byte[4096];
                long total = 0;
                int count;

                // Copies the stream in 4096-byte chunks. The total is a long, so total * 100
                // cannot overflow; for example, 500000 bytes of 2000000 gives 25.
                while ((count = input.read(data)) != -1) {
                    // allow canceling
                    if (isCancelled()) {
                        // A cancelled task returns before the row is added. AsyncTask then calls
                        // onCancelled instead of onPostExecute.
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
                // The database row is added only once the whole file is written, so a failed or
                // cancelled download leaves no entry.
                addSura(new OfflineQuranModel(item.getName(),suraName,item.getId(),path));
            } catch (Exception e) {
                // Any failure, such as a bad URL or a write error, becomes its toString text for
                // the error toast.
                return e.toString();
            } finally {
                // Both streams are closed on every path, and errors while closing are ignored.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();

                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();


            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Marks the start of a download for the ad observer.
            adMutableLiveData.postValue(true);

            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The partial wake lock keeps the CPU running while the screen is off. It is released
            // in onPostExecute.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            // progress() must have run first; otherwise mProgressDialog is null and this call
            // throws.
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);

        }

        @Override
        protected void onPostExecute(String result) {
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // A null result means the file and its row were written, so a fixed success message is
            // shown instead of the error.
            if (result != null) {
                adMutableLiveData.postValue(false);
                Toast.makeText(context, "Download error: "+result, Toast.LENGTH_LONG).show();
            }else
                Toast.makeText(context,"تمت الاضافة الي تنزيلات القرءان",Toast.LENGTH_SHORT).show();
        }
    }




    public MutableLiveData<List<SurasModel>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    /**
     * Wraps each name from getSurasWithRightIndex in a SurasModel and posts the list. The same
     * call refreshes the static indices that getSuraUrl relies on.
     */
    public void setData(RecitersItem item){

        List<String> list  = getSurasWithRightIndex(item);
        List<SurasModel> surasModels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            surasModels.add(new SurasModel(list.get(i)));
        }
        listMutableLiveData.postValue(surasModels);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes any database insert from addSura that is still pending.
        disposable.clear();
    }
}
