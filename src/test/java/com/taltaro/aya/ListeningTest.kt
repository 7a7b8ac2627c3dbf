/*
 * Tests listening to reciters: the list and its search, streaming a sura with its seek bar and
 * notification buttons, downloading a sura with the storage permission, and playing the saved
 * file. serverDown stops the local content server for one block, players() records each
 * MediaPlayer shadow created so a test reads the newest with last(), and click() presses a view by
 * id, then settles. downloadFatiha is the common path to a download: it checks the permission
 * request, grants it, recreates the screen and downloads again. The saved file and its database
 * row are then checked by later tests.
 */
package com.taltaro.aya

import android.Manifest
import android.app.NotificationManager
import android.content.ContextWrapper
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.taltaro.aya.Activities.BookLibrary.BookDetails
import com.taltaro.aya.Activities.QuranListen.Room.QuranDataBase
import com.taltaro.aya.Activities.QuranListen.UI.SurasActivity
import io.reactivex.schedulers.Schedulers
import localserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The content server (started by AppDriver) really down for the block, so the app meets a closed port; up again after it. */
internal fun <T> serverDown(block: () -> T): T {
    // Reflection reaches the static server field; stop(0) closes the port with no delay, and the
    // finally restarts the server even if the block throws, so later tests find it up.
    val field = ContentServer::class.java.getDeclaredField("server").apply { isAccessible = true }
    (field.get(null) as HttpServer).stop(0)
    field.set(null, null)
    try { return block() } finally { ContentServer.start() }
}

/** The MediaPlayers the ExoPlayer stand-in creates, newest last. */
internal fun players(): List<ShadowMediaPlayer> =
    ArrayList<ShadowMediaPlayer>().also { out -> ShadowMediaPlayer.setCreateListener { _, shadow -> out.add(shadow) } }

internal fun AppDriver.click(id: Int): AppDriver { current.findViewById<View>(id).performClick(); return settle() }

/** Issues 10 and 11: reciters, their suras streamed and downloaded, and the downloaded suras. */
@RunWith(RobolectricTestRunner::class)
class ListeningTest {
    /**
     * Reciter 1's first sura on the local server.
     */
    private val fatiha = "http://127.0.0.1:8765/reciters/1/001.mp3"

    private fun quran() = AppDriver().launch().tap("English - en").tap("Quran")
    private fun reciters() = quran().tap("Listen to reciters")

    @Test
    fun recitersAreListedAndTheSearchFiltersByName() {
        val d = reciters()
        assertTrue(d.texts().containsAll(listOf("Mishary Alafasy", "Abdulbasit Abdulsamad", "Warsh A'n Nafi'", "3 suras")))
        val search = d.current.findViewById<EditText>(R.id.search)
        search.setText("Abdul"); d.settle(300)
        assertTrue("Abdulbasit Abdulsamad" in d.texts() && "Mishary Alafasy" !in d.texts())
        search.setText("abdul"); d.settle(300)   // case-sensitive
        assertFalse("Abdulbasit Abdulsamad" in d.texts())
        search.setText(""); d.settle(300)
        assertTrue(d.texts().containsAll(listOf("Mishary Alafasy", "Abdulbasit Abdulsamad")))
    }

    @Test
    fun inArabicTheArabicListAndSuraNamesAreShown() {
        val d = AppDriver().launch().tap("Arabic : عربي - ar").tap("Quran").tap("Listen to reciters")
        assertTrue(d.texts().containsAll(listOf("مشاري العفاسي", "ورش عن نافع")))
        d.tap("مشاري العفاسي")
        assertTrue(d.texts().containsAll(listOf("   -   الفاتحة", "   -   الفلق")))
    }

    @Test
    fun withTheServerDownAnErrorDialogClosesTheScreen() {
        val d = quran()
        // The screen opens while the port is closed; the error dialog's OK must end on
        // AllQuranActivity.
        serverDown { d.tap("Listen to reciters").settle(3000) }
        assertTrue(d.screen(), d.texts().contains("The server did not answer, try again later"))
        d.tap("OK")
        assertEquals("AllQuranActivity", d.current.javaClass.simpleName)
    }

    @Test
    fun aSuraStreamsWithItsControlsAndShowsItsText() {
        val created = players()
        // player is held on the class itself, so it outlives a test unless cleared.
        SurasActivity.player = null // a player left by an earlier test of this JVM
        val d = reciters().tap("Mishary Alafasy")
        assertTrue(d.texts().containsAll(listOf("   -   Al-Fatiha", "   -   Al-Falaq")))
        d.controller.pause().stop().restart().resume() // back from another app before anything played
        d.tap("   -   Al-Fatiha")
        assertEquals(DataSource.toDataSource(fatiha), created.last().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, created.last().state)
        // The end label shows the player's duration as mm:ss, here 00:30.
        assertEquals("00:30", d.current.findViewById<TextView>(R.id.end).text)
        val seek = d.current.findViewById<SeekBar>(R.id.seekBar)
        // A user move of the seek bar to 20 seeks to 20 s, 20 * 1000 ms; after 1.2 s the start
        // label reads 00:2x.
        shadowOf(seek).onSeekBarChangeListener.onProgressChanged(seek, 20, true); d.settle(1200)
        assertTrue(created.last().currentPositionRaw >= 20000)
        assertTrue(d.current.findViewById<TextView>(R.id.start).text.startsWith("00:2"))

        // the notification's buttons: play/stop, then next, next past the reciter's last sura, previous
        val manager = shadowOf(d.app.getSystemService(NotificationManager::class.java))
        // Fires an action of the newest notification: press(1) pauses, press(2) loads the next
        // listed sura (113 after 001) and ends the previous player, and press(0) goes back.
        fun press(i: Int) { manager.allNotifications.last().actions[i].actionIntent.send(); d.settle(500) }
        press(1)
        assertEquals(ShadowMediaPlayer.State.PAUSED, created.last().state)
        press(2)
        assertEquals(DataSource.toDataSource("http://127.0.0.1:8765/reciters/1/113.mp3"), created.last().dataSource)
        assertEquals(ShadowMediaPlayer.State.END, created[created.size - 2].state)
        press(2); press(0)
        assertEquals(DataSource.toDataSource(fatiha), created.last().dataSource)
        d.click(R.id.next)
        assertEquals(ShadowMediaPlayer.State.STARTED, created.last().state)

        // The icon on the second sura row opens that sura's text, matched here by its opening
        // words.
        d.current.findViewById<RecyclerView>(R.id.SurasRecycleView).getChildAt(1).findViewById<View>(R.id.quranIcone).performClick()
        d.settle()
        assertTrue(d.texts().any { it.startsWith("قُلْ أَعُوذُ بِرَبِّ الْفَلَقِ") })
    }

    /** From the Quran screen: downloads the first reciter's first sura, then comes back. */
    private fun downloadFatiha(d: AppDriver): AppDriver {
        d.tap("Listen to reciters").tap("Mishary Alafasy").click(R.id.download)
        // The download must ask for write storage and nothing else, such as READ_SMS.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(d.current).lastRequestedPermission.requestedPermissions[0])
        assertFalse(Manifest.permission.READ_SMS in shadowOf(d.current).lastRequestedPermission.requestedPermissions)
        shadowOf(d.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        d.controller.recreate() // the screen turns: the download's dialog belongs to the new one
        d.click(R.id.download)
        // After recreate, the dialog from the second click must wrap the new activity as its base
        // context.
        assertSame(d.current, (ShadowDialog.getLatestDialog().context as ContextWrapper).baseContext)
        return d.settle(2000).tap("back").tap("back")
    }

    @Test
    fun theDownloadSavesTheSuraAndRecordsItUnderItsName() {
        val d = downloadFatiha(quran())
        // The saved name joins sura name and reciter id: Al-Fatiha + 1 gives Al-Fatiha1.mp3, byte
        // for byte the file the local server serves.
        val file = File(BookDetails.getRootDirPath(d.app), "Al-Fatiha1.mp3")
        assertTrue(file.readBytes().contentEquals(File("stubs/server/reciters/1/001.mp3").readBytes()))
        // One row per download: single() fails if the sura was recorded twice.
        val row = QuranDataBase.getInstance(d.app).quranDao().getAllSurasWithName("Mishary Alafasy")
            .subscribeOn(Schedulers.io()).blockingGet().single()
        assertEquals(listOf("Al-Fatiha", "1", file.path), listOf(row.suraName, row.reciterId, row.path))
    }

    @Test
    fun downloadedRecitersAreListed() {
        val d = quran().tap("Downloaded suras")
        // Before any download the reciter is not listed.
        assertFalse("Mishary Alafasy" in d.texts())
        downloadFatiha(d.tap("back")).tap("Downloaded suras")
        assertTrue("Mishary Alafasy" in d.texts())
    }

    @Test
    fun aDownloadedSuraPlaysStopsAndShowsItsText() {
        val created = players()
        val d = downloadFatiha(quran()).tap("Downloaded suras").tap("Mishary Alafasy")
        assertTrue(" سورة Al-Fatiha." in d.texts())
        d.click(R.id.play)
        assertEquals(DataSource.toDataSource(File(BookDetails.getRootDirPath(d.app), "Al-Fatiha1.mp3").path), created.last().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, created.last().state)
        assertEquals("00:30", d.current.findViewById<TextView>(R.id.end).text)
        // Stop pauses; play again makes a new player and ends the old one, so the second newest is
        // in END.
        d.click(R.id.stop)
        assertEquals(ShadowMediaPlayer.State.PAUSED, created.last().state)
        d.click(R.id.play)
        assertEquals(ShadowMediaPlayer.State.END, created[created.size - 2].state)
        d.click(R.id.imageView4)
        assertTrue(d.texts().any { it.startsWith("بِسْمِ اللَّهِ") })
    }
}
