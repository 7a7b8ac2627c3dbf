/*
 * Lists SebhaModel rows, each with a count, a radio button labelled with the azkar text and a
 * delete icon. Only one radio button is checked at a time, and that choice is held in
 * lastSelectedPosition. Tapping a radio button selects it, redraws every row, and then calls
 * increaseOnClick followed by resetOnClick. setText replaces the count on every row with one
 * string while that string is not empty. setTextSizes sets the label size on every row.
 */
package com.taltaro.hadith.Activities.Sebha

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltaro.aya.MyApplication
import com.taltaro.aya.R
import com.taltaro.hadith.Activities.Sebha.Room.SebhaModel

class SebhaAdapter(var data: List<SebhaModel>?) :
    RecyclerView.Adapter<SebhaAdapter.ViewHolder>() {
    var increaseOnClick: ((data: SebhaModel, position: Int) -> Unit)? = null
    var deleteOnClick: ((data: SebhaModel, position: Int) -> Unit)? = null
    var resetOnClick: ((data: SebhaModel, position: Int) -> Unit)? = null
    private var textSize = 0
    /**
     * -1 means no row is selected.
     */
    private var lastSelectedPosition = -1
    /**
     * Empty means each row shows its own count.
     */
    private var newtext = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.sebha_item, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return if (data == null) 0 else data!!.size

    }

    fun changeData(list: List<SebhaModel>) {
        this.data = list
        notifyDataSetChanged()
    }

    fun setText(text: String) {
        newtext = text
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SebhaAdapter.ViewHolder, position: Int) {
        val model = data!![position]
        holder.count.text = model.count.toString()

        // After setText("5"), every row shows "5" in place of its stored count.
        if (newtext.isNotEmpty()) holder.count.text = newtext
        holder.check.text = model.azkar
        // Every bind rewrites the check state, so only the selected row stays checked after a
        // redraw.
        holder.check.isChecked = lastSelectedPosition == position

        if (textSize != 0) holder.check.textSize = textSize.toFloat()


        holder.check.setOnClickListener {
            // adapterPosition is read at tap time, while the callbacks get the position captured
            // when the row was bound.
            lastSelectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            increaseOnClick?.invoke(model, position)
            // Both callbacks run on each tap, in this order.
            resetOnClick?.invoke(model, position)
        }

        holder.delete.setOnClickListener {
            deleteOnClick?.invoke(model, position)
        }
    }

    fun changeFont(holder: SebhaAdapter.ViewHolder) {
        val font = "fonts/a-massir-ballpoint.ttf"
        val typeface = Typeface.createFromAsset(MyApplication.getAppContext().assets, font)
        holder.check.typeface = typeface
    }

    /**
     * Zero is ignored, so a size that has been set stays until a nonzero one replaces it.
     */
    fun setTextSizes(textSize: Int) {
        if (textSize != 0) {
            this.textSize = textSize
            notifyDataSetChanged()
        }
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val count: TextView = item.findViewById(R.id.count)
        var check: RadioButton = item.findViewById(R.id.radioButton)
        val delete: ImageView = item.findViewById(R.id.delete)
    }
}
