/*
 * Opens the Lessons screen from the app start and checks the list of scholars, then an audio
 * screen's streaming player, seek bar and notification actions, and then a download that is
 * recorded in the Quran Room database and played from its file. Each source a ShadowMediaPlayer is
 * given is caught by the media info provider into played, so the last entry shows which stream or
 * file was opened. The provider also gives every clip a 30-second length. The static
 * ShekhAudiosActivity.player is read to see whether playback is wanted.
 */
package com.taltaro.aya

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.taltaro.aya.Activities.QuranListen.Room.QuranDataBase
import com.taltaro.aya.Activities.Shekh.Audio.ShekhAudiosActivity
import com.taltaro.aya.Base.BaseActivity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The scholars' audio (home tile "Lessons"): the scholars, the player with its notification, downloads. */
@RunWith(RobolectricTestRunner::class)
class ShekhTest {
    private val scholars = listOf("الشيخ عبد الله", "الشيخ محمد", "الشيخ أحمد")
    private val played = ArrayList<DataSource>()

    private fun open(scholar: String?): AppDriver {
        ShekhAudiosActivity.player = null // a player left by an earlier test of this JVM
        val d = AppDriver()
        // MediaInfo(30000, 0) is a 30000 ms length with no preparation delay, which is why the end
        // label reads 00:30.
        ShadowMediaPlayer.setMediaInfoProvider { played.add(it); ShadowMediaPlayer.MediaInfo(30000, 0) }
        d.launch().tap("English - en").tap("Lessons")
        return if (scholar == null) d.settle(3000) else d.tap(scholar).settle(3000)
    }

    private fun notification(d: AppDriver): Notification =
        shadowOf(d.app.getSystemService(NotificationManager::class.java)).allNotifications.single()

    private fun title(d: AppDriver) = notification(d).extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    /**
     * Settles for 3000 after the click, so that the player and its notification have changed
     * before they are checked.
     */
    private fun click(d: AppDriver, id: Int) = d.apply { d.current.findViewById<View>(id).performClick() }.settle(3000)

    @Test
    fun scholarsShowNameCountAndPhotoOnceEvenAfterARecreateAndOpenTheirAudios() {
        val d = open(null)
        val photo = d.current.findViewById<ImageView>(R.id.shekhImage).drawable
        assertTrue("the server's 60x80 photo", photo.intrinsicHeight > photo.intrinsicWidth)
        // After a recreate each name must still appear once and the count line three times, so
        // rebuilding the screen does not add the rows twice.
        d.controller.recreate()
        d.settle()
        assertEquals(scholars, d.texts().filter { it in scholars })
        assertEquals(3, d.texts().count { it == "العدد : 2" })
        d.tap("الشيخ محمد")
        assertTrue(d.current is ShekhAudiosActivity)
        assertTrue(d.texts().containsAll(listOf("شرح حديث إنما الأعمال بالنيات", "شرح حديث جبريل")))
    }

    @Test
    fun anAudioStreamsAndItsControlsAndNotificationButtonsWork() {
        val d = open("الشيخ محمد").tap("شرح حديث جبريل").settle(3000)
        val player = ShekhAudiosActivity.player!!
        assertTrue(player.playWhenReady)
        assertEquals(DataSource.toDataSource("http://127.0.0.1:8765/audio/shekh2_2.mp3"), played.last())
        assertEquals("00:30", d.current.findViewById<TextView>(R.id.end).text.toString())
        val seekBar = d.current.findViewById<SeekBar>(R.id.seekBar)
        // A progress of 20 sent as if from the user must put the start label at 00:2x, so the bar
        // counts seconds of the 30-second clip.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 20, true)
        d.settle(1500)
        assertTrue(d.current.findViewById<TextView>(R.id.start).text.toString().startsWith("00:2"))
        assertEquals("شرح حديث جبريل", title(d))
        assertNotNull("the scholar's photo", notification(d).getLargeIcon())

        click(d, R.id.play)
        assertFalse(player.playWhenReady)
        notification(d).actions[1].actionIntent.send() // play/stop
        d.settle(3000)
        assertTrue(player.playWhenReady)
        // Going back to the previous audio releases the old player, which is why it reads as idle
        // while shekh2_1 is opened.
        notification(d).actions[0].actionIntent.send() // previous
        d.settle(3000)
        assertEquals(DataSource.toDataSource("http://127.0.0.1:8765/audio/shekh2_1.mp3"), played.last())
        assertEquals(Player.STATE_IDLE, player.playbackState) // released
        assertEquals("شرح حديث إنما الأعمال بالنيات", title(d))
        // From the first audio, next leads back to the second.
        click(d, R.id.next)
        assertEquals(DataSource.toDataSource("http://127.0.0.1:8765/audio/shekh2_2.mp3"), played.last())
    }

    @Test
    fun aDownloadedAudioIsRecordedAndPlaysFromItsFileInTheOfflineList() {
        val d = open("الشيخ عبد الله")
        val name = "تفسير سورة الإخلاص"
        val row = d.current.window.decorView.findViewWithText(name)
        (row.parent as View).findViewById<View>(R.id.download).performClick()
        d.settle(4000)
        // The file is named after the audio in the app's root folder, and its length must equal
        // that of the served file.
        val file = File(BaseActivity.getRootDirPathGlobal(d.app), "$name.mp3")
        assertEquals(File("stubs/server/audio/shekh1_2.mp3").length(), file.length())
        val saved = QuranDataBase.getInstance(d.app)!!.shekhDao().getAllAudioWithShekhName("الشيخ عبد الله")
            .subscribeOn(Schedulers.io()).blockingGet()
        // The saved row keeps the local file path, which the offline list plays from later.
        assertEquals(listOf(file.path), saved.map { it.audioPath })

        d.tap("+").settle(2000)
        // The offline list opened by + must not show an audio that was not downloaded.
        assertFalse(d.texts().contains("تفسير سورة الفاتحة"))
        d.tap(name).settle(3000)
        assertEquals(DataSource.toDataSource(file.path), played.last())
        assertEquals(name, title(d))
        click(d, R.id.next) // the last of the shown list: it stays
        assertEquals(DataSource.toDataSource(file.path), played.last())
    }

    private fun View.findViewWithText(text: String): View {
        val out = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, and
        // first throws when nothing matches.
        findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT)
        return out.first()
    }
}
