/*
 * Lists AudioModel entries by name, each with a download icon. A tap on the icon goes to
 * downloadOnClick, and a tap elsewhere on the row goes to playOnClick. Both callbacks receive the
 * item and its bound position. setTextSizes changes the name size on every row, with 0 meaning the
 * layout's own size. changeFont applies a bundled font to whichever holder it is given.
 */
package com.taltaro.hadith.Activities.Audio

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltaro.aya.MyApplication
import com.taltaro.aya.R
import com.taltaro.werdbooba.Activities.Shekh.Audio.AudioModel

class AudioAdapter(var data: List<AudioModel>) :
    RecyclerView.Adapter<AudioAdapter.ViewHolder>() {
    var downloadOnClick: ((data: AudioModel, position: Int) -> Unit)? = null
    var playOnClick: ((data: AudioModel, position: Int) -> Unit)? = null
    /**
     * 0 means no override is set.
     */
    private var textSize = 0

    fun changeData(list: List<AudioModel>) {
        this.data = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data[position]
        holder.name.text = model.audioName
        // The icon is set again on every bind because holders are recycled.
        holder.download.setImageResource(R.drawable.download)

        holder.download.setOnClickListener {
            downloadOnClick?.invoke(model, position)
        }
        holder.itemView.setOnClickListener {
            playOnClick?.invoke(model, position)
        }
        // With no override, a recycled holder keeps its current size.
        if (textSize != 0) holder.name.textSize = textSize.toFloat()
    }

    /**
     * A zero size is ignored, so once a size is set the adapter cannot go back to the layout size.
     */
    fun setTextSizes(textSize: Int) {
        if (textSize != 0) {
            this.textSize = textSize
            notifyDataSetChanged()
        }
    }

    fun changeFont(holder: ViewHolder) {
        val font = "fonts/a-massir-ballpoint.ttf"
        // Loads the font asset again on every call, using the application context rather than a
        // view's context.
        val typeface = Typeface.createFromAsset(MyApplication.getAppContext().assets, font)
        holder.name.typeface = typeface
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val name: TextView = item.findViewById(R.id.name)
        val download: ImageView = item.findViewById(R.id.download)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.audio_item, parent, false)
        return ViewHolder(view)

    }
}
