/*
 * Shows a searchable list of hadiths parsed from a JSON file whose path arrives in the "path"
 * intent extra. onCreate must call getJsonFileFromPath before listeners and search, because that
 * call creates the lateinit adapter they use, and reading it earlier would throw. Typing filters
 * the full list into the adapter, and clearing the field restores it. Tapping a row sends the
 * model to HadithDetailsActivity through showInterstitalAd.
 */
package com.taltaro.aya.Activities.Hadith

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltaro.aya.Activities.Hadith.Adapters.AllHadithAdapter
import com.taltaro.aya.Activities.Hadith.Models.HadithModel
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityHadithListBinding
import java.lang.reflect.Type

class HadithListActivity : BaseActivity() {
    var jsonFileString: String? = null
    lateinit var binding: ActivityHadithListBinding
    lateinit var adapter: AllHadithAdapter
    /**
     * Holds the full parsed list, and filter always searches this list rather than the rows
     * currently shown.
     */
    lateinit var list: List<HadithModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hadith_list)
        showadds()
        addsRequest()
        // A missing extra becomes the string "null" through toString().
        val path = intent?.getStringExtra("path").toString()
        getJsonFileFromPath(path)
        listeners()
        search()
    }

    private fun listeners() {
        // The row position is ignored, and only the model is passed on as the "hadith" extra.
        adapter.openOnClick = { data, _ ->
            val intent = Intent(this, HadithDetailsActivity::class.java)
            intent.putExtra("hadith", data)
            showInterstitalAd(intent)
        }
    }

    private fun getJsonFileFromPath(path: String) {
        binding.hadithRecycleView.layoutManager = LinearLayoutManager(this)
        jsonFileString = getJsonFromPath(path)
        val gson = Gson()
        // The TypeToken keeps the generic element type, so Gson builds HadithModel objects instead
        // of untyped maps.
        val listType: Type = object : TypeToken<List<HadithModel>>() {}.type
        list = gson.fromJson<List<HadithModel>>(jsonFileString, listType)
        adapter = AllHadithAdapter(list)
        binding.hadithRecycleView.adapter = adapter
    }

    private fun search() {
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty()) {
                    adapter.changeData(list)
                } else {
                    // Any failure while filtering is swallowed and the adapter keeps its previous
                    // rows.
                    try {
                        filter(s.toString())
                        // Focus is cleared after each non-empty edit that filters without error.
                        binding.search.clearFocus()
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }


    /**
     * Builds a new list on every call. For example, searchTerms "Salat", "salat" and null with
     * text "Sal" keep only the first entry.
     */
    fun filter(text: String) {
        val filteredList = ArrayList<HadithModel>()
        for (hadith in list) {
            val searchTerm = hadith.searchTerm
            // A hadith whose searchTerm is null is not matched. The match is a case-sensitive
            // substring test.
            if (searchTerm?.contains(text) == true) {
                filteredList.add(hadith)
            }
        }
        adapter.changeData(filteredList)
    }
}
