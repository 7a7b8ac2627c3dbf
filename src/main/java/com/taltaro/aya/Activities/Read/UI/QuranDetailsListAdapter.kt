/*
 * Binds a nullable list of FullQuranResponseItem entries to rows inflated from juz_item_quran,
 * filling four text views with a name, a type label, a juz label and an ayah count. The wording of
 * each row is chosen at bind time from the global BaseActivity.lang: "ar", "en" and "in" are
 * handled, and any other value falls back to the English layout. A host sets openOnClick to learn
 * which row was tapped. It calls changeData or setTextSizes to rebind every row. juzeData refills
 * the juze lookup table inside each bind, before the Arabic branch reads it.
 */
package com.taltaro.aya.Activities.Read.UI

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltaro.aya.Activities.Read.Models.Quran.FullQuranResponseItem
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R

class QuranDetailsListAdapter(
    private var soraList: ArrayList<FullQuranResponseItem>?,
    private var context: Context
) : RecyclerView.Adapter<QuranDetailsListAdapter.ViewHolder>() {

    /**
     * Font size in sp applied to all four views after the language branch. 0 means no override, so
     * rows keep whatever size the branch or layout gave them.
     */
    private var textSize: Int = 0
    /**
     * Receives the tapped item, its adapter position and the short name in the active language.
     * The "in" branch passes the asma.id name even though the row shows the asma.en name.
     */
    var openOnClick: ((FullQuranResponseItem, Int, String) -> Unit)? = null
    /**
     * lateinit, so reading it before juzeData has run throws. That is why the Arabic branch calls
     * juzeData first.
     */
    lateinit var juze: HashMap<String, String>
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.juz_item_quran, viewGroup, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // The !! means binding with a null list throws. getItemCount returns 0 for a null list, so
        // RecyclerView asks for no positions then.
        val item: FullQuranResponseItem = soraList!![position]
        when (BaseActivity.lang) {
            "ar" -> {
                juzeData()
                // jsonMemberShort!! throws if the Arabic short name is absent.
                viewHolder.quran_name.setText(item.asma?.ar?.jsonMemberShort!!)
                viewHolder.ayajuz.setText(item.type?.ar)
                // The juz number of the first ayah becomes a string key such as "7" and is mapped
                // to its Arabic label. A number outside "1".."30" or a missing ayahs list makes
                // the lookup return null.
                viewHolder.juz.setText(juze.get(item.ayahs?.get(0)?.juz.toString()))
                viewHolder.suraNumber.setText("آياتها : " + item.ayahCount)
                viewHolder.itemView.setOnClickListener {
                    openOnClick?.invoke(
                        item,
                        position,
                        item.asma!!.ar!!.jsonMemberShort!!
                    )
                }

            }
            "en" -> {
                viewHolder.ayajuz.setText(item.type?.en)
                // The non-Arabic branches shrink three views to 10sp. The textSize override below
                // replaces this when it is set.
                viewHolder.quran_name.setTextSize(10f)
                viewHolder.suraNumber.setTextSize(10f)
                viewHolder.ayajuz.setTextSize(10f)
                viewHolder.quran_name.setText(item.asma?.en?.jsonMemberShort!! + " (" + item.asma!!.translation?.en + ')')
                viewHolder.juz.setText("Juz (" + item.ayahs?.get(0)?.juz + ')')

                viewHolder.suraNumber.setText("Ayah Count : " + item.ayahCount)

                viewHolder.itemView.setOnClickListener {
                    openOnClick?.invoke(item, position, item.asma!!.en!!.jsonMemberShort!!)
                }
            }
            "in" -> {
                viewHolder.ayajuz.setText(item.type?.id)
                viewHolder.quran_name.setTextSize(10f)
                viewHolder.suraNumber.setTextSize(10f)
                viewHolder.ayajuz.setTextSize(10f)
                viewHolder.quran_name.setText(item.asma?.en?.jsonMemberShort!! + " (" + item.asma!!.translation?.id + ')')
                viewHolder.juz.setText("Juz (" + item.ayahs?.get(0)?.juz + ')')
                viewHolder.suraNumber.setText("Ayah Count : " + item.ayahCount)
                viewHolder.itemView.setOnClickListener {
                    openOnClick?.invoke(item, position, item.asma!!.id!!.jsonMemberShort!!)
                }
            }
            else -> {
                viewHolder.ayajuz.setText(item.type?.en)
                viewHolder.quran_name.setTextSize(10f)
                viewHolder.suraNumber.setTextSize(10f)
                viewHolder.ayajuz.setTextSize(10f)
                viewHolder.quran_name.setText(item.asma?.en?.jsonMemberShort!! + " (" + item.asma!!.translation?.en + ')')
                viewHolder.juz.setText("Juz (" + item.ayahs?.get(0)?.juz + ')')
                viewHolder.suraNumber.setText("Ayah Count : " + item.ayahCount)
                viewHolder.itemView.setOnClickListener {
                    openOnClick?.invoke(item, position, item.asma!!.en!!.jsonMemberShort!!)
                }
            }


        }





        // Runs after the branch so that any nonzero textSize wins over the 10sp set above. For
        // example, setTextSizes(14) makes all four views 14sp, including juz, which the branches
        // never resize.
        juzeData()
        if (textSize != 0) {
            viewHolder.quran_name.setTextSize(textSize.toFloat())
            viewHolder.suraNumber.setTextSize(textSize.toFloat())
            viewHolder.ayajuz.setTextSize(textSize.toFloat())
            viewHolder.juz.setTextSize(textSize.toFloat())

        }
    }


    /**
     * A zero argument is ignored, so once an override is set it cannot be cleared back to 0
     * through this method.
     */
    fun setTextSizes(textSizes: Int) {
        if (textSizes != 0) {
            textSize = textSizes
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return soraList?.size ?: 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var quran_name: TextView = itemView!!.findViewById(R.id.suraName)
        var suraNumber: TextView = itemView!!.findViewById(R.id.pageNumber)
        var juz: TextView = itemView!!.findViewById(R.id.juze)
        var ayajuz: TextView = itemView!!.findViewById(R.id.ayahJuz)
    }

    /**
     * Accepts null, which makes getItemCount report 0 and empties the list.
     */
    fun changeData(updateData: ArrayList<FullQuranResponseItem>?) {
        soraList = updateData
        notifyDataSetChanged()
    }


    /**
     * Rebuilds the map from scratch on each call, keyed by the decimal juz numbers "1" to "30".
     */
    private fun juzeData() {
        juze = HashMap()
        juze.put("1", "الجزء الأول")
        juze.put("2", "الجزء الثاني")
        juze.put("3", "الجزء الثالث")
        juze.put("4", "الجزء الرابع")
        juze.put("5", "الجزء الخامس")
        juze.put("6", "الجزء السادس")
        juze.put("7", "الجزء السابع")
        juze.put("8", "الجزء الثامن")
        juze.put("9", "الجزء التاسع")
        juze.put("10", "الجزء العاشر")
        juze.put("11", "الجزء الحادي عشر")
        juze.put("12", "الجزء الثاني عشر")
        juze.put("13", "الجزء الثالث عشر")
        juze.put("14", "الجزء الرابع عشر")
        juze.put("15", "الجزء الخامس عشر")
        juze.put("16", "الجزء السادس عشر")
        juze.put("17", "الجزء السابع عشر")
        juze.put("18", "الجزء الثامن عشر")
        juze.put("19", "الجزء التاسع عشر")
        juze.put("20", " الجزء العشرون")
        juze.put("21", " الجزء الحادي والعشرون")
        juze.put("22", "الجزء الثاني والعشرون")
        juze.put("23", "الجزء الثالث والعشرون")
        juze.put("24", "الجزء الرابع والعشرون")
        juze.put("25", "الجزء الخامس والعشرون")
        juze.put("26", "الجزء السادس والعشرون")
        juze.put("27", "الجزء السابع والعشرون")
        juze.put("28", "الجزء الثامن والعشرون")
        juze.put("29", "الجزء التاسع والعشرون")
        juze.put("30", "الجزء الثلاثون")
    }
}
