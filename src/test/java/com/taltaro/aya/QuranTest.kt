/*
 * Tests reading the Quran: the sura and juz indexes, the reading screen with its font size,
 * per-verse playback and bookmarks, the bookmarks list, the Arabic variants, and TestActivity's
 * juz list. Bookmarks go to one of two Room tables by language: in English to markedEnglishDao of
 * BooksDataBase, in Arabic to maekedQuranDao of QuranDataBase. marks() reads both, so each test
 * can check that the other stays empty. firstShown reads the reading list's first visible row to
 * prove which verse a juz entry or bookmark scrolled to.
 */
package com.taltaro.aya

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.taltaro.aya.Activities.BookLibrary.Offline.BooksDataBase
import com.taltaro.aya.Activities.QuranListen.Room.QuranDataBase
import com.taltaro.aya.Activities.Read.UI.MarkedQuranActivity
import com.taltaro.aya.Activities.Read.UI.ReadSuraActivity
import com.taltaro.aya.TestNew.TestActivity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Reading the Quran (issue 9): the Quran tile's sura and juz indexes, a sura's reading screen, the bookmarks. */
@RunWith(RobolectricTestRunner::class)
class QuranTest {
    private val fatiha1 = "In the name of Allah, the Most Gracious, the Most Merciful."

    // The Room singletons outlive a test; each test starts on empty databases.
    private fun quran(language: String) = AppDriver().launch().tap(language).tap("Quran")

    /**
     * Zero-based position of the first visible verse: 2 means the third verse.
     */
    private fun firstShown(d: AppDriver) =
        (d.current.findViewById<RecyclerView>(R.id.read_recycleview).layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()

    private fun marks(context: Context) = Pair(
        QuranDataBase.getInstance(context).maekedQuranDao().allMarks.subscribeOn(Schedulers.io()).blockingGet(),
        BooksDataBase.getInstance(context).markedEnglishDao().englishMarks.subscribeOn(Schedulers.io()).blockingGet())

    // A tap on a verse offers the bookmark in a snackbar that times out: its action is tapped at once.
    private fun bookmark(d: AppDriver, row: Int) {
        // getChildAt counts visible rows, so row 2 is the third verse only while the list is at
        // its top.
        d.current.findViewById<RecyclerView>(R.id.read_recycleview).getChildAt(row).performClick()
        d.settle(100).tap("Add")
    }

    @Test
    fun suraIndexFiltersAndOpensTheSura() {
        val d = quran("English - en").tap("Read the Quran").tap("Contents by sura")
        assertTrue(d.texts().containsAll(listOf("Al-Fatiha (The Opening)", "Juz (1)", "Ayah Count : 7", "Meccan", "An-Nas (Mankind)")))
        // Mixed case "fAL" still finds Al-Falaq, so the sura search ignores case.
        d.current.findViewById<EditText>(R.id.search).setText("fAL")
        d.settle(500)
        assertTrue(d.texts().contains("Al-Falaq (The Daybreak)"))
        assertFalse(d.texts().contains("An-Nas (Mankind)"))
        d.tap("Al-Falaq (The Daybreak)")
        assertTrue(d.current is ReadSuraActivity)
        assertTrue(d.texts().containsAll(listOf("Al-Falaq", "Verses 5", "Meccan")))
    }

    @Test
    fun juzIndexOpensTheSuraAtThePartsFirstVerse() {
        val d = quran("English - en").tap("Read the Quran").tap("Contents by juz")
        assertTrue(d.texts().containsAll(listOf("Al-Fatiha", "From 1", "To 7", "juz : 1 ")))
        d.tap("Al-Fatiha")
        assertTrue(d.current is ReadSuraActivity)
        // Juz 1 starts at verse 1, so row 0 is shown first.
        assertEquals(0, firstShown(d))
        assertTrue(d.texts().contains(fatiha1))
    }

    @Test
    fun readingZoomsPlaysAVerseWhenOnlineAndBookmarksIt() {
        val d = quran("English - en").tap("Read the Quran").tap("Contents by sura").tap("Al-Fatiha (The Opening)")
        val read = d.current as ReadSuraActivity
        read.findViewById<SeekBar>(R.id.seeeekbar).progress = 5
        d.settle(300)
        val row = read.findViewById<RecyclerView>(R.id.read_recycleview).getChildAt(0)
        // Progress 5 must give a 25 sp translation; pixel textSize divided by scaledDensity gives
        // sp.
        assertEquals(25f, row.findViewById<TextView>(R.id.ayaTranslation).textSize / read.resources.displayMetrics.scaledDensity, 0.01f)

        read.findViewById<RecyclerView>(R.id.read_recycleview).getChildAt(1).findViewById<View>(R.id.play).performClick()
        d.settle(1000)
        // Playing a second verse must release the first player, left in STATE_IDLE, and start a
        // new one that is ready and playing.
        val earlier = read.player!!
        row.findViewById<View>(R.id.play).performClick()
        d.settle(1000)
        val player = read.player!!
        assertEquals("the earlier verse's player is released", Player.STATE_IDLE, earlier.playbackState)
        assertTrue(player.playWhenReady)
        assertEquals(Player.STATE_READY, player.playbackState)
        // with no network a verse does not play
        shadowOf(d.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        read.findViewById<RecyclerView>(R.id.read_recycleview).getChildAt(1).findViewById<View>(R.id.play).performClick()
        d.settle(300)
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        assertSame(player, read.player)
        assertTrue(player.playWhenReady)

        bookmark(d, 0)
        val (arabic, others) = marks(d.app)
        assertEquals(0, arabic.size)
        // The stored key joins sura name and verse index, "Al-Fatiha+0", held in tafsir.en.
        assertEquals("Al-Fatiha+0", others.single().tafsir.en)
        d.tap("back")
        assertEquals("leaving the sura stops its verse", Player.STATE_IDLE, player.playbackState)
    }

    @Test
    fun bookmarksOpenTheVerseAndDeleteOne() {
        val d = quran("English - en").tap("Read the Quran").tap("Contents by sura").tap("Al-Fatiha (The Opening)")
        bookmark(d, 2)
        d.tap("back").tap("back").tap("Bookmarks")
        assertTrue(d.current is MarkedQuranActivity)
        // The list shows the verse number 3 between ornate parentheses, as row 2 is verse 3.
        assertTrue(d.texts().containsAll(listOf("Al-Fatiha", "\ufd3e3\ufd3f")))
        assertFalse(d.texts().contains("No bookmarks yet"))
        d.tap("Al-Fatiha")
        assertTrue(d.current is ReadSuraActivity)
        // Opening the bookmark scrolls the sura back to row 2.
        assertEquals(2, firstShown(d))
        d.tap("back").tap("Bookmarks")
        d.current.findViewById<RecyclerView>(R.id.markedQuranRecycleView).getChildAt(0).findViewById<View>(R.id.delete).performClick()
        d.settle(1000)
        // Deleting the only mark leaves the English table empty.
        assertEquals(0, marks(d.app).second.size)
    }

    @Test
    fun withNoBookmarksTheListSaysSo() {
        val d = quran("English - en").tap("Bookmarks")
        assertTrue(d.texts().contains("No bookmarks yet"))
        // An empty list both shows the message and toasts it.
        assertEquals("No bookmarks yet", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun inArabicTheIndexesNameTheJuzAndBookmarksGoToTheQuranDataBase() {
        val d = quran("Arabic : عربي - ar").tap("Read the Quran").tap("Contents by juz")
        assertTrue(d.texts().containsAll(listOf("الفاتحة", "الجزء الأول")))
        d.tap("back").tap("Read the Quran").tap("Contents by sura")
        // In Arabic the sura index names the juz in words and labels the verse count in Arabic.
        assertTrue(d.texts().containsAll(listOf("الإخلاص", "الجزء الثلاثون", "آياتها : 4")))
        d.tap("الفاتحة")
        bookmark(d, 0)
        val (arabic, others) = marks(d.app)
        assertEquals("الفاتحة+0", arabic.single().tafsir.en)
        assertEquals(0, others.size)
    }

    @Test
    fun testActivityListsTheJuzPartsOfSurahJson() {
        val d = AppDriver().launch().tap("English - en")
        // TestActivity is built outside the driver, after the language is chosen; its first row
        // pairs Al-Fatiha and its verse range with the Arabic juz name.
        val test = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        d.settle(300)
        val row = test.findViewById<RecyclerView>(R.id.testRecycleView).getChildAt(0)
        val texts = listOf(R.id.suraName, R.id.pageNumber, R.id.ayahJuz, R.id.juze).map { row.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Al-Fatiha", "From 1", "To 7", "الجزء الأول"), texts)
    }
}
