/*
 * Runs the rosary screen from the app start: it counts taps on the screen view, resets, adds a
 * phrase through the add dialog and deletes a built-in one, then checks the Room table and the
 * home total after leaving. A second test enters a name and checks that the ranking list orders
 * rows by sum, highest first. The third drives SebhaActivity's lifecycle directly and watches a
 * Firebase reference to see what a stop publishes. The AppDriver extensions click by view id, type
 * into the newest dialog's editText, and read texts and list rows.
 */
package com.taltaro.aya

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.taltaro.aya.Activities.Sebha.SebhaActivity
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.Models.RankingSebhaModel
import com.taltaro.hadith.Activities.Sebha.Room.SebhaDataBase
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rosary (home tile "Rosary"): counting, own phrases, saving, and the ranking, run from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a tall phone, so that every phrase and every ranking row is laid out
class SebhaTest {
    private val glory = "Glory be to Allah"
    private val greatest = "Allah is the Greatest"
    private val praise = "Praise be to Allah"

    private fun rosary() = AppDriver().launch().tap("English - en").tap("Rosary")

    /**
     * settle(300) after each click lets the click's effect show before the next step reads a view.
     */
    private fun AppDriver.click(id: Int) = apply { current.findViewById<View>(id).performClick(); settle(300) }

    private fun AppDriver.type(text: String) = apply { ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.editText).setText(text) }

    private fun AppDriver.shown(id: Int) = current.findViewById<TextView>(id).text.toString()

    /**
     * Only the children now attached to the ViewGroup are read, not every item of an adapter.
     */
    private fun AppDriver.rows(list: Int) = current.findViewById<ViewGroup>(list).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }

    /** The list row whose radio button shows the phrase. */
    private fun AppDriver.row(phrase: String) = rows(R.id.sebahRecycleView).first { it.findViewById<TextView>(R.id.radioButton).text == phrase }

    @Test
    fun rosaryCountsResetsAddsDeletesAndSavesOnLeaving() {
        val d = rosary()
        assertTrue(d.screen(), d.texts().containsAll(listOf(glory, greatest, praise)))
        // Tapping a phrase selects it, and each tap on R.id.screen adds one to it, so three taps
        // show 3.
        d.tap(glory).click(R.id.screen).click(R.id.screen).click(R.id.screen)
        assertEquals("3", d.shown(R.id.count_value_display))
        // Praise gets one count and is then reset to 0, so only Glory's 3 is left to be saved and
        // summed on the home screen.
        d.tap(praise).click(R.id.screen).click(R.id.reset)
        assertEquals("0", d.shown(R.id.count_value_display))
        d.click(R.id.addZekr).type("My phrase").tap("Add")
        d.row(greatest).findViewById<View>(R.id.delete).performClick()
        // The delete is followed by a settle so that the list has changed before its texts are
        // read.
        d.settle()
        assertFalse(d.screen(), greatest in d.texts())

        d.tap("back")
        assertEquals("the home total", "3", d.shown(R.id.all))
        val saved = SebhaDataBase.getInstance(d.app).sebahDao().allAzkar.subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(3L, saved.first { it.azkar == glory }.count)
        assertTrue(saved.any { it.azkar == "My phrase" })

        // Reopening the screen reads the saved rows back, so both the deletion and Glory's count
        // of 3 must have been kept.
        d.tap("Rosary")
        assertFalse("a deleted built-in phrase stays deleted", greatest in d.texts())
        assertEquals("3", d.row(glory).findViewById<TextView>(R.id.count).text.toString())
    }

    @Test
    fun rankingPublishesTheNamedSumAndListsEveryoneHighestFirst() {
        val d = rosary().tap("Tap to enter your name").type("Maryam").tap("OK")
        d.tap(glory).click(R.id.screen).click(R.id.screen)
        d.tap("back").tap("Rosary").settle()
        assertEquals("Maryam", d.shown(R.id.myName))
        assertEquals("2", d.shown(R.id.mySum))
        val ranked = d.rows(R.id.rankingRecycleView).map { "${it.findViewById<TextView>(R.id.userName).text.trim()} ${it.findViewById<TextView>(R.id.sum).text}" }
        // The other three rows are already in the database; Maryam's 2, from the two clicks
        // published on leaving, is the lowest and must come last.
        assertEquals(d.screen(), listOf("أحمد 1500", "Fatima 980", "يوسف 420", "Maryam 2"), ranked)
    }

    @Test
    fun eachStopPublishesTheTotalOnceNotAddedToTheLastOne() {
        val app = AppDriver().app
        // random names the child under sebha that the listener below watches, so what this user
        // publishes can be read back.
        BaseActivity.setString("myName", "Maryam", app)
        BaseActivity.setString("random", "maryam", app)
        // -1 means nothing published yet, and a snapshot with no model in it also gives -1.
        var published = -1L
        FirebaseDatabase.getInstance().getReference("sebha").child("maryam").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                published = snapshot.getValue(RankingSebhaModel::class.java)?.sum ?: -1L
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        val c = Robolectric.buildActivity(SebhaActivity::class.java).setup()
        val a = c.get()
        // Idle, sleep and idle again, so that work the activity starts off the main thread can
        // finish and post back before sebhaList is edited.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // Sets the count directly on the list the activity holds, with no taps, so that the stop
        // has 3 to publish.
        a.sebhaList.first { it.azkar == glory }.count = 3
        c.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3L, published)
        Thread.sleep(500)
        val saved = SebhaDataBase.getInstance(app).sebahDao().allAzkar.subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("a stop without back keeps the counts", 3L, saved.firstOrNull { it.azkar == glory }?.count)
        // A second stop with no new counts must leave the published sum at 3, not 6: the total is
        // written in place, not added to what is there.
        c.restart().start().resume().pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3L, published)
    }
}
