/*
 * Lists each entry of the HKM_ALYOM string array as a row and, on a tap, opens DailyAya with that
 * entry's text. onCreate builds the RecyclerView, adapter and backing lists first and then fills
 * them. Each tap is routed through showInterstitalAd, which is given the prepared intent.
 */
package com.taltaro.aya.Activities.Read.UI

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import com.taltaro.werdbooba.Activities.Read.Adapters.AllDailyAdapter
import com.taltaro.werdbooba.Activities.Read.Models.AllDailyModel

class AllDailyActivity : BaseActivity() {
    lateinit var list:List<String>
    lateinit var data:MutableList<AllDailyModel>
    lateinit var adapter:AllDailyAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_daily)
        addsRequest()
        showadds()
        inItRecycleView()
        // Must run after inItRecycleView, because list, data and adapter are lateinit fields
        // assigned there and reading them earlier throws.
        addDataToRecycleView()

    }

    /**
     * Wraps each string in an AllDailyModel in array order, so row i holds array entry i.
     */
    private fun addDataToRecycleView() {
        for (i in list.indices){
            data.add(AllDailyModel(list[i]))
        }
        adapter.changeData(data)
        adapter.openOnClick = { model, i ->
            val intent=Intent(this, DailyAya::class.java)
            intent.putExtra("aya",model.daily)
            showInterstitalAd(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so a font size changed on another screen shows when the user
        // returns.
        adapter.setTextSizes(this.getFontSize())
    }

    private fun inItRecycleView() {
        list= listOf()
        list=this.resources.getStringArray(R.array.HKM_ALYOM).toList()
        data= mutableListOf()
        findViewById<RecyclerView>(R.id.allDailyRecycleView).layoutManager=LinearLayoutManager(this)
        // Created with null data; rows arrive later through changeData.
        adapter= AllDailyAdapter(null)
        findViewById<RecyclerView>(R.id.allDailyRecycleView).adapter=adapter
    }
}
