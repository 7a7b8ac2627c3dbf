/*
 * Lists the suras read from the bundled quran.json, lets the user filter them by short name, and
 * opens one for reading. onCreate parses the JSON with Gson into list, binds it to
 * QuranDetailsListAdapter and attaches the search watcher. Because of that order, list and adapter
 * exist before onResume pushes the current font size to the adapter. Each filter builds a new list
 * from the full one, and clearing the search box hands the full list back to the adapter.
 */
package com.taltaro.aya.Activities.Read.UI

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltaro.aya.Activities.Read.Models.Quran.FullQuranResponseItem
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityQuranSurasListWithDetailsBinding

class QuranSurasListWithDetailsActivity : BaseActivity() {
    lateinit var binding: ActivityQuranSurasListWithDetailsBinding
    lateinit var list: ArrayList<FullQuranResponseItem>
    lateinit var adapter: QuranDetailsListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quran_suras_list_with_details)
        showadds()
        addsRequest()
        getDataFromJson()
        search()

    }

    override fun onResume() {
        super.onResume()
        adapter.setTextSizes(fontSize)
    }


    /**
     * Filtering runs after each edit. If filter throws, the catch leaves the adapter showing its
     * previous list and focus stays in the box.
     */
    private fun search() {
        binding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length == 0) adapter!!.changeData(list) else {
                    try {
                        filter(s.toString())
                        binding!!.search.clearFocus()
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        })
    }

    /**
     * When lang is "ar", matching is a case-sensitive substring test on the Arabic short name. Any
     * other lang compares the English short name ignoring case, so "al" and "AL" pick the same
     * suras. The adapter is updated only after the whole loop finishes.
     */
    fun filter(text: String) {
        val filteredList: ArrayList<FullQuranResponseItem> = ArrayList()
        if (lang == "ar") {
            for (s in list) {

                if (s.asma?.ar?.jsonMemberShort?.contains(text)!!) {
                    filteredList.add(s)
                }
            }
        } else {
            for (s in list) {

                if (s.asma?.en?.jsonMemberShort!!.contains(text, true)) {
                    filteredList.add(s)
                }
            }
        }
        adapter!!.changeData(filteredList)
    }

    private fun getDataFromJson() {
        val json =
            BaseActivity.getJsonFromAssets(this, "quran.json")
        // The TypeToken keeps the generic element type, so Gson builds FullQuranResponseItem
        // objects instead of untyped maps.
        val listType= object : TypeToken<List<FullQuranResponseItem>>(){}.type
        list= Gson().fromJson(json,listType)
        binding.detailsQuranListRecycleView.layoutManager=LinearLayoutManager(this)
        adapter= QuranDetailsListAdapter(list,this)
        binding.detailsQuranListRecycleView.adapter=adapter
        // A tap opens ReadSuraActivity, routed through showInterstitalAd with the prepared intent.
        // The value and position arguments are not used here.
        adapter.openOnClick = { value, positon, name ->
            val intent= Intent(this, ReadSuraActivity::class.java)
            // The sura name shown by the adapter is passed on as the "name" extra.
            intent.putExtra("name",name)
            showInterstitalAd(intent)

        }
    }





}
