/*
 * Binds a list of ayahs to RecyclerView rows. Each row shows the Arabic text with its in-surah
 * number, plus reading and translation rows chosen by BaseActivity.lang. Callers replace the data
 * with changeData and the font size with setTextSizes, and both redraw every row. Optional
 * external page and juz labels are refreshed as rows bind. Bookmark and audio listeners receive
 * row taps and play-button taps with the row position.
 */
package com.taltaro.aya.Activities.Read.UI

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.taltaro.aya.Activities.Read.Models.Quran.AyahsItem
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R

/**
 * The page and juze views belong to the caller, not to any row, and either may be null, in which
 * case that label is left alone.
 */
class QuranDeatailsReadAdapter(
    private var list: List<AyahsItem?>?,
    private val context: Context,
    private var page: TextView? = null,
    private var juze: TextView? = null
) :
    RecyclerView.Adapter<QuranDeatailsReadAdapter.ViewHolder>() {
    private var markClickListener: addToBookMarkClickListener? = null
    private var playClickListener: playAudioClickListener? = null
    /**
     * A value of zero keeps the sizes from the layout; any other value is applied in sp to all
     * three text views of each row.
     */
    var textSize :Int=0



    fun setMarkClickListener(markClickListener: addToBookMarkClickListener) {
        this.markClickListener = markClickListener
    }

    fun setPlayAudioClickListener(playClickListener: playAudioClickListener) {
        this.playClickListener = playClickListener
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.ayadetailitem, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val model = list!![position]
        // The ayah's in-surah number is placed between two fixed characters after its Arabic text.
        viewHolder.aya.text = model?.text?.ar + " \ufd3f" + model?.number?.insurah + '\ufd3e'
        // Every bind overwrites these labels, so they show the page and juz of whichever row bound
        // most recently.
        page?.apply {
            text = this@QuranDeatailsReadAdapter.context.getString(R.string.page) + model?.page
        }
        juze?.apply {
            text = this@QuranDeatailsReadAdapter.context.getString(R.string.Juz) + model?.juz
        }
        // For "ar", the reading and translation layouts are hidden. For "en" and "in", they are
        // filled. Any other value, or null, leaves the row's reading fields as they were.
        BaseActivity.lang?.let {
            when (it) {
                "ar" -> {
                    viewHolder.readLayout.visibility = View.GONE
                    viewHolder.transLayout.visibility = View.GONE
                    hizbQuarter(model)

                }
                "en" -> {
                    viewHolder.readAya.text = model?.text?.read
                    viewHolder.translateAya.text = model?.translation?.en
                    hizbQuarter(model)
                }
                "in" -> {
                    viewHolder.readAya.text = model?.text?.read
                    viewHolder.translateAya.text = model?.translation?.id
                    hizbQuarter(model)
                }
            }
        }
        // Since recycled rows keep their last size, returning to zero does not reset rows that
        // were already resized.
        if (textSize!=0){
            viewHolder.aya.textSize = textSize.toFloat()
            viewHolder.readAya.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize.toFloat())
            viewHolder.translateAya.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize.toFloat())
        }


        // Listeners are attached at bind time, so a listener set after rows are bound only reaches
        // rows that bind later.
        if (markClickListener != null) {
            viewHolder.itemView.setOnClickListener { markClickListener!!.addBookMark(model, position)  }
        }
        if (playClickListener != null) {
            // The play view itself is passed so the listener can change its icon.
            viewHolder.play.setOnClickListener { playClickListener!!.playAudio(model?.audio?.url!!, position,viewHolder.play) }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var aya: TextView = itemView.findViewById(R.id.aya)
        var readAya: TextView = itemView.findViewById(R.id.ayaRead)
        var translateAya: TextView = itemView.findViewById(R.id.ayaTranslation)
        var readLayout: LinearLayout = itemView.findViewById(R.id.linearLayout6)
        var transLayout: LinearLayout = itemView.findViewById(R.id.linearLayout7)
         var play :ImageView= itemView.findViewById(R.id.play)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    interface addToBookMarkClickListener {
        fun addBookMark(quranResponse: AyahsItem?, pos: Int)
    }

    interface playAudioClickListener {
        fun playAudio(audioUrl: String, pos: Int, play: ImageView)
    }

    /**
     * Replaces the list reference without copying it, then rebinds every row.
     */
    fun changeData(items: List<AyahsItem?>?){
        list=items
        notifyDataSetChanged()
    }

    fun setTextSizes(text:Int){
        textSize=text
        notifyDataSetChanged()
    }

    // Announces the hizb quarter when the ayah starts with the rub el hizb mark
    private fun hizbQuarter(model:AyahsItem?){
        // This check runs on each bind, so scrolling back to such an ayah shows the toast again.
        if (model?.text?.ar?.get(0) == '\u06de') {
            Toast.makeText(
                context,
                context.getString(R.string.hisb) + " " + model.hizbQuarter,
                Toast.LENGTH_LONG
            )
                .show()
        }
    }
}
