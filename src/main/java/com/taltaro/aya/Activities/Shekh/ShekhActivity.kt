/*
 * Loads ShekhModel entries from the AudioJsonExample.json asset through ShekhViewModel, shows them
 * in a two-column grid, and opens ShekhAudiosActivity for a tapped entry. onCreate sets the layout
 * and then starts the load. The LiveData observer fills the grid and sets the adapter's click
 * handler. onResume reapplies fontSize to the adapter's text.
 */
package com.taltaro.aya.Activities.Shekh

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltaro.aya.Activities.Shekh.Audio.ShekhAudiosActivity
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import com.taltaro.hadith.Activities.Sebha.ShekhAdapter
import com.taltaro.werdbooba.Activities.Shekh.ShekhModel
import com.taltaro.werdbooba.Activities.Shekh.ShekhViewModel

class ShekhActivity : BaseActivity() {
    private var shekhAdapter = ShekhAdapter(null)
    private var shekhViewModel: ShekhViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shekh)
        getDataFromViewModel()
    }

    private fun recycleView(list: List<ShekhModel>) {
        findViewById<RecyclerView>(R.id.shekhRecycleView).layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        shekhAdapter.changeData(list)
        findViewById<RecyclerView>(R.id.shekhRecycleView).adapter = shekhAdapter
    }

    override fun onResume() {
        super.onResume()
        shekhAdapter.setTextSizes(fontSize)
    }

    private fun getDataFromViewModel() {
        val jsonString = getJsonFromAssets(this@ShekhActivity, "AudioJsonExample.json")
        val intent = Intent(this@ShekhActivity, ShekhAudiosActivity::class.java)
        shekhViewModel = ViewModelProvider(this@ShekhActivity).get(ShekhViewModel::class.java)
        // jsonString!! throws if getJsonFromAssets returned null, which it does when the asset
        // cannot be read.
        shekhViewModel!!.getDataFromJsonFile(jsonString!!)
        shekhViewModel!!.shekhMutableLiveData.observe(this@ShekhActivity, { data ->
            recycleView(data)
            // The handler is replaced on each emission so it reads the latest data. One Intent
            // instance is reused, and each click overwrites its names, urls, shekh and pic extras
            // before starting the screen.
            shekhAdapter.onClick = { shekh, position ->
                intent.putStringArrayListExtra("names", data[position].namesOfAudios!! as java.util.ArrayList<String>)
                intent.putStringArrayListExtra("urls", data[position].UrlsOfAudios!! as java.util.ArrayList<String>)
                intent.putExtra("shekh", shekh.shekhName)
                intent.putExtra("pic", data[position].photo)
                startActivity(intent)
            }
        })
    }
}
