/*
 * Tests BitmapUtil.getBitmapFromDrawable on three inputs. A BitmapDrawable gives back the very
 * bitmap it wraps, null gives null, and a ColorDrawable throws ClassCastException. Robolectric
 * supplies Bitmap and drawables in the JVM.
 */
package com.sybetia.lavafab.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapUtilTest {
    @Test
    fun bitmapDrawableGivesItsBitmapOthersAreRefused() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        assertSame(bitmap, BitmapUtil.getBitmapFromDrawable(BitmapDrawable(null, bitmap)))
        assertNull(BitmapUtil.getBitmapFromDrawable(null))
        try {
            BitmapUtil.getBitmapFromDrawable(ColorDrawable(0))
            // Reached only if no exception was thrown; AssertionError escapes the catch and fails
            // the test.
            throw AssertionError("ColorDrawable accepted")
        } catch (expected: ClassCastException) {
        }
    }
}
