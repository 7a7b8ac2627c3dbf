/*
 * Exercises the hadith books: a book must be downloaded from the books list before it opens, its
 * list filters by a search term, and its details screen zooms and copies. openBook() is the shared
 * way in: it clicks the download icon on the second row, waits for the file, and opens the book.
 * The saved file's location reaches the list screen in the "path" extra, which one test edits on
 * disk before reopening the book.
 */
package com.taltaro.aya

import android.content.ClipboardManager
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltaro.aya.Activities.Hadith.HadithListActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HadithTest {
    private val book = "صحيح مسلم"
    private val first = "الطهور شطر الايمان"
    private val second = "من دل على خير فله مثل اجر فاعله"

    /** From the start: Hadith, the book's download icon, then the book. */
    private fun openBook(): AppDriver {
        val d = AppDriver().launch().tap("English - en").tap("Hadith")
        val rows = d.current.findViewById<RecyclerView>(R.id.hadithBooksRecycleView)
        // Row 1 holds the book under test; the click starts the download that settle(3000) waits
        // for.
        rows.getChildAt(1).findViewById<View>(R.id.downloadBook).performClick()
        return d.settle(3000).tap(book)
    }

    private fun rowShowing(d: AppDriver, term: String) = d.texts().any { it.startsWith(term) }

    @Test
    fun booksDownloadFromTheirUrlBeforeOpening() {
        val d = AppDriver().launch().tap("English - en").tap("Hadith")
        d.tap(book)
        // Before the download, tapping the book shows the warning and the OK dialog instead of
        // opening it.
        assertTrue(d.texts().contains(d.app.getString(R.string.hadithWarning)))
        d.tap("OK")
        d.current.findViewById<RecyclerView>(R.id.hadithBooksRecycleView).getChildAt(1)
            .findViewById<View>(R.id.downloadBook).performClick()
        d.settle(3000).tap(book)
        assertTrue(d.current is HadithListActivity)
        assertTrue(rowShowing(d, first) && rowShowing(d, second))
    }

    @Test
    fun listSearchFiltersAndOpensDetails() {
        val d = openBook()
        // a book with an entry that has no searchTerm
        val file = File(d.current.intent.getStringExtra("path")!!)
        // Puts an entry without searchTerm at the front of the JSON array, then reopens the book
        // so the list reads the edited file; filtering must cope with the missing field.
        file.writeText(file.readText().replaceFirst("[", "[{\"number\":0,\"hadith\":\"الدين النصيحة\"},"))
        d.tap("back").tap(book)
        val search = d.current.findViewById<EditText>(R.id.search)
        search.setText("خير")
        d.settle(300)
        assertTrue(rowShowing(d, second))
        assertFalse(rowShowing(d, first))
        search.setText("")
        // Clearing the search brings both rows back.
        assertTrue(d.settle(300).let { rowShowing(d, first) && rowShowing(d, second) })
        d.tap(d.texts().first { it.startsWith(second) })
        // The details show the hadith text, spelled differently from the list row's start, and its
        // explanation.
        assertTrue(d.texts().containsAll(listOf("من دل على خير فله مثل أجر فاعله", "الدال على الخير شريك لفاعله في الأجر.")))
    }

    @Test
    fun detailsZoomAndCopy() {
        val d = openBook()
        d.tap(d.texts().first { it.startsWith(first) })
        val hadith = d.current.findViewById<TextView>(R.id.hadith)
        // One sp in pixels; dividing textSize by it gives sizes in sp: each Zoom in adds 2 sp (18,
        // then 20), and after two Zoom outs the explanation is 13 sp.
        val sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, hadith.resources.displayMetrics)
        d.tap("+").tap("Zoom in")
        assertEquals(18f, hadith.textSize / sp)
        d.tap("+").tap("Zoom in")
        assertEquals(20f, hadith.textSize / sp)
        d.tap("+").tap("Zoom out").tap("+").tap("Zoom out")
        assertEquals(13f, d.current.findViewById<TextView>(R.id.explain).textSize / sp)
        d.tap("+").tap("Copy")
        // The copied text joins hadith, explanation and the HefanApp string with newlines.
        val clip = (d.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertEquals("الطهور شطر الإيمان\nالطهارة نصف الإيمان، لأنها شرط الصلاة وتطهير للظاهر والباطن.\n" +
            d.app.getString(R.string.HefanApp), clip)
    }
}
