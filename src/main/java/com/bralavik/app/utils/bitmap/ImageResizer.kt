/*
 * Rotates bitmaps with a Matrix passed to Bitmap.createBitmap.
 */
package com.bralavik.app.utils.bitmap

import android.graphics.Bitmap
import android.graphics.Matrix

object ImageResizer {

    /**
     * Returns a new bitmap turned clockwise by the given degrees.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // filter true smooths the resampled pixels; at 90 degrees width and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
