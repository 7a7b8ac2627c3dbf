/*
 * RecyclerView adapter that shows ShekhModel items as rows with a name, an audio count label and
 * an image loaded by Glide, and reports a tapped row through onClick with the item and its
 * position. The list is replaced through changeData, and setTextSizes sets one text size for both
 * labels; both methods redraw every row with notifyDataSetChanged.
 */
package com.taltaro.hadith.Activities.Sebha

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taltaro.aya.MyApplication
import com.taltaro.aya.R
import com.taltaro.werdbooba.Activities.Shekh.ShekhModel

class ShekhAdapter(var data:List<ShekhModel>?):RecyclerView.Adapter<ShekhAdapter.ViewHolder>() {
    var onClick:((ShekhModel,Int)->Unit)?=null
    /**
     * Zero means no size has been chosen, and binding then keeps the size from the layout.
     */
    private var textSize:Int=0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.shekh_item,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data?.size?:0
    }
fun changeData(list:List<ShekhModel>){
    this.data = list
    notifyDataSetChanged()
}
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! holds because getItemCount returns 0 while data is null, so no row is bound then.
        val currentShekh = data!![position]
        holder.name.text = currentShekh.shekhName
        holder.count.text = "العدد : ${currentShekh.AudiosNumbers}"
        val options = RequestOptions()
        // Glide shows this drawable instead of the photo when the load fails.
        options.error(R.drawable.quran)
        Glide.with(holder.image).applyDefaultRequestOptions(options)
            .load(currentShekh.photo).into(holder.image)
        holder.itemView.setOnClickListener {
            // position is the index at bind time; it stays in step because every data change goes
            // through notifyDataSetChanged, which rebinds all rows.
            onClick?.let { click -> click(currentShekh,position) }
        }
        // Rows are recycled, so once a size is set it is applied on every bind rather than only to
        // rows created afterwards.
        if (textSize!=0){
            holder.name.setTextSize(textSize.toFloat())
            holder.count.setTextSize(textSize.toFloat())
        }
    }
    class ViewHolder(item: View):RecyclerView.ViewHolder(item){
        val name = itemView.findViewById<TextView>(R.id.shekhName)
        val image = itemView.findViewById<ImageView>(R.id.shekhImage)
        val count = itemView.findViewById<TextView>(R.id.audioCount)
    }

    fun setTextSizes(textSize:Int){
        // A value of 0 is ignored, so once a size is set it cannot be reset to the layout size
        // through this method.
        if (textSize!=0){
            this.textSize = textSize
            notifyDataSetChanged()
        }
    }
    fun changeFont(holder: ViewHolder){
        // The font is loaded from assets again on every call and then applied to both labels of
        // the given holder.
        val myFont = Typeface.createFromAsset(MyApplication.appContext.assets,"fonts/a-massir-ballpoint.ttf")
        holder.count.typeface = myFont
        holder.name.typeface = myFont
    }
}
