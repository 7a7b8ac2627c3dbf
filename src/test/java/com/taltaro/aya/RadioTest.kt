/*
 * Drives the app from the language choice into the radio screen and checks, through Robolectric's
 * media player shadows, that a channel starts, pauses on Stop and is ended, and that a server that
 * does not answer ends the screen with a dialog. The helper radio scrolls the home list to tile 9
 * so that the Radio tile is laid out before it is tapped. The first test starts a Quran recitation
 * first, so that the radio can be seen to pause that player.
 */
package com.taltaro.aya

import androidx.recyclerview.widget.RecyclerView
import com.taltaro.aya.Activities.QuranListen.UI.SurasActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Issue 16: the radio channels from the content server. */
@RunWith(RobolectricTestRunner::class)
class RadioTest {
    /** From the home screen: its tile 9, below the first rows. */
    private fun radio(d: AppDriver): AppDriver {
        d.current.findViewById<RecyclerView>(R.id.recycleViwHome).scrollToPosition(9)
        return d.settle(300).tap("Radio").settle(1000)
    }

    @Test
    fun aChannelPlaysAndStopsAndPausesTheQuranPlayer() {
        val created = players()
        val d = AppDriver().launch().tap("English - en").tap("Quran").tap("Listen to reciters").tap("Mishary Alafasy").tap("   -   Al-Fatiha")
        val quran = SurasActivity.player!!
        // radio reads the home list, so the three backs must lead from the recitation back to the
        // home screen.
        radio(d.tap("back").tap("back").tap("back"))
        assertTrue(d.texts().containsAll(listOf("Holy Quran Radio", "Recitations Radio")))
        d.tap("Play")
        assertEquals(DataSource.toDataSource("http://127.0.0.1:8765/audio/tone-a.mp3"), created.last().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, created.last().state)
        assertFalse(quran.playWhenReady)
        d.tap("Stop")
        assertEquals(ShadowMediaPlayer.State.PAUSED, created.last().state)
        d.tap("Play")
        // Play after Stop makes a new player, so the one before it, second to last in created,
        // must now be ended and not only paused.
        assertEquals(ShadowMediaPlayer.State.END, created[created.size - 2].state)
        d.tap("back")
        assertEquals(ShadowMediaPlayer.State.END, created.last().state)
    }

    @Test
    fun withTheServerDownAnErrorDialogClosesTheScreen() {
        val d = AppDriver().launch().tap("English - en")
        serverDown { radio(d).settle(2000) }
        assertTrue(d.screen(), d.texts().contains("The server did not answer, try again later"))
        d.tap("OK")
        assertEquals("HomePageActivity", d.current.javaClass.simpleName)
    }
}
