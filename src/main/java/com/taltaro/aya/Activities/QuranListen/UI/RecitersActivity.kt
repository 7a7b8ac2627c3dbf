/*
 * Shows reciters in a two-column grid fed by RecitersViewModel, lets the user narrow them by
 * typing a name, and opens SurasActivity for the tapped reciter. onCreate builds the layout first,
 * then the adapter, then the view-model observers, and only then attaches the click listener,
 * because each later step dereferences the adapter with !!. The list field keeps the last full
 * list from the view model, so clearing the search box can restore it after filtering has replaced
 * the adapter's data.
 */
package com.taltaro.aya.Activities.QuranListen.UI

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltaro.aya.APIs.Reciters.RecitersItem
import com.taltaro.aya.Activities.QuranListen.QuranViewModels.RecitersViewModel
import com.taltaro.aya.Adapters.RecitersAdapter
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityRecitersBinding

class RecitersActivity : BaseActivity() {
    private var binding: ActivityRecitersBinding? = null
    private var adapter: RecitersAdapter? = null
    /**
     * Full, unfiltered reciter list from the latest view-model emission; filter reads it and an
     * empty query puts it back.
     */
    private var list: List<RecitersItem?>? = null
    var reciterItemInterface: ReciterItemInterface? = null

    interface ReciterItemInterface {
        fun item(item: RecitersItem?)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reciters)
        progressBar()
        showadds()
        recycleView()
        Search()
        // The listener gets the tapped reciter, passes it to reciterItemInterface when one is set,
        // then starts SurasActivity with it.
        adapter!!.setOnReciterClickListener { position, reciter ->
            if (reciterItemInterface != null) {
                reciterItemInterface!!.item(reciter)
            }
            val mySuras = Intent(this, SurasActivity::class.java)
            // The extra key "MyClass" must match the key SurasActivity reads.
            mySuras.putExtra("MyClass", reciter)
            startActivity(mySuras)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the inherited fontSize each time the screen comes back, so a size chosen
        // elsewhere shows up here.
        if (adapter != null) {
            adapter!!.setTextSizes(fontSize)
        }
    }

    /**
     * Must run after the adapter exists, since every list emission goes straight to
     * adapter!!.changeData.
     */
    private fun viewModel() {
        val viewModel = ViewModelProvider(this)[RecitersViewModel::class.java]
        viewModel.listMutableLiveData.observe(this, Observer {
            list = it
            adapter!!.changeData(it)
        })
        viewModel.message.observe(this, Observer {
            // Only a true value counts as an error; the dialog text depends on network state, and
            // confirming it closes the screen.
            if (it != null && it) {
                if (isNetworkAvailable) {
                    showConfirmationMessage(R.string.error, R.string.serverError, R.string.ok
                    ) { dialog, which -> finish() }
                } else {
                    showConfirmationMessage(R.string.error, R.string.noInternt, R.string.ok
                    ) { dialog, which -> finish() }
                }
            }
        })
        viewModel.progress.observe(this, Observer {
            // A null value leaves the spinner as it is.
            if (it != null) {
                if (it) {
                    binding!!.progressBar.visibility = View.VISIBLE
                } else {
                    binding!!.progressBar.visibility = View.GONE
                }
            }
        })
    }

    private fun Search() {
        binding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // An empty box restores the full list; any other text filters the list and takes focus
            // off the field.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty()) {
                    adapter!!.changeData(list)
                } else {
                    try {
                        filter(s.toString())
                        binding!!.search.clearFocus()
                    } catch (e: Exception) {
                        Log.i("Exception", e.toString())
                    }
                }
            }
        })
    }

    /**
     * Keeps items whose name contains the text, case-sensitively: "Ab" matches "Abc" but not
     * "abc". If list is still null, the exception is logged and an empty list is shown; an
     * exception partway through shows only the matches found so far.
     */
    fun filter(text: String?) {
        val filteredList: MutableList<RecitersItem> = ArrayList()
        try {
            for (item in list!!) {
                val name = item!!.name
                if (name.contains(text!!)) {
                    filteredList.add(item)
                }
            }
        } catch (e: Exception) {
            Log.i("Exception", e.toString())
        }
        adapter!!.changeData(filteredList)
    }

    private fun recycleView() {
        // Two columns, scrolling vertically; the adapter starts with no data until the view model
        // emits.
        val layoutManager = GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false)
        adapter = RecitersAdapter(null, this)
        binding!!.recitersRecycleView.layoutManager = layoutManager
        binding!!.recitersRecycleView.adapter = adapter
        viewModel()
    }

    private fun progressBar() {
        binding!!.progressBar.isClickable = false
    }
}
