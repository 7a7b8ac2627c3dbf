/*
 * Drives the book library end to end under Robolectric: each test starts a fresh AppDriver at the
 * language chooser, picks English, opens the Library tile, then taps through the book list, a
 * book's details and the PDF viewer by their visible labels. The state the tests share and change
 * mid-run is the Firebase "gallery" reference, the books Room database and the connectivity
 * shadow. Edits to the gallery check that screens read it again, and a cut network checks the
 * stored list. The expected titles follow the stored order, which the details tests index into.
 */
package com.taltaro.aya

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import com.google.firebase.database.FirebaseDatabase
import com.taltaro.aya.Activities.BookLibrary.Offline.BooksDataBase
import com.taltaro.aya.Activities.Read.UI.QuranPdf
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The book library (home tile "Library"), a book's details and the PDF viewer, run from the start. */
@RunWith(RobolectricTestRunner::class)
class BooksTest {
    /**
     * Titles in the order the database stores them; books[1] and books[2] are picked by position,
     * so this order matters where a test removes book1 from the gallery.
     */
    private val books = listOf("الكتاب الأول", "الكتاب الثاني", "الكتاب الثالث")

    private fun library() = AppDriver().launch().tap("English - en").tap("Library")

    /**
     * The page count the PDF screen shows in R.id.all, compared as a string, so "2" means two
     * pages.
     */
    private fun AppDriver.pages() = current.findViewById<TextView>(R.id.all).text.toString()

    @Test
    fun libraryShowsTheGalleryStoresItAndShowsTheStoredBooksOffline() {
        val d = library()
        assertTrue(d.screen(), d.texts().containsAll(books))
        // The gallery rows are written to Room in this same order; the offline check below reads
        // them back.
        assertEquals(books, BooksDataBase.getInstance(d.app).BookDao().allBooks.map { it.bookName })

        val shelf = d.current.findViewById<RecyclerView>(R.id.booksRecycleView)
        val shown = shelf.adapter
        d.tap("back")
        // The library was left with back; a gallery write now must not rebuild its list, so the
        // same adapter object is expected after settling.
        FirebaseDatabase.getInstance().getReference("gallery").child("book2").child("bookSize").setValue("2 KB")
        assertSame("the left library no longer listens to the gallery", shown, d.settle(300).let { shelf.adapter })
        // With no active network the library falls back to the stored rows: the second book then
        // shows its stored size, 1 KB, not the 2 KB just written to the gallery.
        shadowOf(d.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        d.tap("Library")
        assertTrue(d.screen(), d.texts().containsAll(books))
        d.tap(books[1])
        assertTrue(d.screen(), d.texts().containsAll(listOf("المؤلف الثاني", "2 صفحة", "1 KB")))
    }

    @Test
    fun bookDetailsShowsTheCoverSharesReadsOnlineAndOpensEachBooksOwnDownload() {
        val d = library().tap(books[1]).settle(2000)
        val cover = d.current.findViewById<ImageView>(R.id.bookImage).drawable as BitmapDrawable
        // A 60x80 cover gives 60*4 = 240 and 80*3 = 240, so the ratio holds however the bitmap is
        // scaled.
        assertEquals("the 60x80 cover from the content server", cover.bitmap.width * 4, cover.bitmap.height * 3)

        val sent = d.tap("Share").sentIntents.last()
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.let { books[1] in it && "id=com.taltaro.aya" in it })

        d.tap("Read online").settle(2000)
        // Reading online hands the PDF address to the viewer in the "url" extra; book2 has two
        // pages.
        assertEquals("http://127.0.0.1:8765/books/book2.pdf", d.current.intent.getStringExtra("url"))
        assertEquals("2", d.pages())

        d.tap("back").tap("Download").settle(2000)
        assertTrue(File(d.current.intent.getStringExtra("path")!!).exists())
        assertEquals("2", d.pages())
        assertEquals("تم التنزيل بنجاح", ShadowToast.getTextOfLatestToast())

        // Clearing the toast lets the null check below prove that the second Download opened the
        // saved file and showed no download toast.
        ShadowToast.reset()
        d.tap("back").tap("Download")
        assertTrue(d.current is QuranPdf)
        assertNull("opened from its file, not downloaded again", ShadowToast.getTextOfLatestToast())

        // The first book leaves the gallery: the third now stands where the second stood.
        FirebaseDatabase.getInstance().getReference("gallery").child("book1").setValue(null)
        // With book1 gone, books[2] sits where the second row was; its Download must open book3's
        // own three-page file, not the file saved earlier for that row.
        d.tap("back").tap("back").tap("back").tap("Library").tap(books[2]).tap("Download").settle(2000)
        assertEquals("the third book's own 3 pages", "3", d.pages())

        // A book whose file the server no longer has: reading it online ends in the error, not in loading.
        FirebaseDatabase.getInstance().getReference("gallery").child("book3").child("pdfUrl").setValue("http://127.0.0.1:8765/books/gone.pdf")
        // book3's pdfUrl now points at a missing file, so the viewer must toast the error string
        // and drop the loading text.
        d.tap("back").tap("back").tap(books[2]).tap("Read online").settle(2000)
        assertEquals(d.app.getString(R.string.error), ShadowToast.getTextOfLatestToast())
        assertFalse(d.screen(), d.texts().contains(d.app.getString(R.string.loading)))
    }

    @Test
    fun pdfViewerJumpsToATypedPageAndSwitchesTheScrollDirection() {
        val d = library().tap(books[0]).tap("Download").settle(2000)
        val pdf = d.current.findViewById<PDFView>(R.id.pdfView)
        // book1 has three pages.
        assertEquals("3", d.pages())

        // Typing 2 in the page box moves the viewer to zero-based page 1 once settled.
        d.current.findViewById<EditText>(R.id.now).setText("2")
        d.settle()
        assertEquals(3, pdf.pageCount)
        assertEquals(1, pdf.currentPage)

        // The two buttons switch the swipe direction each way.
        d.tap("Horizontal")
        assertFalse(pdf.isSwipeVertical)
        d.tap("Vertical")
        assertTrue(pdf.isSwipeVertical)
    }
}
