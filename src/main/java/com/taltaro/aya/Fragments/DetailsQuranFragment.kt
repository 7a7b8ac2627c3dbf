/*
 * Shows the ayahs of one surah in a vertical list. The surah name comes from the fragment
 * arguments, the whole Quran is parsed from the quran.json asset, and the ayahs of the matching
 * surah are handed to the list's adapter. onCreateView sets the required order: initView must run
 * first so the RecyclerView exists before getSurahFromJson attaches the adapter, and
 * getDataFromBundle must set name before the surahs are compared against it.
 */
package com.taltaro.aya.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltaro.aya.Activities.Read.Models.Quran.FullQuranResponseItem
import com.taltaro.aya.Activities.Read.UI.QuranDeatailsReadAdapter
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.Base.BaseFragment
import com.taltaro.aya.R

class DetailsQuranFragment : BaseFragment() {
    lateinit var v: View
    var name: String? = null
    lateinit var ayaRecycleview: RecyclerView
    lateinit var list: ArrayList<FullQuranResponseItem>
    lateinit var adapter:QuranDeatailsReadAdapter
    lateinit var layoutManager: RecyclerView.LayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        v = inflater.inflate(R.layout.fragment_details_quran, container, false)
        initView(v)
        getDataFromBundle()
        getSurahFromJson()
        return v
    }

    private fun getSurahFromJson() {
        // The adapter starts with a null list; if no surah matches name, changeData is never
        // called and the adapter keeps that null list.
        adapter= QuranDeatailsReadAdapter(list = null,context = requireContext())
        val jsonFileString =
            BaseActivity.getJsonFromAssets(requireContext(), "quran.json")
        val gson = Gson()
        val listType = object : TypeToken<List<FullQuranResponseItem>>() {}.type

        list = gson.fromJson(jsonFileString, listType)
        // Show the ayahs of the surah whose Arabic or English short name matches
        for (i in 0..<list.size) {
            // This is plain equality on the short names, so a surah matches only if a name is
            // exactly equal; changeData is called once for each match, in file order.
            if (  list[i].asma?.ar?.jsonMemberShort==name || list[i].asma?.en?.jsonMemberShort==name
            ) {
              adapter.changeData(items = list[i].ayahs)
            }
        }
        ayaRecycleview.adapter = adapter
    }


    private fun getDataFromBundle() {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, and getString gives null when the key is absent.
        name = requireArguments().getString("name")
    }

    private fun initView(v: View) {
        ayaRecycleview = v.findViewById(R.id.aya_recycleview)
        layoutManager = LinearLayoutManager(activity)
        ayaRecycleview.layoutManager = layoutManager
    }



}
