/*
 * Builds a test list of juz segments from the surah.json asset. Each surah's page, type, index and
 * count are first collected into parallel lists. Then every juz entry inside that surah becomes
 * one row, which pairs the surah's data with its juz label from juze. The rows are shown by a
 * TestAdapter on a vertical RecyclerView. juzeData must run before the parsing loop, because the
 * loop reads juze.
 */
package com.taltaro.aya.TestNew

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltaro.aya.Activities.Read.Models.JuzItem
import com.taltaro.aya.Activities.Read.Models.ResponseItem
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.DataHolder.DataHolder
import com.taltaro.aya.R

class TestActivity : BaseActivity() {

    lateinit var adapter: TestAdapter
    var jsonFileString: String? = null
    /**
     * Maps the juz number, stored as a string key from "1" to "30", to its Arabic label. The keys
     * match the string juz indexes in the JSON, so a lookup needs no conversion.
     */
    lateinit var juze:HashMap<String,String>
    /**
     * Holds one row for each surah and juz pair, in file order, and is the list given to the
     * adapter.
     */
    var data = arrayListOf<ResponseItem>()
    var pages = arrayListOf<String>()
    var types = arrayListOf<String>()
    var index = arrayListOf<String>()
    var counts = arrayListOf<Int>()
    var starts = arrayListOf<List<JuzItem>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)


        juzeData()

         jsonFileString = getJsonFromAssets(this, "surah.json")
        val gson = Gson()
        val listType = object : TypeToken<List<ResponseItem>>() {}.type
        var surahs: List<ResponseItem> = gson.fromJson(jsonFileString,listType )
        // pages, types, index and counts each grow by one for each surah, so position i in them,
        // and in DataHolder's name arrays, refers to the i-th surah of the file.
        for (i in 0..<surahs.size) {
            // The !! operators throw NullPointerException if any surah in the JSON lacks a page,
            // type, index, count or juz list, or has a null juz entry.
            pages.add(surahs[i].page!!)
            types.add(surahs[i].type!!)
            index.add(surahs[i].index!!)
            counts.add(surahs[i].count!!)
            for ( item  in surahs[i].juz!!){
                starts.add(listOf(JuzItem(item!!.index, item.verse)))
                // For example, a surah whose juz list holds entries "1" and "2" yields two rows
                // with the same count, index, type and titles. Each row gets its own juz label and
                // its own start and end verse. juzName is null for any juz index that is not a key
                // in juze.
                data.add(
                    ResponseItem(
                        count = counts[i],
                        index = index[i],
                        type = types[i],
                        title = DataHolder.soranameEN[i],
                        titleAr = DataHolder.soranameAR[i],
                        juzName =  juze[item.index],
                        startJuzAyah = item.verse?.start,
                        endJuzAyah= item.verse?.end
                    )
                )
            }

        }

        findViewById<RecyclerView>(R.id.testRecycleView).layoutManager = LinearLayoutManager(this@TestActivity)
        adapter = TestAdapter(data,this)
        findViewById<RecyclerView>(R.id.testRecycleView).adapter = adapter
        adapter.openOnClick = { data,i->
        }
    }
    private fun juzeData() {
         juze = HashMap()
        juze["1"] = "الجزء الأول"
        juze["2"] = "الجزء الثاني"
        juze["3"] = "الجزء الثالث"
        juze["4"] = "الجزء الرابع"
        juze["5"] = "الجزء الخامس"
        juze["6"] = "الجزء السادس"
        juze["7"] = "الجزء السابع"
        juze["8"] = "الجزء الثامن"
        juze["9"] = "الجزء التاسع"
        juze["10"] = "الجزء العاشر"
        juze["11"] = "الجزء الحادي عشر"
        juze["12"] = "الجزء الثاني عشر"
        juze["13"] = "الجزء الثالث عشر"
        juze["14"] = "الجزء الرابع عشر"
        juze["15"] = "الجزء الخامس عشر"
        juze["16"] = "الجزء السادس عشر"
        juze["17"] = "الجزء السابع عشر"
        juze["18"] = "الجزء الثامن عشر"
        juze["19"] = "الجزء التاسع عشر"
        juze["20"] = " الجزء العشرون"
        juze["21"] = " الجزء الحادي والعشرون"
        juze["22"] = "الجزء الثاني والعشرون"
        juze["23"] = "الجزء الثالث والعشرون"
        juze["24"] = "الجزء الرابع والعشرون"
        juze["25"] = "الجزء الخامس والعشرون"
        juze["26"] = "الجزء السادس والعشرون"
        juze["27"] = "الجزء السابع والعشرون"
        juze["28"] = "الجزء الثامن والعشرون"
        juze["29"] = "الجزء التاسع والعشرون"
        juze["30"] = "الجزء الثلاثون"
    }

}
