/*
 * Shows azkar categories as a three-column grid. A tap on a tile builds an intent for
 * AzkarActivity that carries the tapped position. The intent goes to check with that category's
 * AzkarHolder fields, the shared azkarType is set, and the intent is handed to showInterstitalAd.
 * onCreate inflates the binding, makes the two ad calls, fills the grid and then registers the
 * tile listener. onResume passes fontSize to the adapter again whenever the screen comes back.
 */
package com.taltaro.aya.Activities.Azkar.UI

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.taltaro.aya.Activities.Azkar.Adapters.MainAzkarAdapter
import com.taltaro.aya.Activities.Azkar.Models.MainAzkarModel
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.DataHolder.AzkarHolder
import com.taltaro.aya.DataHolder.DataHolder
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityAllAzkarBinding

class AllAzkarActivity : BaseActivity() {

    /**
     * Null until onCreate inflates the layout, so every later use dereferences it with !!.
     */
    private var binding: ActivityAllAzkarBinding? = null
    /**
     * Null until setDataToRecycleView creates it; ClickListeners and onResume both depend on it
     * being set first.
     */
    private var adapter: MainAzkarAdapter? = null

    /**
     * azkarType lives in the companion object, so it is shared across instances and keeps its last
     * value while the process lives.
     */
    companion object {
        // 0 for the morning azkar, 3 for every other category
        @JvmField
        var azkarType = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_azkar)

        showadds()
        addsRequest()
        // Must run before ClickListeners, which calls adapter!! and would throw if the adapter
        // were not yet created.
        setDataToRecycleView()
        ClickListeners()
    }

    private fun ClickListeners() {
        // The branch is chosen by grid position alone, and the model argument is never read. A
        // position outside 0 to 15 matches no branch, so the tap does nothing.
        adapter!!.setHomeItemClick { pos: Int, model: MainAzkarModel? ->
            val intent = Intent(this, AzkarActivity::class.java)
            intent.putExtra("pos", pos)

            when (pos) {
                0 -> {
                    // Only the morning branch passes a third argument, sabahNum; every other
                    // category passes just its AR and EN fields.
                    check(intent, AzkarHolder.sabahAR,
                            AzkarHolder.sabahEN,
                            AzkarHolder.sabahNum)
                    // Only this branch sets azkarType to 0; every other branch resets it to 3, so
                    // the value left over from an earlier pick never carries into another category.
                    azkarType = 0
                    showInterstitalAd(intent)
                }
                1 -> {
                    check(intent, AzkarHolder.masaAR,
                            AzkarHolder.masaEN)
                    azkarType = 3
                    showInterstitalAd(intent)
                }
                2 -> {
                    check(intent, AzkarHolder.nwmAR,
                            AzkarHolder.nwmEN)
                    showInterstitalAd(intent)
                    azkarType = 3
                }
                3 -> {
                    check(intent, AzkarHolder.istikazAR,
                            AzkarHolder.istikazEN)
                    showInterstitalAd(intent)
                    azkarType = 3
                }
                4 -> {
                    check(intent, AzkarHolder.houseAR,
                            AzkarHolder.houseEN)
                    showInterstitalAd(intent)
                    azkarType = 3
                }
                5 -> {
                    check(intent, AzkarHolder.masgedAR,
                            AzkarHolder.masgedEN)
                    showInterstitalAd(intent)
                    azkarType = 3

                }
                6 -> {
                    check(intent, AzkarHolder.salahAR,
                            AzkarHolder.salahEN)
                    showInterstitalAd(intent)
                    azkarType = 3

                }
                7 -> {
                    check(intent, AzkarHolder.eatAR,
                            AzkarHolder.eatEN)
                    showInterstitalAd(intent)
                    azkarType = 3
                }
                8 -> {
                    check(intent, AzkarHolder.travilingAR,
                            AzkarHolder.travilingEN)
                    showInterstitalAd(intent)
                    azkarType = 3

                }
                9 -> {
                    check(intent, AzkarHolder.zawaherAR,
                            AzkarHolder.zawaherEN)
                    showInterstitalAd(intent)
                    azkarType = 3
                }
                10 -> {
                    check(intent, AzkarHolder.familyAR,
                            AzkarHolder.familyEN)
                    showInterstitalAd(intent)
                    azkarType = 3

                }
                11 -> {
                    check(intent, AzkarHolder.fearAR,
                            AzkarHolder.fearEN)
                    showInterstitalAd(intent)
                    azkarType = 3

                }
                12 -> {
                    check(intent, AzkarHolder.fastingAR,
                            AzkarHolder.fastingEN)
                    showInterstitalAd(intent)
                    azkarType = 3


                }
                13 -> {
                    check(intent, AzkarHolder.hajjAR,
                            AzkarHolder.hajjEN)
                    showInterstitalAd(intent)
                    azkarType = 3

                }
                14 -> {
                    check(intent, AzkarHolder.sicknessAR,
                            AzkarHolder.sicknessEN)
                    showInterstitalAd(intent)

                    azkarType = 3

                }
                15 -> {
                    check(intent, AzkarHolder.isgfarAR,
                            AzkarHolder.istgfarEN)
                    showInterstitalAd(intent)
                    azkarType = 3
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()

        // onResume always follows onCreate, so the adapter is normally set by now. Each resume
        // sets the tile text size to the current fontSize value.
        if (adapter != null)
            adapter!!.setTextSizes(fontSize)

    }

    private fun setDataToRecycleView() {
        // The 3 is the column count. For example, 16 tiles fill five full rows plus one tile on a
        // sixth row.
        binding!!.AllAzkarRecycleView.layoutManager = GridLayoutManager(this, 3)
        val list = ArrayList<MainAzkarModel>()

        // The loop runs over every index of DataHolder.imageId and reads the mainAzkar string
        // array at the same index. That array must have at least as many entries as imageId, or
        // the lookup throws. If imageId has 16 entries, i runs from 0 to 15, which lines up
        // one-to-one with the click branches.
        for (i in 0..DataHolder.imageId.size - 1)
            list.add(MainAzkarModel(DataHolder.imageId[i],
                    getString(R.string.supplications),
                    resources.getStringArray(R.array.mainAzkar)[i]))

        // The adapter receives the static BaseActivity.activity reference rather than this.
        adapter = MainAzkarAdapter(list, BaseActivity.activity)
        // Any device language other than "ar" gets text size 10 here. The first onResume then
        // calls setTextSizes again with fontSize.
        if (deviceLang() != "ar")
            adapter!!.setTextSizes(10)

        binding!!.AllAzkarRecycleView.setAdapter(adapter)
    }
}
