/*
 * Opens the settings screen through home tile 10, with the language and the font size written into
 * preferences first. It checks the rows, the font size and language choices, the daily reminder
 * and the notification topics. Font sizes are checked by dividing each title's pixel size by
 * scaledDensity to get sp back. The alarm and the notification are read through Robolectric's
 * AlarmManager and NotificationManager shadows, and topic subscriptions through the queue that
 * firebase-messaging keeps in its shared preferences.
 */
package com.taltaro.aya

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltaro.aya.Activities.Listen.RadioActivity
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.hadith.Activities.Sebha.Room.SebhaDataBase
import com.taltaro.hadith.Activities.Sebha.Room.SebhaModel
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Locale

/** Settings (issue 7): home tile 10. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun settings(fontSize: Int = 0): AppDriver {
        // Both values are written before launch, so the first screens already read them.
        BaseActivity.setString("lang", "en", app)
        BaseActivity.setInt(BaseActivity.fontKey, fontSize, app)
        return AppDriver().launch().tapTile(10)
    }

    /** The text sizes, in sp, of the titles shown in a list. */
    private fun titleSizes(d: AppDriver, list: Int, title: Int): Set<Float> {
        val rv = d.current.findViewById<RecyclerView>(list)
        // For a 14 sp title with a scaledDensity of 2, textSize is 28 px and 28 / 2 gives 14 back;
        // toSet folds the rows into one value when they all agree.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(title).textSize / app.resources.displayMetrics.scaledDensity }.toSet()
    }

    @Test
    fun theFourRowsShowInTheSavedFontSize() {
        val d = settings(fontSize = 18)
        val rows = app.resources.getStringArray(R.array.settings) + app.resources.getStringArray(R.array.settingsDet)
        assertTrue(d.texts().containsAll(rows.toList()))
        assertEquals(setOf(18f), titleSizes(d, R.id.settingsRecycleView, R.id.sTitle))
        val list = d.current.findViewById<RecyclerView>(R.id.settingsRecycleView)
        assertTrue((0 until 4).all { list.getChildAt(it).findViewById<ImageView>(R.id.sIcon).drawable != null })
    }

    @Test
    fun aChosenFontSizeIsSavedAndTheListsFollowIt() {
        val d = settings()
        d.tap("Font size")
        assertTrue(d.texts().containsAll(listOf("Choose a font size", "12", "13", "14")))
        d.tap("14")
        // The size is stored under fontKey at once, and the settings list, and after back the home
        // list, both follow it.
        assertEquals(14, BaseActivity.getInt(BaseActivity.fontKey, app))
        assertEquals(setOf(14f), titleSizes(d, R.id.settingsRecycleView, R.id.sTitle))
        d.tap("back")
        assertEquals(setOf(14f), titleSizes(d, R.id.recycleViwHome, R.id.title_item))
    }

    @Test
    fun aChosenLanguageIsSavedAppliedAndFollowedByTheScreensOpenedAfter() {
        // Clears the static SebhaDataBase instance by reflection so that getInstance opens the
        // database of this test's app, not one kept from an earlier test.
        SebhaDataBase::class.java.getDeclaredField("myDataBase").apply { isAccessible = true }.set(null, null)
        val dao = SebhaDataBase.getInstance(app).sebahDao()
        dao.addAllZekr(listOf(SebhaModel("subhan Allah", 5, 33))).subscribeOn(Schedulers.io()).blockingAwait()
        val d = settings().tap("Language").tap("Arabic : عربي - ar")
        assertEquals("ar" to "ar", BaseActivity.getString("lang", app) to BaseActivity.getUserLang())
        assertEquals(Locale("ar"), d.current.resources.configuration.locales[0])
        // After the switch to Arabic the sebha table is empty, so choosing a language clears the
        // saved phrases.
        assertEquals(emptyList<SebhaModel>(), dao.allAzkar.subscribeOn(Schedulers.io()).blockingGet())

        // The radio, opened after the change, must show its channel names in Arabic.
        d.tap("back").tapTile(9).settle(3000)
        assertTrue(d.current is RadioActivity)
        assertTrue(d.texts().toString(), d.texts().contains("إذاعة القرآن الكريم"))
    }

    @Test
    fun aReminderTimeIsSavedAndADailyAlarmPostsTheReminder() {
        val d = settings().tap("Reminders").tap(app.getString(R.string.reminder_pick))
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 30)
        // Sets 07:30 and presses the positive button, as a user confirming the picker would.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        d.settle(200)
        assertTrue(d.texts().contains("Daily reminder at 07:30"))

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // The alarm repeats once a day and must fire at the chosen hour and minute in local time.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        assertEquals(7 to 30, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))
        // Sending the alarm's PendingIntent by hand must post the reminder notification.
        alarm.operation!!.send()
        d.settle(200)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Daily reminder", posted.extras.getString(Notification.EXTRA_TITLE))
    }

    /** The served firebase-messaging keeps the topic operations it has not yet done with its server. */
    private fun topicOperations(): List<String> =
        app.getSharedPreferences("com.google.android.gms.appid", 0).getString("topic_operation_queue", "")!!.split(",").filter { it.isNotEmpty() }

    @Test
    fun disablingNotificationsUnsubscribesTheTopicsTheFirstLaunchSubscribed() {
        // the library keeps its store of topic operations in a static, bound to the previous test's files
        Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference")
            .apply { isAccessible = true }.set(null, null)
        val d = AppDriver().launch().tap("English - en").tapTile(10).tap("Notifications")
        assertTrue(d.texts().contains("Do you want to receive notifications?"))
        d.tap("Disable").settle(500)
        val ops = topicOperations()
        val subscribed = ops.filter { it.startsWith("S!") }.map { it.drop(2) }
        // The first launch subscribed to notifications and werdk, and disabling must queue an
        // unsubscribe for each, in the same order.
        assertEquals(listOf("notifications", "werdk"), subscribed)
        assertEquals(subscribed, ops.filter { it.startsWith("U!") }.map { it.drop(2) })

        d.tap("Notifications").tap("Enable").settle(500)
        // Enabling queues the two subscriptions again, as the last two entries.
        assertEquals(listOf("S!notifications", "S!werdk"), topicOperations().takeLast(2))
    }
}
