/*
 * Opens each Room database through its getInstance, as the app does, writes rows through its DAO
 * and reads them back. The RxJava calls are subscribed on the io scheduler and blocked on, so each
 * write is done before the next read. The books DAO is called directly, with no Rx.
 */
package com.taltaro.aya

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.taltaro.aya.Activities.BookLibrary.Offline.BookModel
import com.taltaro.aya.Activities.BookLibrary.Offline.BooksDataBase
import com.taltaro.aya.Activities.QuranListen.Room.QuranDataBase
import com.taltaro.aya.Activities.Read.Models.Quran.FullQuranResponseItem
import com.taltaro.hadith.Activities.Sebha.Room.SebhaDataBase
import com.taltaro.hadith.Activities.Sebha.Room.SebhaModel
import com.taltaro.werdbooba.Activities.Shekh.Audio.AudioModel
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The three Room databases, opened as the app opens them, written and read back through their DAOs. */
@RunWith(RobolectricTestRunner::class)
class RoomDatabasesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun sebhaSavesAZekrAndReplacesItOnTheNextSave() {
        val dao = SebhaDataBase.getInstance(context).sebahDao()
        dao.addAllZekr(listOf(SebhaModel("subhan Allah", 3, 3))).subscribeOn(Schedulers.io()).blockingAwait()
        // A second save of the same phrase must leave one row holding the second values, 33 and
        // 40, not two rows.
        dao.addAllZekr(listOf(SebhaModel("subhan Allah", 33, 40))).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf(SebhaModel("subhan Allah", 33, 40)), dao.allAzkar.subscribeOn(Schedulers.io()).blockingGet())
    }

    @Test
    fun quranKeepsABookmarkedSuraAndTheShekhAudios() {
        val db = QuranDataBase.getInstance(context)
        // The JSON has nested names, a type, a tafsir, one ayah with its audio, and a null
        // preBismillah, so the round trip checks nested parts as well as flat fields.
        val sura = Gson().fromJson(
            """{"number":1,"sequence":5,"ayahCount":7,"preBismillah":null,
               "asma":{"ar":{"short":"الفاتحة"},"en":{"short":"Al-Fatihah"},"id":{"short":"Al-Fatihah"},"translation":{"en":"The Opening"}},
               "type":{"en":"Meccan"},"tafsir":{"id":"t","en":"Al-Fatihah+2"},"recitation":{"full":"f.mp3"},
               "ayahs":[{"number":{"inquran":1,"insurah":1},"juz":1,"page":1,"hizbQuarter":1,"text":{"ar":"بِسْمِ"},"audio":{"url":"a1.mp3"}}]}""",
            FullQuranResponseItem::class.java
        )
        db.maekedQuranDao().addMark(sura).subscribeOn(Schedulers.io()).blockingAwait()
        val mark = db.maekedQuranDao().allMarks.subscribeOn(Schedulers.io()).blockingGet().single()
        assertEquals(sura, mark)
        assertEquals("a1.mp3", mark.ayahs[0].audio?.url)
        assertNull(mark.preBismillah)

        val audio = AudioModel("Yasin", "", "Shekh A", "36.mp3")
        db.shekhDao().addAudio(audio).subscribeOn(Schedulers.io()).blockingAwait()
        // This audio is under another scholar's name, so the query by "Shekh A" must give back
        // only the first one.
        db.shekhDao().addAudio(AudioModel("Taha", "", "Shekh B", "u")).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf(audio), db.shekhDao().getAllAudioWithShekhName("Shekh A").subscribeOn(Schedulers.io()).blockingGet())
    }

    @Test
    fun booksKeepsADownloadedBook() {
        val dao = BooksDataBase.getInstance(context).BookDao()
        // intBookImage is given as 0 here, yet the test expects 1 back, so the value kept is not
        // the one passed in.
        dao.addBooks(listOf(BookModel("Riyad", "img.png", 0, "book.pdf", "t", "An-Nawawi", "2 MB", "400")))
        val book = dao.allBooks.single()
        assertEquals("Riyad" to "book.pdf", book.bookName to book.pdfUrl)
        assertEquals(1, book.intBookImage)
    }
}
