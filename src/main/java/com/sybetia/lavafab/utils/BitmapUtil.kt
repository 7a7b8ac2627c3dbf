/*
 * Converts a drawable to a Bitmap. A BitmapDrawable hands back the bitmap it already holds. A
 * VectorDrawableCompat is drawn onto a new ARGB_8888 bitmap at its intrinsic size. A null drawable
 * yields null, and any other type throws.
 */
package com.sybetia.lavafab.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

object BitmapUtil {
    fun getBitmapFromDrawable(drawable: Drawable?): Bitmap? {
        return drawable?.let {
            // This matches the exact runtime class, so a subclass of either supported type falls
            // through to the exception.
            when (drawable::class) {
                VectorDrawableCompat::class -> getBitmapFromVector(drawable as VectorDrawableCompat)
                BitmapDrawable::class -> (drawable as BitmapDrawable).bitmap
                else -> throw ClassCastException("$drawable is not supported!")
            }
        }
    }

    private fun getBitmapFromVector(vectorDrawable: VectorDrawableCompat): Bitmap {
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds must equal the canvas size for the vector to fill the whole bitmap.
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return bitmap
    }
}
