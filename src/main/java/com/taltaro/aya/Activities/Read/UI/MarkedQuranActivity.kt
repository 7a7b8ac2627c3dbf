/*
 * Shows the user's saved Quran marks and lets them open or delete one. The view model is chosen by
 * userLang: "ar" uses the Arabic mark calls and any other value uses the English ones. Marks
 * arrive through listMutableLiveData. When the database version is 12 or lower, the activity
 * offers to delete every mark instead of listing them. onCreate must bind the RecyclerView before
 * creating the adapter and create the adapter before attaching listeners, because those steps
 * dereference with !!.
 */
package com.taltaro.aya.Activities.Read.UI

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltaro.aya.Activities.QuranListen.Room.QuranDataBase
import com.taltaro.aya.Activities.Read.Adapters.MarkedAdapter
import com.taltaro.aya.Activities.Read.Models.Quran.FullQuranResponseItem
import com.taltaro.aya.Activities.Read.ViewModels.MarkedQuranViewModel
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityMarkedQuranBinding

class MarkedQuranActivity : BaseActivity() {

    var binding: ActivityMarkedQuranBinding? = null
    var adapter: MarkedAdapter? = null
    protected var quran_recycleview: RecyclerView? = null
    var markedQuranViewModel: MarkedQuranViewModel? = null
    var list: MutableList<FullQuranResponseItem>? = null
    var layoutManager: RecyclerView.LayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_marked_quran)
        initView()
        addsRequest()
        setRecycleView()
        Model()
        // Order matters: initView sets quran_recycleview, which setRecycleView needs, and listener
        // needs the adapter created there.
        listener()
    }

    override fun onResume() {
        super.onResume()
        adapter?.setTextSizes(this.getFontSize())
    }

    private fun listener() {
        adapter!!.onQuranManClickListener = (object : MarkedAdapter.OnQuranManClickListener {

            override fun OnItemClick(pos: Int, model: FullQuranResponseItem) {
                val  intent=Intent(this@MarkedQuranActivity, ReadSuraActivity::class.java)
                // tafsir.en holds "name+position". For "Sura+12", name becomes "Sura" and pos
                // becomes 12. Without a "+", both substring calls return the whole text, and toInt
                // throws unless that text is a number.
                intent.putExtra("name", model!!.tafsir.en.toString().substringBefore("+"))
                intent.putExtra("pos", model.tafsir.en.toString().substringAfter("+").toInt())
                showInterstitalAd(intent)
                // Closes this screen so returning from the sura does not land back on the marks
                // list.
                finish()
            }

            override fun OnDeleteMark(pos: Int, model:FullQuranResponseItem ) {

                // Deletes from the store that matches the language the list was loaded from.
                if(userLang=="ar"){
                    markedQuranViewModel!!.deleteMark(model)
                }else{
                    markedQuranViewModel!!.deleteEnglishMark(model)
                }
                // Removes the mark from the local list and animates only that row instead of
                // rebinding the whole list.
                list!!.remove(model)
                adapter!!.notifyItemRemoved(pos)
                Toast.makeText(this@MarkedQuranActivity, R.string.deletedMark, Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    private fun Model() {
        markedQuranViewModel = ViewModelProvider(this).get(MarkedQuranViewModel::class.java)
        if (userLang=="ar"){
            markedQuranViewModel!!.getAllMarks()
        }else{
            markedQuranViewModel!!.getEnglishAllMarks()
        }
        // Each emission replaces list. Observing with this activity as the owner stops updates
        // once it is destroyed.
        markedQuranViewModel!!.listMutableLiveData.observe(this) {
            list = it
            // With no marks, the placeholder image and text stay visible and the adapter is never
            // given data.
            if (list!!.isNotEmpty()) {
                binding!!.imageView3.visibility = View.GONE
                binding!!.textView3.visibility = View.GONE
                checkDataBaseVersion(list!!)
            }
        }
    }

    private fun checkDataBaseVersion(list: List<FullQuranResponseItem>)
    {

        // On database version 12 or older, ask to delete all marks instead of showing them
        if (QuranDataBase.getInstance(this).openHelper.readableDatabase.version <=12) {
            this.showConfirmationMessage(
                R.string.deleteQuranTitle,
                R.string.deleteMessage,
                R.string.ok
            ) { _, _ ->
                if (markedQuranViewModel != null) {
                    // After the wipe the activity closes, so no list of old marks is ever shown.
                    markedQuranViewModel!!.deleteAllMarkedQuran()
                }
                finish()
            }
        }else{
            adapter!!.changeData(list)
        }
    }
    private fun setRecycleView() {
        layoutManager = LinearLayoutManager(this)
        // Starts with null data; the LiveData observer supplies the marks through changeData.
        adapter = MarkedAdapter(null)
        quran_recycleview!!.layoutManager = layoutManager
        quran_recycleview!!.adapter = adapter
    }
    private fun initView() {
        quran_recycleview = findViewById(R.id.markedQuranRecycleView)
    }
}
