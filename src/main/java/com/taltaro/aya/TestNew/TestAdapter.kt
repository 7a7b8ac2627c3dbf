/*
 * Shows a list of ResponseItem rows, each with a title, a "from" label, a "to" label and a juz
 * name, and reports a tapped row's item and position through openOnClick. The title and its text
 * size depend on the language held in BaseActivity.userLang. changeData swaps the whole list and
 * redraws every row.
 */
package com.taltaro.aya.TestNew

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltaro.aya.Activities.Read.Models.ResponseItem
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R

class TestAdapter(private var soraList: List<ResponseItem>?, private val context: Context) :
    RecyclerView.Adapter<TestAdapter.ViewHolder>() {
    /**
     * Set by the owner; if it is null, taps on a row do nothing.
     */
    var openOnClick: ((data: ResponseItem, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.test_item_read, viewGroup, false)

        return ViewHolder(inflatedView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val model = soraList!![position]
        // With "ar" the Arabic title is shown at the layout's size; any other language shows the
        // plain title at 12sp.
        if (BaseActivity.userLang == "ar") {
            viewHolder.quran_name.text = model.titleAr
        } else {
            viewHolder.quran_name.textSize = 12f
            viewHolder.quran_name.text = model.title
        }

        // substringAfter keeps what follows the first underscore, so "2_141" shows as "141"; a
        // value without an underscore is shown whole.
        viewHolder.startAyah.text =
            context.getString(R.string.from) + (model.startJuzAyah?.substringAfter("_"))
        viewHolder.ayajuz.text =
            context.getString(R.string.to) + (model.endJuzAyah?.substringAfter("_"))

        viewHolder.juz.text = model.juzName

        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows.
        viewHolder.itemView.setOnClickListener {
            openOnClick?.invoke(model, position)
        }

    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a row of a null
        // list.
        return if (soraList == null) 0 else soraList!!.size
    }

    /**
     * Passing null empties the list.
     */
    fun changeData(items: List<ResponseItem>?) {
        soraList = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var quran_name: TextView = v.findViewById(R.id.suraName)
        var startAyah: TextView = v.findViewById(R.id.pageNumber)
        var juz: TextView = v.findViewById(R.id.juze)
        var ayajuz: TextView = v.findViewById(R.id.ayahJuz)
    }
}
