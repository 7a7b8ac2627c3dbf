/*
 * Covers first launch and the home grid. tapTile scrolls the home RecyclerView so a tile is bound
 * before its title from the mainPage array is tapped. sebha() clears the Room singleton by
 * reflection and seeds rows, so the home total and the clearing on first launch can be checked.
 * home() writes lang and the font size through BaseActivity before launch, so those tests start on
 * home rather than the language chooser. The tests then check each tile's title, icon and font
 * size, the screen each tile opens, the store link, and the contact intents with their toasts when
 * nothing handles them.
 */
package com.taltaro.aya

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltaro.aya.Activities.Azkar.UI.AllAzkarActivity
import com.taltaro.aya.Activities.Azkar.UI.LocalAzkarActivity
import com.taltaro.aya.Activities.BookLibrary.BooksActivity
import com.taltaro.aya.Activities.Hadith.HadithBooksActivity
import com.taltaro.aya.Activities.Home.ContactUsActivity
import com.taltaro.aya.Activities.Home.HomePageActivity
import com.taltaro.aya.Activities.Home.SettingsActivity
import com.taltaro.aya.Activities.Home.SplashActivity
import com.taltaro.aya.Activities.Listen.RadioActivity
import com.taltaro.aya.Activities.Read.UI.AllDailyActivity
import com.taltaro.aya.Activities.Read.UI.AllQuranActivity
import com.taltaro.aya.Activities.Read.UI.DailyAya
import com.taltaro.aya.Activities.Sebha.SebhaActivity
import com.taltaro.aya.Activities.Shekh.ShekhActivity
import com.taltaro.aya.AppPilling.AppBilling
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.hadith.Activities.Sebha.Room.SebhaDataBase
import com.taltaro.hadith.Activities.Sebha.Room.SebhaModel
import com.google.android.gms.ads.AdView
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Scrolls the home grid to a tile and taps its title. */
fun AppDriver.tapTile(position: Int): AppDriver {
    // RecyclerView binds only rows near the screen; scrolling first makes a far tile's title
    // tappable, and settle(200) lets the layout run.
    current.findViewById<RecyclerView>(R.id.recycleViwHome).scrollToPosition(position)
    return settle(200).tap(app.resources.getStringArray(R.array.mainPage)[position])
}

/** First launch and the home page (issue 6), run from the launcher. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The Sebha table as the app opens it; the Room singleton is reset, as it outlives the previous test's files. */
    private fun sebha(vararg rows: SebhaModel) = SebhaDataBase::class.java.getDeclaredField("myDataBase").run {
        isAccessible = true
        set(null, null)
        SebhaDataBase.getInstance(app).sebahDao().apply { addAllZekr(rows.toList()).subscribeOn(Schedulers.io()).blockingAwait() }
    }

    @Test
    fun firstLaunchSavesTheLanguageClearsTheSebhaAndTheNextLaunchGoesStraightHome() {
        // A row seeded before first launch; choosing a language must leave the table empty.
        val dao = sebha(SebhaModel("subhan Allah", 5, 33))
        val d = AppDriver().launch()
        val splash = d.current as SplashActivity
        assertTrue(d.texts().containsAll(listOf("Choose a language", "[Search languages]", "English - en")))
        d.tap("English - en")
        assertTrue(d.current is HomePageActivity)
        assertTrue(splash.isFinishing) // Back from home leaves the app
        assertEquals("en", BaseActivity.getString("lang", app))
        // The app's locale follows the chosen code.
        assertEquals(Locale("en"), app.resources.configuration.locales[0])
        assertEquals(emptyList<SebhaModel>(), dao.allAzkar.subscribeOn(Schedulers.io()).blockingGet())

        // A second launch finds lang saved and goes straight to home.
        val next = AppDriver().launch()
        assertTrue(next.current is HomePageActivity)
        assertTrue("Choose a language" !in next.texts())
    }

    private fun home(fontSize: Int = 0): AppDriver {
        BaseActivity.setString("lang", "en", app)
        BaseActivity.setInt(BaseActivity.fontKey, fontSize, app)
        return AppDriver().launch()
    }

    @Test
    fun homeShowsTheTilesTheRosaryTotalAndAnUnpaidSubscriptionInTheSavedFontSize() {
        // 5 + 4 = 9: the total in R.id.all sums the seeded counts, not the targets of 33.
        sebha(SebhaModel("subhan Allah", 5, 33), SebhaModel("alhamdulillah", 4, 33))
        val d = home(fontSize = 20)
        assertTrue(d.texts().contains("Rate us")) // the rating prompt, over a running home page
        val home = d.current as HomePageActivity
        assertEquals("9", home.findViewById<TextView>(R.id.all).text.toString())
        assertEquals(2, BaseActivity.getInt("pill", app)) // no store service: unpaid

        val grid = home.findViewById<RecyclerView>(R.id.recycleViwHome)
        val titles = app.resources.getStringArray(R.array.mainPage)
        // 14 tiles: the 12 screens of eachTileOpensItsScreen, the store link at 12 and contact at
        // 13.
        assertEquals(14, grid.adapter!!.itemCount)
        for (i in titles.indices) {
            grid.scrollToPosition(i)
            d.settle(100)
            val tile = grid.findViewHolderForAdapterPosition(i)!!.itemView
            val title = tile.findViewById<TextView>(R.id.title_item)
            assertEquals(titles[i], title.text.toString())
            // Font size 20 is in sp; times scaledDensity it gives the pixel textSize, within 0.01.
            assertEquals(20 * app.resources.displayMetrics.scaledDensity, title.textSize, 0.01f)
            assertTrue(tile.findViewById<ImageView>(R.id.image_item).drawable != null)
        }

        d.tapTile(0) // the daily verse, through the interstitial stand-in; ads stay on
        assertTrue(d.current is DailyAya)
        // Ads stay on: the daily verse screen's ad container holds an AdView.
        assertTrue(d.current.findViewById<android.view.ViewGroup>(R.id.adView_container).getChildAt(0) is AdView)
    }

    @Test
    fun eachTileOpensItsScreen() {
        val d = home()
        val screens = listOf(
            DailyAya::class.java, AllQuranActivity::class.java, AllDailyActivity::class.java, ShekhActivity::class.java,
            AllAzkarActivity::class.java, HadithBooksActivity::class.java, LocalAzkarActivity::class.java,
            BooksActivity::class.java, SebhaActivity::class.java, RadioActivity::class.java, SettingsActivity::class.java,
            AppBilling::class.java
        )
        // Tiles 0 to 11 open the listed activities in this order; each is left with back, which
        // must return to home.
        for ((i, screen) in screens.withIndex()) {
            d.tapTile(i)
            assertEquals(screen, d.current.javaClass)
            // The billing screen shows the billing_unavailable text, as no billing service answers
            // here.
            if (screen == AppBilling::class.java) assertTrue(d.texts().contains(app.getString(R.string.billing_unavailable)))
            d.tap("back")
            assertTrue(d.current is HomePageActivity)
        }
        // Tile 12 opens no screen of the app but sends a VIEW intent for the developer's store
        // page; single() demands exactly one entry in sentIntents at this point.
        d.tapTile(12)
        val store = d.sentIntents.single()
        assertEquals(Intent.ACTION_VIEW to "https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl", store.action to store.dataString)
        d.tapTile(13)
        assertTrue(d.current is ContactUsActivity)
    }

    @Test
    fun contactUsSendsMessengerAndMailOrToastsWhereNothingHandlesThem() {
        val d = home()
        d.tapTile(13)
        val contact = d.current as ContactUsActivity
        // Counting intents first lets the checks see only the ones sent by the two clicks.
        val before = d.sentIntents.size
        contact.binding.faceBook.performClick()
        contact.binding.gMail.performClick()
        d.settle(200)
        val sent = d.sentIntents.drop(before)
        // The chat button sends a VIEW of an fb-messenger URI; mail goes through a chooser
        // wrapping a SEND of message/rfc822 to one address.
        assertEquals("fb-messenger://user/000000000000000", sent.single { it.action == Intent.ACTION_VIEW }.dataString)
        val mail = sent.single { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "message/rfc822", mail.action to mail.type)
        assertEquals("support@contact.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        // checkActivities(true) makes starting an unresolved intent fail, so each button must fall
        // back to its toast.
        shadowOf(app).checkActivities(true) // nothing on the phone handles them
        contact.binding.faceBook.performClick()
        assertEquals("Please Install Facebook Messenger", ShadowToast.getTextOfLatestToast())
        contact.binding.gMail.performClick()
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast())
    }
}
