/*
 * Posts and removes the player's notification. register creates the channel on Android O and
 * later, then posts under one fixed id, so a second call replaces the shown notification.
 * unregister cancels that same id. Each button is a broadcast PendingIntent aimed at
 * MediaActionReceiver, carrying its action string as the intent's action.
 */
package com.taltaro.werdbooba.Activities.Shekh.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.taltaro.aya.R

/**
 * The player's notification: a title, a picture and the buttons previous, play/stop and next.
 * A button reaches the playing screen as a local broadcast with the action "previous",
 * "play/stop" or "next", relayed by MediaActionReceiver.
 */
class MediaNotification(
    context: Context,
    @DrawableRes private val playIcon: Int,
    private val title: String?,
    private val largeIcon: Bitmap?
) {
    /**
     * Only the application context is kept, so an activity passed in is not retained by this
     * object.
     */
    private val context: Context = context.applicationContext

    /** Posts the notification, or replaces the one already shown. */
    fun register() {
        // Channels exist only from Android O. Creating an existing channel again does not reset
        // its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.media_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(playIcon)
            .setContentTitle(title)
            .setLargeIcon(largeIcon)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .addAction(android.R.drawable.ic_media_previous, context.getString(R.string.media_previous), button("previous", 0))
            .addAction(playIcon, context.getString(R.string.media_play_stop), button("play/stop", 1))
            .addAction(android.R.drawable.ic_media_next, context.getString(R.string.media_next), button("next", 2))
            .build()
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    /** Removes the notification. */
    fun unregister() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }

    private fun button(action: String, requestCode: Int): PendingIntent {
        // The action string is the only payload; the receiver forwards it unchanged.
        val intent = Intent(context, MediaActionReceiver::class.java).setAction(action)
        // FLAG_UPDATE_CURRENT refreshes a matching existing PendingIntent, and FLAG_IMMUTABLE
        // keeps the intent from being altered by whoever fires it.
        return PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        private const val CHANNEL_ID = "player"
        /**
         * register and unregister both use this id, which is how one cancels what the other
         * posted.
         */
        private const val NOTIFICATION_ID = 7001
    }
}
