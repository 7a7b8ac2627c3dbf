/*
 * Lets the user pick a daily reminder time in a TimePickerDialog that starts at the current time.
 * setReminder saves the time as text, schedules a daily repeating broadcast to ReminderReceiver
 * from the next occurrence of that time, and refreshes the label from the saved value.
 */
package com.taltaro.aya.Alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.Button
import android.widget.TextView
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import java.util.Calendar
import java.util.Locale

/**
 * The reminders screen: the user picks a time and a reminder notification is posted every day at
 * that time (ReminderReceiver). The time is saved as "HH:mm" under reminderKey.
 */
class MainActivity : BaseActivity() {
    private lateinit var timeText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminder)
        timeText = findViewById(R.id.reminderTime)
        showSavedTime()
        findViewById<Button>(R.id.reminderPick).setOnClickListener {
            val now = Calendar.getInstance()
            TimePickerDialog(
                this, { _, hour, minute -> setReminder(hour, minute) },
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), DateFormat.is24HourFormat(this)
            ).show()
        }
    }

    private fun setReminder(hour: Int, minute: Int) {
        // Zero-padded: 7 and 5 give "07:05".
        setString(reminderKey, String.format(Locale.US, "%02d:%02d", hour, minute), this)
        val first = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // A time not after now moves to tomorrow. At 08:00, choosing 07:30 starts at 07:30
            // tomorrow, and choosing 08:00 also starts tomorrow.
            if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
        }
        // The request code and intent are the same every time, so the PendingIntent is reused and
        // setRepeating replaces the earlier alarm instead of adding one.
        val alarm = PendingIntent.getBroadcast(
            this, 0, Intent(this, ReminderReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .setRepeating(AlarmManager.RTC_WAKEUP, first.timeInMillis, AlarmManager.INTERVAL_DAY, alarm)
        showSavedTime()
    }

    private fun showSavedTime() {
        val time = getString(reminderKey, this)
        // An empty value, the preference default, means no reminder was set.
        timeText.text = if (time.isEmpty()) getString(R.string.reminder_none) else getString(R.string.reminder_at, time)
    }

    companion object {
        const val reminderKey = "reminderTime"
    }
}
