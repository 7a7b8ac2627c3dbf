package com.taltaro.aya

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltaro.aya.Activities.BookLibrary.Offline.BooksDataBase
import com.taltaro.aya.Activities.QuranListen.Room.QuranDataBase
import com.taltaro.hadith.Activities.Sebha.Room.SebhaDataBase
import com.google.firebase.FirebaseApp
import localserver.ContentServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The host's part of a run (Robolectric stands in for the phone): starts the content server stand-in, starts the
 * manifest's launcher activity with the launcher intent, follows the activities the app starts, reads what the
 * screen shows and taps the views that show a given text.
 */
class AppDriver {
    /**
     * The last controller is the top activity; earlier ones are stopped behind it.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** Intents the app sent that no activity of its own handles (store page, e-mail, ...). */
    val sentIntents = ArrayList<Intent>()
    val app = RuntimeEnvironment.getApplication()
    /** The top activity's controller, to recreate it or take it through stop and restart. */
    val controller: ActivityController<out Activity> get() = stack.last()
    val current: Activity get() = stack.last().get()

    init {
        // a launch on a phone starts a new process: the app's database singletons start empty
        for (db in listOf(BooksDataBase::class.java, QuranDataBase::class.java, SebhaDataBase::class.java))
            // The static myDataBase of each database class is reset, so every driver starts like a
            // fresh process. Renaming that field makes getDeclaredField throw.
            db.getDeclaredField("myDataBase").apply { isAccessible = true }.set(null, null)
        // what the phone's start of FirebaseInitProvider does (Robolectric starts no content providers)
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        ContentServer.start()
        // Every medium reports a 30000 ms duration, which the end label shows as 00:30.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30000, 0) }
    }

    fun launch(): AppDriver {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws if the manifest declares no launcher activity.
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        open(Intent(launcher).setClassName(app.packageName, info.name))
        return settle()
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // As on a phone, the old top activity is paused and stopped before the new one is created
        // and resumed.
        if (stack.isNotEmpty()) stack.last().pause().stop()
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Runs the main looper and background work for a while, following started and finished activities. */
    fun settle(millis: Long = 1500): AppDriver {
        // Uses wall-clock time so background threads get real time, while the looper advances
        // simulated time in 50 ms steps.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            follow()
            Thread.sleep(20)
        }
        return this
    }

    private fun follow() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            // Intents for this package open activities. Any other intent is only recorded.
            if (intent.component != null && intent.component!!.packageName == app.packageName) open(intent)
            else sentIntents.add(intent)
        }
        // The first activity is never popped, even while it is finishing.
        while (stack.size > 1 && stack.last().get().isFinishing) {
            val done = stack.removeAt(stack.size - 1)
            // The shadow is taken before destroy so the result can still be read.
            val result = shadowOf(done.get())
            done.pause().stop().destroy()
            val back = stack.last()
            val request = shadowOf(back.get()).nextStartedActivityForResult
            // A result is delivered only if the activity below had started one for result.
            if (request != null) shadowOf(back.get()).receiveResult(request.intent, result.resultCode, result.resultIntent)
            back.restart().resume()
        }
    }

    /** The dialogs shown over the top activity (a stopped activity's dialog is behind it). */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing && ownerOf(it) === current }

    private fun ownerOf(dialog: Dialog): Activity? {
        var c: Context? = dialog.context
        // Unwraps theme and other wrappers until it reaches an Activity, or null if none.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }

    /**
     * Dialog windows come before the activity's window, so a search prefers a dialog's views.
     */
    private fun roots(): List<View> = dialogs().reversed().map { it.window!!.decorView } + current.window.decorView

    private fun shown(root: View): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            // A view that is not VISIBLE hides its whole subtree.
            if (v.visibility != View.VISIBLE) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * An empty EditText shows its hint in brackets. Other TextViews count only when not blank;
     * views without text give null.
     */
    private fun textOf(v: View): String? =
        if (v is EditText) (v.text?.toString().takeUnless { it.isNullOrEmpty() } ?: v.hint?.let { "[$it]" })
        else (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }

    /** The visible texts: the open dialogs' first, then the activity's. */
    fun texts(): List<String> = roots().flatMap { shown(it) }.mapNotNull { textOf(it) }

    fun screen(): String {
        val sb = StringBuilder("== ${current.javaClass.simpleName} ==\n")
        dialogs().forEach { sb.append("[dialog] ").append(shown(it.window!!.decorView).mapNotNull { v -> textOf(v) }.joinToString(" | ")).append('\n') }
        sb.append(shown(current.window.decorView).mapNotNull { textOf(it) }.joinToString(" | ")).append('\n')
        ShadowToast.getTextOfLatestToast()?.let { sb.append("[toast] ").append(it).append('\n') }
        sentIntents.forEach { sb.append("[sent] ").append(it.action).append(' ').append(it.dataString ?: it.type ?: "").append('\n') }
        return sb.toString()
    }

    private fun find(text: String) = roots().flatMap { shown(it) }.firstOrNull { textOf(it) == text }

    /** Scrolls the shown lists, as a person would, until a row shows [text]. */
    private fun scrollTo(text: String): View? {
        for (list in roots().flatMap { shown(it) }.filterIsInstance<RecyclerView>()) {
            // Scrolls one row at a time and stops at the first match; lists in later roots are
            // tried afterwards.
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                find(text)?.let { return it }
            }
        }
        return null
    }

    /** Taps the first shown view whose text is [text] (dialogs first), or the nearest clickable parent of it. */
    fun tap(text: String): AppDriver {
        // "back" is reserved, so a view whose text is "back" cannot be tapped.
        if (text == "back") { current.onBackPressed(); return settle() }
        val view = find(text) ?: scrollTo(text) ?: throw AssertionError("no view shows \"$text\" on\n${screen()}")
        var target: View? = view
        // Climbs to the nearest ancestor with a click listener. If none has one, the view itself
        // is clicked.
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        (target ?: view).performClick()
        return settle()
    }
}
