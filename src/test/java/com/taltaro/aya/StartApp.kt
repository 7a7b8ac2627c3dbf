package com.taltaro.aya

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: runs the app as a phone would (build/start.sh). Not one of the tests: surefire runs it only when named.
 * Taps, in order, the views that show the texts given in the system property start.taps (one a line),
 * printing the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        val driver = AppDriver().launch()
        println(driver.screen())
        // One tap per line. Empty lines are skipped, so an unset property runs no taps and prints
        // only the first screen.
        for (text in System.getProperty("start.taps", "").split('\n').filter { it.isNotEmpty() }) {
            println("-> tap \"$text\"")
            println(driver.tap(text).screen())
        }
    }
}
