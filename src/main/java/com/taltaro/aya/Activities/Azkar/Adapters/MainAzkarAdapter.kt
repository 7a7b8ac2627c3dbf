/*
 * Binds a nullable list of MainAzkarModel into RecyclerView rows that show text, a name and an
 * image. The adapter keeps two pieces of state that each bind reads: a text size from setTextSizes
 * and an optional click listener. changeData and setTextSizes both force a full rebind through
 * notifyDataSetChanged.
 */
package com.taltaro.aya.Activities.Azkar.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltaro.aya.Activities.Azkar.Models.MainAzkarModel
import com.taltaro.aya.R

class MainAzkarAdapter(private var list: List<MainAzkarModel>?, var context: Context) :
    RecyclerView.Adapter<MainAzkarAdapter.ViewHolder>() {
    private var textSize = 0
    private var homeItemClick: OnItemClickListener? = null

    fun setHomeItemClick(homeItemClick: OnItemClickListener?) {
        this.homeItemClick = homeItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mobile, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A null list makes getItemCount return 0, so binding only happens when the list is
        // non-null.
        val model = list!![position]
        holder.azkar.text = model.azkar
        holder.name.text = model.azkarName
        holder.azkarImage.setImageResource(model.img)
        // Zero means no override, so the layout's own text sizes stay in effect.
        if (textSize != 0) {
            holder.azkar.textSize = textSize.toFloat()
            holder.name.textSize = textSize.toFloat()
        }
        // The listener must be set before binding to reach a row. The position is captured at bind
        // time.
        if (homeItemClick != null) {
            holder.itemView.setOnClickListener { homeItemClick!!.OnItemClick(position, model) }
        }
    }

    fun setTextSizes(textSize: Int) {
        // A zero argument is ignored. Once a size is set, it cannot be cleared back to the layout
        // default this way.
        if (textSize != 0) {
            this.textSize = textSize
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    fun changeData(items: List<MainAzkarModel>?) {
        this.list = items
        notifyDataSetChanged()
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var azkar: TextView = itemView.findViewById(R.id.azkar)
        var name: TextView = itemView.findViewById(R.id.azkar_name)
        var azkarImage: ImageView = itemView.findViewById(R.id.image_azkar)

    }

    /**
     * As a fun interface it can be supplied as a Kotlin lambda.
     */
    fun interface OnItemClickListener {
        fun OnItemClick(pos: Int, model: MainAzkarModel)
    }
}
