/*
 * Drives the azkar screens end to end through AppDriver. Each test launches the app, taps a
 * language and a path of screens, then checks shown texts against AzkarHolder and the clipboard,
 * and checks sent intents, toasts and text sizes. Rows are reached with findViewById, which
 * returns the first matching view, so menu actions, copies and sizes concern the first row.
 * AppDriver gives every track 30000 ms, so the end label reads 00:30.
 */
package com.taltaro.aya

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import com.taltaro.aya.DataHolder.AzkarHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AzkarTest {
    /**
     * Throws if nothing was copied, since the clip is unwrapped with !!.
     */
    private fun clip(d: AppDriver) =
        (d.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** Opens the first row's menu and taps [item] in it. */
    private fun menu(d: AppDriver, item: String) {
        d.current.findViewById<View>(R.id.more).performClick()
        // The short settle lets the popup menu appear before its item is tapped.
        d.settle(300).tap(item)
    }

    /** The first row's text size in sp. */
    private fun size(d: AppDriver): Float = d.current.findViewById<TextView>(R.id.azkar).let {
        // Converts pixels back to sp by dividing by the pixels in one sp. For example, 36 px at 2
        // px per sp gives 18.
        it.textSize / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, it.resources.displayMetrics)
    }

    /**
     * The elapsed-time label, which reads 00:00 until playback advances.
     */
    private fun label(d: AppDriver) = d.current.findViewById<TextView>(R.id.start).text.toString()

    @Test
    fun categoryTextsPlayCopyAndShare() {
        val d = AppDriver().launch().tap("English - en").tap("Supplications").tap("Morning")
        assertTrue(d.texts().containsAll(listOf(AzkarHolder.sabahEN[2], "100")))
        d.current.findViewById<View>(R.id.play).performClick()
        d.settle(2500)
        assertEquals("00:30", d.current.findViewById<TextView>(R.id.end).text.toString())
        // After 2500 ms of settling, the elapsed label has moved past zero.
        assertTrue(label(d) != "00:00")
        // the person leaves the app and comes back: play streams the audio again
        d.controller.pause().stop()
        // While the activity is stopped, the end label still shows the track length.
        assertEquals("00:30", d.settle(1500).current.findViewById<TextView>(R.id.end).text.toString())
        d.controller.restart().resume()
        // After restart, a new tap on play must start the audio again.
        d.settle(1500).current.findViewById<View>(R.id.play).performClick()
        d.settle(2500)
        assertTrue(label(d) != "00:00")

        menu(d, "Copy")
        assertEquals(AzkarHolder.sabahEN[0], clip(d))
        menu(d, "Share")
        // The shared text is the row's text followed by the sharedFromAyah string, read from the
        // last intent that no in-app activity handled.
        assertEquals(AzkarHolder.sabahEN[0] + d.app.getString(R.string.sharedFromAyah),
            d.sentIntents.last().getStringExtra(Intent.EXTRA_TEXT))

        // AppDriver turns "back" into onBackPressed on the top activity.
        d.tap("back").tap("Evening")
        assertTrue(d.texts().contains(AzkarHolder.masaEN[0]))
        assertFalse(d.texts().contains("1"))
    }

    @Test
    fun fortressChaptersAndTheirTexts() {
        val d = AppDriver().launch().tap("English - en").tap("Fortress of the Muslim")
        assertTrue(d.texts().containsAll(listOf("Upon waking up", "When sneezing")))
        d.tap("When sneezing")
        assertTrue(d.texts().containsAll(listOf("الْحَمْدُ لِلَّهِ", "(The one who sneezes says:) All praise is for Allah.", "Al-Bukhari")))
        menu(d, "Copy")
        // Copy takes the Arabic text, not the translation or the source.
        assertEquals("الْحَمْدُ لِلَّهِ", clip(d))
    }

    @Test
    fun arabicUserGetsArabicTexts() {
        val d = AppDriver().launch().tap("Arabic : عربي - ar").tap("Supplications").tap("Morning")
        assertTrue(d.texts().contains(AzkarHolder.sabahAR[0]))
        // Arabic zoom from 18: down to 13 (the bottom), then up 18, 20, and down 18
        assertEquals(listOf(13f, 18f, 20f, 18f), listOf("Zoom out", "Zoom in", "Zoom in", "Zoom out").map { menu(d, it); size(d) })
        // The two backs leave Morning and Supplications, returning to the screen that offers
        // Fortress of the Muslim.
        d.tap("back").tap("back").tap("Fortress of the Muslim")
        assertTrue(d.texts().contains("دعاء العطاس"))
        d.tap("دعاء العطاس")
        // For an Arabic user, the translation line is hidden.
        assertTrue(d.current.findViewById<View>(R.id.trans).visibility == View.GONE)
        // Arabic zoom: 18 -> 20 -> 25 -> 29 (the top), then back 25, 20, 18, 13 (the bottom), and up 18
        val steps = listOf("Zoom in", "Zoom in", "Zoom in", "Zoom out", "Zoom out", "Zoom out", "Zoom out", "Zoom in").map { menu(d, it); size(d) }
        assertEquals(listOf(20f, 25f, 29f, 25f, 20f, 18f, 13f, 18f), steps)
    }

    @Test
    fun frenchUserGetsEnglishChapters() {
        val d = AppDriver().launch().tap("French - fr").tap("Fortress of the Muslim")
        // A French user sees the English chapter names.
        assertTrue(d.texts().contains("Upon waking up"))
    }

    @Test
    fun searchFiltersChaptersCaseSensitively() {
        val d = AppDriver().launch().tap("English - en").tap("Fortress of the Muslim")
        val search = d.current.findViewById<SearchView>(R.id.searchView)
        // false filters the list without submitting the query.
        search.setQuery("When", false)
        assertTrue(d.settle(300).texts().contains("When sneezing"))
        assertFalse(d.texts().contains("Upon waking up"))
        search.setQuery("when", false)
        // The lowercase query matches nothing, because the filter is case sensitive.
        assertFalse(d.settle(300).texts().contains("When sneezing"))
        search.setQuery("", false)
        // An empty query brings back the whole chapter list.
        assertTrue(d.settle(300).texts().containsAll(listOf("Upon waking up", "Entering and leaving the toilet", "When sneezing")))
    }

    @Test
    fun zoomStepsAndLimits() {
        val d = AppDriver().launch().tap("English - en").tap("Supplications").tap("Morning")
        // other languages: 13 -> 18 -> 20 -> 25 (the top, with a message), then back down to 13
        val steps = listOf("Zoom in", "Zoom in", "Zoom in").map { menu(d, it); size(d) }
        assertEquals(listOf(18f, 20f, 25f), steps)
        // Reaching 25 shows the toast that no more zooming in is possible.
        assertEquals(d.app.getString(R.string.cantZoomMore), ShadowToast.getTextOfLatestToast())
        menu(d, "Zoom in")
        // A further zoom in keeps the size at 25.
        assertEquals(25f, size(d))
        val down = listOf("Zoom out", "Zoom out", "Zoom out").map { menu(d, it); size(d) }
        assertEquals(listOf(20f, 18f, 13f), down)
        // Reaching 13, the bottom, shows the zoom-out limit toast.
        assertEquals(d.app.getString(R.string.cantoZoomOut), ShadowToast.getTextOfLatestToast())
    }
}
