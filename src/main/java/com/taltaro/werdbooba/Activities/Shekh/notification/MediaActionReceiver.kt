package com.taltaro.werdbooba.Activities.Shekh.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Hands a media notification button on to the playing screen as a local broadcast of the same
 * action ("previous", "play/stop" or "next").
 */
class MediaActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent with no action is dropped.
        val action = intent.action ?: return
        // Only the action is passed on, not extras. The broadcast reaches receivers registered in
        // this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action))
    }
}
