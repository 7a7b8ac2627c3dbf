/*
 * Lists juz entries in rows of juz_item_quran, showing the title in Arabic or in the other
 * language according to BaseActivity.getUserLang(), along with the starting verse, the ending
 * verse and the juz name. A tap calls openOnClick with the item, the number after "_" in
 * startJuzAyah and the title shown. setTextSizes and changeData both rebind every row.
 */
package com.taltaro.aya.Activities.Read.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltaro.aya.Activities.Read.Models.ResponseItem
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R

class QuranJuzAdapter(private var soraList: List<ResponseItem>?, private val context: Context) : RecyclerView.Adapter<QuranJuzAdapter.ViewHolder>() {
    /**
     * Zero keeps the layout sizes; a stored size applies to the from, to and juz labels but not to
     * the title.
     */
    private var textSize = 0
    fun setTextSizes(sizes: Int) {
        if (sizes != 0) {
            textSize = sizes
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return if (soraList == null) 0 else soraList!!.size
    }

    /**
     * Receives the item, the starting verse number and the displayed title; while it is null, taps
     * do nothing.
     */
    var openOnClick: ((ResponseItem,Int,String) -> Unit)? = null

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item: ResponseItem = soraList!![position]
        if (BaseActivity.getUserLang() == "ar") {
            viewHolder.quran_name.text = item.titleAr
            viewHolder.itemView.setOnClickListener {
                // For startJuzAyah "2_142" the callback gets 142; the !! throws if startJuzAyah is
                // null at tap time.
                openOnClick?.invoke(item,item.startJuzAyah?.substringAfter("_")!!.toInt(), item.titleAr.toString())
            }
        }
        else {
            // Non-Arabic titles get a fixed size of 10sp, which setTextSizes does not change.
            viewHolder.quran_name.textSize = 10f
            viewHolder.quran_name.text = item.title
            viewHolder.itemView.setOnClickListener {
                openOnClick?.invoke(item,item.startJuzAyah?.substringAfter("_")!!.toInt(), item.title.toString())
            }
        }
        // Both labels use the text after "_", so "2_142" shows the from string followed by 142.
        viewHolder.suraNumber.text = context.getString(R.string.from) + item.startJuzAyah?.substringAfter("_")
        viewHolder.ayajuz.text = context.getString(R.string.to) + item.endJuzAyah?.substringAfter("_")
        viewHolder.juz.text = item.juzName
        if (textSize != 0) {
            viewHolder.suraNumber.textSize = textSize.toFloat()
            viewHolder.ayajuz.textSize = textSize.toFloat()
            viewHolder.juz.textSize = textSize.toFloat()
        }
    }

    fun changeData(quran: List<ResponseItem>?) {
        soraList = quran
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.juz_item_quran, viewGroup, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var quran_name: TextView
        var suraNumber: TextView
        var juz: TextView
        var ayajuz: TextView
        init {
            quran_name = itemView.findViewById(R.id.suraName)
            suraNumber = itemView.findViewById(R.id.pageNumber)
            juz = itemView.findViewById(R.id.juze)
            ayajuz = itemView.findViewById(R.id.ayahJuz)
        }
    }
}
