/*
 * Checks the daily verse: it comes from the HKM_ALYOM array, stays the same on a second opening
 * the same day, moves on by one when the saved date is past, and wraps from the last verse to the
 * first. The state between openings is the "Date" entry in the "PREFERENCE" file and the "num"
 * counter written through BaseActivity. A further test opens the daily list and a tapped entry.
 */
package com.taltaro.aya

import android.widget.TextView
import com.taltaro.aya.Activities.Read.UI.DailyAya
import com.taltaro.aya.Base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The daily verses (issue 8): home tiles 0 and 2. */
@RunWith(RobolectricTestRunner::class)
class DailyAyaTest {
    private val app = RuntimeEnvironment.getApplication()
    private val verses = app.resources.getStringArray(R.array.HKM_ALYOM)

    private fun home(): AppDriver {
        // With lang already saved, launch lands on home instead of the language chooser.
        BaseActivity.setString("lang", "en", app)
        return AppDriver().launch()
    }

    /** Opens the verse of the day from home and comes back; returns the verse shown. */
    private fun verseOfTheDay(d: AppDriver): String {
        d.tap("Verse of the day")
        assertTrue(d.current is DailyAya)
        val shown = d.current.findViewById<TextView>(R.id.TextView).text.toString()
        d.tap("back")
        return shown
    }

    /** What a new calendar day looks like to DailyAya: the day it saved is past. */
    private fun newDay() = app.getSharedPreferences("PREFERENCE", 0).edit().putString("Date", "2000-01-01").commit()

    @Test
    fun theVerseOfTheDayStaysAllDay() {
        val d = home()
        assertEquals(verses[0], verseOfTheDay(d))
        assertEquals(verses[0], verseOfTheDay(d))
    }

    @Test
    fun aNewDayShowsTheNextVerseAndTheLastWrapsToTheFirst() {
        val d = home()
        verseOfTheDay(d)
        newDay()
        assertEquals(verses[1], verseOfTheDay(d))
        // num = size - 2 makes the next new day show the last verse, e.g. with 10 verses num 8
        // leads to index 9; the day after then wraps to index 0.
        BaseActivity.setInt("num", verses.size - 2, app)
        newDay()
        assertEquals(verses.last(), verseOfTheDay(d))
        newDay()
        assertEquals(verses[0], verseOfTheDay(d))
    }

    @Test
    fun allDailyListsTheVersesAndOpensTheTappedOne() {
        val d = home().tap("Daily verses")
        assertTrue(d.texts().containsAll(verses.take(3)))
        d.tap(verses[2])
        assertTrue(d.current is DailyAya)
        assertEquals(verses[2], d.current.findViewById<TextView>(R.id.TextView).text.toString())
    }
}
