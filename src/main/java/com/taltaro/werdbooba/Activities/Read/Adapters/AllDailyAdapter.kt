/*
 * RecyclerView adapter that shows each AllDailyModel's daily text in a daily_item row. Taps are
 * reported through openOnClick with the model and its position. changeData swaps the list, and
 * setTextSizes sets a size that is applied on every later bind. Both cause a full rebind.
 */
package com.taltaro.werdbooba.Activities.Read.Adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltaro.aya.MyApplication
import com.taltaro.aya.R
import com.taltaro.werdbooba.Activities.Read.Models.AllDailyModel

class AllDailyAdapter (var data: List<AllDailyModel>?) :
    RecyclerView.Adapter<AllDailyAdapter.ViewHolder>() {
    /**
     * Zero means no override, so rows keep the size from the layout.
     */
    private var textSize = 0
    var openOnClick: ((AllDailyModel ,Int) -> Unit)? = null
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val daily=itemView.findViewById<TextView>(R.id.daily)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =LayoutInflater.from(parent.context).inflate(R.layout.daily_item,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data?.size?:0
    }
    fun changeData(list :List<AllDailyModel>){
        this.data =list
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var model=data?.get(position)
        holder.daily.text=model?.daily
        holder.daily.setOnClickListener {
            openOnClick?.invoke(model!!,position)
        }
        // A recycled holder keeps whatever size it was last given, so this only matters once a
        // nonzero size has been set.
        if (textSize!=0){
            holder.daily.textSize=textSize.toFloat()
        }
    }
    fun setTextSizes(textSize:Int){
        // A zero argument is ignored, so a size that has been set can be changed but never cleared
        // back to the layout default.
        if (textSize!=0){
            this.textSize=textSize
            notifyDataSetChanged()
        }
    }
    fun changeFont(holder: ViewHolder) {
        val typeFace = Typeface.createFromAsset(
            MyApplication.getAppContext().assets,
            "fonts/a-massir-ballpoint.ttf"
        )
        holder.daily.setTypeface(typeFace)
    }
}
