/*
 * Shows a list of azkar passed in through the launching intent and lets the user copy, share or
 * resize the text from a bottom-sheet menu opened on any row. onCreate binds the layout, then
 * fillRecycleView builds the list and adapter, and only then does clickListeners attach the share
 * callback. The zoom methods change font or eFont depending on the language held in
 * BaseActivity.userLang, push that size to the adapter, then hand the same list back through
 * changeData.
 */
package com.taltaro.aya.Activities.Azkar.UI

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder
import com.taltaro.aya.Activities.Azkar.Adapters.AzkarAdapter
import com.taltaro.aya.Activities.Azkar.Models.AzkarModel
import com.taltaro.aya.Activities.Azkar.Models.MainLocalAzkarModel
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityDetailsLocalAzkarBinding

class DetailsLocalAzkarActivity : BaseActivity() {
    lateinit var binding:ActivityDetailsLocalAzkarBinding
    lateinit var list:ArrayList<AzkarModel>
    lateinit var adapter: AzkarAdapter
    /**
     * Arabic text size; the zoom methods only move it among 13, 18, 20, 25 and 29, so the first
     * zoom-in from 18 gives 20.
     */
    var font = 18
    /**
     * Size used when userLang is not Arabic; it starts at 13 and moves only among 13, 18, 20 and
     * 25.
     */
    var eFont = 13

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_details_local_azkar)
        showadds()
        fillRecycleView()
        // Must run after fillRecycleView because it reads the lateinit adapter, which would
        // otherwise throw UninitializedPropertyAccessException.
        clickListeners()
    }

    private fun fillRecycleView() {
        list = ArrayList<AzkarModel>()
        binding.AzkarRecycleView.layoutManager = LinearLayoutManager(this)
        // Precondition: the starting intent must carry a MainLocalAzkarModel under "azkar"; if it
        // is missing or of another type the safe cast yields null and the !! below throws.
        val azkar = intent.getSerializableExtra("azkar") as? MainLocalAzkarModel
        for (i in azkar!!.azkar.indices) {
            // Entries are copied in source order, with the second AzkarModel field left as an
            // empty string.
            list.add(AzkarModel(azkar.azkar[i].item, "", azkar.azkar[i].translation, azkar.azkar[i].reference))
        }
        adapter = AzkarAdapter(list)
        binding.AzkarRecycleView.adapter = adapter
    }

    private fun clickListeners() {
        // Only the clicked row's item is used here, so copy and share act on that row's azkar
        // text, while zoom changes the size for every row.
        adapter.setOnShareClickListener { item, pos, azkr ->
            BottomSheetBuilder(BaseActivity.activity, R.style.AppTheme_BottomSheetDialog)
                .setMode(BottomSheetBuilder.MODE_LIST)
                .setMenu(R.menu.menu_bottom_simple_sheet)
                .setItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.copy -> copy(item.azkar)
                        R.id.share -> shareText(item.azkar)
                        R.id.zoomin -> zoomIn()
                        R.id.zoomout -> zoomOut()
                    }
                }
                .createDialog()
                .show()
        }
    }

    /**
     * Arabic steps back down 29, 25, 20, 18, 13. Reaching 13 raises the toast, and since the check
     * runs after the step it also fires when 13 is first reached.
     */
    private fun zoomOut() {
        if (BaseActivity.userLang.equals("ar", ignoreCase = true)) {
            when (font) {
                18 -> font = 13
                20 -> font = 18

                25 -> font = 20
                29 -> font = 25
                else -> {}
            }
            if (font == 13) makeToast(BaseActivity.activity, R.string.cantoZoomOut)
            adapter.setTextSizes(font)
        } else {
            // English sizes top out at 25, so unlike the Arabic branch there is no 29 step.
            when (eFont) {
                18 -> eFont = 13
                20 -> eFont = 18
                25 -> eFont = 20
                else -> {}
            }
            if (eFont == 13) makeToast(BaseActivity.activity, R.string.cantoZoomOut)
            adapter.setTextSizes(eFont)
        }
        adapter.changeData(list)
    }

    /**
     * Arabic text steps through 13, 18, 20, 25, 29; any other current size leaves the font
     * unchanged.
     */
    private fun zoomIn() {
        if (BaseActivity.userLang.equals("ar", ignoreCase = true)) {
            when (font) {
                13 -> font = 18

                18 -> font = 20
                20 -> font = 25
                25 -> font = 29
                else -> {}
            }
            if (font == 29) makeToast(BaseActivity.activity, R.string.cantZoomMore)
            adapter.setTextSizes(font)
        } else {
            when (eFont) {
                13 -> eFont = 18
                18 -> eFont = 20
                20 -> eFont = 25
                else -> {}
            }
            adapter.setTextSizes(eFont)
            // Here the toast follows setTextSizes; reaching 25 (for example 20 to 25) shows it,
            // and pressing again at 25 shows it again because the size stays 25.
            if (eFont == 25) makeToast(BaseActivity.activity, R.string.cantZoomMore)
        }
        adapter.changeData(list)
    }

    private fun shareText(textToShare: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // The share suffix string is appended directly to the text, with no separator added here.
        shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare + getString(R.string.sharedFromAyah))
        shareIntent.type = "text/plain"
        startActivity(shareIntent)
    }

    fun copy(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The same text serves as both the clip label and its content.
        val clip = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
        makeToast(BaseActivity.activity, R.string.Copied)
    }
}
