/*
 * Lists the hadith books named in DataHolder and lets the user download each one as a JSON file or
 * open one already downloaded. A download click reads the book's document in the Firestore
 * "hadith" collection for its "url" field. PRDownloader then saves that URL into dir as
 * "<name>.json", the same path a book click checks before starting HadithListActivity. onCreate
 * must set dir and build the adapter before listeners() runs, because both click handlers and the
 * progress dialog depend on them. A spinner covers the Firestore lookup and gives way to the
 * horizontal progress dialog once the transfer starts.
 */
package com.taltaro.aya.Activities.Hadith

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.google.firebase.firestore.FirebaseFirestore
import com.taltaro.aya.Activities.Hadith.Adapters.HadithBooksAdapter
import com.taltaro.aya.Activities.Hadith.Models.HadithBooksModel
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.DataHolder.DataHolder
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityHadithBooksBinding
import java.io.File

class HadithBooksActivity : BaseActivity() {
    lateinit var binding: ActivityHadithBooksBinding
    lateinit var adapter: HadithBooksAdapter
    /**
     * Root folder from getRootDirPathGlobal; both the download target and the existence check
     * build their paths inside it.
     */
    lateinit var dir: String
    /**
     * Id of the running PRDownloader request, which the progress callback uses to cancel it; set
     * to 0 after a cancel or an error.
     */
    var downloadIdOne: Int? = null
    /**
     * Created once in progress() and reused for every download; it starts indeterminate and
     * becomes a 0 to 100 bar on the first progress callback.
     */
    var mProgressDialog: ProgressDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hadith_books)
        showadds()
        addsRequest()
        dir = getRootDirPathGlobal(this)
        inItRecycleView()
        listeners()

    }

    /**
     * progress() runs first so the dialog exists before any download callback touches it.
     */
    private fun listeners() {
        progress()
        // Book click: opens the book only when "<dir>/<name>.json" exists, otherwise shows the
        // hadithWarning dialog.
        adapter.setOnBookClickListener { i, model ->
            if (checkIfDownloaded("${dir}/${model.hadithBookName}.json")) {
                openHadithList("${dir}/${model.hadithBookName}.json")
            } else {
                showMessage(R.string.warning, R.string.hadithWarning, R.string.ok)
            }

        }
        // Network is checked here and again in downloadListeners, since the Firestore lookup
        // finishes asynchronously.
        adapter.setOnDownloadClickListener { i, model ->
            if (isNetworkAvailable()) {
                getJsonHadithFIleFromFireStore(model.hadithBookName)
            } else {
                showMessage(R.string.warning, R.string.no_internet_or_server_error, R.string.ok)
            }

        }
    }

    /**
     * Returns false when listFiles gives null or an empty array for dir, otherwise tests only
     * whether the given file exists.
     */
    private fun checkIfDownloaded(filePath: String): Boolean {
        val files = File(dir).listFiles()
        if (files == null || files.size == 0) {
            return false
        } else {
            val hadith = File("${filePath}")
            return hadith.exists()
        }

    }

    /**
     * Shows the spinner and initialises the downloader on every request; a failed lookup hides the
     * spinner here, otherwise the download callbacks hide it.
     */
    private fun getJsonHadithFIleFromFireStore(name: String) {
        showProgressBar(R.string.loadding)
        initDownloader()

        //get json file path
        val db = FirebaseFirestore.getInstance()
        db.collection("hadith").document(name)
            .get()
            .addOnSuccessListener {
                val url = it.getString("url")
                downloadListeners(name, url.toString(), dir)


            }.addOnFailureListener {
                makeToast(this@HadithBooksActivity, it.message.toString())
                hideProgressBar()
            }
    }

    private fun openHadithList(filePath: String) {
        val intent = Intent(this@HadithBooksActivity, HadithListActivity::class.java)
        intent.putExtra("path", filePath)
        startActivity(intent)
    }

    private fun downloadListeners(name: String, url: String, dir: String) {
        if (isNetworkAvailable()) {
            // The saved name must stay "<name>.json" so that checkIfDownloaded and openHadithList
            // find the file.
            downloadIdOne = PRDownloader.download(url, dir, "${name}" + ".json")
                .build()
                .setOnStartOrResumeListener { // Called when download starts or resumed
                    hideProgressBar()
                    mProgressDialog?.show()
                }
                .setOnPauseListener { // Called when download paused
                }
                .setOnCancelListener {
                    downloadIdOne = 0
                    makeToast(this@HadithBooksActivity, R.string.exo_controls_stop_description)
                    // Called when download cancelled or stopped
                }
                .setOnProgressListener { progress ->
                    mProgressDialog?.isIndeterminate = false
                    mProgressDialog?.max = 100
                    // Percent of bytes received: 512 of 2048 bytes gives 512*100/2048 = 25;
                    // multiplying before dividing keeps integer division from turning every
                    // partial value into 0.
                    mProgressDialog?.progress =
                        (progress.currentBytes * 100 / progress.totalBytes).toInt()
                    // a dismissed dialog cancels the running download
                    if (!mProgressDialog!!.isShowing) {
                        // A dismissal is noticed only on the next progress callback, so more bytes
                        // can arrive before the cancel.
                        PRDownloader.cancel(downloadIdOne!!)
                        hideProgressBar()
                    }
                }.start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // Called when download is completed

                        Toast.makeText(activity, "تم التنزيل بنجاح", Toast.LENGTH_SHORT).show()
                        // The user may already have closed the dialog, so only a dialog that is
                        // still showing is dismissed.
                        if (mProgressDialog != null && mProgressDialog!!.isShowing == true) {
                            mProgressDialog!!.dismiss()
                        }
                        hideProgressBar()
                        showInterstitalAd()


                    }

                    // Shows only the response code from the error, resets the id and closes both
                    // the dialog and the spinner.
                    override fun onError(error: Error) {
                        // if some error occured
                        Toast.makeText(
                            applicationContext,
                            error.responseCode.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                        downloadIdOne = 0
                        mProgressDialog?.dismiss()
                        hideProgressBar()
                    }
                })

        } else {
            hideProgressBar()
            showMessage(R.string.error, R.string.noInternt, R.string.ok)
        }
    }

    /**
     * The second initialize call applies a config that enables the downloader's database and sets
     * 30000 ms read and connect timeouts.
     */
    private fun initDownloader() {
        PRDownloader.initialize(applicationContext)

        //Setting timeout globally for the download network requests:
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(30000)
            .setConnectTimeout(30000)
            .build()
        PRDownloader.initialize(applicationContext, config)
    }

    private fun inItRecycleView() {
        // One HadithBooksModel per name in DataHolder.HadithBookNames, in the same order; this
        // list gives the adapter its rows.
        val list: MutableList<HadithBooksModel> = ArrayList()
        for (s in DataHolder.HadithBookNames) {
            list.add(HadithBooksModel(s))
        }
        adapter = HadithBooksAdapter(list)
        binding.hadithBooksRecycleView.layoutManager = LinearLayoutManager(this)
        binding.hadithBooksRecycleView.adapter = adapter
    }


    private fun progress() {
        mProgressDialog = ProgressDialog(BaseActivity.activity)
        mProgressDialog!!.setMessage(getString(R.string.downloading))
        mProgressDialog!!.setIndeterminate(true)
        mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        // Cancelable, so back or an outside tap closes the dialog, which the progress callback
        // treats as a request to cancel the download.
        mProgressDialog!!.setCancelable(true)
    }
}
