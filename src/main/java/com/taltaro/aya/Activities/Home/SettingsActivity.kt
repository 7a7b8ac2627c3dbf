/*
 * Shows a list of settings rows and handles taps on them by position: language, alarms,
 * notification topics and font size. Row data comes from two parallel string resource arrays plus
 * DataHolder.settingsIcon, and it is built before the adapter is created. Language and font
 * choices are stored through setString and setInt. A font change recreates the activity, and
 * onResume then pushes fontSize into the adapter. initView must run before recyclerView or
 * sebhaViewModel is used.
 */
package com.taltaro.aya.Activities.Home

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.filterdialog.FilterDialog
import com.obrizo.filterdialog.model.DialogListener
import com.google.firebase.messaging.FirebaseMessaging
import com.taltaro.aya.Adapters.SettingsAdapter
import com.taltaro.aya.Alarm.MainActivity
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.DataHolder.DataHolder
import com.taltaro.aya.Models.SettingsModel
import com.taltaro.aya.R
import com.taltaro.hadith.Activities.Sebha.SebhaViewModel
import java.util.Locale

class SettingsActivity : BaseActivity() {
    var layoutManager: RecyclerView.LayoutManager? = null
    var adapter: SettingsAdapter? = null
    var recyclerView: RecyclerView? = null
    var sebhaViewModel: SebhaViewModel? = null
    /**
     * Filled once by showRecycleView before it is passed to SettingsAdapter.
     */
    val list: ArrayList<SettingsModel> = ArrayList()

    var set: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentView(R.layout.activity_settings)
        initView()
        layoutManager = LinearLayoutManager(this)
        showRecycleView()
        adapter = SettingsAdapter(list)
        recyclerView!!.adapter = adapter
        recyclerView!!.layoutManager = layoutManager
        // The second callback argument is the tapped row position. Position 0 opens the language
        // picker, 1 the alarm screen, 2 the notification prompt and 3 the font picker, and any
        // other position does nothing.
        adapter!!.setOnLanguageClickeListener { model, i ->
            when (i) {
                0 -> langDialog()
                1 -> {
                    startActivity(
                        Intent(
                            this,
                            MainActivity::class.java
                        )
                    )

                }
                2 -> {
                    // Enable subscribes to both FCM topics and disable unsubscribes from both, so
                    // this prompt keeps the two topics in step.
                    showConfirmationMessage(R.string.notof, R.string.notofications, R.string.enable,
                        R.string.disable,
                        { dialog, which ->
                            FirebaseMessaging.getInstance().subscribeToTopic("notifications")
                            FirebaseMessaging.getInstance().subscribeToTopic("werdk")
                        },
                        { dialog, which ->
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("notifications")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("werdk")

                        }
                    )
                }

                3 ->
                    fontDialog()

            }


        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the one after recreate() in fontDialog, so the rows pick
        // up the size read from fontSize.
        adapter?.setTextSizes(fontSize)

    }

    private fun fontDialog() {
        val fontSizes: MutableList<String> = ArrayList<String>()
        fontSizes.add("12")
        fontSizes.add("13")
        fontSizes.add("14")
        fontSizes.add("15")
        fontSizes.add("16")
        fontSizes.add("17")
        fontSizes.add("18")
        fontSizes.add("19")
        fontSizes.add("20")
        fontSizes.add("21")
        fontSizes.add("22")
        fontSizes.add("23")
        fontSizes.add("24")

        val dialog = FilterDialog(this)
        dialog.setToolbarTitle(getString(R.string.chooseFont))
        dialog.setSearchBoxHint(getString(R.string.searchFont))
        dialog.setList(fontSizes)
        dialog.backPressedEnabled(false)
        dialog.setOnCloseListener { dialog.dispose() }
        dialog.show(DialogListener.Single {
            // Each entry is a plain integer string from 12 to 24, so toInt does not fail here.
            // recreate() then runs onCreate and onResume again after the size is saved.
            setInt(fontKey, it.name.toInt(), activity)
            dialog.dispose()
         recreate()

        })
    }

    private fun langDialog() {
        val languages: MutableList<String> = ArrayList<String>()
        languages.add("Arabic : عربي - ar")
        languages.add("English - en")
        languages.add("French - fr")
        languages.add("Indonesian - in")
        languages.add("Chinese - zh")
        languages.add("Persian : فارسی - fa")
        val dialog = FilterDialog(this)
        dialog.setToolbarTitle(getString(R.string.chooseLang))
        dialog.setSearchBoxHint(getString(R.string.searchLang))
        dialog.setList(languages)
        dialog.backPressedEnabled(false)
        dialog.setOnCloseListener { dialog.dispose() }
        dialog.show(DialogListener.Single {
            // The text after the first "- " is the locale code, e.g. "English - en" gives "en".
            // The same code is saved and used to update the locale, and afterwards the stored
            // azkar are deleted through the view model.
            setString(LANG_KEY, it.name.substringAfter("- "), this)
            updateLocale(Locale(it.name.substringAfter("- ")))
            sebhaViewModel?.deleteAllAzkar()
            dialog.dispose()

        })
    }

    private fun showRecycleView() {
        // settingsDet and DataHolder.settingsIcon are read at each index of settings, so both need
        // at least as many entries as settings or the loop throws an index-out-of-bounds error.
        val settings = resources.getStringArray(R.array.settings)
        val settingsDet = resources.getStringArray(R.array.settingsDet)
        for (i in settings.indices) {
            list.add(SettingsModel(DataHolder.settingsIcon[i], settings[i], settingsDet[i]))
        }
    }

    private fun initView() {
        // The view model is scoped to this activity and is used only by the language dialog
        // callback.
        sebhaViewModel = ViewModelProvider(this).get(SebhaViewModel::class.java)
        set = findViewById(R.id.set)
        recyclerView = findViewById(R.id.settingsRecycleView)
    }
}
