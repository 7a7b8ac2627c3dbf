/*
 * Binds a nullable list of HadithModel rows into a RecyclerView, showing each row's searchTerm
 * followed by a fixed suffix in one TextView. Taps are passed to openOnClick with the model and
 * its bound position. changeData swaps the list and setTextSizes stores a size override, and both
 * call notifyDataSetChanged so every visible row rebinds.
 */
package com.taltaro.aya.Activities.Hadith.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltaro.aya.Activities.Hadith.Models.HadithModel
import com.taltaro.aya.R

class AllHadithAdapter(var data: List<HadithModel>?) :
    RecyclerView.Adapter<AllHadithAdapter.ViewHolder>() {
    /**
     * Zero means no override, so rows keep the layout's own text size.
     */
    private var textSize = 0
    var openOnClick: ((HadithModel, position: Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.daily_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return data?.size ?: 0
    }

    fun changeData(list: List<HadithModel>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data?.get(position)
        holder.daily.text = "${model?.searchTerm}" + "\n  ..... \u0623\u0636\u063a\u0637 \u0644\u0644\u0634\u0631\u062d "
        holder.daily.setOnClickListener {
            openOnClick?.let { onClick -> onClick(model!!, position) }
        }
        // Once a size is set it is applied on every bind, so recycled holders stay consistent.
        if (textSize != 0) {
            holder.daily.textSize = textSize.toFloat()

        }
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val daily: TextView = itemView.findViewById(R.id.daily)
    }

    fun setTextSizes(sizeOfText: Int) {
        // Zero is ignored, so an override can never be cleared back to the layout default.
        if (sizeOfText != 0) {
            textSize = sizeOfText
            notifyDataSetChanged()
        }
    }
}
