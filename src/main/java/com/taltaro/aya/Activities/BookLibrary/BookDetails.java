/*
 * Runs the book detail screen. onCreate reads the book's fields from the intent extras, loads ads,
 * fills the cover and the texts, sets up PRDownloader and keeps the screen on. The download button
 * looks in dir for the book's PDF: it opens the file in QuranPdf if it is there, and otherwise
 * starts, pauses or resumes a download tracked by downloadIdOne. Reading online sends the URL to
 * QuranPdf instead of a path. In both cases the intent goes through the interstitial ad helper.
 */
package com.taltaro.aya.Activities.BookLibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.downloader.Status;
import com.taltaro.aya.Activities.Read.UI.QuranPdf;
import com.taltaro.aya.Base.BaseActivity;
import com.taltaro.aya.MyApplication;
import com.taltaro.aya.R;

import java.io.File;

/**
 * Shows one book from the intent extras and downloads it by name into the app files directory,
 * or opens it online.
 */
public class BookDetails extends BaseActivity implements View.OnClickListener {
    /**
     * These come from the intent extras, and any that could not be read stay null.
     */
    private String bookName, bookauthName, bookPages, booksize, bookImg, bookPdfUrl;
    protected String dir, filePath;
    protected int pos;
    /**
     * This is the id of the current PRDownloader job. It goes back to 0 after a cancel or an
     * error, so the next click starts a new download.
     */
    protected int downloadIdOne;
    protected ImageView bookImage;
    protected TextView authName, pagesNumber, bookSize;
    protected Button readWithInternet, download, share, listen;
    protected LinearLayout item;
    protected ProgressBar progressBarOne;
    protected TextView textViewProgressOne;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_book_details);
        // The views must exist before displayTheImage and displayTheText write into them.
        initView();
        grtDataFromIntent();
        addsRequest();
        showadds();
        displayTheImage();
        displayTheText();
        initDownloader();
        stayScreenOn();
    }

    private void grtDataFromIntent() {
        // If the intent has no extras, getExtras() returns null and the first get throws. The
        // empty catch then leaves the rest of the fields null.
        try {
            dir = getRootDirPath(MyApplication.getAppContext());
            bookPdfUrl = getIntent().getExtras().getString("pdfUrl");
            pos = getIntent().getExtras().getInt("position");
            bookauthName = getIntent().getExtras().getString("authName");
            bookPages = getIntent().getExtras().getString("pagesNumber");
            booksize = getIntent().getExtras().getString("bookSize");
            bookName = getIntent().getExtras().getString("bookName");
        } catch (Exception ignored) {
        }
        // The file is named by the book, as DownloadListeners names it, so that a book never opens
        // the file of the book that once stood at its list position.
        filePath = dir + "/" + bookName + ".pdf";
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download is cancelled when the screen is left, not when it is only rebuilt.
        if (isFinishing()) PRDownloader.cancel(downloadIdOne);
    }

    private void displayTheText() {
        notNullText(bookauthName, authName);
        // The page text is joined with a suffix and is never null, so the null check only matters
        // for author and size.
        notNullText(bookPages + " صفحة", pagesNumber);
        notNullText(booksize, bookSize);

    }

    private void notNullText(String bText, TextView textView) {
        // A missing value shows an error toast and leaves the view's text from the layout.
        if (bText != null) {
            textView.setText(bText);
        } else {
            Toast.makeText(activity, "حدث خطأ", Toast.LENGTH_SHORT).show();
        }
    }

    private void displayTheImage() {
        try {
            bookImg = getIntent().getExtras().getString("img");
        } catch (Exception ex) {
            Toast.makeText(activity, "حدث خطأ", Toast.LENGTH_SHORT).show();
        }

        // Glide shows the error drawable when the image URL fails to load.
        if (bookImage != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.drawable.erorr);
            Glide.with(activity).applyDefaultRequestOptions(requestOptions)
                    .load(bookImg)
                    .into(bookImage);
        } else {
            bookImage.setImageResource(R.drawable.erorr);
        }
    }

    private void DownloadListeners(final String fileName) {

        // Each click on download shows the bar, whichever of the three branches below runs.
        progressBarOne.setVisibility(View.VISIBLE);

        // Clicks cycle the job. A running job pauses, a paused one resumes, and anything else
        // starts a new one. So the first click downloads, the second pauses and the third resumes.
        if (Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {
            PRDownloader.pause(downloadIdOne);
            return;
        }

        progressBarOne.setIndeterminate(true);
        progressBarOne.getIndeterminateDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);

        if (Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
            PRDownloader.resume(downloadIdOne);
            return;
        }

        // fileName is bookName, so the file is written as dir/bookName.pdf, the same path search
        // checks next time.
        downloadIdOne = PRDownloader.download(bookPdfUrl, dir, fileName + ".pdf")
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        progressBarOne.setIndeterminate(false);
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        progressBarOne.setProgress(0);
                        textViewProgressOne.setText("");
                        // Resetting the id makes the next click start over instead of resuming a
                        // cancelled job.
                        downloadIdOne = 0;
                        progressBarOne.setIndeterminate(false);

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // The percent is worked out in long before the cast. For example, 512 of
                        // 2048 bytes gives 51200 / 2048 = 25.
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                        progressBarOne.setProgress((int) progressPercent);
                        textViewProgressOne.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                        progressBarOne.setIndeterminate(false);

                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Toast.makeText(activity, "تم التنزيل بنجاح", Toast.LENGTH_SHORT).show();
                        // filePath is dir/bookName.pdf, the same name the download writes.
                        openPdfWithIntent("path", filePath);

                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Toast.makeText(getApplicationContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                        textViewProgressOne.setText("");
                        progressBarOne.setProgress(0);
                        // Same reset as on cancel, so a failed download can be tried again with
                        // one click.
                        downloadIdOne = 0;
                        progressBarOne.setIndeterminate(false);


                    }
                });
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.readWithInternet) {
            openPdfWithIntent("url", bookPdfUrl);
        } else if (view.getId() == R.id.download) {
            // search decides whether to open the stored file or to download it.
            search(filePath);
        } else if (view.getId() == R.id.share) {
            shareBook();
        } else if (view.getId() == R.id.listen) {
            Toast.makeText(activity, "ستتوفر هذه الميزة قريبا في التحديثات القادمه", Toast.LENGTH_LONG).show();
        }

    }


    private void shareBook() {
        String message = "لقراءة كتاب " + bookName;
        Intent myIntent = new Intent(Intent.ACTION_SEND);
        myIntent.setType("text/plain");
        // The shared text is the book name line followed by the app's store link.
        myIntent.putExtra(Intent.EXTRA_TEXT, message + "\nhttps://play.google.com/store/apps/details?id=com.taltaro.aya");
        try {
            // If no app can take the share, the exception is caught and the message is only
            // logged.
            BookDetails.this.startActivity(myIntent);
        } catch (Exception ex) {
            Log.i("share book", message);
        }
    }

    private void initDownloader() {
        PRDownloader.initialize(getApplicationContext());
        // The database setting lets PRDownloader record progress so a paused job can resume. Both
        // timeouts are 30,000 ms.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setReadTimeout(30 * 1000)
                .setConnectTimeout(30 * 1000)
                .build();
        PRDownloader.initialize(getApplicationContext(), config);
    }

    private void search(String filePath) {
        File file = new File(dir);
        File[] files = file.listFiles();
        // An empty or unreadable directory means nothing has been downloaded yet, so the download
        // starts without checking the path.
        if (files == null || files.length == 0) {
            Log.i("ddd", dir);
            DownloadListeners(bookName);
        } else {
            File file1 = new File(filePath);
            if (file1.exists()) {
                Log.i("ffff", filePath);
                openPdfWithIntent("path", filePath);
            } else {
                DownloadListeners(bookName);
            }
        }
    }


    /**
     * Uses the first external app files directory while external storage is mounted, and the
     * internal files directory otherwise.
     */
    public static String getRootDirPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
            return file.getAbsolutePath();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }


    private void openPdfWithIntent(String getExtraType, String getExtraValue) {
        Intent intent = new Intent(this, QuranPdf.class);
        // The key "path" or "url" tells QuranPdf whether the value is a local file or a web
        // address.
        intent.putExtra(getExtraType, getExtraValue);
        // The intent goes to showInterstitalAd and is not started here.
        showInterstitalAd(intent);

    }


    private void initView() {
        bookImage = findViewById(R.id.bookImage);
        authName = findViewById(R.id.authName);
        authName.setOnClickListener(this);
        pagesNumber = findViewById(R.id.pagesNumber);
        pagesNumber.setOnClickListener(this);
        bookSize = findViewById(R.id.bookSize);
        bookSize.setOnClickListener(this);
        item = findViewById(R.id.item);
        readWithInternet = findViewById(R.id.readWithInternet);
        readWithInternet.setOnClickListener(this);
        download = findViewById(R.id.download);
        download.setOnClickListener(this);
        share = findViewById(R.id.share);
        share.setOnClickListener(this);
        listen = findViewById(R.id.listen);
        listen.setOnClickListener(this);
        progressBarOne = findViewById(R.id.progressBarOne);
        // The progress bar stays hidden until the first download click.
        progressBarOne.setVisibility(View.GONE);
        textViewProgressOne = findViewById(R.id.textViewProgressOne);
    }

}
