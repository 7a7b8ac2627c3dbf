/*
 * Shows one PDF taken from whichever source the launching intent names: a file path, a bundled
 * asset named after the "name" extra, or a URL downloaded on a background task. onCreate reads the
 * extras and calls check, which starts each load and connects the page-entry field. horizontal and
 * vertical re-run check with the chosen swipe direction. Each load writes the page count into the
 * all view once loading finishes. For a URL, RetrievePDFStream fetches the stream off the main
 * thread and hands it to displayFromUrl, which also clears the progress indicator.
 */
package com.taltaro.aya.Activities.Read.UI

import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class QuranPdf : BaseActivity() {
    protected var now: EditText? = null
    protected var all: TextView? = null
    protected var pdfView: PDFView? = null
    protected var path: String? = null
    protected var name: String? = null
    protected var url: String? = null
    /**
     * Last orientation chosen. RetrievePDFStream reads it when its download finishes, so a
     * streamed document is laid out with the current direction.
     */
    protected var hori = false
    private val validator = InputValidator()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write)
        initView()
        showadds()
        try {
            name = intent.extras!!.getString("name")
            path = intent.extras!!.getString("path")
            url = intent.extras!!.getString("url")
            // The first load is vertical. If the intent carries no extras at all, the !! throws
            // and control goes to the catch below with nothing loaded; an extra that is simply
            // absent stays null and its source is skipped.
            check(false)
        } catch (e: Exception) {
            // Any failure while reading extras or loading lands here; path may still be null.
            Log.i("pppp", path.toString())
        }
    }

    /**
     * Sources are handled in the order path, asset, URL, and a branch runs only for a non-null
     * value. hor picks horizontal (true) or vertical (false) swiping, and every load opens at page
     * index 0.
     */
    private fun check(hor: Boolean) {
        if (path != null) {
            displayFromFile(path!!, hor, 0);
            // The one page listener is taken off before it is added, so switching orientation
            // leaves a single listener for each edit.
            now!!.removeTextChangedListener(validator)
            now!!.addTextChangedListener(validator)
        }
        if (name != null) {
            displayFromAsset("$name.pdf", hor, 0);
            now!!.removeTextChangedListener(validator)
            now!!.addTextChangedListener(validator)
        }
        if (url != null) {
            Log.i("urii", url!!)
            // Without a connection the activity closes itself instead of waiting on a download.
            if (isNetworkAvailable) {
                showProgressBar(R.string.loading)
                // The download runs off the main thread, and its result comes back through
                // onPostExecute to displayFromUrl.
                RetrievePDFStream().execute(url)
                now!!.inputType = InputType.TYPE_NULL // no page input for streamed documents
            } else {
                makeToast(this@QuranPdf, R.string.noInternt)
                hideProgressBar()
                finish()
            }
        }
    }

    /**
     * Runs on the main thread from onPostExecute. A null stream comes from a non-200 response or
     * an IOException; it hides the loading indicator and shows the error instead of loading.
     */
    fun displayFromUrl(inputStream: InputStream?, horizontal: Boolean?, defaultPage: Int) {
        if (inputStream == null) {
            hideProgressBar()
            makeToast(this, R.string.error)
            return
        }
        // onLoad receives the page count, for example 20 for a 20-page file, which becomes the all
        // text. Page snapping with fling turned off makes each swipe settle on a single page, and
        // FitPolicy.BOTH fits each page within both width and height.
        pdfView!!.fromStream(inputStream).defaultPage(defaultPage).onPageChange { _, _ -> }.enableAnnotationRendering(true).onLoad(
            { all!!.text = it.toString()
                hideProgressBar()}).enableAnnotationRendering(true).pageSnap(true).pageFling(false).swipeHorizontal(horizontal!!)
            .enableDoubletap(true).scrollHandle(DefaultScrollHandle(this)).spacing(10).onPageError { _, _ ->
                hideProgressBar()
                makeToast(this, R.string.error) }.pageFitPolicy(FitPolicy.BOTH).load()
        val coun: Int = pdfView!!.pageCount
    }


    fun displayFromFile(filePath: String, horizontal: Boolean?, defaultPage: Int) {
        // Uses the same viewer settings as the stream load, but there is no progress indicator to
        // clear and page errors are ignored.
        pdfView!!.fromFile(File(filePath)).defaultPage(defaultPage).onPageChange { _, _ -> }
            .enableAnnotationRendering(true).onLoad({ all!!.text = it.toString() }).enableAnnotationRendering(true).pageSnap(true).pageFling(false).swipeHorizontal(horizontal!!).enableDoubletap(true).scrollHandle(
                DefaultScrollHandle(this)
            ).spacing(10).onPageError { _, _ -> }.pageFitPolicy(FitPolicy.BOTH).load()
        val coun: Int = pdfView!!.pageCount
    }

    private fun displayFromAsset(assetFileName: String, horizontal: Boolean, defaultPage: Int) {
        pdfView!!.fromAsset(assetFileName).defaultPage(defaultPage).onPageChange { _, _ -> }.enableAnnotationRendering(true).onLoad({ all!!.text = it.toString() }).enableAnnotationRendering(true).pageSnap(true).pageFling(false).swipeHorizontal(horizontal).enableDoubletap(true).scrollHandle(
            DefaultScrollHandle(
                this
            )
        ).spacing(10).onPageError { _, _ -> }.pageFitPolicy(FitPolicy.BOTH).load()
        val coun: Int = pdfView!!.pageCount
    }

    /**
     * check runs before hori is updated. For a URL source the new value is still used, because
     * onPostExecute reads hori only after this method has returned on the main thread.
     */
    fun horizontal(view: View?) {
        check(true)
        hori = true
    }

    fun vertical(view: View?) {
        check(false)
        hori = false
    }

    private fun initView() {
        now = findViewById(R.id.now)
        all = findViewById(R.id.all)
        pdfView = findViewById(R.id.pdfView)
    }

    private inner class InputValidator : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        /**
         * Typed numbers are 1-based and jumpTo takes a 0-based index, so entering 5 shows index 4.
         * The watcher fires on every edit, including deletions.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // An emptied field only shows a prompt, and the current page stays as it was.
            if (s.toString().length == 0) {
                Toast.makeText(activity, "Enter the page number", Toast.LENGTH_SHORT).show()
            } else {
                // Moves within the document already shown, whatever its source or orientation.
                pdfView!!.jumpTo(s.toString().toInt() - 1)
                now!!.clearFocus()
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Returns the body stream only for an HTTP 200 response. Any other status, or an IOException,
     * yields null, which displayFromUrl reports as an error.
     */
    inner class RetrievePDFStream : AsyncTask<String?, Void?, InputStream?>() {
        override fun doInBackground(vararg strings: String?): InputStream? {
            var inputStream: InputStream? = null
            try {
                val urlConnection = URL(strings[0]).openConnection() as HttpURLConnection
                if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = BufferedInputStream(urlConnection.inputStream)
                }
            } catch (e: IOException) {
                return null
            }
            return inputStream
        }

        override fun onPostExecute(inputStream: InputStream?) {
            displayFromUrl(inputStream, hori, 0)
        }
    }
}
