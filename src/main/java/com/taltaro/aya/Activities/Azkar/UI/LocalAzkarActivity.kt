/*
 * Shows the chapters of remembrances from a bundled JSON asset as a list, lets the user narrow
 * them by chapter name, and opens a detail screen for a tapped chapter. onCreate builds the full
 * list once through fillRecycleView, which picks the text fields for the user's language, creates
 * the adapter and registers its click handler. searchInAzkar then attaches the search listener.
 * The full set stays in list, and the adapter receives either that list or a filtered copy, so
 * clearing the search restores everything. onResume reapplies the font size to the adapter, which
 * relies on onCreate having assigned it.
 */
package com.taltaro.aya.Activities.Azkar.UI

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltaro.aya.Activities.Azkar.Adapters.MainLocalAzkarAdapter
import com.taltaro.aya.Activities.Azkar.Models.AzkarItem
import com.taltaro.aya.Activities.Azkar.Models.HisnModel
import com.taltaro.aya.Activities.Azkar.Models.MainLocalAzkarModel
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityLocalAzkarBinding

class LocalAzkarActivity : BaseActivity() {
    lateinit var binding: ActivityLocalAzkarBinding
    lateinit var adapter: MainLocalAzkarAdapter
    /**
     * Holds the full set of chapters and is never filtered. filter reads from it, and an empty
     * query hands it straight back to the adapter.
     */
    lateinit var list: ArrayList<MainLocalAzkarModel>
    /**
     * Kept index-aligned with list, so entry i holds the items of chapter i.
     */
    lateinit var azkarList: ArrayList<List<AzkarItem>>
    var jsonFileString: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_local_azkar)
        addsRequest()
        showadds()
        // Must run before searchInAzkar and before onResume, because both use adapter and list,
        // which are only assigned here.
        fillRecycleView()
        searchInAzkar()
    }

    override fun onResume() {
        super.onResume()
        adapter.setTextSizes(getFontSize())
    }

    private fun searchInAzkar() {
        // The object implements both the AndroidX and the framework query listener interfaces, so
        // it can be passed to whichever SearchView type the binding holds.
        binding.searchView.setOnQueryTextListener(object :
            androidx.appcompat.widget.SearchView.OnQueryTextListener,
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query.toString().isEmpty()) {
                    adapter.changeData(list)
                } else {
                    try {
                        filter(query.toString())
                    } catch (e: Exception) {
                        Log.i("Exception", e.toString())
                    }
                }
                // Returning false reports the event as not handled, which leaves the SearchView's
                // default behaviour in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText.toString().isEmpty()) {
                    adapter.changeData(list)
                } else {
                    try {
                        filter(newText.toString())
                    } catch (e: Exception) {
                        Log.i("Exception", e.toString())
                    }
                }
                return false
            }
        })
    }

    fun filter(text: String) {
        val filtered: ArrayList<MainLocalAzkarModel> = ArrayList()
        try {
            for (d in list) {
                // contains is case-sensitive, so "Morning" matches a chapter named "Morning
                // remembrance" but "morning" does not.
                if (d.chapterName.contains(text)) {
                    filtered.add(d)
                }
            }
        } catch (e: Exception) {
            Log.i("Exception", e.toString())
        }

        // A new list is always passed, and it is empty when nothing matches, so searching never
        // changes list itself.
        adapter.changeData(filtered)
    }

    private fun fillRecycleView() {
        list = ArrayList()
        azkarList = ArrayList()
        jsonFileString =
            getJsonFromAssets(this@LocalAzkarActivity, "hisnMuslim.json")

        val gson = Gson()
        val hisnListType = object : TypeToken<List<HisnModel?>?>() {}.type
        val hisnList: List<HisnModel> = gson.fromJson(jsonFileString, hisnListType)
        // Languages without their own translation use the English texts; unknown ones use Arabic
        when (getUserLang()) {
            "zh" -> {
                for (i in hisnList.indices) {
                    // The !! throws if the chosen language's items are missing for any chapter,
                    // which aborts onCreate.
                    azkarList.add(hisnList[i].zkrEN!!)
                    // azkarList[i] is the element just added, because azkarList starts empty and
                    // grows by one per chapter in order.
                    list.add(MainLocalAzkarModel(hisnList[i].chaEN, azkarList[i]))
                }
            }
            "in" -> {
                for (i in hisnList.indices) {
                    azkarList.add(hisnList[i].zkrEN!!)
                    list.add(MainLocalAzkarModel(hisnList[i].chaEN, azkarList[i]))
                }
            }
            "en" -> {
                for (i in hisnList.indices) {
                    azkarList.add(hisnList[i].zkrEN!!)
                    list.add(MainLocalAzkarModel(hisnList[i].chaEN, azkarList[i]))
                }
            }
            "fr" -> {
                for (i in hisnList.indices) {
                    azkarList.add(hisnList[i].zkrEN!!)
                    list.add(MainLocalAzkarModel(hisnList[i].chaEN, azkarList[i]))
                }
            }
            "ru" -> {
                for (i in hisnList.indices) {
                    azkarList.add(hisnList[i].zkrRU!!)
                    list.add(MainLocalAzkarModel(hisnList[i].chaRU, azkarList[i]))
                }
            }
            "fa" -> {
                for (i in hisnList.indices) {
                    azkarList.add(hisnList[i].zkrFA!!)
                    list.add(MainLocalAzkarModel(hisnList[i].chaFA, azkarList[i]))
                }
            }
            "ckb" -> {
                for (i in hisnList.indices) {
                    azkarList.add(hisnList[i].zkrCKB!!)
                    list.add(MainLocalAzkarModel(hisnList[i].chaCKB, azkarList[i]))
                }
            }
            else -> {
                for (i in hisnList.indices) {
                    azkarList.add(hisnList[i].zkrAR!!)
                    list.add(MainLocalAzkarModel(hisnList[i].chapter, azkarList[i]))
                }
            }
        }
        adapter = MainLocalAzkarAdapter(list, this@LocalAzkarActivity)
        binding.localAzkarRecycleView.layoutManager =
            LinearLayoutManager(this@LocalAzkarActivity)
        binding.localAzkarRecycleView.adapter = adapter
        // Called only after adapter is assigned, since clickListener registers its handler on it.
        clickListener()
    }

    private fun clickListener() {
        adapter.setHomeItemClick { _, item ->
            val intent = Intent(this@LocalAzkarActivity, DetailsLocalAzkarActivity::class.java)
            // The item must be Serializable to travel in the Intent.
            intent.putExtra("azkar", item)
            // The intent is handed to showInterstitalAd rather than being started here.
            showInterstitalAd(intent)
        }
    }
}
