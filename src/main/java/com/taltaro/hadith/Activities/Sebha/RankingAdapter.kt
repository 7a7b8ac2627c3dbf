/*
 * Shows a ranking of RankingSebhaModel entries, one per row, with a 1-based rank, the user name
 * and the sum. The rank comes only from the row's place in the list. The row whose name matches
 * the stored "myName" value gets a rounded background. That name is read once, when the adapter is
 * built.
 */
package com.taltaro.hadith.Activities.Sebha

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.Models.RankingSebhaModel
import com.taltaro.aya.R

class RankingAdapter(var data: List<RankingSebhaModel>?, var context: Context) :
    RecyclerView.Adapter<RankingAdapter.ViewHolder>() {
    /**
     * Read only once, so a later change to the stored name is not seen by this adapter.
     */
    private var myName = BaseActivity.getString("myName", context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.ranking_item, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (data == null) 0 else data!!.size

    }

    fun changeData(list: List<RankingSebhaModel>) {
        this.data = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data!![position]


        // This is a plain string match, so every entry with the same name is highlighted. Other
        // rows clear their background because holders are recycled.
        if (model.name == myName)
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.roundedbutton)
        else holder.itemView.setBackgroundResource(0)

        // For example, position 0 shows " - 1".
        holder.pos.text = " - " + (position + 1)
        holder.name.text = " " + model.name
        holder.sum.text = model.sum.toString()

    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val name: TextView = item.findViewById(R.id.userName)
        val sum: TextView = item.findViewById(R.id.sum)
        val pos: TextView = item.findViewById(R.id.position)

    }
}
