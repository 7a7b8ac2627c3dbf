/*
 * Binds bookmarked verses to rows of marked_item and forwards row taps and delete taps to a
 * listener. Each bookmark's tafsir.en holds the sura name and the verse index joined by "+";
 * onBindViewHolder splits it to pick the verse text from ayahs and to show its number.
 * setTextSizes and changeData both trigger a full rebind.
 */
package com.taltaro.aya.Activities.Read.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltaro.aya.Activities.Read.Models.Quran.FullQuranResponseItem
import com.taltaro.aya.R

class MarkedAdapter(private var list: List<FullQuranResponseItem>?) : RecyclerView.Adapter<MarkedAdapter.ViewHolder>() {
    /**
     * Zero means keep the sizes from the layout; setTextSizes never stores zero.
     */
    private var textSize = 0

    interface OnQuranManClickListener {
        fun OnItemClick(pos: Int, model: FullQuranResponseItem)
        fun OnDeleteMark(pos: Int, ayamodel: FullQuranResponseItem)
    }

    /**
     * Must be set before rows are bound, because rows bound while it is null get no click
     * handlers.
     */
    var onQuranManClickListener: OnQuranManClickListener? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var aya: TextView
        var sura: TextView
        var number: TextView
        var delete: ImageView

        init {
            aya = itemView.findViewById(R.id.ayamarked)
            sura = itemView.findViewById(R.id.namemarked)
            number = itemView.findViewById(R.id.numbermarked)
            delete = itemView.findViewById(R.id.delete)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mView = LayoutInflater.from(parent.context)
            .inflate(R.layout.marked_item, parent, false)
        return ViewHolder(mView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list!![position]
        // For tafsir.en = "Name+2", the text comes from ayahs[2], the sura label is "Name" and the
        // number shows 3. A part after "+" that is not a number throws NumberFormatException.
        holder.aya.text = model.ayahs[model.tafsir.en?.substringAfter("+")?.toInt()!!]?.text?.ar
        holder.sura.text = model.tafsir.en.toString().substringBefore("+")
        holder.delete.setImageResource(R.drawable.delete)
        // The stored index counts from 0, the verse numbers shown from 1.
        holder.number.text = "\ufd3e${model.tafsir.en!!.substringAfter("+").toInt() + 1}\ufd3f"
        if (onQuranManClickListener != null) {
            // The position passed to the listener is the one captured at bind time.
            holder.itemView.setOnClickListener { view: View? ->
                onQuranManClickListener!!.OnItemClick(
                    position,
                    model
                )
            }
            holder.delete.setOnClickListener { view: View? ->
                onQuranManClickListener!!.OnDeleteMark(
                    position,
                    model
                )
            }
        }
        // Applies the stored size to all three text views, so every row matches the user's size
        // setting.
        if (textSize != 0) {
            holder.aya.textSize = textSize.toFloat()
            holder.sura.textSize = textSize.toFloat()
            holder.number.textSize = textSize.toFloat()
        }
    }

    fun setTextSizes(sizes: Int) {
        if (sizes != 0) {
            textSize = sizes
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    fun changeData(items: List<FullQuranResponseItem>?) {
        list = items
        notifyDataSetChanged()
    }
}
