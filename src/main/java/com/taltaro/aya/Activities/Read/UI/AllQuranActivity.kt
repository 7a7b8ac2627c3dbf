/*
 * Shows the Quran section menu as a single-column list and opens a different screen for each row.
 * setRecycleView pairs each DataHolder.QImage entry with the mainQuran string at the same index.
 * ClickListeners then attaches a position-based handler to that adapter, so it depends on
 * setRecycleView having run first. Position 0 asks the user to choose between two
 * table-of-contents screens, and positions 1 to 3 start their activity directly.
 */
package com.taltaro.aya.Activities.Read.UI

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltaro.aya.Activities.QuranListen.UI.DownloadedQuranActivity
import com.taltaro.aya.Activities.QuranListen.UI.RecitersActivity
import com.taltaro.aya.Adapters.MianAdapter
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.DataHolder.DataHolder
import com.taltaro.aya.Models.MainModel
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityAllQuranBinding

class AllQuranActivity : BaseActivity() {

    private var binding: ActivityAllQuranBinding?= null
    private var adapter: MianAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this,R.layout.activity_all_quran)
        setRecycleView()
        // Must follow setRecycleView, since the listener is set through adapter!!, which is still
        // null before that call.
        ClickListeners()
    }

    override fun onResume() {
        super.onResume()
        adapter?.setTextSizes(this.getFontSize())
    }

    private fun ClickListeners() {
        adapter!!.setOnQuranManClickListener(object : MianAdapter.OnQuranManClickListener{
            override fun OnItemClick(pos: Int, model: MainModel) {
                // Positions follow the order of QImage and mainQuran, so reordering either array
                // changes which screen a row opens. Positions above 3 do nothing.
                when(pos){
                    0->{
                        // Uses the title, message and two button labels, with two callbacks. The
                        // first callback opens the sura list with details and the trailing one
                        // opens the juz list.
                        showConfirmationMessage(
                            R.string.quran,
                            R.string.quran_list,
                            R.string.ContentsWithName,
                            R.string.ContentsWithJuz,
                            { _, _ ->
                                startActivity(
                                    Intent(
                                        this@AllQuranActivity,
                                        QuranSurasListWithDetailsActivity::class.java
                                    )
                                )
                            }
                        ) { _, _ -> startActivity(Intent(this@AllQuranActivity, QuranJuzActivity::class.java)) }

                    }

                    1->{
                        startActivity(Intent(this@AllQuranActivity, RecitersActivity::class.java))
                    }

                    2->{
                        startActivity(Intent(this@AllQuranActivity, DownloadedQuranActivity::class.java))
                    }

                    3->{
                        startActivity(Intent(this@AllQuranActivity, MarkedQuranActivity::class.java))

                    }
                }
            }
        })
    }

    private fun setRecycleView() {
        // A span count of 1 makes the grid behave like a vertical single-column list.
        val layoutManager = GridLayoutManager(this, 1, RecyclerView.VERTICAL, false)
        binding!!.allQuranRecycleView.layoutManager = layoutManager
        var mainModelsList: MutableList<MainModel>? = null
        mainModelsList = ArrayList()
        // The row count comes from QImage, so mainQuran needs at least as many entries, or the
        // indexed lookup throws.
        for (i in DataHolder.QImage.indices) mainModelsList.add(
            MainModel(
                resources.getStringArray(R.array.mainQuran)[i],
                DataHolder.QImage[i]
            )
        )
        adapter = MianAdapter(mainModelsList, this)
        binding!!.allQuranRecycleView.adapter = adapter
    }
}
