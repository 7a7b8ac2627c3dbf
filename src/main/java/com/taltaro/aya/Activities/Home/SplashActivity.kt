/*
 * Acts as a first-run gate. If no language is saved, it shows a language picker and subscribes to
 * both notification topics; otherwise it goes straight to HomePageActivity and finishes. Picking a
 * language saves its code, updates the locale, clears azkar through SebhaViewModel and then opens
 * the home page.
 */
package com.taltaro.aya.Activities.Home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.obrizo.filterdialog.FilterDialog
import com.obrizo.filterdialog.model.DialogListener
import com.google.firebase.messaging.FirebaseMessaging
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import com.taltaro.hadith.Activities.Sebha.SebhaViewModel
import java.util.Locale

class SplashActivity : BaseActivity() {
    var sebhaViewModel: SebhaViewModel? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
        sebhaViewModel = ViewModelProvider(this)[SebhaViewModel::class.java]


    }

    override fun onStart() {
        super.onStart()

        // This check runs in onStart, after onCreate has created the sebhaViewModel that the
        // dialog callback uses.
        if (getString(LANG_KEY, this) == ""){

            langDialog()
            FirebaseMessaging.getInstance().apply {
                subscribeToTopic("notifications")
                subscribeToTopic("werdk")
            }
        }else{
            startActivity(
                    Intent(this, HomePageActivity::class.java)
            )
            finish()
        }

    }

    private fun langDialog() {
        val list: MutableList<String> = ArrayList<String>()
        list.add("Arabic : عربي - ar")
        list.add("English - en")
        list.add("French - fr")
        list.add("Indonesian - in")
        list.add("Chinese - zh")
        list.add("Persian : فارسی - fa")
        val dialog = FilterDialog(this)
        dialog.setToolbarTitle(getString(R.string.chooseLang))
        dialog.setSearchBoxHint(getString(R.string.searchLang))
        dialog.setList(list)
        dialog.disableBackButton()
        dialog.backPressedEnabled(false)
        dialog.setOnCloseListener { dialog.dispose() }
        dialog.show(DialogListener.Single {
            // As in settings, the text after "- " is the language code, e.g. "French - fr" stores
            // "fr".
            setString(LANG_KEY, it.name.substringAfter("- "), this)
            updateLocale(Locale(it.name.substringAfter("- ")))
            sebhaViewModel?.deleteAllAzkar()
            dialog.dispose()
            startActivity(
                Intent(this, HomePageActivity::class.java)
            )
            // finish removes the splash from the back stack, so Back from the home page does not
            // return here.
            finish()
        })
    }

}
