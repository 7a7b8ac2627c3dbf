/*
 * Reads surah.json from assets, parses it with Gson into ResponseItem records, and expands each
 * surah into one list row per juz entry, shown through QuranJuzAdapter in a RecyclerView. Tapping
 * a row opens ReadSuraActivity at the row's start verse. The order in onCreate matters: juzeData
 * must fill juze and inIt must create the lists before fillRecycleViewWithDataFromJson reads and
 * appends to them. The per-surah lists share the loop index i with the parsed surahs and with
 * DataHolder's name arrays.
 */
package com.taltaro.aya.Activities.Read.UI

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltaro.aya.Activities.Read.Adapters.QuranJuzAdapter
import com.taltaro.aya.Activities.Read.Models.JuzItem
import com.taltaro.aya.Activities.Read.Models.ResponseItem
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.DataHolder.DataHolder
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityQuranJuzBinding

class QuranJuzActivity : BaseActivity() {
    lateinit var binding: ActivityQuranJuzBinding
    /**
     * Raw asset text; stays null until fillRecycleViewWithDataFromJson runs.
     */
    var jsonFileString: String? = null
    /**
     * One entry per (surah, juz entry) pair, and this is the list the adapter shows, so a surah
     * listing two juz entries yields two rows.
     */
    lateinit var data: ArrayList<ResponseItem>
    /**
     * page, order, types, index and counts are appended once per surah in the same loop, so
     * position i in each refers to the same surah.
     */
    lateinit var page: ArrayList<String>
    lateinit var order: ArrayList<String>
    lateinit var types: ArrayList<String>
    lateinit var index: ArrayList<String>
    lateinit var counts: ArrayList<Int>
    /**
     * Gets one single-element list per row, in step with data.
     */
    lateinit var starts: ArrayList<List<JuzItem>>
    /**
     * Keyed by the juz index as a string, "1" through "30".
     */
    lateinit var juze: HashMap<String?, String>
    lateinit var adapter: QuranJuzAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quran_juz)
        showadds()
        addsRequest()
        // Must run before the loop, which looks up juze for Arabic rows.
        juzeData()
        // Assigns the lateinit lists; appending to them before this would throw
        // UninitializedPropertyAccessException.
        inIt()
        fillRecycleViewWithDataFromJson()
        stayScreenOn()
    }

    override fun onResume() {

        super.onResume()
        // The adapter is created in onCreate, which always runs before onResume, so the current
        // font size is applied each time the screen returns to the foreground.
        adapter.setTextSizes(getFontSize())
    }

    private fun inIt() {
        data = ArrayList()
        page = ArrayList()
        order = ArrayList()
        types = ArrayList()
        index = ArrayList()
        counts = ArrayList()
        starts = ArrayList()
    }

    private fun fillRecycleViewWithDataFromJson() {
        val ctx = this
        jsonFileString = getJsonFromAssets(ctx, "surah.json")

        val gson = Gson()
        // The anonymous TypeToken keeps the generic List element type, so Gson builds ResponseItem
        // objects instead of plain maps.
        val listType = object : TypeToken<List<ResponseItem?>?>() {}.type
        val suras: List<ResponseItem> = gson.fromJson(jsonFileString, listType)

        // i also indexes DataHolder.soranameEN and soranameAR, so those arrays need at least as
        // many names as surah.json has entries.
        for (i in suras.indices) {

            // Each !! throws if the JSON omits that field, which aborts onCreate.
            page.add(suras[i].page!!)
            order.add(suras[i].revelationOrder!!.toString())
            types.add(suras[i].type!!)
            index.add(suras[i].index!!)
            counts.add(suras[i].count!!)

            // Each juz entry becomes its own row with the same surah names but its own verse start
            // and end, for example two entries giving two rows.
            for (juzItem in suras[i].juz!!) {
                // Arabic UI shows the juz name from juze, otherwise a plain "juz : n" label
                if (BaseActivity.getString(BaseActivity.LANG_KEY, ctx) == "ar") {
                    starts.add(
                        listOf(
                            JuzItem(
                                juzItem!!.index,
                                juzItem.verse
                            )
                        )
                    )
                    // juze[juzItem.index] yields null for a juz key outside "1".."30", and toString()
                    // then shows the text "null" rather than throwing.
                    data.add(
                        ResponseItem(
                            counts[i], null,
                            index[i], types[i],
                            DataHolder.soranameEN[i],
                            null,
                            null, null, order[i], null, null, page[i],
                            DataHolder.soranameAR[i], juze[juzItem.index].toString(),
                            juzItem.verse?.start, juzItem.verse?.end
                        )
                    )
                } else {
                    starts.add(
                        listOf(
                            JuzItem(
                                juzItem!!.index,
                                juzItem.verse
                            )
                        )
                    )
                    // Non-Arabic rows pass null for page and label the part as, for example, "juz
                    // : 3 ".
                    data.add(
                        ResponseItem(
                            counts[i], null,
                            index[i], types[i],
                            DataHolder.soranameEN[i],
                            null,
                            null, null, order[i], null, null, null,
                            DataHolder.soranameAR[i], "juz : " + juzItem.index + " ",
                            juzItem.verse?.start, juzItem.verse?.end
                        )
                    )
                }
            }

        }

        // The adapter receives the already filled data list, so every row exists before the view
        // first binds.
        binding.quranJuzRecycleView.layoutManager = LinearLayoutManager(ctx)
        adapter = QuranJuzAdapter(data, ctx)
        binding.quranJuzRecycleView.setAdapter(adapter)

        // Called only after adapter is assigned, because it sets a property on it.
        clickListeners()

    }

    private fun clickListeners() {

        // The first lambda argument is ignored; only the start verse and name are passed on.
        adapter.openOnClick = { _, startAyah, name ->
            val intent = Intent(this@QuranJuzActivity, ReadSuraActivity::class.java)
            intent.putExtra("name", name)
            // startAyah is the part's first verse number (from 1); "pos" is the list index (from 0).
            intent.putExtra("pos", startAyah - 1)
            showInterstitalAd(intent)
        }

    }

    /**
     * Builds the Arabic label table used for Arabic rows, with thirty entries.
     */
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
