/*
 * Base Fragment that passes its host BaseActivity's dialogs and preferences through to subclasses.
 * It adds shared helpers: interstitial and native ads gated by a stored "pill" value, surah-name
 * lookup by the user's language, fragment replacement with one string argument, and reading asset
 * text and JSON. onAttach must run before any helper that uses baseActivity. addsRequest must run
 * before either showInterstitalAd, since both force mInterstitialAd non-null.
 */
package com.taltaro.aya.Base

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.taltaro.aya.DataHolder.DataHolder
import com.taltaro.aya.Models.ayamodel
import com.taltaro.aya.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

open class BaseFragment : Fragment() {
    protected lateinit var baseActivity: BaseActivity


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a BaseActivity.
        baseActivity = context as BaseActivity
    }
    fun stayScreenOb() {
        baseActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    var mInterstitialAd: InterstitialAd? = null

    fun addsRequest() {
        val adRequest = AdRequest.Builder().build()
            mInterstitialAd = InterstitialAd(baseActivity)
            mInterstitialAd!!.adUnitId =  getString(R.string.interstitial_full_screen)
            mInterstitialAd!!.loadAd(adRequest)
    }
    fun showInterstitalAd(function: () -> Unit) {
        // Ads are skipped when the stored "pill" value is 1; then, or when no ad is loaded, the
        // callback runs at once.
        if (BaseActivity.getInt("pill", BaseActivity.activity)!=1){
            if (mInterstitialAd!!.isLoaded) {
                mInterstitialAd!!.show()
            } else return function()
            // A shown ad runs function once it closes.
            mInterstitialAd!!.adListener = object : AdListener() {
                override fun onAdLoaded() {

                }
                override fun onAdClosed() {
                    function()
                    mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                }
                // A load failure reported to this listener also runs function.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    function()
                }
            }
        } else function()
    }
    /**
     * Same gating as the callback form, but with nothing to run. If no ad is loaded it only sets
     * the listener, which reloads an ad after one is closed.
     */
    fun showInterstitalAd() {
        if (BaseActivity.getInt("pill", baseActivity)!=1){
            if (mInterstitialAd!!.isLoaded) {
                mInterstitialAd!!.show()
            }
            mInterstitialAd!!.adListener = object : AdListener() {
                override fun onAdLoaded() {

                }
                override fun onAdClosed() {
                    mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }

    /**
     * Picks the Arabic name table when the stored language is "ar" in any case, otherwise the
     * English one. An unset language reads as "" and so uses English.
     */
    fun getSurahIndex(name: String?): Int {
        return if (getUserLang().equals("ar", true)) {
             val suaNames = DataHolder.soranameAR
            getSuahIndexLogic(suaNames, name)
        } else {
            val suaNames = DataHolder.soranameEN
           getSuahIndexLogic(suaNames, name)
        }
    }
    /**
     * Case-insensitive linear search returning a 1-based position: a match on soraNames[0] gives
     * 1, and a match on soraNames[4] gives 5. An empty array, a null name or no match gives -1.
     */
    fun getSuahIndexLogic(soraNames:Array<String>, name:String?):Int{
        val lnth = soraNames.size - 1

        if (lnth >= 0) {
            var index = 0

            do {


                if (soraNames[index].equals(name, true)) {

                    return index + 1
                } else {

                    index++

                    if (index > lnth) {
                        break
                    }

                }
            } while (true)

        }

        return -1

    }
    /**
     * Replaces whatever is in container with fragment and records the step on the back stack under
     * "h", so Back returns to the previous fragment. The bundle holding value under key is
     * attached after commit(), which only schedules the transaction.
     */
    fun lunchFragment(container: Int, fragment: Fragment, value: String?, key: String?) {
        parentFragmentManager.beginTransaction()
            .addToBackStack("h")
            .replace(container, fragment)
            .commit()
        val bundle = Bundle()
        bundle.putString(key, value)
        fragment.arguments = bundle
    }

    /**
     * Reads BaseActivity.LANG_KEY through the companion getString, so it gives "" when no language
     * has been saved.
     */
    fun getUserLang(): String? {
        return getString(BaseActivity.LANG_KEY, baseActivity)
    }

    fun showMessage(titleResId: Int, messageResId: Int, posResText: Int): MaterialDialog? {
        return baseActivity.showMessage(titleResId, messageResId, posResText)
    }
   /**
    * Wraps adapter in AdmobNativeAdAdapter with a native ad slot every count items of the given
    * type. When "pill" is 1, the builder gets an empty ad unit id instead. Builder errors are
    * logged and leave recyclerView's adapter unchanged.
    */
   fun loadNativeAd(
        recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?,
        count: Int, type: String?
    ) {   if (BaseActivity.getInt("pill", baseActivity)!=1){
        try {
            recyclerView.adapter =
                AdmobNativeAdAdapter.Builder.with("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adapter, type)
                    .adItemIterval(count).build()
        } catch (e: Exception) {
            Log.d("ssss", "loadNativeAd: " + e.message)
        }
    }else{
        try {
            recyclerView.adapter =
                AdmobNativeAdAdapter.Builder.with("", adapter, type).adItemIterval(count)
                    .build()
        } catch (e: Exception) {
            Log.d("ssss", "loadNativeAd: " + e.message)
        }
    }
    }
    /**
     * Appends each line of the asset "<name>.txt" to ayadata as an ayamodel, keeping existing
     * entries. An IOException is printed, and any lines added before it stay in ayadata.
     */
    fun readFromText(ayadata:MutableList<ayamodel>, name: String) {

        try {

            val reader = BufferedReader(
                InputStreamReader(this.baseActivity.assets.open("$name.txt"))
            )
            var mLine: String? = ""
            Log.i("StackOverflow", "")
            // The loop adds one entry per line; the final null read adds none.
            while (mLine != null) {
                mLine = reader.readLine()
                if (mLine != null) ayadata.add(ayamodel(mLine))
            }
            reader.close()


        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
    fun showConfirmationMessage(
        titleResId: Int,
        messageResId: Int,
        posResText: Int,
        onPosAction: MaterialDialog.SingleButtonCallback?
    ): MaterialDialog? {
        return baseActivity.showConfirmationMessage(
            titleResId,
            messageResId, posResText, onPosAction
        )
    }

    fun showProgressBar(message: Int): MaterialDialog? {
        return baseActivity.showProgressBar(message)
    }

    fun hideProgressBar() {
        baseActivity.hideProgressBar()
    }

    companion object {

        /**
         * Holds the SharedPreferences last opened from the "lang" file by setString or getString.
         * Both reassign it before use, so neither depends on an earlier call.
         */
        lateinit var string_shared: SharedPreferences
        lateinit var edit: SharedPreferences.Editor
        var preflangName = "lang"

        fun setString(key: String?, value: String?, context: Context) {
            string_shared = context.getSharedPreferences(preflangName, Context.MODE_PRIVATE)
            edit = string_shared.edit()
            edit.putString(key, value)
            edit.apply()
        }

        fun getString(key: String?, context: Context?): String? {
            string_shared = context!!.getSharedPreferences(preflangName, Context.MODE_PRIVATE)
            return string_shared.getString(key, "")
        }

        /**
         * Reads the whole asset into one UTF-8 string, sizing the buffer from available(). Returns
         * null if the asset cannot be opened or read. A null fileName throws from !!, since only
         * IOException is caught.
         */
        fun getJsonFromAssets(context: Context, fileName: String?): String? {
            return try {
                val inputStream = context.assets.open(fileName!!)
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                String(buffer, charset("UTF-8"))
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
    }
}
