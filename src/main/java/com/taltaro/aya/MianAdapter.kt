/*
 * Shows a list of MainModel as rows, each with an image and a title. Each row tap is forwarded to
 * the adapterOnClick lambda along with the model and its bound position. changeData replaces the
 * whole list and rebinds every row.
 */
package com.taltaro.aya

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltaro.aya.Models.MainModel

class MianAdapter(var data: List<MainModel>,val adapterOnClick :(MainModel,Int) -> Unit) : RecyclerView.Adapter<MianAdapter.ViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.items_home, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun changeData(list: List<MainModel>) {
        this.data = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data.get(position)
        holder.img.setImageResource(model.imgl)
        holder.title.text = model.nameItem
        // This runs on every bind, so the font asset is loaded once per bound row.
        changeFont(holder)
        // The listener is replaced on each bind, so a recycled view reports its current model
        // rather than the one it showed before.
        holder.itemView.setOnClickListener{
            adapterOnClick(model,position)
        }

    }

    // Loads the font from assets; the result is not applied to the holder.
    fun changeFont(holder: ViewHolder){
        Typeface.createFromAsset(
            MyApplication.getAppContext().getAssets(),
            "fonts/kfc_naskh_webfont.otf"
        )
    }


    /**
     * The holder is a nested class rather than an inner one, so it holds no reference to the
     * adapter. Its views are found once when the holder is created.
     */
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        val title: TextView =  item.findViewById(R.id.mname)
        val img: ImageView =  item.findViewById(R.id.mimage)


    }
}
