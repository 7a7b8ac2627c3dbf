/*
 * Shows one hadith and its explanation, received as a serialized HadithModel under the "hadith"
 * extra, with a floating menu whose children 1, 8 and 16 zoom in, zoom out and copy. Text size is
 * tracked separately for Arabic (font) and for other languages (eFont), chosen by userLang, and
 * each step applies the new size to both text views.
 */
package com.taltaro.aya.Activities.Hadith

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.taltaro.aya.Activities.Hadith.Models.HadithModel
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityHadithDetailsBinding

class HadithDetailsActivity : BaseActivity() {
    lateinit var binding: ActivityHadithDetailsBinding
    /**
     * Arabic size in sp, starting at 18; steps move among 13, 18, 20, 25 and 29.
     */
    var font = 18
    /**
     * Size for other languages, starting at 13; steps move among 13, 18, 20 and 25.
     */
    var eFont = 13
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hadith_details)
        showadds()
        val model =
            intent.getSerializableExtra("hadith") as HadithModel
        binding.hadith.text = model.hadith
        binding.explain.text = model.description
        val fab = binding.lavaFab
        //parent fab listener
        fab.setParentOnClickListener { binding.lavaFab.trigger() }

        // zoom in listener
        fab.setChildOnClickListener(
            1
        ) {
            zoomIn()
            binding.lavaFab.collapse()
        }

        // zoom out listener
        fab.setChildOnClickListener(
            8
        ) {
            zoomOut()
            binding.lavaFab.collapse()
        }

        // copy listener
        fab.setChildOnClickListener(
            16
        ) {
            copy(model.hadith + "\n" + model.description + "\n" + getString(R.string.HefanApp))
            binding.lavaFab.collapse()
        }

        fab.enableShadow()


    }

    private fun zoomOut() {
        // Arabic goes 29 to 25 to 20 to 13, and 18 to 13; at 13 no branch matches, so the size
        // stays and the toast shows again.
        if (userLang.equals("ar", ignoreCase = true)) {
            when (font) {
                29-> font = 25
                25-> font = 20
                20-> {
                    font = 18
                    // Only the last assignment counts, so 20 drops straight to 13.
                    font = 13
                }
                18-> font = 13
            }
            if (font == 13) {
                makeToast(activity, R.string.cantoZoomOut)
            }
            changeTextSize(font.toFloat())
        } else {
            // Other languages go 25 to 20 to 18 to 13; at 13 the size stays put.
            when (eFont) {

                18-> eFont = 13
                20-> eFont = 18
                25-> eFont = 20
            }
            if (eFont == 13) {
                makeToast(activity, R.string.cantoZoomOut)
            }
            changeTextSize(eFont.toFloat())
        }
    }

    private fun changeTextSize(font: Float) {
        //change font size
        binding.hadith.setTextSize(font)
        binding.explain.setTextSize(font)

    }

    private fun zoomIn() {
        if (userLang.equals("ar", ignoreCase = true)) {
            when (font) {
                // From 13 the Arabic size ends at 20, because the second assignment overwrites 18.
                13->{
                    font=18;
                    font=20

                }
                18-> font = 20
                20-> font = 25
                25-> font = 29
            }
            // At 29 no branch matches, so further taps keep 29 and repeat the toast.
            if (font == 29) {
                makeToast(activity, R.string.cantZoomMore)
            }
            changeTextSize(font.toFloat())
        } else {
            // Other languages stop at 25, where no branch matches.
            when (eFont) {
                13-> eFont = 18
                18-> eFont = 20
                20-> eFont = 25
            }
            changeTextSize(eFont.toFloat())
            if (eFont == 25) {
                makeToast(activity, R.string.cantZoomMore)
            }
        }
    }

    fun copy(text: String?) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The same string serves as the clip label and its text; the menu passes the hadith, the
        // explanation and the HefanApp string joined by newlines.
        val clip = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
        makeToast(BaseActivity.activity, R.string.Copied)

    }
}
